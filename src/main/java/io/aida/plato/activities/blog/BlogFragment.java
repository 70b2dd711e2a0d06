package io.aida.plato.activities.blog;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class BlogFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
