/*
 * Downloads a JSON object from AppConfig.baseUrl plus a fixed file name using OkHttp, and returns
 * null when the request or the parsing fails.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileLoader {

    public static String fileName = "ZP_GroupForWA.txt";
    private static Response response;

    public static JSONObject loadJsonFile() {
        try {
            String url = AppConfig.baseUrl + fileName;
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            OkHttpClient client = new OkHttpClient();
            // execute() blocks until the reply arrives, so this must run off the Android main
            // thread; the reply is also kept in a static field.
            response = client.newCall(request).execute();
            return new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
        }
        return null;
    }

}
