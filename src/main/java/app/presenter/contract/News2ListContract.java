package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.News2Entity;

import java.util.List;

public interface News2ListContract {

    interface News2ListView extends MvpView {

        /**
         * Both callbacks carry isFirstLoad, so the view can treat the first load differently from
         * later ones.
         */
        void showNews2Items(List<News2Entity> items, News2Entity current, boolean isFirstLoad);

        void showNews2Error(String message, boolean isFirstLoad);
    }
}
