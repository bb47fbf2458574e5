/*
 * Shows MineFragment on its own screen, adding it with argument true into fragment_container
 * during initListener, whereas MainActivity's tab builds it with false.
 */
package com.quadavex.media.ui.activity;

import com.quadavex.media.base.AppActivity;
import com.quadavex.media.R;
import com.quadavex.media.ui.fragment.MineFragment;

public class MineActivity extends AppActivity {
    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initListener() {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, MineFragment.newInstance(true)).commit();
    }

    @Override
    public void initData() {

    }
}
