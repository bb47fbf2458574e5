/*
 * An attached popup lists strings in a RecyclerView and hands the tapped string to a listener.
 * onCreate sets a vertical linear layout and adds a top gap to each item. It then builds a
 * ListAdapter over the list given to the constructor and registers the click handler. The popup
 * height is capped at 300 dp, and setItemClickListener returns the popup so calls can be chained.
 */
package com.quadavex.media.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.ui.adapter.ListAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util2.CommonUtils;

import java.util.List;

/**
 * The lint suppression covers the class having only a (Context, List) constructor and none of the
 * standard View constructors.
 */
@SuppressLint("ViewConstructor")
public class ListPopup extends AttachPopupView {
    private ListAdapter adapter;
    private RecyclerView recyclerView;
    private ListItemSelectListener itemClickListener;
    private List<String> items;

    public ListPopup(@NonNull Context context, List<String> mList) {
        super(context);
        items = mList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_list;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets 2 dp above it, converted to pixels for the
                // current screen.
                outRect.top = CommonUtils.dpToPx(2.0F);
            }
        });
        // The adapter gets the same list object that the click handler later indexes.
        adapter = new ListAdapter(items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v,
                                    int position) {//条目点击
                // dismiss() is called before the listener runs. items is the same list given to the
                // adapter, so the click position indexes it directly.
                dismiss();
                if (itemClickListener != null)
                    itemClickListener.onItemSelected(items.get(position));

            }
        });
    }

    /**
     * The listener is read only at click time, so it may be set before or after the popup is
     * created. With none set, a tap only dismisses the popup.
     */
    public ListPopup setItemClickListener(ListItemSelectListener listener) {
        itemClickListener = listener;
        return this;
    }

    @Override
    public int getMaxHeight() {
        // The fixed 300 dp cap is converted to pixels, so the popup's pixel height depends on
        // screen density.
        return CommonUtils.dpToPx(300.0F);
    }

    public interface ListItemSelectListener {
        void onItemSelected(String item);
    }

}
