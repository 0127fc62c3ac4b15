// Stand-in for the CardForm library's com.craftman.cardform.OnPayBtnClickListner (library not served here).
package com.craftman.cardform;

public interface OnPayBtnClickListner {
    void onClick(Card card);
}
