/*
 * Overrides nothing, so it inflates the empty dummy_fragment and loads nothing.
 */
package io.aida.plato.activities.assessments;

import io.aida.plato.activities.base.BaseFragment;

public class AssessmentsFragment extends BaseFragment {
}
