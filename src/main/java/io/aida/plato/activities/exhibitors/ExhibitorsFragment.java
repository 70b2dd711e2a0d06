/*
 * Overrides nothing, so it inflates the empty dummy_fragment and loads nothing.
 */
package io.aida.plato.activities.exhibitors;

import io.aida.plato.activities.base.BaseFragment;

public class ExhibitorsFragment extends BaseFragment {
}
