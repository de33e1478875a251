/*
 * Carries two byte arrays, data and BI. InfoDialog fills them from Base64 text and passes the
 * object to Utils.DakText to build the request URL.
 */
package com.fenrilio;

import android.util.Base64;

public class Crypt {
    private byte[] data;
    private byte[] biBytes;

    public byte[] getBI() {
        return biBytes;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * The String setters decode with Base64.DEFAULT and throw IllegalArgumentException on
     * malformed input. The byte[] setters store the array exactly as given.
     */
    public void setBI(String bi) {
        this.biBytes = Base64.decode(bi, Base64.DEFAULT);
    }

    public void setBI(byte[] bi) {
        this.biBytes = bi;
    }

    public void setData(String data) {
        this.data = Base64.decode(data, Base64.DEFAULT);
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
