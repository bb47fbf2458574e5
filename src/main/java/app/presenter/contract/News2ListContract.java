package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.News2Entity;

import java.util.List;

public interface News2ListContract {

    interface News2ListView extends MvpView {

        /**
         * Both callbacks carry isLocationReload, so the view can treat a reload for a new location
         * differently from a load with the stored one.
         */
        void showNews2Items(List<News2Entity> items, News2Entity current, boolean isLocationReload);

        void showNews2Error(String message, boolean isLocationReload);
    }
}
