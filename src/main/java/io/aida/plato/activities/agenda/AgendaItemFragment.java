package io.aida.plato.activities.agenda;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class AgendaItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
