package io.aida.plato.activities.presentations;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class PresentationItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
