package io.aida.plato.activities.event_calendars;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class EventCalendarItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
