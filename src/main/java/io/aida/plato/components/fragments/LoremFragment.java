/*
 * Shows a fixed block of Latin filler text on a background color taken from its arguments; both
 * factories return it when no real fragment matches a type.
 */
package io.aida.plato.components.fragments;

import android.os.Bundle;
import android.widget.TextView;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.org9fbc1ec7d65847b68ea309f1411a936d.R;

public class LoremFragment extends ItemFragmentBase {
    /**
     * Package-private and read only in populateViews; a missing "color" argument yields 0, which
     * as ARGB is fully transparent.
     */
    int backgroundColor;

    private TextView textView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() must be non-null here, so the fragment has to be created with
        // setArguments, as both factories do.
        this.backgroundColor = getArguments().getInt("color");
    }

    @Override
    public void findViews() {
        // populateViews dereferences this field, so it relies on findViews having run first.
        this.textView = (TextView) getView().findViewById(R.id.text1);
    }

    @Override
    public void setupListeners() {

    }
    @Override
    protected void onVisibilityChanged(boolean visible) {

    }
    @Override
    protected void reloadData() {
        // There is nothing to fetch, so a reload only refreshes the same text.
        refreshViews();
    }
    @Override
    public void populateViews() {
        this.textView.setBackgroundColor(backgroundColor);
        this.textView.setText("Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                "Nulla ornare blandit odio. Vivamus tellus sem, viverra ac ex non, faucibus laoreet nunc. " +
                "Praesent sapien ipsum, elementum quis diam quis, egestas ultricies augue. Vestibulum auctor " +
                "interdum dolor, vel ultrices augue varius nec. Proin in nulla volutpat, blandit nibh non, " +
                "imperdiet metus. Etiam sed facilisis sem, vitae tincidunt tortor. Suspendisse suscipit " +
                "mollis sollicitudin. Sed at lobortis enim, nec fermentum ipsum. Donec lacinia sem nec tellus " +
                "eleifend suscipit. In placerat, augue ut accumsan sagittis, erat orci accumsan felis, vel " +
                "maximus purus risus sed elit. Etiam sit amet ante sed felis hendrerit dictum. Vivamus " +
                "convallis mi at mauris vulputate hendrerit. Sed arcu diam, mattis sit amet massa eu, pharetra " +
                "sollicitudin diam.");
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }

}
