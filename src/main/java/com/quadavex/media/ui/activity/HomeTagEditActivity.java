/*
 * Loads both channel lists through the presenter and mirrors them in two list fields that the two
 * grid adapters share. Taps and drags edit those lists in place, and every change to myList or
 * otherList is followed by a notify on the matching adapter so the grids stay in step with the
 * data. The edit button also triggers the save: the first tap only enters edit mode, and the
 * second sends both lists as comma-joined ids. The presenter's answer arrives in showSaveResult.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.ui.adapter.HomeTagEditAdapter;

import app.mvp.MvpView;
import app.network.RxHelper;
import app.presenter.HomeTagEditPresenter;
import app.presenter.contract.News2FeedContract;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Edits the home channels: "my channels" on top, the other channels below. In edit mode a tap on
 * one of my channels moves it down and a long press drags it to a new place; a tap on another
 * channel adds it to mine in either mode. Channels whose appDragSort is 0 are fixed at the front
 * and can be neither moved nor removed. Finishing the edit saves both lists on the server; once
 * saved, the screen returns my channels as JSON under "key" to HomeFragment.
 */
public class HomeTagEditActivity extends AppMVPActivity<HomeTagEditPresenter> implements News2FeedContract.News2FeedView {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.recyclerView_mine)
    public RecyclerView recyclerViewMine;
    @BindView(R.id.recyclerView_other)
    public RecyclerView recyclerViewOther;

    /**
     * Shared by reference with myAdapter (and otherList with otherAdapter), so both are changed in
     * place and never reassigned.
     */
    private final List<News2Entity> myList = new ArrayList<>();
    private final List<News2Entity> otherList = new ArrayList<>();
    private HomeTagEditAdapter myAdapter;
    private HomeTagEditAdapter otherAdapter;
    /**
     * True from the first tap on tv_edit until a successful save. It gates long-press dragging and
     * removal from my channels.
     */
    private boolean editing;
    /**
     * Index of the last fixed channel in myList, as the presenter reports it (-1 when none is
     * fixed). Nothing may be dragged to this index or before it.
     */
    private int lastFixedIndex = -1;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_tag_edit;
    }

    @Override
    public void initListener() {
        tvTitle.setText("频道管理");
        myAdapter = new HomeTagEditAdapter(this, R.layout.adapter_home_tag_edit, myList);
        otherAdapter = new HomeTagEditAdapter(this, R.layout.adapter_home_tag_edit, otherList);
        // Four columns per row in both grids. Drag positions below are adapter positions, not
        // rows.
        recyclerViewMine.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewOther.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewMine.setAdapter(myAdapter);
        recyclerViewOther.setAdapter(otherAdapter);
        // A child click in one of my channels asks removeChannel, which itself checks edit mode
        // and the fixed flag.
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> removeChannel(position));
        // A child click on another channel always adds it, whether or not edit mode is on.
        otherAdapter.setOnItemChildClickListener((adapter, view, position) -> addChannel(position));
        // Drag is allowed in all four directions to suit the grid. The swipe flags are 0, so
        // swipes never happen and onSwiped stays empty. Only my channels get this helper; the
        // other grid cannot be dragged.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                // Read on each long press, so toggling editing takes effect without re-attaching
                // the helper.
                return editing;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Positions up to lastFixedIndex get no movement flags, so a fixed channel can
                // never be picked up.
                if (viewHolder.getAdapterPosition() <= lastFixedIndex) {
                    return 0;
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Called repeatedly as the dragged cell passes over others. Returning false leaves
                // the cell where it is.
                return moveChannel(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(recyclerViewMine);
    }

    @Override
    public void initData() {
        showLoading();
        // Answered by showNews2Feed or showError, and both dismiss the loading view.
        presenter.loadNews2Feed();
    }

    @OnClick({R.id.close, R.id.tv_edit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.tv_edit) {
            if (editing) {
                // Second tap: save both lists. Edit mode is left only when showSaveResult sees
                // success.
                presenter.saveUserCategories(joinIds(myList), joinIds(otherList));
            } else {
                setEditing(true);
            }
        }
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        tvEdit.setText(editing ? "完成" : "编辑");
        myAdapter.setShake(editing);
        // Full rebind so every cell picks up the new shake state.
        myAdapter.notifyDataSetChanged();
    }

    /** In edit mode, moves one of my channels (not a fixed one) to the other channels. */
    private void removeChannel(int position) {
        // position comes straight from the adapter and indexes myList as is.
        News2Entity entity = myList.get(position);
        if (!editing || entity.getAppDragSort() == 0) {
            return;
        }
        myList.remove(position);
        // Inserted at index 0, so the removed channel shows first among the others.
        otherList.add(0, entity);
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    private void addChannel(int position) {
        // Appended at the end of my channels, after any fixed ones.
        myList.add(otherList.remove(position));
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    /** Moves a channel from one place in my channels to another behind the fixed ones. */
    private boolean moveChannel(int from, int to) {
        // Rejects a target inside the fixed range. For example, with lastFixedIndex 1, a drop onto
        // position 0 or 1 returns false and nothing moves.
        if (to <= lastFixedIndex) {
            return false;
        }
        // Adjacent swaps shift the items in between by one. For example, from 2 to 5 on
        // [a,b,c,d,e,f] gives [a,b,d,e,f,c], the same as removing c and inserting it at 5.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(myList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(myList, i, i - 1);
            }
        }
        // notifyItemMoved instead of a full refresh keeps the drag animation running.
        myAdapter.notifyItemMoved(from, to);
        return true;
    }

    private static String joinIds(List<News2Entity> entities) {
        StringBuilder builder = new StringBuilder();
        for (News2Entity entity : entities) {
            // A comma goes only between ids, so an empty list gives an empty string and one
            // channel gives its id alone.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(entity.getId());
        }
        return builder.toString();
    }

    @Override
    public void showNews2Feed(List<News2Entity> myChannels, List<News2Entity> otherChannels, int userCount) {
        dismissLoading();
        // userCount becomes the fixed boundary read by getMovementFlags and moveChannel.
        lastFixedIndex = userCount;
        // Refilled in place because the adapters hold these same list objects.
        myList.clear();
        myList.addAll(myChannels);
        otherList.clear();
        otherList.addAll(otherChannels);
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * Answer to the save: code 0 means the server stored the lists, so my channels go back to
     * HomeFragment; any other code leaves the screen in edit mode with the server's message.
     */
    @Override
    public void showSaveResult(int code, String msg) {
        if (code == RxHelper.SUCCESS) {
            setEditing(false);
            Intent intent = new Intent();
            // Sends my channels in their current on-screen order, drags included.
            intent.putExtra("key", JsonUtils.toJson(myList));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            onText(msg);
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        onText(msg);
    }
}
