/*
 * Shows a paged list of audio entries for one radio id passed in the launching intent, and opens a
 * detail screen for a tapped entry. The id and title come from the extras, and the presenter is
 * asked for page 1; refresh resets to page 1 and load-more requests the current pageNum. Results
 * arrive in showAudios, which either replaces or extends the shared audioList that the adapter
 * displays. It advances pageNum only when a page returned items. showError keeps the current rows
 * and shows the retry layout instead.
 */
package com.quadavex.media.ui.video.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AudioEntity;
import com.quadavex.media.ui.video.adapter.RadioListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.media.view.MediaViewContracts;
import app.media.presenter2.AudioCompilationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class RadioListActivity extends AppMVPActivity<AudioCompilationDetailPresenter> implements MediaViewContracts.AudioCompilationDetailListView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * Backs the adapter directly. showAudios changes this list and then notifies the adapter, so
     * it must stay the same instance that was passed to RadioListAdapter.
     */
    private List<AudioEntity> audioList;
    private RadioListAdapter adapter;
    private int radioId;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_layout;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no id is known, so nothing is requested and the list stays empty.
        if (bundle != null) {
            radioId = bundle.getInt("id");
            title = bundle.getString("title");
            tvTitle.setText(title);
            pageNum = 1;
            presenter.loadAudioDetailList(radioId, pageNum);
        }
    }

    @Override
    public void initData() {
        initRefreshLayout(refreshLayout);
        audioList = new ArrayList<>();
        adapter = new RadioListAdapter(audioList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 2dp below every row as the gap between items.
                outRect.bottom = CommonUtils.dpToPx(2.0F);
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((a, v, p) -> {
            // The click position indexes audioList, which is the adapter's own list, so position
            // and entity stay in step.
            AudioEntity entity = audioList.get(p);
            Bundle bundle = new Bundle();
            bundle.putInt("id", entity.getId());
            bundle.putString("imgUrl", entity.getAudioCoverPicture());
            openActivity(RadioDetailActivity.class, bundle);
        });
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadAudioDetailList(radioId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Reset before the request so showAudios treats the reply as a first page and clears the
        // old rows.
        pageNum = 1;
        presenter.loadAudioDetailList(radioId, pageNum);
    }

    @Override
    public void showAudios(List<AudioEntity> list) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        retryLayout.setVisibility(View.GONE);
        // pageNum is the page that was just requested. Example: page 1 returns 10 items, so the
        // list is replaced and pageNum becomes 2. Load-more then asks for page 2; if that comes
        // back empty, a message is shown through onText and pageNum stays at 2.
        if (pageNum == 1) {
            audioList.clear();
            audioList.addAll(list);
            // An empty first page shows the empty layout and leaves pageNum at 1, so a later
            // load-more asks for page 1 again and is again handled as a first page.
            if (list.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                onText("没有更多数据啦");
            } else {
                audioList.addAll(list);
                adapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        onText(msg);
        // The list is left as it was; only the retry layout is shown over it.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }
    }
}
