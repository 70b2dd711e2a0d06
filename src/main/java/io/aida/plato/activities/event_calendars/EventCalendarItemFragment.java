/*
 * Overrides nothing, so it inflates dummy_fragment and populates no views.
 */
package io.aida.plato.activities.event_calendars;

import io.aida.plato.activities.base.ItemFragmentBase;

public class EventCalendarItemFragment extends ItemFragmentBase {
}
