/*
 * Server reply whose data key holds a single GroupRecord, kept alongside the shared fields of
 * BaseResponse; getData returns null until the field is filled.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_API_Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.model.GroupRecord;

public class GroupInfoResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private GroupRecord data;

    public GroupRecord getData() {
        return data;
    }

    public void setData(GroupRecord data) {
        this.data = data;
    }
}
