package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;

import java.util.List;

public interface ActivityContract {

    /**
     * Every request is keyed by an int id. signUp also takes a status int, and submitCode takes a
     * code string.
     */
    abstract class ActivityPresenter extends BasePresenter<ActivityView> {

        public abstract void loadItems(int id);

        public abstract void loadDetails(int id);

        public abstract void loadPopup(int id);

        public abstract void signUp(int id, int status);

        public abstract void submitCode(int id, String code);
    }

    interface ActivityView extends MvpView {

        void showItems(List<ActivityItemmEntity> items);

        void showMoreItems(List<ActivityItemmEntity> items);

        void showDetails(ActivityDetailsEntity details);

        void showSignUpSuccess(String message);

        /**
         * showResult carries a numeric code along with the message, unlike the string-only
         * callbacks.
         */
        void showResult(int code, String message);

        /**
         * The popup entries and the sign-up code entity arrive together in one call.
         */
        void showPopup(List<SingUpPopShowEntity> popup, SingUpCodeEntity singUpCode);

        /**
         * Each request kind has its own error callback (load, sign-up, code, popup), so views can
         * report them separately.
         */
        void showLoadError(String message);

        void showSignUpError(String message);

        void showCodeError(String message);

        void showPopupError(String message);
    }

}
