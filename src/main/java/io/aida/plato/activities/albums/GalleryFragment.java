package io.aida.plato.activities.albums;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class GalleryFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
