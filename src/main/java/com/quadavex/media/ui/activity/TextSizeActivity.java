/*
 * Lets the user choose a body text size, stored as a percentage under "webViewFontSize" in
 * KeyValueStore. initListener first checks the radio button for the stored value (100 when none is
 * stored). It then saves 90, 100, 110 or 120 as soon as the selection changes, with no separate
 * save step.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;

import app.storage.KeyValueStore;

public class TextSizeActivity extends AppActivity {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.rg_text_size)
    public RadioGroup rgTextSize;

    @BindView(R.id.rb_big_super)
    public RadioButton rbBigSuper;

    @BindView(R.id.rb_big)
    public RadioButton rbBig;

    @BindView(R.id.rb_normal)
    public RadioButton rbNormal;

    @BindView(R.id.rb_small)
    public RadioButton rbSmall;


    @Override
    public int getLayoutId() {
        return R.layout.activity_text_size;
    }

    @Override
    public void initListener() {
        // A stored value other than the four listed sizes leaves every button unchecked.
        int fontSize = KeyValueStore.getIntOrDefault("webViewFontSize", 100);
        switch (fontSize) {
            case 90:
                rbSmall.setChecked(true);
                break;
            case 100:
                rbNormal.setChecked(true);
                break;
            case 110:
                rbBig.setChecked(true);
                break;
            case 120:
                rbBigSuper.setChecked(true);
                break;
            default:
                break;
        }
        // The listener is attached only after the saved choice has been checked, so restoring that
        // choice does not write it back.
        rgTextSize.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_big_super:
                    KeyValueStore.put("webViewFontSize", 120);
                    break;
                case R.id.rb_big:
                    KeyValueStore.put("webViewFontSize", 110);
                    break;
                case R.id.rb_normal:
                    KeyValueStore.put("webViewFontSize", 100);
                    break;
                case R.id.rb_small:
                    KeyValueStore.put("webViewFontSize", 90);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // The close button is handled in onClick, which finishes the screen; the size has already
        // been saved by then.
        title.setText("正文字号");
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }
}
