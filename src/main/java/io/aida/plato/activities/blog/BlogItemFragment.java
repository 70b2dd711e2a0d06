package io.aida.plato.activities.blog;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class BlogItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
