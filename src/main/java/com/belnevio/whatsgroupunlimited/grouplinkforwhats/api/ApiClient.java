/*
 * Static helpers that build a Retrofit client and return Calls to the two GroupService endpoints;
 * nothing is sent until the caller executes or enqueues the Call. Each helper calls
 * createRetrofit, which builds a new OkHttp client and Retrofit instance every time. Gson turns
 * each JSON response into a GroupDataResponse.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_API_Response.GroupDataResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Call<GroupDataResponse> fetchGroupTypes(String deviceId) {
        return createRetrofit().create(GroupService.class).getGroupTypes(deviceId);
    }

    /**
     * offset is sent as a string form field together with the group type id.
     */
    public static Call<GroupDataResponse> fetchGroupUrls(String groupTypeId, String offset) {
        return createRetrofit().create(GroupService.class).getGroupUrls(groupTypeId, offset);
    }

    public static Retrofit createRetrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new Retrofit.Builder().baseUrl("http://groups-api.example/whatsup_group/index.php/").client(new OkHttpClient.Builder().addInterceptor(interceptor).build()).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
