/*
 * Overrides nothing, so it inflates dummy_fragment and populates no views.
 */
package io.aida.plato.activities.agenda;

import io.aida.plato.activities.base.ItemFragmentBase;

public class AgendaItemFragment extends ItemFragmentBase {
}
