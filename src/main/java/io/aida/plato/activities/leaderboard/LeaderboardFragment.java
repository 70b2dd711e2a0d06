package io.aida.plato.activities.leaderboard;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class LeaderboardFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
