/*
 * Gson model for one entry in Code's license list; InfoDialog passes the first entry to the
 * activation callback.
 */
package com.fenrilio;

import com.google.gson.annotations.SerializedName;

public class License {

    public final int NORMAL = 1;
    public final int BOSS = 2;

    public final int HOUR = 1;
    public final int DAY = 2;
    public final int WEEK = 3;

    @SerializedName("license_id")
    private int license_id;
    @SerializedName("license_value")
    private String license_value;
    @SerializedName("license_type")
    private int license_type;
    @SerializedName("license_time")
    private int license_time;

    /**
     * The numeric getters return 0 for zero or negative stored values, so -3 reads as 0 and
     * callers never see a negative number.
     */
    public int getLicense_id() {
        return license_id > 0 ? license_id : 0;
    }

    public int getLicense_time() {
        return license_time > 0 ? license_time : 0;
    }

    public int getLicense_type() {
        return license_type > 0 ? license_type : 0;
    }

    /**
     * String.valueOf turns a missing value into the text "null" instead of returning null.
     */
    public String getLicense_value() {
        return String.valueOf(license_value);
    }

    public void setLicense_id(int license_id) {
        this.license_id = license_id;
    }

    public void setLicense_time(int license_time) {
        this.license_time = license_time;
    }

    public void setLicense_type(int license_type) {
        this.license_type = license_type;
    }

    public void setLicense_value(String license_value) {
        this.license_value = license_value;
    }
}
