/*
 * Pairs a feed presenter that takes no arguments with a view that receives banner and index
 * News2Entity lists plus a userCount in one call, a save result, or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.News2Entity;

import java.util.List;

public interface News2FeedContract {

    abstract class News2FeedPresenter extends BasePresenter<News2FeedView> {

        public abstract void loadNews2Feed();
    }

    interface News2FeedView extends MvpView {

        void showNews2Feed(List<News2Entity> bannerNews2, List<News2Entity> indexNews2, int userCount);

        /**
         * Unlike showError, this also carries an int code.
         */
        void showSaveResult(int code, String message);

        void showError(String errorMsg);
    }

}
