/*
 * Pairs a news presenter that takes no arguments with a view that receives a NewsEntity list or an
 * error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.NewsEntity;

import java.util.List;

public interface NewsContract {

    abstract class NewsPresenter extends BasePresenter<NewsView> {

        public abstract void loadNews();
    }

    interface NewsView extends MvpView {
        void showNews(List<NewsEntity> list);

        void showError(String message);
    }
}
