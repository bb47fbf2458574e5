/*
 * View-only contract: the view receives a NewsItemEntity list or an error string.
 */
package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

public interface NewsListContract {

    interface NewsListView extends MvpView {

        void showNews(List<NewsItemEntity> news);

        void showError(String message);
    }
}
