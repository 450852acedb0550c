package com.baidu.bcpoem.libcommon.commonutil;

import com.baidu.bcpoem.libcommon.aesc.Md5Util;

public class StringHelper {

    public static String stringToMD5(String text) {
        return Md5Util.encode(text);
    }

    /**
     * A password as sent to the server: its MD5.
     */
    public static String convertMD5(String text) {
        return stringToMD5(text);
    }

    /**
     * The text with the separator at its end, once.
     */
    public static String appendSeparator(String text, String separator) {
        return text.endsWith(separator) ? text : text + separator;
    }

    /**
     * Whether the text is one punctuation mark (ASCII or full-width).
     */
    public static boolean punctuationFormat(String text) {
        return text.matches("[\\p{P}\\p{S}]");
    }

    /**
     * The digits of a version text as a number: "2.10.3" gives 2103; 0 when there are none.
     */
    public static int stringToInt(String text) {
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether a new password is acceptable: 6 to 16 characters, letters and digits both.
     */
    public static boolean checkPassWordNO(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }
}
