/*
 * A TextView subclass that only passes its arguments on, so it looks like a plain TextView unless
 * styled elsewhere.
 */
package com.calriria.delivery.clientname.utility.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewMedium extends TextView {

    public TextViewMedium(Context context) {
        super(context);
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
