package io.aida.plato.activities.event_calendars;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class EventCalendarFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
