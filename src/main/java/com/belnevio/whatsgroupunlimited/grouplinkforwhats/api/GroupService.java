/*
 * Retrofit interface for two form-encoded POST endpoints, resolved against the base URL set in
 * ApiClient. Both decode their replies into GroupDataResponse.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.api;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_API_Response.GroupDataResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupService {

    /**
     * Sends the device id as the form field id.
     */
    @FormUrlEncoded
    @POST("NewGroupController/Get_group_type_steve_gates")
    Call<GroupDataResponse> getGroupTypes(@Field("id") String deviceId);

    /**
     * Sends group_type_id and offset as form fields.
     */
    @FormUrlEncoded
    @POST("NewGroupController/get_group_url2")
    Call<GroupDataResponse> getGroupUrls(@Field("group_type_id") String groupTypeId, @Field("offset") String offset);

}
