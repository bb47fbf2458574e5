package com.quadavex.media.ui.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.ui.adapter.PeriodicalAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.widget.SmartDivider;

import app.util2.CommonUtils;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * Centered popup for choosing an issue. It reports the index and article type name of the chosen
 * entry.
 */
public class PeriodicalPopupView extends CenterPopupView {
    private PeriodicalAdapter adapter;
    private RecyclerView recyclerView;
    private List<News2Entity> newsList;
    /**
     * Read only when the adapter is built in onCreate(), so setSelectedPosition has an effect only if it
     * is called before that.
     */
    private int selectedPosition = 0;
    private OnSelectListener selectListener;
    private TextView titleView;

    public PeriodicalPopupView(@NonNull Context context, List<News2Entity> data) {
        super(context);
        this.newsList = data;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_periodical;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        titleView.setText("请选择期数");
        adapter = new PeriodicalAdapter(newsList, selectedPosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PeriodicalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (selectListener != null) {
                    // Position indexes newsList directly, because the adapter was built from the
                    // same list.
                    selectListener.onSelect(position, newsList.get(position).getArticleTypeName());
                }
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
        applyTheme();
    }

    public PeriodicalPopupView setSelectedPosition(int position) {
        selectedPosition = position;
        return this;
    }

    public PeriodicalPopupView setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }


    @Override
    public void applyDarkTheme() {
        super.applyDarkTheme();
        setupDivider(true);
    }

    @Override
    public void applyLightTheme() {
        super.applyLightTheme();
        setupDivider(false);

    }

    @Override
    public int getMaxHeight() {
        // A zero popupInfo.maxHeight gives 70% of the screen height. Any other value is used as
        // is, and getMaxWidth uses it too.
        return popupInfo.maxHeight == 0 ? (int) (XPopupUtils.getScreenHeight(getContext()) * .7f) : popupInfo.maxHeight;
    }

    @Override
    public int getMaxWidth() {
        // With a zero popupInfo.maxHeight the width is 90% of the inherited maximum. Example:
        // 1000 gives 900.
        return popupInfo.maxHeight == 0 ? (int) (super.getMaxWidth() * .9f) : popupInfo.maxHeight;
    }

    /**
     * night selects the dark divider colour. Before onCreate() has bound recyclerView this does nothing.
     * Every call adds one more decoration and removes none.
     */
    public void setupDivider(Boolean night) {
        if (recyclerView != null) {
            SmartDivider divider = new SmartDivider(getContext(), LinearLayoutManager.VERTICAL);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            int color = night ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_list_dark_divider) : ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_dividing_line);
            drawable.setColor(color);
            // The divider drawable is 10 wide and 0.5 dp tall.
            drawable.setSize(10, XPopupUtils.dp2px(getContext(), 0.5f));
            divider.setDrawable(drawable);
            recyclerView.addItemDecoration(divider);
        }
    }
}
