package com.belnevio.whatsgroupunlimited.grouplinkforwhats.api;

import b.b.a_2;
import b.x;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_API_Response.GroupDataResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Call<GroupDataResponse> fetchGroupTypes(String deviceId) {
        return createRetrofit().create(GroupService.class).getGroupTypes(deviceId);
    }

    public static Call<GroupDataResponse> fetchGroupUrls(String groupTypeId, String offset) {
        return createRetrofit().create(GroupService.class).getGroupUrls(groupTypeId, offset);
    }

    public static Retrofit createRetrofit() {
        a_2 interceptor = new a_2();
        interceptor.a(a_2.a_3.BODY);
        return new Retrofit.Builder().baseUrl("http://groups-api.example/whatsup_group/index.php/").client(new x.a_2().a(interceptor).a()).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
