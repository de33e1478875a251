/*
 * Gson model for one entry in Code's status list. Every field is an int bound to the JSON key
 * named in its SerializedName, with plain getters and setters and no other logic. A key missing
 * from the reply leaves its field at 0, so a sent 0 cannot be told apart from an absent key. The
 * "status" key here is a number inside each entry, whereas in Code the same key names the list
 * itself.
 */
package com.fenrilio;

import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("status")
    private int status;
    @SerializedName("status2")
    private int status2;
    @SerializedName("id")
    private int id;
    @SerializedName("state")
    private int state;
    @SerializedName("count")
    private int count;
    @SerializedName("day")
    private int day;
    @SerializedName("hour")
    private int hour;
    @SerializedName("minute")
    private int minute;
    @SerializedName("month")
    private int month;
    /**
     * Like the fields above, these take any int the reply carries. Nothing in this class limits
     * hour, minute, day or month to a range.
     */
    @SerializedName("luat1")
    private int luat1;
    @SerializedName("luat2")
    private int luat2;

    public int getCount() {
        return count;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public int getLuat1() {
        return luat1;
    }

    public int getLuat2() {
        return luat2;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getStatus2() {
        return status2;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLuat1(int luat1) {
        this.luat1 = luat1;
    }

    public void setLuat2(int luat2) {
        this.luat2 = luat2;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }
}
