// Stand-in for the CardForm library's com.craftman.cardform.CardForm view (library not served here): fields
// for the card number, expiry month and year and CVC, and a Pay button that hands the typed Card to the
// listener. Month or year that is not a number is passed on as null.
package com.craftman.cardform;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CardForm extends LinearLayout {
    private final EditText etNumber;
    private final EditText etMonth;
    private final EditText etYear;
    private final EditText etCvc;
    private final Button btnPay;
    private OnPayBtnClickListner payBtnClickListner;

    public CardForm(Context context) {
        this(context, null);
    }

    public CardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etNumber = field(context, "Card number", 19);
        addView(etNumber);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        etMonth = field(context, "MM", 2);
        etYear = field(context, "YY", 4);
        etCvc = field(context, "CVC", 4);
        for (EditText et : new EditText[]{etMonth, etYear, etCvc}) {
            row.addView(et, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row);
        btnPay = new Button(context);
        btnPay.setText("Pay");
        btnPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payBtnClickListner != null) {
                    payBtnClickListner.onClick(new Card(text(etNumber), number(etMonth), number(etYear), text(etCvc)));
                }
            }
        });
        addView(btnPay);
    }

    public void setPayBtnClickListner(OnPayBtnClickListner listener) {
        this.payBtnClickListner = listener;
    }

    private static EditText field(Context context, String hint, int maxLength) {
        EditText et = new EditText(context);
        et.setHint(hint);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
        return et;
    }

    private static String text(EditText et) {
        return et.getText().toString().replace(" ", "");
    }

    private static Integer number(EditText et) {
        try {
            return Integer.valueOf(text(et));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
