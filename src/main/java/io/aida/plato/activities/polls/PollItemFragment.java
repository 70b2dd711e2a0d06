/*
 * Overrides nothing, so it inflates dummy_fragment and populates no views.
 */
package io.aida.plato.activities.polls;

import io.aida.plato.activities.base.ItemFragmentBase;

public class PollItemFragment extends ItemFragmentBase {
}
