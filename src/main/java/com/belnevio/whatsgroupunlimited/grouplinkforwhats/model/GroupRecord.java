/*
 * Gson maps each field from the JSON key in its SerializedName. With no setters, values come only
 * from deserialization, and a missing key leaves its field null. The card adapter shows the name
 * and type, and the grid adapter loads its image from url. @Expose only matters when Gson filters
 * by that annotation, which the default Gson from GsonConverterFactory.create() does not do.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupRecord {

    @Expose
    @SerializedName("group_name")
    private String groupName;

    @Expose
    @SerializedName("group_type")
    private String groupType;

    @Expose
    @SerializedName("group_url")
    private String groupUrl;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }



    /**
     *
     * @return
     * The groupType
     */
    public String getGroupType() {
        return groupType;
    }


    /**
     *
     * @return
     * The groupName
     */
    public String getGroupName() {
        return groupName;
    }



    /**
     *
     * @return
     * The groupUrl
     */
    public String getGroupUrl() {
        // The card adapter reads this value and takes the text after its last slash.
        return groupUrl;
    }




    /**
     *
     * @return
     * The url
     */
    public String getUrl() {
        // GroupTypeAdapter passes this value to Picasso as the grid image address.
        return url;
    }


}
