/*
 * Builds text values at run time from lists of numbers, stores and reads strings and numbers in an
 * activity's private SharedPreferences, and offers small string, byte and keyboard helpers. Each
 * text builder decodes items to ints with BStrtoI or takes them as literals, turns the ints into
 * characters with toString, then reverses the result with reverseString. getSecretKey joins four
 * such builders, and EncUtil.DaktoAppV uses that key to turn fixed int arrays (packed to bytes by
 * ArrItoArrB) into the suffixes of preference names. The getSharedTime methods read a value and
 * its timestamp under those names and keep the value for six hours, rewriting both through the
 * matching storeTimedEntry method when they are missing or stale.
 */
package com.fenrilio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {
	/**
	 * Splits the comma list, turns each Base64 item into one int with BStrtoI, maps each int to
	 * one char and reverses the text. An item that decodes to bytes 00 00 01 02 gives 258, which
	 * becomes the single char U+0102.
	 */
	private static String buildSecretPartA(){
		String secret = "AAAVNg==,AAAANA==,AAAANQ==,AAAAYg==,"
						+ "AAAAdg==,AAAKYw==,AAAAeA==,AAAXCg==,"
						+ "AAAAZA==,AAAAZA==,AAAAcw==,AAAAZg==,"
						+ "AAAAZA==,AAAAcw==";
		List<String> encryptedList = Arrays.asList(secret.split(","));

		ArrayList<String> encryptedArrayList = new ArrayList<String>(encryptedList);
		ArrayList<Integer> realKeyList = new ArrayList<Integer>();
		for (int i = 0; i < encryptedArrayList.size(); i++) {
			realKeyList.add(BStrtoI(encryptedArrayList.get(i)));
		}
		// Reversal comes after the int-to-char step, so the last list item becomes the first
		// character of the result.
		return reverseString(toString(realKeyList));
	}

	/**
	 * Same decode, map and reverse steps as buildSecretPartA, over a longer list.
	 */
	private static String buildSecretPartB(){
		String secret = "AAAAJg==,AAAVXg==,AAAAJA==,AAAAZg==,"
				+ "AAAAZA==,AAAAcw==,AAAANA==,AAAZSg==,"
				+ "AAAANA==,AAAANA==,AAAANA==,AAAAcw==,"
				+ "AAAAZw==,AAAAZg==,AAAALQ==,AAAAcw==,"
				+ "AAAOQg==,AAAAZw==,AAAAZg==";
		List<String> encryptedList = Arrays.asList(secret.split(","));

		ArrayList<String> encryptedArrayList = new ArrayList<String>(encryptedList);
		ArrayList<Integer> realKeyList = new ArrayList<Integer>();
		for (int i = 0; i < encryptedArrayList.size(); i++) {
			realKeyList.add(BStrtoI(encryptedArrayList.get(i)));
		}
		return reverseString(toString(realKeyList));
	}

	/**
	 * Same decode, map and reverse steps as buildSecretPartA, over its own list.
	 */
	private static String buildSecretPartC(){
		String secret = "AAAANA==,AAAAMN==,AAAAdw==,AAAAcg==,"
				+ "AAAAdw==,AAAAdA==,AAAAZw==,AAACBw==,"
				+ "AAAAeQ==,AAAAYQ==,AAAAcg==,AAAKHA==,"
				+ "AAAAcw==,AAAAZw==,AAAAZg==";
		List<String> encryptedList = Arrays.asList(secret.split(","));

		ArrayList<String> encryptedArrayList = new ArrayList<String>(encryptedList);
		ArrayList<Integer> realKeyList = new ArrayList<Integer>();
		for (int i = 0; i < encryptedArrayList.size(); i++) {
			realKeyList.add(BStrtoI(encryptedArrayList.get(i)));
		}
		return reverseString(toString(realKeyList));
	}

	/**
	 * Unlike the other parts, no decoding happens here: the result is just the literal with its
	 * characters reversed.
	 */
	private static String buildSecretPartD(){
		return reverseString("SECRET_KEY_PART_PLACEHOLDER");
	}

	private static String buildSecretPartE(){

		int valA = 1; int valB = 2; int valC = 3;
		if(valA == 0 && valB != 0) {
			valC = valA + valB;
		}

		double equationVariable;
		double sqrtValue;
		if(valA * valB - 4 * valA * valC > 0){
			equationVariable = Math.sqrt(valA * valB - 4 * valA * valC);
			sqrtValue = Math.sqrt(valA * valB - 4 * valA * valC);
		}else if(valA * valB - 4 * valA * valC == 0){
			equationVariable = - valC / (2 * valB);
		}else{
			valA = valB*valC;
			valB = valA*valC;
		}

		// Only this list and the steps below shape the returned text.
		String secret = "AAAANg==,AAAANA==,AAAANQ==,AAAAYg==,AAAAdg==,AAAAYw==,AAAAeA==,AAAAZg==,AAAAZA==,AAAAZA==,AAAAcw==,AAAAZg==,AAAAZA==,AAAAcw==";
		List<String> encryptedList = Arrays.asList(secret.split(","));
		ArrayList<String> encryptedArrayList = new ArrayList<String>(encryptedList);
		ArrayList<Integer> realKeyList = new ArrayList<Integer>();
		for (int i = 0; i < encryptedArrayList.size(); i++) {
			realKeyList.add(BStrtoI(encryptedArrayList.get(i)));
		}
		return reverseString(toString(realKeyList));
	}

	/**
	 * Same decode, map and reverse steps as buildSecretPartA; this part is the second piece of
	 * getSecretKey.
	 */
	private static String buildSecretPartF(){
		String secret = "AAAANA==,AAAANQ==,AAAAdw==,AAAAcg==,AAAAdw==,AAAAdA==,AAAAZw==,AAAAZw==,AAAAeQ==,AAAAYQ==,AAAAcg==,AAAAZA==,AAAAcw==,AAAAZw==,AAAAZg==";
		List<String> encryptedList = Arrays.asList(secret.split(","));
		ArrayList<String> encryptedArrayList = new ArrayList<String>(encryptedList);
		ArrayList<Integer> realKeyList = new ArrayList<Integer>();
		for (int i = 0; i < encryptedArrayList.size(); i++) {
			realKeyList.add(BStrtoI(encryptedArrayList.get(i)));
		}
		return reverseString(toString(realKeyList));
	}

	private static String buildSecretPartK(){

		int valA = 1; int valB = 2; int valC = 3;
		if(valA == 0 && valB != 0) {
			valC = valA + valB;
		}

		double equationVariable;
		double sqrtValue;
		if(valA * valB - 4 * valA * valC > 0){
			equationVariable = Math.sqrt(valA * valB - 4 * valA * valC);
			sqrtValue = Math.sqrt(valA * valB - 4 * valA * valC);
		}else if(valA * valB - 4 * valA * valC == 0){
			equationVariable = - valC / (2 * valB);
		}else{
			valA = valB*valC;
			valB = valA*valC;
		}

		// Only this list and the steps below shape the returned text; this part is the third piece
		// of getSecretKey.
		String secret = "AAAAJg==,AAAAXg==,AAAAJA==,AAAAZg==,AAAAZA==,AAAAcw==,AAAANA==,AAAAMg==,AAAANA==,AAAANA==,AAAANA==,AAAAcw==,AAAAZw==,AAAAZg==,AAAAZA==,AAAAcw==,AAAAZg==,AAAAZw==,AAAAZg==";
		List<String> encryptedList = Arrays.asList(secret.split(","));
		ArrayList<String> encryptedArrayList = new ArrayList<String>(encryptedList);
		ArrayList<Integer> realKeyList = new ArrayList<Integer>();
		for (int i = 0; i < encryptedArrayList.size(); i++) {
			realKeyList.add(BStrtoI(encryptedArrayList.get(i)));
		}
		return reverseString(toString(realKeyList));
	}

	/**
	 * The first code is computed, a decoded int plus 100, and the rest are literals; after
	 * reversal that computed code becomes the last character.
	 */
	public static String StoreYoutube() {

		return reverseString(	toString(new ArrayList<Integer>(Arrays.asList(BStrtoI("AAAAAQ==") + 100,
																			98,
																			117,
																			116,
																			117,
																			111,
																			121))));
	}

	/**
	 * Each character code is given as a literal; the list is turned into chars and reversed, so
	 * the last code becomes the first character. The result is the first argument to
	 * DakCru.decrypt in DakText.
	 */
	public static String StoreAli() {

		return reverseString(	toString(new ArrayList<Integer>(Arrays.asList(83,
																			65,
																			73,
																			76,
																			65,
																			89,
																			77))));

	}

	/**
	 * Four literal codes turned into chars and reversed.
	 */
	public static String StoreYR() {

		return reverseString(	toString(new ArrayList<Integer>(Arrays.asList(121,
																			121,
																			121,
																			121))));

	}

	/**
	 * Two literal codes turned into a two-character string; reversal does not change the result
	 * because both codes are equal.
	 */
	public static String StoreM() {

		return reverseString(	toString(new ArrayList<Integer>(Arrays.asList(77,
																			77))));

	}

	/**
	 * Literal codes turned into chars and reversed, like the other Store methods.
	 */
	public static String StoreUF() {
		return reverseString(	toString(new ArrayList<Integer>(Arrays.asList(56,
																		45,
																		70,
																		84,
																		85))));
	}

	/**
	 * Literal codes turned into chars and reversed, like the other Store methods.
	 */
	public static String StoreKE() {

		return reverseString(	toString(new ArrayList<Integer>(Arrays.asList(101,
																			114,
																			111,
																			116,
																			83,
																			121,
																			101,
																			75,
																			100,
																			105,
																			111,
																			114,
																			100,
																			110,
																			65))));
	}

	/**
	 * Literal codes turned into chars and reversed, like the other Store methods.
	 */
	public static String StoreAE() {

		return reverseString(	toString(new ArrayList<Integer>(Arrays.asList(103,
																			110,
																			105,
																			100,
																			100,
																			97,
																			80,
																			111,
																			78,
																			47,
																			77,
																			67,
																			71,
																			47,
																			83,
																			69,
																			65))));
	}

	/**
	 * Reads the bytes as big-endian 32-bit ints; the int count is the length divided by 4, so 8
	 * bytes give 2 ints and any 1 to 3 trailing bytes are dropped.
	 */
	public static int[] ArrByToArrInt(byte[] arrB) {
		IntBuffer intBuffer = ByteBuffer.wrap(arrB)
				.order(ByteOrder.BIG_ENDIAN)
				.asIntBuffer();
		int[] array = new int[intBuffer.remaining()];
		intBuffer.get(array);
		return array;
	}

	/**
	 * A new ByteBuffer is big-endian, so this undoes ArrByToArrInt: {258} becomes bytes 00 00 01
	 * 02, and n ints give 4n bytes.
	 */
	public static byte[] ArrItoArrB(int[] inputs) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(inputs.length * 4);
		IntBuffer intBuffer = byteBuffer.asIntBuffer();
		intBuffer.put(inputs);

		// The int buffer writes through to the same backing array, so returning array() here
		// includes the ints put above.
		return byteBuffer.array();
	}

	/**
	 * Decodes Base64 and packs the first four bytes big-endian into one int, so bytes 00 00 01 02
	 * give 258. Extra decoded bytes are ignored; fewer than four throw
	 * ArrayIndexOutOfBoundsException, and text that is not valid Base64 makes Base64.decode throw
	 * IllegalArgumentException.
	 */
	public static int BStrtoI(String input) {
		byte[] outputs = Base64.decode(input, Base64.DEFAULT);
		// Masking with 0xFF stops sign extension, so a byte such as FF adds 255 to its slot
		// instead of setting all the higher bits.
		return ((outputs[0] & 0xFF)<<24) |
				((outputs[1] & 0xFF)<<16) |
				((outputs[2] & 0xFF)<<8) |
				(outputs[3] & 0xFF );
	}

	/**
	 * Inverse of BStrtoI: 258 becomes bytes 00 00 01 02. With Base64.DEFAULT the text ends with a
	 * line break.
	 */
	public static String intToByteString(int n) {
		byte[] io = new byte[4];
		io[3] = (byte)(n & 0xFF);
		io[2] = (byte)((n >> 8) & 0xFF);
		io[1] = (byte)((n >> 16) & 0xFF);
		io[0] = (byte)((n >> 24) & 0xFF);
		return Base64.encodeToString(io, Base64.DEFAULT);
	}

	/**
	 * Does nothing when view is null; otherwise it asks the input method service to close the soft
	 * keyboard for the view's window.
	 */
	public static void hideKeyBoard(View view) {
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Reverses by char; StringBuffer.reverse keeps surrogate pairs in their original order, so
	 * characters outside the BMP survive. A null input throws NullPointerException.
	 */
	public static String reverseString(String input){
		return new StringBuffer(input).reverse().toString();
	}

	/**
	 * Cuts the text into pieces of chunkSize chars, with a shorter last piece: "abcdefg" with 3
	 * gives "abc", "def", "g".
	 */
	public static ArrayList<String> divideString(String str, int chunkSize) {
		ArrayList<String> strings = new ArrayList<String>();
		// Text no longer than one chunk comes back as one element, so an empty string gives a list
		// holding "".
		if (str.length() <= chunkSize) {
			strings.add(str);
			return strings;
		} else {
			for (int i = 0; i < str.length(); i += chunkSize) {
				strings.add(str.substring(i, Math.min(str.length(), i + chunkSize)));
			}
		}
		return strings;
	}

	/**
	 * Returns UTF-16 code units, which are not limited to ASCII: "é" gives 233, and a character
	 * outside the BMP gives two values.
	 */
	public static ArrayList<Integer> toAscii(String texts) {
		ArrayList<Integer> asciiList = new ArrayList<Integer>();
		for (int i = 0 ; i < texts.length(); i ++) {
			asciiList.add((int) texts.charAt(i));
		}
		return asciiList;
	}

	/**
	 * size is the number of parts, not their length; each part gets length/size chars and the last
	 * part takes the remainder, so "abcdefg" with 3 gives "ab", "cd", "efg".
	 */
	public static ArrayList<String> splitToNChar(String text, int size) {
		ArrayList<String> parts = new ArrayList<String>();

		int length = text.length();
		// If size exceeds the length this is 0, so every part but the last is empty; a size of 0
		// throws ArithmeticException here.
		int length_parts = length/size;
		for (int i = 0; i < size; i++) {
			int start = i*length_parts;
			int end = 0;

			if(i == size - 1) {
				end = text.length();
			}else{
				end = (i+1)*length_parts;
			}
			String part = text.substring(start, end);
			parts.add(part);
		}
		return parts;
	}

	/**
	 * Maps each int to one char in list order; the cast keeps only the low 16 bits, so 65 gives
	 * "A" and 258 gives U+0102. A null element throws NullPointerException when it is unboxed.
	 */
	public static String toString(ArrayList<Integer> asciiList) {
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < asciiList.size(); i++) {
			stringBuilder.append(Character.toString((char) (int)asciiList.get(i)));
		}
		return stringBuilder.toString();
	}

	/**
	 * Decrypts crypt's data and BI with the text from StoreAli as the first argument; any
	 * exception, including a null crypt, yields the empty string.
	 */
	public static String DakText(Crypt crypt) {
		String decryptedText = "";
		try {
			DakCru cruField = new DakCru();
			decryptedText = cruField.decrypt(Utils.StoreAli(), crypt.getData(), crypt.getBI());
		} catch (Exception e) {

		}

		return decryptedText;
	}

	/**
	 * The four parts are rebuilt on every call and joined in the order E, F, K, D; the result is
	 * the key passed to EncUtil.DaktoAppV for every timed preference name.
	 */
	public static String getSecretKey(){
		return  Utils.buildSecretPartE() + Utils.buildSecretPartF() + Utils.buildSecretPartK() + Utils.buildSecretPartD();
	}

	/**
	 * Writes the value and the timestamp under names made of the caller's key plus suffixes from
	 * EncUtil.DaktoAppV. Each put has its own try, so if one suffix fails the other entry is still
	 * written.
	 */
	private static void storeTimedEntryOne(Activity activity, String key, String value, long currentTimeMillis){
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		try {
			editor.putString(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1250607228,-1371855684}), Utils.getSecretKey()), value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// This four-int suffix is the same in all four storeTimedEntry methods, so every
			// getSharedTime variant reads and writes one timestamp per key: storing through one
			// variant refreshes the age seen by the others.
			editor.putLong(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1245387428, -82971161, 1835594163, -1688828144}), Utils.getSecretKey()), currentTimeMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// commit writes to disk synchronously before returning.
		editor.commit();
	}

	/**
	 * Same as storeTimedEntryOne except for the two ints behind the value's name suffix, so its
	 * value does not collide with the other variants.
	 */
	private static void storeTimedEntryTwo(Activity activity, String key, String value, long currentTimeMillis){
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		try {
			editor.putString(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{1664004887, 2114632629}), Utils.getSecretKey()), value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			editor.putLong(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1245387428, -82971161, 1835594163, -1688828144}), Utils.getSecretKey()), currentTimeMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		editor.commit();
	}

	/**
	 * Same as storeTimedEntryOne except for the two ints behind the value's name suffix.
	 */
	private static void storeTimedEntryThree(Activity activity, String key, String value, long currentTimeMillis){
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		try {
			editor.putString(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{807424058,1422367344}), Utils.getSecretKey()), value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			editor.putLong(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1245387428, -82971161, 1835594163, -1688828144}), Utils.getSecretKey()), currentTimeMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		editor.commit();
	}

	/**
	 * Same as storeTimedEntryOne except for the two ints behind the value's name suffix.
	 */
	private static void storeTimedEntryFour(Activity activity, String key, String value, long currentTimeMillis){
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		try {
			editor.putString(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{2073815710,-277299765}), Utils.getSecretKey()), value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			editor.putLong(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1245387428, -82971161, 1835594163, -1688828144}), Utils.getSecretKey()), currentTimeMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		editor.commit();
	}

	// A stored value stays valid for six hours; after that it is replaced by the given one.
	public static String getSharedTime(Activity activity, String key, int value) {
		String sharedTime = "";
		long timeToken = 0;

		Utils.buildSecretPartA();
		Utils.buildSecretPartC();
		Utils.buildSecretPartB();

		// getPreferences names its file after the activity's class, so values saved from one
		// Activity class are not seen from another.
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		if(pref != null) {
			try {
				// If making the name fails, timeToken stays 0 and the entry is treated as missing
				// below.
				timeToken = pref.getLong(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1245387428, -82971161, 1835594163, -1688828144}), Utils.getSecretKey()), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				sharedTime = pref.getString(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1250607228,-1371855684}), Utils.getSecretKey()), "");
			} catch (Exception e) {
				e.printStackTrace();
			}

			long now = System.currentTimeMillis();
			// The cache counts only when both the timestamp and a non-empty string exist. Six
			// hours is 21,600,000 ms: a value stored at 9:00 is returned at 14:00, but at 16:00
			// value replaces it and the time is reset. If the clock moves back, diff is negative
			// and the old value is kept.
			if(timeToken > 0 && sharedTime != null && !sharedTime.equals("")){
				long diff = now - timeToken;
				if(diff < 6 * 3600 * 1000){
					return sharedTime;
				}else{
					String newValue = String.valueOf(value);
					storeTimedEntryOne(activity, key,  newValue, now);
					return newValue;
				}
			}else{
				String newValue = String.valueOf(value);
				storeTimedEntryOne(activity, key,  newValue, now);
				return newValue;
			}
		}else{
			String newValue = String.valueOf(value);
			storeTimedEntryOne(activity, key,  newValue, System.currentTimeMillis());
			return newValue;
		}
	}

	/**
	 * Same flow as getSharedTime, but the value sits under the suffix used by storeTimedEntryTwo;
	 * the timestamp slot is the shared one.
	 */
	public static String getSharedTime2(Activity activity, String key, int value) {
		String sharedTime = "";
		long timeToken = 0;

		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		if(pref != null) {
			try {
				timeToken = pref.getLong(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1245387428, -82971161, 1835594163, -1688828144}), Utils.getSecretKey()), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				sharedTime = pref.getString(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{1664004887, 2114632629}), Utils.getSecretKey()), "");
			} catch (Exception e) {
				e.printStackTrace();
			}

			long now = System.currentTimeMillis();
			if(timeToken > 0 && sharedTime != null && !sharedTime.equals("")){
				long diff = now - timeToken;
				if(diff < 6 * 3600 * 1000){
					return sharedTime;
				}else{
					String newValue = String.valueOf(value);
					storeTimedEntryTwo(activity, key,  newValue, now);
					return newValue;
				}
			}else{
				String newValue = String.valueOf(value);
				storeTimedEntryTwo(activity, key,  newValue, now);
				return newValue;
			}
		}else{
			String newValue = String.valueOf(value);
			storeTimedEntryTwo(activity, key,  newValue, System.currentTimeMillis());
			return newValue;
		}
	}

	/**
	 * Same flow as getSharedTime2, with the value slot of storeTimedEntryThree.
	 */
	public static String getSharedTime3(Activity activity, String key, int value) {
		String sharedTime = "";
		long timeToken = 0;

		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		if(pref != null) {
			try {
				timeToken = pref.getLong(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1245387428, -82971161, 1835594163, -1688828144}), Utils.getSecretKey()), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				sharedTime = pref.getString(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{807424058, 1422367344}), Utils.getSecretKey()), "");
			} catch (Exception e) {
				e.printStackTrace();
			}

			long now = System.currentTimeMillis();
			if(timeToken > 0 && sharedTime != null && !sharedTime.equals("")){
				long diff = now - timeToken;
				if(diff < 6 * 3600 * 1000){
					return sharedTime;
				}else{
					String newValue = String.valueOf(value);
					storeTimedEntryThree(activity, key,  newValue, now);
					return newValue;
				}
			}else{
				String newValue = String.valueOf(value);
				storeTimedEntryThree(activity, key,  newValue, now);
				return newValue;
			}
		}else{
			String newValue = String.valueOf(value);
			storeTimedEntryThree(activity, key,  newValue, System.currentTimeMillis());
			return newValue;
		}
	}

	/**
	 * Same flow as getSharedTime2, with the value slot of storeTimedEntryFour.
	 */
	public static String getSharedTime4(Activity activity, String key, int value) {
		String sharedTime = "";
		long timeToken = 0;

		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		if(pref != null) {
			try {
				timeToken = pref.getLong(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{-1245387428, -82971161, 1835594163, -1688828144}), Utils.getSecretKey()), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				sharedTime = pref.getString(key + EncUtil.DaktoAppV(ArrItoArrB(new int[]{2073815710,-277299765}), Utils.getSecretKey()), "");
			} catch (Exception e) {
				e.printStackTrace();
			}

			long now = System.currentTimeMillis();
			if(timeToken > 0 && sharedTime != null && !sharedTime.equals("")){
				long diff = now - timeToken;
				if(diff < 6 * 3600 * 1000){
					return sharedTime;
				}else{
					String newValue = String.valueOf(value);
					storeTimedEntryFour(activity, key,  newValue, now);
					return newValue;
				}
			}else{
				String newValue = String.valueOf(value);
				storeTimedEntryFour(activity, key,  newValue, now);
				return newValue;
			}
		}else{
			String newValue = String.valueOf(value);
			storeTimedEntryFour(activity, key,  newValue, System.currentTimeMillis());
			return newValue;
		}
	}

	/**
	 * Stores a plain int under a fixed readable name with no derived suffix; getTimeLicense reads
	 * it back.
	 */
	public static void saveTimeLicense(Activity activity, int value) {
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("shared preferences value time license", value);
		editor.commit();
	}

	/**
	 * Stores a plain int under its own fixed name; getTimePreferences reads it back.
	 */
	public static void saveTimePreferences(Activity activity, int value) {
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("shared preferences value count", value);
		editor.commit();
	}

	/**
	 * Returns 0 when nothing has been saved for this activity class.
	 */
	public static int getTimeLicense(Activity activity) {
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		return pref.getInt("shared preferences value time license", 0);
	}

	/**
	 * Returns 0 when nothing has been saved for this activity class.
	 */
	public static int getTimePreferences(Activity activity) {
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		return pref.getInt("shared preferences value count", 0);
	}

	/**
	 * Stores the string under a fixed name; getTypePreferences reads it back.
	 */
	public static void saveTypePreferences(Activity activity, String value) {
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("shared preferences value type", value);
		editor.commit();
	}

	/**
	 * Returns the empty string when nothing has been saved.
	 */
	public static String getTypePreferences(Activity activity) {
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		return pref.getString("shared preferences value type", "");
	}

}
