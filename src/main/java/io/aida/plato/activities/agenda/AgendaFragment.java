/*
 * Overrides nothing, so it inflates the empty dummy_fragment and loads nothing.
 */
package io.aida.plato.activities.agenda;

import io.aida.plato.activities.base.BaseFragment;

public class AgendaFragment extends BaseFragment {
}
