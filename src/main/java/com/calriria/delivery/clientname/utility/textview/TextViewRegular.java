/*
 * A TextView subclass whose constructors only call the parent's, adding no look or behaviour to a
 * plain TextView.
 */
package com.calriria.delivery.clientname.utility.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewRegular extends TextView {

    public TextViewRegular(Context context) {
        super(context);
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
