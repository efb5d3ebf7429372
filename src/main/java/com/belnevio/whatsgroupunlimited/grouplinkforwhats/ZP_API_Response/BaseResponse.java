/*
 * Base model for server replies, holding status, message and other shared fields plus nested
 * version and pagination parts; subclasses add a data field. The success checks compare status
 * without regard to case. The version accessors reach through app_version, and getLogo filters the
 * logo through ValidationUtils.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_API_Response;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ValidationUtils;

public class BaseResponse {
    public Pagination pagination;
    public String message;
    public String status;
    public String google_link;
    public Integer check;
    public String logo;
    public String text;
    public AppVersion app_version;

    public BaseResponse() {

    }

    /**
     * This accessor, getIos, setAndroid and setIos all dereference app_version and throw
     * NullPointerException while it is null.
     */
    public String getAndroid() {
        return this.app_version.android;
    }

    public AppVersion getApp_version() {
        return app_version;
    }

    public String getGoogleLink() {
        return google_link;
    }

    public String getIos() {
        return this.app_version.ios;
    }

    /**
     * True only when status equals "Success" ignoring case, so "SUCCESS" also passes; a null
     * status throws NullPointerException.
     */
    public boolean getIsSuccess() {
        if (status.equalsIgnoreCase("Success")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test against the text "1", so "01" or " 1" give false.
     */
    public boolean getIsSuccessOne() {
        if (status.equalsIgnoreCase("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the logo only when ValidationUtils.isValid accepts it, and null otherwise.
     */
    public String getLogo() {
        return ValidationUtils.isValid(logo) ? logo : null;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setAndroid(String android) {
        this.app_version.android = android;
    }

    public void setApp_version(AppVersion app_version) {
        this.app_version = app_version;
    }

    public void setGoogleLink(String google_link) {
        this.google_link = google_link;
    }

    public void setIos(String ios) {
        this.app_version.ios = ios;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public class AppVersion {
        public String android;
        public String ios;

    }

    public class Pagination {
        public String next;
        public String previous;
        public String offset;
    }
}
