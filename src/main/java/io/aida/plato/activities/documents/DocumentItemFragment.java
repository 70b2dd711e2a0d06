package io.aida.plato.activities.documents;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class DocumentItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
