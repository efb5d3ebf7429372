package com.belnevio.whatsgroupunlimited.grouplinkforwhats.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class GroupRecord {

    @a_2
    @c_2(a = "group_name")
    private String groupName;

    @a_2
    @c_2(a = "group_type")
    private String groupType;

    @a_2
    @c_2(a = "group_url")
    private String groupUrl;

    @a_2
    @c_2(a = "id")
    private String id;

    @a_2
    @c_2(a = "url")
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
        return groupUrl;
    }




    /**
     *
     * @return
     * The url
     */
    public String getUrl() {
        return url;
    }


}
