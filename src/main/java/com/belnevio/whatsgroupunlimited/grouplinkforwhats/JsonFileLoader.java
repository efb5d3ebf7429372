package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import com.d.a.s;
import com.d.a.v;
import com.d.a.x;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileLoader {

    /**
     * Appended to AppConfig.baseUrl to build the request URL.
     */
    public static String fileName = "ZP_GroupForWA.txt";
    private static x response;

    /**
     * Returns null on any IO or JSON failure. This runs a blocking network call, so it must stay
     * off the main thread.
     */
    public static JSONObject loadJsonFile() {
        try {
            // If baseUrl is still null here, the URL begins with the text "null".
            String url = AppConfig.baseUrl + fileName;
            v request = new v.a_2()
                    .a(url)
                    .a();
            s client = new s();
            response = client.a(request).a();
            return new JSONObject(response.g().f());
        } catch (IOException | JSONException e) {
        }
        return null;
    }

}
