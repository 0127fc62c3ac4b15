// Stand-in for the Places SDK's com.google.android.libraries.places.widget.AutocompleteActivity (the
// served Places artifacts lack this API): a plain search screen, a text field (android.R.id.edit) over
// a list (android.R.id.list). Typing searches with Places' client; picking a row fetches that place
// with the fields asked for and returns it with RESULT_OK. Back returns RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a bare text field over a list in code, reads the wanted fields from the launching Intent,
 * runs each text edit as a new search and each tapped row as a fetch. The real activity shows the
 * SDK's own styled search UI instead.
 */
public class AutocompleteActivity extends Activity {
    private final AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
    private final List<Place.Field> fields = new ArrayList<>();
    private List<AutocompletePrediction> predictions = new ArrayList<>();
    private PlacesClient client;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = Places.createClient(this);
        for (String name : getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS)) {
            fields.add(Place.Field.valueOf(name));
        }
        EditText query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint("Search");
        query.setSingleLine(true);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(query);
        layout.addView(list);
        setContentView(layout);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(token).setQuery(s.toString()).build();
                client.findAutocompletePredictions(request).addOnSuccessListener(response -> {
                    predictions = response.getAutocompletePredictions();
                    adapter.clear();
                    for (AutocompletePrediction prediction : predictions) {
                        adapter.add(prediction.getFullText(null).toString());
                    }
                });
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FetchPlaceRequest request = FetchPlaceRequest.newInstance(predictions.get(position).getPlaceId(), fields);
                // Only success is handled, so a failed fetch leaves the screen open with no
                // result, whereas the real activity finishes with
                // AutocompleteActivity.RESULT_ERROR and a status.
                client.fetchPlace(request).addOnSuccessListener(response -> {
                    setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, response.getPlace()));
                    finish();
                });
            }
        });
    }
}
