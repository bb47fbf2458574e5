/*
 * Minimal AppActivity subclass that returns 0 as its layout id and does nothing in initData or
 * initListener.
 */
package com.quadavex.media.ui.quanzi.activity;

import com.quadavex.media.base.AppActivity;

public class CompressVideoActivity extends AppActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
