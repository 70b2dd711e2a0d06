/*
 * Overrides nothing, so it inflates dummy_fragment and populates no views.
 */
package io.aida.plato.activities.surveys;

import io.aida.plato.activities.base.ItemFragmentBase;

public class SurveyItemFragment extends ItemFragmentBase {
}
