/*
 * Groups five presenter and view pairs for exposure content: type lists, paged exposure items,
 * news-exposure items keyed by a types string, a single exposure's details, and a type list. Each
 * abstract presenter extends BasePresenter typed on a view interface declared in this file and
 * adds one load method. On success, views get entity lists or a detail entity; on failure they get
 * a message string.
 */
package app.presenter.contract;

import android.os.Message;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.entity.NewsExItemEntity;

import java.util.List;

public interface ExposureContract {

    abstract class ExposureTypePresenter extends BasePresenter<ExposureTypeView> {

        public abstract void loadTypes();
    }

    interface ExposureTypeView extends MvpView {

        void showTypes(List<ExposureTypeEntity> types);

        /**
         * Unlike the string-only error callbacks in this file, this one also carries an int code.
         */
        void showTypeError(int code, String message);
    }


    abstract class ExposurePresenter extends BasePresenter<NewsExView> {

        /**
         * keyId is a long here, whereas loadNewsEx takes an int keyId.
         */
        public abstract void loadExposure(int type, int page, long keyId);
    }

    interface ExposureView extends MvpView {

        void showExposureTypes(List<ExposureTypeEntity> results);

        void showSubmitSuccess(String message);

        /**
         * Receives an android.os.Message object rather than a plain string.
         */
        void showMessage(Message message);

        void showError(String message);

        void showWarning(String message);
    }


    abstract class NewsExPresenter extends BasePresenter<NewsExView> {

        public abstract void loadNewsEx(String types, int page, int keyId);

    }

    interface NewsExView extends MvpView {

        void showNewsEx(List<NewsExItemEntity> newsExItems);

        void showError(String message);
    }


    abstract class ExDetailsPresenter extends BasePresenter<ExDetailsView> {

        public abstract void loadExDetails(long exposureId);
    }

    interface ExDetailsView extends MvpView {

        void showDetails(ExDetailsEntity entity);

        void showError(String message);
    }


    abstract class ExposureTypeListPresenter extends BasePresenter<ExposureTypeListView> {

        public abstract void loadTypeList();
    }

    interface ExposureTypeListView extends MvpView {

        void showTypeList(List<ExposureTypeEntity> list);

        void showError(String message);
    }
}
