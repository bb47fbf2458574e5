package app.share;

import android.view.View;

/**
 * 点击列表项时的回调接口
 *
 */
public interface OnItemClickListener {
    /**
     *
     * @param container     列表项所在的容器视图
     * @param position      列表项的位置
     * @param shareItem     当前点击的Item
     */
    void onItemClick(View container, int position, Object shareItem);
}
