/*
 * Hosts one fragment, picked from the "moduleCode" extra, inside fl_container, and passes the
 * "title" extra to the fragments that take one. initData does all the work.
 */
package com.quadavex.media.ui.activity;

import androidx.fragment.app.Fragment;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.ui.chief.fragment.ChiefIndexFragment;
import com.quadavex.media.ui.fragment.BrokeNewsFragment;
import com.quadavex.media.ui.fragment.PaperFragment;
import com.quadavex.media.ui.official.fragment.OfficialMainFragment;
import com.quadavex.media.ui.qwy.fragment.ServeFragment;

/**
 * An empty screen that holds one module page, chosen by the "moduleCode" extra and titled by the
 * "title" extra, with the page's back button shown where it has one: "fuwu" the service
 * directory (HomeFragment's service icon), and for the function modules NewsNavigator opens here
 * "gallavik" inquiries, "zhengwuhao" official accounts, "baoliao" exposures and "shuzibao" the
 * e-paper. Any other code leaves the screen empty.
 */
public class EmptyActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        String moduleCode = getIntent().getStringExtra("moduleCode");
        Fragment fragment;
        // A switch on a null String throws NullPointerException, so a missing extra is sent to the
        // default case instead.
        switch (moduleCode == null ? "" : moduleCode) {
            case "fuwu":
                fragment = ServeFragment.newInstance(title, true);
                break;
            case "gallavik":
                // This module takes no title, so the "title" extra is ignored for it.
                fragment = ChiefIndexFragment.newInstance(true);
                break;
            case "zhengwuhao":
                fragment = OfficialMainFragment.newInstance(title, true);
                break;
            case "baoliao":
                fragment = BrokeNewsFragment.newInstance(title);
                break;
            case "shuzibao":
                fragment = PaperFragment.newInstance(title);
                break;
            default:
                fragment = null;
                break;
        }
        if (fragment != null) {
            // replace is used rather than add, so the container holds only this fragment. When no
            // code matched, nothing is committed.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        }
    }
}
