/*
 * Pairs a news-item presenter that pages by keyId and page with a view that receives the item list
 * together with a single current item, or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

public interface NewsItemContract {

    abstract class NewsItemPresenter extends BasePresenter<NewsItemView> {

        public abstract void loadNewsItems(int keyId, int page);
    }

    interface NewsItemView extends MvpView {

        void showNewsItemsAndCurrent(List<NewsItemEntity> news, NewsItemEntity current);

        void showError(String message);
    }
}
