/*
 * Pairs a detail presenter that takes no arguments with a view that gets a list of NewsItemEntity
 * and one current item in a single call, or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

public interface NewsItemDetailContract {

    abstract class NewsItemDetailPresenter extends BasePresenter<NewsItemDetailView> {

        public abstract void loadNewsItemDetail();
    }

    interface NewsItemDetailView extends MvpView {

        void showDetailWithItems(List<NewsItemEntity> news, NewsItemEntity current);

        void showError(String message);
    }
}
