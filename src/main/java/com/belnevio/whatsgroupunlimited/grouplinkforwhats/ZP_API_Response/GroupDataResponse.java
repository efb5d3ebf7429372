/*
 * Server reply whose data key holds a list of GroupRecord entries, kept alongside the shared
 * fields of BaseResponse.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_API_Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.model.GroupRecord;

import java.util.ArrayList;
import java.util.List;

public class GroupDataResponse extends BaseResponse {


    @Expose
    @SerializedName("data")
    private List<GroupRecord> data = new ArrayList<GroupRecord>();

    public List<GroupRecord> getData() {
        return data;
    }

    public void setData(List<GroupRecord> data) {
        this.data = data;
    }

}
