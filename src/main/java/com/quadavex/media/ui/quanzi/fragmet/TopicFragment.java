/*
 * Shows one circle type's topics in a paged list and sends taps on to other screens. newInstance
 * stores the type in the arguments, and onViewCreated reads it back and wires the list.
 * lazyLoadData, refreshData and loadMoreData all ask TopicListPresenter for a page of that type,
 * with an empty third argument. The presenter answers through showTopicList or showError, which
 * share the inherited pageNum with the load methods: pageNum is the next page to request and moves
 * forward only after a page arrives with rows.
 */
package com.quadavex.media.ui.quanzi.fragmet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.ui.quanzi.activity.TopicDiscussionActivity;
import com.quadavex.media.ui.quanzi.activity.TopicTextListActivity;
import com.quadavex.media.ui.quanzi.adapter.TopicTextListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.presenter.TopicListPresenter;
import app.mvp.MvpView;
import app.qz.view.QzViewContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * The "shaiwenzi" (text) circle page: the numbered topics of the circle type, page by page. A topic
 * opens its discussion page; "全部话题" opens the searchable list of all the type's topics.
 */
public class TopicFragment extends AppFragment<TopicListPresenter> implements QzViewContracts.TopicSelectView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Read from the arguments in onViewCreated; every request and link uses its id, so none of
     * them may run before that.
     */
    private QzTypeEntity typeEntity;
    /**
     * The list the adapter is built from; only showTopicList changes it, and each change is
     * followed by a notify call on the adapter.
     */
    private final List<TopicEntity> topicList = new ArrayList<>();
    private TopicTextListAdapter adapter;

    /**
     * The type travels as a Serializable under "entity", the key onViewCreated reads back.
     */
    public static TopicFragment newInstance(QzTypeEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root LayoutParams of fragment_topic are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_topic, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typeEntity = (QzTypeEntity) getArguments().getSerializable("entity");
        initRefreshLayout(mRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TopicTextListAdapter(topicList);
        mRecyclerView.setAdapter(adapter);
        // position indexes topicList, the list the adapter was built from.
        adapter.setOnItemClickListener((a, v, position) -> {
            TopicEntity topic = topicList.get(position);
            Bundle bundle = new Bundle();
            bundle.putLong("id", topic.getId());
            // A topic with no type of its own falls back to this page's type.
            bundle.putLong("typeId", topic.getTypeId() == null ? typeEntity.getId() : topic.getTypeId());
            // The same id is sent again as a String under "qzTopicId".
            bundle.putString("qzTopicId", String.valueOf(topic.getId()));
            openActivity(TopicDiscussionActivity.class, bundle);
        });
    }

    @OnClick(R.id.tv_all_topic)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putLong("typeId", typeEntity.getId());
        // type 0: a tapped topic opens its discussion page rather than being handed back.
        bundle.putInt("type", 0);
        openActivity(TopicTextListActivity.class, bundle);
    }

    @Override
    public void lazyLoadData() {
        // A first load always starts from page 1, whatever earlier pages left in pageNum.
        pageNum = 1;
        presenter.loadTopicList(typeEntity.getId(), pageNum, "");
    }

    /** Page 1 replaces the topics, later pages append; pageNum advances only when rows arrive. */
    @Override
    public void showTopicList(List<TopicEntity> topics) {
        finishRefresh(mRefreshLayout);
        if (pageNum == 1) {
            topicList.clear();
            if (topics == null || topics.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                onText("暂无数据");
            } else {
                emptyLayout.setVisibility(View.GONE);
                topicList.addAll(topics);
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else if (topics == null || topics.isEmpty()) {
            onText("没有更多数据啦");
        } else {
            // Worked case: 10 rows are shown and a page of 5 arrives, so start is 10, rows 10 to
            // 14 are inserted and pageNum goes from 2 to 3. A later empty page leaves pageNum at
            // 3, so the next load asks for page 3 again.
            int start = topicList.size();
            topicList.addAll(topics);
            adapter.notifyItemRangeInserted(start, topics.size());
            pageNum++;
        }
    }

    @Override
    public void showError(String msg) {
        // pageNum is left as it was, so the next load more requests the failed page again.
        finishRefresh(mRefreshLayout);
        onText(msg);
    }

    @Override
    public void loadMoreData() {
        // pageNum already points one past the last page that returned rows.
        presenter.loadTopicList(typeEntity.getId(), pageNum, "");
    }

    @Override
    public void refreshData() {
        pageNum = 1;
        presenter.loadTopicList(typeEntity.getId(), pageNum, "");
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
