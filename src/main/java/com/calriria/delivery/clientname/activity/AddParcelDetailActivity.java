/*
 * Lets the user edit up to five parcel rows (type, item name, quantity) for one entry of
 * OrderDetailsActivity.dataset, the entry picked by the static index. init copies that entry into
 * the local parcelDataList, pairs each of the five row layouts with its spinner and two text
 * fields in a ParcelDataHolder, and draws the rows with showData and showHideLayouts. Back, add,
 * remove and submit clicks all go through onViewClicked. Add and submit first read each filled
 * row's fields back into its ParcelData with setParcelDataTomodel, stopping at the first row whose
 * quantity is empty. Add fills the lowest empty slot after the first and remove clears the highest
 * filled one; submit writes all five slots back into the dataset entry and closes the screen.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.parcelModels.ParcelData;
import com.calriria.delivery.clientname.models.parcelModels.ParcelDataHolder;
import com.calriria.delivery.clientname.models.parcelModels.ParcelDataList;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

import java.util.ArrayList;
import java.util.List;

public class AddParcelDetailActivity extends BaseActivity {
    /**
     * The full list of parcel types in display order. Every spinner starts from these five, and
     * showData rebuilds rows two to five from this list minus the types already used above them.
     * "Envelope" is also the default type given to an empty first row.
     */
    public static final String[] spinner_items = {"Envelope", "Bag", "Small Box", "Big Box", "Luggage"
    };
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add_parcel)
    ImageView ivAddParcel;
    @BindView(R.id.iv_remove_parcel)
    ImageView ivRemoveParcel;
    @BindView(R.id.tv_submit)
    TextViewMedium tvSubmit;
    @BindView(R.id.add_parcel_one_layout)
    View viewOne;
    @BindView(R.id.add_parcel_two_layout)
    View viewTwo;
    @BindView(R.id.add_parcel_three_layout)
    View viewThree;
    @BindView(R.id.add_parcel_four_layout)
    View viewFour;
    @BindView(R.id.add_parcel_five_layout)
    View viewFive;
    @BindView(R.id.spinner_select_type_one)
    Spinner spinnerOne;
    @BindView(R.id.spinner_select_type_two)
    Spinner spinnerTwo;
    @BindView(R.id.spinner_select_type_three)
    Spinner spinnerThree;
    @BindView(R.id.spinner_select_type_four)
    Spinner spinnerFour;
    @BindView(R.id.spinner_select_type_five)
    Spinner spinnerFive;
    @BindView(R.id.et_item_name_one)
    EditText etItemNameOne;
    @BindView(R.id.et_item_name_two)
    EditText etItemNameTwo;
    @BindView(R.id.et_item_name_three)
    EditText etItemNameThree;
    @BindView(R.id.et_item_name_four)
    EditText etItemNameFour;
    @BindView(R.id.et_item_name_five)
    EditText etItemNameFive;
    @BindView(R.id.et_quantity_one)
    EditText etQuantityOne;
    @BindView(R.id.et_quantity_two)
    EditText etQuantityTwo;
    @BindView(R.id.et_quantity_three)
    EditText etQuantityThree;
    @BindView(R.id.et_quantity_four)
    EditText etQuantityFour;
    @BindView(R.id.et_quantity_five)
    EditText etQuantityFive;
    /**
     * Selects which entry of OrderDetailsActivity.dataset is edited. It is read in init and read
     * again on submit, so it must point at the intended entry before this screen opens and must
     * not change until submit. Because it is static, its value carries over between instances.
     */
    public static int index=1;
    Context mContext;
    private int i = 0;
    /**
     * Working copy of the order's parcels. Slots One to Five correspond to holders 0 to 4 in
     * parcelDataHolders, and a null slot means that row is not shown.
     */
    ParcelDataList parcelDataList;
    /**
     * Holds the five row holders in screen order. Every method uses position 0 for slot One
     * through position 4 for slot Five, so this order must match the slot order.
     */
    List<ParcelDataHolder> parcelDataHolders;
    public boolean update = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_parcel_details);
        // Binding has to come after setContentView so the views exist in the window. init uses the
        // bound fields straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Add Parcel Details");
        parcelDataHolders = new ArrayList<>();
        parcelDataList = new ParcelDataList();
        // Adding the holders in this order keeps holder position n paired with slot n+1.
        parcelDataHolders.add(new ParcelDataHolder(viewOne, spinnerOne, etItemNameOne, etQuantityOne));
        parcelDataHolders.add(new ParcelDataHolder(viewTwo, spinnerTwo, etItemNameTwo, etQuantityTwo));
        parcelDataHolders.add(new ParcelDataHolder(viewThree, spinnerThree, etItemNameThree, etQuantityThree));
        parcelDataHolders.add(new ParcelDataHolder(viewFour, spinnerFour, etItemNameFour, etQuantityFour));
        parcelDataHolders.add(new ParcelDataHolder(viewFive, spinnerFive, etItemNameFive, etQuantityFive));
        // Work on copies so the order's parcels only change on submit
        ParcelDataList parcelDataListOriginal = OrderDetailsActivity.dataset.get(index);
        // Each filled slot is rebuilt from its type, item name and quantity, so the edits below
        // never touch the dataset's own objects. Slots that are null in the original stay unset
        // here.
        if (parcelDataListOriginal.getParcelDataOne() != null) {
            ParcelData parcelData = new ParcelData(parcelDataListOriginal.getParcelDataOne().getType(), parcelDataListOriginal.getParcelDataOne().getItemName(), parcelDataListOriginal.getParcelDataOne().getQuantity());
            parcelDataList.setParcelDataOne(parcelData);
        }
        if (parcelDataListOriginal.getParcelDataTwo() != null) {
            ParcelData parcelData = new ParcelData(parcelDataListOriginal.getParcelDataTwo().getType(), parcelDataListOriginal.getParcelDataTwo().getItemName(), parcelDataListOriginal.getParcelDataTwo().getQuantity());
            parcelDataList.setParcelDataTwo(parcelData);
        }
        if (parcelDataListOriginal.getParcelDataThree() != null) {
            ParcelData parcelData = new ParcelData(parcelDataListOriginal.getParcelDataThree().getType(), parcelDataListOriginal.getParcelDataThree().getItemName(), parcelDataListOriginal.getParcelDataThree().getQuantity());
            parcelDataList.setParcelDataThree(parcelData);
        }
        if (parcelDataListOriginal.getParcelDataFour() != null) {
            ParcelData parcelData = new ParcelData(parcelDataListOriginal.getParcelDataFour().getType(), parcelDataListOriginal.getParcelDataFour().getItemName(), parcelDataListOriginal.getParcelDataFour().getQuantity());
            parcelDataList.setParcelDataFour(parcelData);
        }
        if (parcelDataListOriginal.getParcelDataFive() != null) {
            ParcelData parcelData = new ParcelData(parcelDataListOriginal.getParcelDataFive().getType(), parcelDataListOriginal.getParcelDataFive().getItemName(), parcelDataListOriginal.getParcelDataFive().getQuantity());
            parcelDataList.setParcelDataFive(parcelData);
        }

        // Row one is always visible, and showData reads slot One without a null check. An order
        // with no first parcel therefore gets a blank Envelope row here.
        if (parcelDataList.getParcelDataOne() == null){
            parcelDataList.setParcelDataOne(new ParcelData("Envelope", "", ""));
        }

        // Each holder gets its own item list filled with the five types and its own adapter over
        // that list. The adapter is stored on the holder so showData can refresh it after editing
        // the list in place.
        for (ParcelDataHolder parcelDataHolder : parcelDataHolders) {
            for (String value : spinner_items) {
                parcelDataHolder.getItems().add(value);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, parcelDataHolder.getItems());
            adapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            parcelDataHolder.setAdapter(adapter);
            parcelDataHolder.getSpinner().setAdapter(adapter);

        }
        // Puts the copied values into the fields and spinners, then shows only the rows whose slot
        // is filled.
        showData();
        showHideLayouts();

    }


    /**
     * One handler serves all four buttons and dispatches on the clicked view's id. The listeners
     * themselves are attached by AddParcelDetailActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.iv_add_parcel, R.id.iv_remove_parcel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_parcel:
                addParcel();
                break;
            case R.id.iv_remove_parcel:
                removeParcel();
                break;
            case R.id.tv_submit:
                submitParcel();
                break;
        }
    }

    /**
     * Saves each filled row into its copy in slot order and returns at the first row with an empty
     * quantity. In that case the dataset entry is left unchanged, though earlier rows' copies may
     * already hold the new values.
     */
    private void submitParcel() {
        if (parcelDataList.getParcelDataOne() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataOne(), parcelDataHolders.get(0)))
                return;
        }
        if (parcelDataList.getParcelDataTwo() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataTwo(), parcelDataHolders.get(1)))
                return;
        }
        if (parcelDataList.getParcelDataThree() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataThree(), parcelDataHolders.get(2)))
                return;
        }
        if (parcelDataList.getParcelDataFour() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataFour(), parcelDataHolders.get(3)))
                return;
        }
        if (parcelDataList.getParcelDataFive() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataFive(), parcelDataHolders.get(4)))
                return;
        }

        // All five slots are written, nulls included, so rows removed on this screen are also
        // removed from the entry. The entry receives the copy's own ParcelData objects.
        OrderDetailsActivity.dataset.get(index).setParcelDataOne(parcelDataList.getParcelDataOne());
        OrderDetailsActivity.dataset.get(index).setParcelDataTwo(parcelDataList.getParcelDataTwo());
        OrderDetailsActivity.dataset.get(index).setParcelDataThree(parcelDataList.getParcelDataThree());
        OrderDetailsActivity.dataset.get(index).setParcelDataFour(parcelDataList.getParcelDataFour());
        OrderDetailsActivity.dataset.get(index).setParcelDataFive(parcelDataList.getParcelDataFive());
        // Leaves the screen once the entry has been updated.
        onBackPressed();

    }

    /**
     * Saves every filled row up to the first empty slot after row one. It then puts a blank
     * ParcelData in that slot, redraws and stops. For example, with rows one and two filled, a
     * click saves both rows and opens row three. With all five rows filled it only saves them, but
     * showHideLayouts hides the add button in that state.
     */
    private void addParcel() {
        if (parcelDataList.getParcelDataOne() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataOne(), parcelDataHolders.get(0)))
                return;
        }
        if (parcelDataList.getParcelDataTwo() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataTwo(), parcelDataHolders.get(1)))
                return;
        } else {
            // The new row starts with an empty type. Its real type is taken from its spinner the
            // next time the row is saved.
            parcelDataList.setParcelDataTwo(new ParcelData("", "", ""));
            showData();
            showHideLayouts();
            // Returning here means one click adds at most one row.
            return;
        }

        if (parcelDataList.getParcelDataThree() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataThree(), parcelDataHolders.get(2)))
                return;
        } else {
            parcelDataList.setParcelDataThree(new ParcelData("", "", ""));
            showData();
            showHideLayouts();
            return;
        }

        if (parcelDataList.getParcelDataFour() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataFour(), parcelDataHolders.get(3)))
                return;

        } else {
            parcelDataList.setParcelDataFour(new ParcelData("", "", ""));
            showData();
            showHideLayouts();
            return;
        }

        if (parcelDataList.getParcelDataFive() != null) {

            if (!setParcelDataTomodel(parcelDataList.getParcelDataFive(), parcelDataHolders.get(4)))
                return;
        } else {
            parcelDataList.setParcelDataFive(new ParcelData("", "", ""));
            showData();
            showHideLayouts();
        }
    }

    /**
     * Reads the trimmed quantity and item name from the row's fields. An empty quantity shows a
     * toast, moves focus to that field and returns false, leaving the model untouched. An empty
     * item name is accepted. Otherwise the spinner's selected type, the item name and the quantity
     * are written into parcelData and true is returned. For example, a quantity of " 3 " is stored
     * as "3".
     */
    private boolean setParcelDataTomodel(ParcelData parcelData, ParcelDataHolder parcelDataHolder) {
        String qty = "";
        String item = "";
        try {
            qty = parcelDataHolder.getQty().getText().toString().trim();
        } catch (Exception e) {
        }
        try {
            item = parcelDataHolder.getItem().getText().toString().trim();
        } catch (Exception e) {
        }
        if (qty.equals("")) {
            Toast.makeText(this, "Qty. required.", Toast.LENGTH_SHORT).show();
            parcelDataHolder.getQty().requestFocus();
            return false;
        }
        parcelData.setType(parcelDataHolder.getSpinner().getSelectedItem().toString());
        parcelData.setItemName(item);
        parcelData.setQuantity(qty);
        return true;
    }

    /**
     * Clears the highest filled slot, checking from Five down to Two, then redraws. Slot One is
     * never cleared. With only row one present nothing happens, and the remove button is hidden in
     * that state.
     */
    private void removeParcel() {
        if (parcelDataList.getParcelDataFive() != null) {
            parcelDataList.setParcelDataFive(null);
            showData();
            showHideLayouts();
            return;
        }
        if (parcelDataList.getParcelDataFour() != null) {
            parcelDataList.setParcelDataFour(null);
            showData();
            showHideLayouts();
            return;
        }
        if (parcelDataList.getParcelDataThree() != null) {
            parcelDataList.setParcelDataThree(null);
            showData();
            showHideLayouts();
            return;
        }
        if (parcelDataList.getParcelDataTwo() != null) {
            parcelDataList.setParcelDataTwo(null);
            showData();
            showHideLayouts();
            return;
        }
    }

    // Each following row only offers the types not chosen in the rows above it
    private void showData() {
        // Collects the types of rows already drawn. Each later row's choices are the full list
        // minus these.
        List<String> items = new ArrayList<>();
        ParcelDataHolder parcelDataHolder;
        ParcelData parcelData;

        parcelDataHolder = parcelDataHolders.get(0);
        parcelData = parcelDataList.getParcelDataOne();
        parcelDataHolder.qty.setText("" + parcelData.getQuantity());
        parcelDataHolder.item.setText("" + parcelData.getItemName());
        try {
            // The position is looked up in this holder's own list, because in later rows the
            // positions shift once used types are removed. For example, if row one is Envelope,
            // row two's list is [Bag, Small Box, Big Box, Luggage], so "Big Box" is at position 2.
            parcelDataHolder.spinner.setSelection(parcelDataHolder.getItems().indexOf(parcelData.getType()));
        } catch (Exception e) {

        }
        items.add(parcelData.getType());
        // Only the last filled row keeps its spinner enabled. Earlier rows are locked because the
        // lists of the rows below were built from their current types.
        if (parcelDataList.getParcelDataTwo() == null) {
            parcelDataHolder.getSpinner().setEnabled(true);
            return;
        } else {
            parcelDataHolder.getSpinner().setEnabled(false);
        }
        parcelDataHolder = parcelDataHolders.get(1);
        parcelData = parcelDataList.getParcelDataTwo();
        parcelDataHolder.qty.setText("" + parcelData.getQuantity());
        parcelDataHolder.item.setText("" + parcelData.getItemName());
        // The list is cleared and refilled in place because the adapter holds this same list.
        // notifyDataSetChanged then makes the spinner show the new contents.
        parcelDataHolder.getItems().clear();
        for (String value : spinner_items) {
            parcelDataHolder.getItems().add(value);
        }
        parcelDataHolder.items.removeAll(items);
        parcelDataHolder.adapter.notifyDataSetChanged();
        try {
            parcelDataHolder.spinner.setSelection(parcelDataHolder.getItems().indexOf(parcelData.getType()));
        } catch (Exception e) {
        }
        items.add(parcelData.getType());
        // Same rule as row one: row two's type stays editable only while row three is empty.
        if (parcelDataList.getParcelDataThree() == null) {
            parcelDataHolder.getSpinner().setEnabled(true);
            return;
        } else {
            parcelDataHolder.getSpinner().setEnabled(false);
        }

        parcelDataHolder = parcelDataHolders.get(2);
        parcelData = parcelDataList.getParcelDataThree();
        parcelDataHolder.qty.setText("" + parcelData.getQuantity());
        parcelDataHolder.item.setText("" + parcelData.getItemName());
        parcelDataHolder.getItems().clear();
        for (String value : spinner_items) {
            parcelDataHolder.getItems().add(value);
        }
        parcelDataHolder.items.removeAll(items);
        parcelDataHolder.adapter.notifyDataSetChanged();
        try {
            parcelDataHolder.spinner.setSelection(parcelDataHolder.getItems().indexOf(parcelData.getType()));
        } catch (Exception e) {
        }
        items.add(parcelData.getType());
        // Row three is locked once row four exists.
        if (parcelDataList.getParcelDataFour() == null) {
            parcelDataHolder.getSpinner().setEnabled(true);
            return;
        } else {
            parcelDataHolder.getSpinner().setEnabled(false);
        }

        parcelDataHolder = parcelDataHolders.get(3);
        parcelData = parcelDataList.getParcelDataFour();
        parcelDataHolder.qty.setText("" + parcelData.getQuantity());
        parcelDataHolder.item.setText("" + parcelData.getItemName());
        parcelDataHolder.getItems().clear();
        for (String value : spinner_items) {
            parcelDataHolder.getItems().add(value);
        }
        parcelDataHolder.items.removeAll(items);
        parcelDataHolder.adapter.notifyDataSetChanged();
        try {
            parcelDataHolder.spinner.setSelection(parcelDataHolder.getItems().indexOf(parcelData.getType()));
        } catch (Exception e) {
        }
        items.add(parcelData.getType());
        // Row four is locked once row five exists. Row five, the last possible row, is never
        // locked.
        if (parcelDataList.getParcelDataFive() == null) {
            parcelDataHolder.getSpinner().setEnabled(true);
            return;
        } else {
            parcelDataHolder.getSpinner().setEnabled(false);
        }

        parcelDataHolder = parcelDataHolders.get(4);
        parcelData = parcelDataList.getParcelDataFive();
        parcelDataHolder.qty.setText("" + parcelData.getQuantity());
        parcelDataHolder.item.setText("" + parcelData.getItemName());
        parcelDataHolder.getItems().clear();
        for (String value : spinner_items) {
            parcelDataHolder.getItems().add(value);
        }
        parcelDataHolder.items.removeAll(items);
        parcelDataHolder.adapter.notifyDataSetChanged();
        try {
            parcelDataHolder.spinner.setSelection(parcelDataHolder.getItems().indexOf(parcelData.getType()));
        } catch (Exception e) {
        }
    }


    /**
     * Syncs the controls with the filled slots. The remove button is shown only when row two
     * exists, rows two to five are shown or hidden by their own slot, and the add button is hidden
     * once row five is filled. Row one's layout is not changed here.
     */
    private void showHideLayouts() {
        if (parcelDataList.getParcelDataTwo() == null) {
            ivRemoveParcel.setVisibility(View.GONE);
        } else {
            ivRemoveParcel.setVisibility(View.VISIBLE);
        }
        if (parcelDataList.getParcelDataTwo() == null) {
            parcelDataHolders.get(1).layout.setVisibility(View.GONE);
        } else {
            parcelDataHolders.get(1).layout.setVisibility(View.VISIBLE);
        }
        if (parcelDataList.getParcelDataThree() == null) {
            parcelDataHolders.get(2).layout.setVisibility(View.GONE);
        } else {
            parcelDataHolders.get(2).layout.setVisibility(View.VISIBLE);
        }
        if (parcelDataList.getParcelDataFour() == null) {
            parcelDataHolders.get(3).layout.setVisibility(View.GONE);
        } else {
            parcelDataHolders.get(3).layout.setVisibility(View.VISIBLE);
        }
        if (parcelDataList.getParcelDataFive() == null) {
            parcelDataHolders.get(4).layout.setVisibility(View.GONE);
        } else {
            parcelDataHolders.get(4).layout.setVisibility(View.VISIBLE);
        }

        if (parcelDataList.getParcelDataFive() == null) {
            ivAddParcel.setVisibility(View.VISIBLE);
        } else {
            ivAddParcel.setVisibility(View.GONE);
        }
    }
}
