/*
 * Declares a News2 detail contract: the detail load takes no arguments, while loadRelated is given
 * a News2Entity. The view receives a release string with the news entity, related items together
 * with a News2Entity, or an error.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.News2Entity;

import java.util.List;

public interface News2DetailContract {

    abstract class News2DetailPresenter extends BasePresenter<News2DetailView> {

        public abstract void loadNews2Detail();

        public abstract void loadRelated(News2Entity entity);
    }

    interface News2DetailView extends MvpView {

        void showNews2Detail(String release, News2Entity news);

        void showNews2Related(List<News2Entity> related, News2Entity news);

        void showError(String message);
    }
}
