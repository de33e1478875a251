/*
 * Static helpers related to key-derived decryption. Only DaktoAppV produces a result: it turns a
 * text key into a Triple DES key and decrypts a byte message into UTF-8 text. ApptoK, DKSK,
 * TestSec and TextNewValue work only on fixed local values and always return null, whatever their
 * arguments, so callers must handle null.
 */
package com.fenrilio;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncUtil {

    /**
     * With A=1, B=2 and C=3, delta is 1*2 - 4*1*3 = -10, so only the last branch runs, leaving A=6
     * and B=18. The method then returns null, and no SecretKey is ever produced here.
     */
    public static SecretKey ApptoK() {
        /* Start code smell */
        int coefficientA = 1;
        int coefficientB = 2;
        int coefficientC = 3;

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
        return null;
    }

    /**
     * Neither string is read, and the result is always null.
     */
    public static String DKSK(String UCHeader, String responseFrom) {
        /* Start code smell */
        int coefficientA = 1;
        int coefficientB = 2;
        int coefficientC = 3;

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
        return null;
    }

    /**
     * Decrypts a Triple DES (CBC, zero IV) message whose key is the MD5 digest of the given key.
     *
     * @param message encrypted bytes
     * @param key     key text
     * @return decrypted text
     */
    public static String DaktoAppV(byte[] message, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key text is encoded as UTF-8 before hashing, so the same characters give the same
        // 16-byte digest on any platform. A null key throws NullPointerException.
        byte[] keyBytes = MessageDigest.getInstance("md5").digest(key.getBytes("utf-8"));
        // copyOf extends the array to 24 bytes and fills positions 16 to 23 with zeros; the loop
        // below then overwrites them.
        keyBytes = Arrays.copyOf(keyBytes, 24);
        // Copies digest bytes 0 to 7 into positions 16 to 23. For a digest d0..d15 the key becomes
        // d0..d15 followed by d0..d7: two-key Triple DES, with the first and third DES keys equal.
        for (int j = 0, k = 16; j < 8; ) {
            keyBytes[k++] = keyBytes[j++];
        }

        SecretKey secretKey = new SecretKeySpec(keyBytes, "DESede");
        // Eight zero bytes match the DES block size, so the message must have been encrypted with
        // the same all-zero IV to decrypt correctly.
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        // The message length must be a multiple of 8, or doFinal throws IllegalBlockSizeException.
        // A wrong key usually shows up as BadPaddingException when the PKCS5 padding check fails.
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] plainTextBytes = cipher.doFinal(message);

        // The null result is discarded, so this call does not change the decrypted text.
        TestSec("", "");

        // This String constructor replaces bytes that are not valid UTF-8 instead of rejecting
        // them.
        return new String(plainTextBytes, "UTF-8");
    }

    /**
     * Returns null for any input, including the arguments DaktoAppV passes.
     */
    public static String TestSec(String s1, String s2) {
        /* Start code smell */
        int coefficientA = 1;
        int coefficientB = 2;
        int coefficientC = 3;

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

        return null;
    }

    /**
     * Neither the bytes nor the text are read, and the result is always null.
     */
    public static String TextNewValue(byte[] bytes, String text) {
        /* Start code smell */
        int coefficientA = 1;
        int coefficientB = 2;
        int coefficientC = 3;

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
        return null;
    }
}
