/*
 * A TextView that sets the platform's default bold typeface in both constructors, so it is bold
 * whether built in code or from XML.
 */
package com.calriria.delivery.clientname.utility.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBold extends TextView {

    public TextViewBold(Context context) {
        super(context);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
