/*
 * Groups the views of one parcel input row, a Spinner and two EditText fields inside a layout,
 * with the String list and ArrayAdapter that can feed the spinner. The fields are public and also
 * have getters and setters, so both paths read and write the same references.
 */
package com.calriria.delivery.clientname.models.parcelModels;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

public class ParcelDataHolder {
    public View layout;
    public Spinner spinner;
    public EditText item, qty;
    public ArrayList<String> items = new ArrayList<>();
    /**
     * Raw ArrayAdapter that stays null until setAdapter is called, because the constructor sets
     * only the four views.
     */
    public ArrayAdapter adapter;

    public ParcelDataHolder(View layout, Spinner spinner, EditText item, EditText qty) {
        this.layout = layout;
        this.spinner = spinner;
        this.item = item;
        this.qty = qty;
    }

    public View getLayout() {
        return layout;
    }

    public void setLayout(View layout) {
        this.layout = layout;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setSpinner(Spinner spinner) {
        this.spinner = spinner;
    }

    public EditText getQty() {
        return qty;
    }

    public void setQty(EditText qty) {
        this.qty = qty;
    }

    public EditText getItem() {
        return item;
    }

    public void setItem(EditText item) {
        this.item = item;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * Replacing the list does not change an adapter already built over the old list, so set a
     * matching adapter as well.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public ArrayAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
    }
}
