/*
 * Holds the JSON reply that InfoDialog parses with Gson. Each field is filled from the key named
 * in its SerializedName. A key that is absent from the reply leaves its field at the default: 0
 * for ints, null for lists and strings. InfoDialog reads only success and the first element of
 * license.
 */
package com.fenrilio;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Code {

    @SerializedName("status")
    private ArrayList<Status> status;
    @SerializedName("success")
    private int success;
    @SerializedName("message")
    private String message;
    @SerializedName("license")
    private ArrayList<License> license;
    @SerializedName("success_clear")
    private int success_clear;
    @SerializedName("message_clear")
    private String message_clear;

    /**
     * Returns null when the reply has no license key, so callers must check for null and for size
     * before calling get(0), as InfoDialog does.
     */
    public ArrayList<License> getLicense() {
        return license;
    }

    /**
     * Never returns null: a missing message gives the literal text "null message", and
     * getMessage_clear does the same with its own text.
     */
    public String getMessage() {
        return message != null ? message : "null message";
    }

    public String getMessage_clear() {
        return message_clear != null ? message_clear : "null message clear";
    }

    public ArrayList<Status> getStatus() {
        return status;
    }

    /**
     * Stays 0 when the key is missing, and InfoDialog treats only the value 1 as a granted
     * license.
     */
    public int getSuccess() {
        return success;
    }

    public int getSuccess_clear() {
        return success_clear;
    }

    public void setLicense(ArrayList<License> license) {
        this.license = license;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_clear(String message_clear) {
        this.message_clear = message_clear;
    }

    public void setStatus(ArrayList<Status> status) {
        this.status = status;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setSuccess_clear(int success_clear) {
        this.success_clear = success_clear;
    }
}
