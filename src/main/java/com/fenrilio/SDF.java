/*
 * Wraps a SimpleDateFormat built once from the pattern, using the default locale and time zone;
 * format returns an empty string if the formatter field is null.
 */
package com.fenrilio;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SDF {
    SimpleDateFormat formatter;

    /**
     * An invalid pattern throws IllegalArgumentException here, not later in format.
     */
    public SDF(String formatString) {
        this.formatter = new SimpleDateFormat(formatString);
    }

    public String format(Date date) {
        if (this.formatter != null) {
            return this.formatter.format(date);
        }
        return "";
    }
}
