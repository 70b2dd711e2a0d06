/*
 * Overrides nothing, so it inflates the empty dummy_fragment and loads nothing.
 */
package io.aida.plato.activities.great_hunt;

import io.aida.plato.activities.base.BaseFragment;

public class GreatHuntFragment extends BaseFragment {
}
