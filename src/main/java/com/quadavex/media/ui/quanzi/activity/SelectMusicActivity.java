/*
 * Lets the user pick an audio file from a four-column grid of local music or record a new one, and
 * hands the resulting URI back to the calling activity with RESULT_OK. initData sets up the grid,
 * its spacing, the result launcher and the adapter; initListener then asks the presenter for local
 * music, which arrives in showMusicList. Tapping tile 0 opens the sound recorder, whose successful
 * result is passed on unchanged before the activity finishes; any other tile returns that file's
 * URI at once.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.Music;
import com.quadavex.media.ui.quanzi.adapter.SelectMusicAdapter;

import app.mvp.MvpView;
import app.qz.view.QzViewContracts;
import app.media.presenter.SelectMusicPresenter;
import app.util3.FileCreator;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicActivity extends AppMVPActivity<SelectMusicPresenter> implements QzViewContracts.MusicListView {

    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private SelectMusicAdapter adapter;
    private List<Music> musicList;

    //启动activity,返回结果
    private ActivityResultLauncher recordLauncher;

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showMusicList(List<Music> musicList) {
        // Replaces the contents instead of the list object, because the adapter holds this same
        // instance.
        this.musicList.clear();
        this.musicList.addAll(musicList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        presenter.loadLocalMusic();
    }

    @Override
    public void initData() {
        tvTitle.setText("选择音频");
        GridLayoutManager layoutManager = new GridLayoutManager(getSafeContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        //添加间隔
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Column index is position modulo 4; position 7 gives 3, the last column, so it
                // gets 2 dp on the left and none on the right, and outer edges stay flush.
                int position = parent.getChildLayoutPosition(view) % 4;
                if (position == 0) {
                    outRect.left = 0;
                    outRect.right = CommonUtils.dpToPx(2.0F);
                } else if (position == 3) {
                    outRect.left = CommonUtils.dpToPx(2.0F);
                    outRect.right = 0;
                } else {
                    outRect.left = CommonUtils.dpToPx(2.0F);
                    outRect.right = CommonUtils.dpToPx(2.0F);
                }
                outRect.bottom = CommonUtils.dpToPx(4.0F);
            }
        });

        //注册返回结果
         recordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // 处理返回的数据
                 handleRecordResult(result);
                });


        musicList = new ArrayList<>();
        adapter = new SelectMusicAdapter(musicList);
        adapter.setOnItemClickListener((adapter1, view, position) -> onMusicItemClick(adapter1, view, position));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only RESULT_OK forwards the recorder's intent and closes; a cancelled recording leaves the
     * picker open.
     */
    private void handleRecordResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK){
            setResult(RESULT_OK,result.getData());
            finish();
        }

    }

    private void onMusicItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Position 0 always opens the recorder, so musicList element 0 is never returned as a
        // file.
        if (position == 0){
            Intent intent = new Intent("android.provider.MediaStore.RECORD_SOUND");
            //  启动跳转
            recordLauncher.launch(intent);
        }else{
            Intent intent = new Intent();
            // Other tiles return their path converted to a URI by FileCreator.
            intent.setData(FileCreator.getUriForPath(musicList.get(position).getPath()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Closes without calling setResult, so the caller gets the default
                // RESULT_CANCELED.
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_music;
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
