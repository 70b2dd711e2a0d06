package io.aida.plato.activities.speakers;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class SpeakersFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
