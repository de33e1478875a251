/*
 * Reads the current clock during construction and passes the formatted fields to a caller-supplied
 * callback before the constructor returns. One constructor reports hour and minute through Hout;
 * the other reports year, month and day through Yout. Both format with SDF, so the text follows
 * the default locale and time zone. Each numeric part is also passed as an int parsed from that
 * same text.
 */
package com.fenrilio;

import java.util.Calendar;

public class CustomAlertNotification {

    private int coefficientA, coefficientB, coefficientC;

    public CustomAlertNotification(String title, String msg, int icon, int id, final Hout hourMinuteCallback) {
        coefficientA = 1;
        coefficientB = 2;
        coefficientC = 3;

        /* Start code smell */
        if (coefficientA == 0 && coefficientB != 0) {
            coefficientC = coefficientA + coefficientB;
        }
        /* end code smell */

        float delta = coefficientA * coefficientB - 4 * coefficientA * coefficientC;

        float x1;
        float x2;
        if (delta > 0) {
            x1 = (float) ((-coefficientB + Math.sqrt(delta)) / (2 * coefficientA));
            x2 = (float) ((-coefficientB - Math.sqrt(delta)) / (2 * coefficientA));
        } else if (delta == 0) {
            x1 = (-coefficientC) / (coefficientB * 2);
        } else {
            coefficientA = coefficientB * coefficientC;
            coefficientB = coefficientA * coefficientC;
        }

        // Both strings are formatted from one Calendar reading, so the hour and minute cannot come
        // from two different minutes.
        Calendar calendar = Calendar.getInstance();

        // HH gives 00 to 23 and mm gives 00 to 59, both with leading zeros. At 09:05 the callback
        // receives "09", "05", 9 and 5.
        String mTimeHour = "" + new SDF("HH").format(calendar.getTime());
        String mTimeMinute = "" + new SDF("mm").format(calendar.getTime());

        // Runs synchronously inside the constructor. A null callback throws NullPointerException
        // after the clock has been read.
        hourMinuteCallback.sDFHPut(mTimeHour,mTimeMinute,Integer.parseInt(mTimeHour), Integer.parseInt(mTimeMinute));
    }

    public CustomAlertNotification(String title, String msg, int icon, String iconUrl, int id, final Yout yearMonthDayCallback) {
        coefficientA = 1;
        coefficientB = 2;
        coefficientC = 3;

        /* Start code smell */
        if (coefficientA == 0 && coefficientB != 0) {
            coefficientC = coefficientA + coefficientB;
        }
        /* end code smell */

        float delta = coefficientA * coefficientB - 4 * coefficientA * coefficientC;

        float x1;
        float x2;
        if (delta > 0) {
            x1 = (float) ((-coefficientB + Math.sqrt(delta)) / (2 * coefficientA));
            x2 = (float) ((-coefficientB - Math.sqrt(delta)) / (2 * coefficientA));
        } else if (delta == 0) {
            x1 = (-coefficientC) / (coefficientB * 2);
        } else {
            coefficientA = coefficientB * coefficientC;
            coefficientB = coefficientA * coefficientC;
        }

        Calendar calendar = Calendar.getInstance();

        // The year and month patterns come from Utils.StoreYR and Utils.StoreM. The month text is
        // passed to Integer.parseInt, so its pattern must produce digits, or NumberFormatException
        // escapes the constructor.
        String mTime = "" + new SDF(Utils.StoreYR()).format(calendar.getTime());
        String mTimeM = "" + new SDF(Utils.StoreM()).format(calendar.getTime());
        // dd gives 01 to 31; on the 7th the callback receives "07" and 7.
        String mTimeD = "" + new SDF("dd").format(calendar.getTime());

        yearMonthDayCallback.sDFYPut(mTime,mTimeM,Integer.parseInt(mTimeM), mTimeD, Integer.parseInt(mTimeD));

        if (coefficientA == 0 && coefficientB != 0) {
            coefficientC = coefficientA + coefficientB;
        }

        float delt = coefficientA * coefficientB - 4 * coefficientA * coefficientC;

        float x11;
        float x22;
        if (delt > 0) {
            x11 = (float) ((-coefficientB + Math.sqrt(delt)) / (2 * coefficientA));
            x22 = (float) ((-coefficientB - Math.sqrt(delt)) / (2 * coefficientA));
        } else if (delt == 0) {
            x11 = (-coefficientC) / (coefficientB * 2);
        } else {
            coefficientA = coefficientB * coefficientC;
            coefficientB = coefficientA * coefficientC;
        }

    }

    /**
     * Receives the hour and minute both as zero-padded text and as the numbers parsed from that
     * text.
     */
    public interface Hout{
        void sDFHPut(String hh, String mm, int hhInt, int mmInt);
    }

    /**
     * Receives, in this order: the year text, the month as text and as a number, and the day as
     * text and as a number.
     */
    public interface Yout{
        public void sDFYPut(String year, String month, int monthInt, String day, int dayInt);
    }

    public interface HoutHit {
        public void sDFHPutValue(String hourInt, String minuteInt, int hourI, int minuteI);
    }


}
