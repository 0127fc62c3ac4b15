package com.calriria.delivery.clientname.utility;

import java.util.regex.Pattern;

public class ValidationUtils {

    private static final Pattern EMAIL = Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}");

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean emailCheck(String email) {
        return isValidEmail(email);
    }

    /**
     * True when the text is a number (digits only), as opposed to an email address.
     */
    public static boolean isValidTenDigitMobile(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * True for a mobile number of 10 digits, or 11 with the leading 0.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("0?[0-9]{10}");
    }

    public static boolean isValidPasswordLength(String password) {
        return password != null && password.length() >= 6;
    }
}
