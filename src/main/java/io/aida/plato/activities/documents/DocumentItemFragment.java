/*
 * Overrides nothing, so it inflates dummy_fragment and populates no views.
 */
package io.aida.plato.activities.documents;

import io.aida.plato.activities.base.ItemFragmentBase;

public class DocumentItemFragment extends ItemFragmentBase {
}
