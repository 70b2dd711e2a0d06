package io.aida.plato.activities.agenda;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class AgendaFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
