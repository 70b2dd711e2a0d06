/*
 * Overrides nothing, so it inflates dummy_fragment and populates no views.
 */
package io.aida.plato.activities.quiz;

import io.aida.plato.activities.base.ItemFragmentBase;

public class QuizItemFragment extends ItemFragmentBase {
}
