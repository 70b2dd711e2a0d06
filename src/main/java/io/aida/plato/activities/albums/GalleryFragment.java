/*
 * Overrides nothing, so it inflates the empty dummy_fragment and loads nothing.
 */
package io.aida.plato.activities.albums;

import io.aida.plato.activities.base.BaseFragment;

public class GalleryFragment extends BaseFragment {
}
