/*
 * Holds an immutable pair of a contact type and a number.
 */
package com.calriria.delivery.clientname.models;

public class Contact {

    private String type;
    private String number;

    public Contact(String type, String number) {
        this.type = type;
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
