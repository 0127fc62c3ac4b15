// Stand-in for the CardForm library's com.craftman.cardform.Card (library not served here): the card details
// typed into CardForm, Serializable so they can travel in an Intent.
package com.craftman.cardform;

import java.io.Serializable;

public class Card implements Serializable {
    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getCVC() {
        return cvc;
    }
}
