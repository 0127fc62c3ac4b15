/*
 * Activity that only inflates the estimate details layout and has no other behavior or data.
 */
package com.calriria.delivery.clientname.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calriria.delivery.clientname.R;

public class Testing extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.estimate_details_layout);
    }
}
