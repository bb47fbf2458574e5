/*
 * Pairs a presenter that loads News2 items by a string mid with a view that shows News2Entity
 * lists or error text.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.News2Entity;

import java.util.List;

public interface News2Contract {

    abstract class News2Presenter extends BasePresenter<News2View> {

        public abstract void loadNews2(String mid);
    }

    interface News2View extends MvpView {

        void showNews2(List<News2Entity> items);

        void showError(String message);
    }
}
