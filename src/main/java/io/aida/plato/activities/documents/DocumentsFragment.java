package io.aida.plato.activities.documents;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class DocumentsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
