/*
 * Renders search results in two row layouts, view types 10 and 13, coloring the search keyword
 * inside each title. The keyword is stored by setKeyWord and read when a row binds, so a new
 * keyword only affects rows bound after it is set. Type 10 rows also get a circular cover image,
 * and the date line appears only when the item has one.
 */
package com.quadavex.media.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.SearchEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchEntity, BaseViewHolder> {

    private String keyWord;

    public SearchAdapter(@Nullable List<SearchEntity> data) {
        super(data);
        addItemType(10, R.layout.adapter_me_collection);
        addItemType(13, R.layout.adapter_news_item_no);
    }

    /**
     * Only the first occurrence is wrapped in a colored font tag and the whole string is parsed
     * with Html.fromHtml. For example, text "abcab" with keyWord "ab" gives start 0 and end 2,
     * producing a colored "ab" followed by "cab". Without a match the plain text is returned, and
     * an empty text returns "".
     */
    public static CharSequence highlightKeyword(String text, String keyWord) {
        if (TextUtils.isEmpty(text)) return "";
        String color = "#2666f1";
        CharSequence matched = text;
        if (text.contains(keyWord)) {
            int matchStartIndex = text.indexOf(keyWord);
            int matchedLen = keyWord.length();
            int matchEndIndex = matchStartIndex + matchedLen;
            String starTag = "<font color=" + color + ">";
            String endTag = "</font>";
            matched = Html.fromHtml(text.substring(0, matchStartIndex) +
                    starTag + text.substring(matchStartIndex, matchEndIndex) + endTag +
                    text.substring(matchEndIndex));
        }
        return matched;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchEntity item) {
        // 分别为每项 Item 子布局中的 View 设置数据
        helper.setText(R.id.title, highlightKeyword(item.getTitle(), keyWord));
        // Only the type 10 layout has a head image; it is loaded as a circle with the default logo
        // as placeholder.
        if (helper.getItemViewType() == 10) {
            ImageLoader.loadCirclePlaceholder((ImageView) helper.getView(R.id.head), item.getCoverPictures(), R.mipmap.logo_default);
        }
        // The date view is hidden when empty and explicitly made visible otherwise, because a
        // recycled holder may still carry the gone state from an earlier row.
        if (TextUtils.isEmpty(item.getPublishDateStr())) {
            helper.setGone(R.id.articleDate, true);
        } else {
            helper.setText(R.id.articleDate, item.getPublishDateStr());
            helper.setVisible(R.id.articleDate, true);
        }
    }

    public void setKeyWord(String str) {
        keyWord = str;
    }

}
