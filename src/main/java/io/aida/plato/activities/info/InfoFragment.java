/*
 * Overrides nothing, so it inflates the empty dummy_fragment and loads nothing.
 */
package io.aida.plato.activities.info;

import io.aida.plato.activities.base.BaseFragment;

public class InfoFragment extends BaseFragment {
}
