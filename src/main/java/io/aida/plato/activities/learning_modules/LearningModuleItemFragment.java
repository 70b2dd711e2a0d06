/*
 * Overrides nothing, so it inflates dummy_fragment and populates no views.
 */
package io.aida.plato.activities.learning_modules;

import io.aida.plato.activities.base.ItemFragmentBase;

public class LearningModuleItemFragment extends ItemFragmentBase {
}
