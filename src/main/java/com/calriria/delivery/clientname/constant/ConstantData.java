/*
 * Holds the two supported dialing codes, both as a fixed array and as a list built on request.
 */
package com.calriria.delivery.clientname.constant;

import java.util.ArrayList;

public class ConstantData {

    public static final String[] countryCodes = new String[]{"+234", "+233"};

    /**
     * Each call builds a new list with the same two codes, so changes to it do not affect the
     * array or other callers.
     */
    public static ArrayList<String> setCountryCodes() {
        ArrayList<String> countryCodes =new ArrayList<String>();
        countryCodes.add("+234");
        countryCodes.add("+233");

        return countryCodes;
    }

}
