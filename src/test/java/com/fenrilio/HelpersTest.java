/*
 * Pins down Utils and its neighbouring helpers with fixed inputs and exact expected outputs. It
 * covers conversions between ints, bytes, base64 text and char codes, as well as string chunking
 * and splitting. It also covers triple-DES decryption, the reporting of the current clock and
 * date, and bounded random numbers. Robolectric supplies a real activity for the helpers that need
 * a Context.
 */
package com.fenrilio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void sixHourValuesReturnTheGivenValueAsTheCodeStands() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        for (int value : new int[]{5, 7}) {
            String given = String.valueOf(value);
            // Nothing is stored under "key" in a fresh activity, so each of the four getters is
            // expected to give back its value argument as text, for example 5 becomes "5".
            assertEquals(given, Utils.getSharedTime(game, "key", value));
            assertEquals(given, Utils.getSharedTime2(game, "key", value));
            assertEquals(given, Utils.getSharedTime3(game, "key", value));
            assertEquals(given, Utils.getSharedTime4(game, "key", value));
        }
    }

    @Test
    public void clockPartsAreTheCurrentOnes() {
        final String[] hourMinute = new String[2];
        final int[] hourMinuteInts = new int[2];
        // The calls are bracketed by two clock readings, so a minute or hour that rolls over
        // mid-test still passes if the reported value matches either reading.
        Calendar before = Calendar.getInstance();
        // The Hout callback receives the hour and minute both as text and as ints, and the Yout
        // callback receives the year, month and day.
        new CustomAlertNotification("title", "message", 0, 1, new CustomAlertNotification.Hout() {
            @Override
            public void sDFHPut(String hh, String mm, int hhInt, int mmInt) {
                hourMinute[0] = hh;
                hourMinute[1] = mm;
                hourMinuteInts[0] = hhInt;
                hourMinuteInts[1] = mmInt;
            }
        });
        final String[] yearMonthDay = new String[3];
        final int[] monthDayInts = new int[2];
        new CustomAlertNotification("title", "message", 0, "", 1, new CustomAlertNotification.Yout() {
            @Override
            public void sDFYPut(String year, String month, int monthInt, String day, int dayInt) {
                yearMonthDay[0] = year;
                yearMonthDay[1] = month;
                yearMonthDay[2] = day;
                monthDayInts[0] = monthInt;
                monthDayInts[1] = dayInt;
            }
        });
        Calendar after = Calendar.getInstance();

        assertTrue(before.get(Calendar.HOUR_OF_DAY) == hourMinuteInts[0] || after.get(Calendar.HOUR_OF_DAY) == hourMinuteInts[0]);
        assertTrue(before.get(Calendar.MINUTE) == hourMinuteInts[1] || after.get(Calendar.MINUTE) == hourMinuteInts[1]);
        // The text forms are zero-padded to two digits, for example 7 becomes "07".
        assertEquals(String.format("%02d", hourMinuteInts[0]), hourMinute[0]);
        assertEquals(String.format("%02d", hourMinuteInts[1]), hourMinute[1]);
        assertEquals(String.valueOf(after.get(Calendar.YEAR)), yearMonthDay[0]);
        // Calendar.MONTH counts from zero, so the reported month counts from one: March is 3.
        assertEquals(after.get(Calendar.MONTH) + 1, monthDayInts[0]);
        assertEquals(after.get(Calendar.DAY_OF_MONTH), monthDayInts[1]);
        assertEquals(String.format("%02d", monthDayInts[0]), yearMonthDay[1]);
        assertEquals(String.format("%02d", monthDayInts[1]), yearMonthDay[2]);
    }

    @Test
    public void intsAndBase64TextConvertBothWays() {
        assertEquals(258, Utils.BStrtoI("AAABAg=="));
        // The base64 text that intToByteString produces ends in a newline, and BStrtoI reads such
        // text back, including negative values like -5.
        assertEquals("AAABAg==\n", Utils.intToByteString(258));
        assertEquals(-5, Utils.BStrtoI(Utils.intToByteString(-5)));
    }

    @Test
    public void intArraysAndByteArraysConvertBothWays() {
        byte[] bytes = Utils.ArrItoArrB(new int[]{258, -1});
        // Each int becomes four big-endian bytes. 258 = 1*256 + 2 gives 0,0,1,2, while -1 gives
        // four 0xFF bytes, which Java's signed byte shows as -1.
        assertArrayEquals(new byte[]{0, 0, 1, 2, -1, -1, -1, -1}, bytes);
        // Padding to ten bytes appends two zero bytes, yet two ints come back, so a trailing group
        // shorter than four bytes is ignored.
        assertArrayEquals(new int[]{258, -1}, Utils.ArrByToArrInt(Arrays.copyOf(bytes, 10)));
    }

    @Test
    public void textConvertsToCharCodesAndBack() {
        ArrayList<Integer> codes = Utils.toAscii("Hé!");
        // The codes are UTF-16 char values, so é gives the single code 233 rather than UTF-8
        // bytes.
        assertEquals(Arrays.asList(72, 233, 33), codes);
        assertEquals("Hé!", Utils.toString(codes));
        assertEquals("!éH", Utils.reverseString("Hé!"));
    }

    @Test
    public void textIsDividedIntoPiecesOfTheChunkSize() {
        // A piece is cut every chunk-size chars and the last piece keeps the rest. Text shorter
        // than the chunk size stays whole.
        assertEquals(Arrays.asList("abc", "def", "g"), Utils.divideString("abcdefg", 3));
        assertEquals(Arrays.asList("ab"), Utils.divideString("ab", 3));
    }

    @Test
    public void textIsSplitIntoPartsThatJoinBackToIt() {
        assertEquals(Arrays.asList("abc", "def", "ghi"), Utils.splitToNChar("abcdefghi", 3));
        // The second argument is a count of equal parts, so ten chars in 2 parts give two pieces
        // of five.
        assertEquals(Arrays.asList("abcde", "fghij"), Utils.splitToNChar("abcdefghij", 2));
        assertEquals(Arrays.asList("abc"), Utils.splitToNChar("abc", 1));
    }

    @Test
    public void daktoAppVDecryptsTripleDesWithTheMd5OfTheKeyText() throws Exception {
        // The 24-byte DESede key is the 16-byte MD5 of the key text, with its first 8 bytes
        // repeated at the end. Encryption uses CBC with a zero IV and PKCS5 padding. DaktoAppV
        // must undo exactly this and decode the result as UTF-8, since the message contains ü.
        byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest("key text".getBytes("UTF-8")), 24);
        System.arraycopy(keyBytes, 0, keyBytes, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"), new IvParameterSpec(new byte[8]));
        byte[] message = cipher.doFinal("plain text ü".getBytes("UTF-8"));

        assertEquals("plain text ü", EncUtil.DaktoAppV(message, "key text"));
    }

    @Test
    public void dakTextGivesEmptyTextWithoutTheKeyStoreKey() {
        Crypt crypt = new Crypt();
        crypt.setData(new byte[32]);
        crypt.setBI(new byte[12]);
        // For this Crypt in a fresh Robolectric environment, DakText is expected to return empty
        // text rather than throw.
        assertEquals("", Utils.DakText(crypt));
    }

    @Test
    public void randomNumbersStayBelowTheBoundAndDatesFollowThePattern() {
        RDReader reader = new RDReader();
        for (int i = 0; i < 100; i++) {
            // All 100 draws must fall in the range 0 to 2.
            int number = reader.getRDReaderI(3);
            assertTrue(number >= 0 && number < 3);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5, 7, 9);
        // SDF formats by the pattern, zero-padding the month, day, hour and minute.
        assertEquals("2024-03-05 07:09", new SDF("yyyy-MM-dd HH:mm").format(calendar.getTime()));
    }
}
