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
     * Every request is keyed by an int id, except loadEvents (a delFlag) and loadMyRegistrations
     * (a page and a limit). submitSignUp also takes the answers string.
     */
    abstract class ActivityPresenter extends BasePresenter<ActivityView> {

        public abstract void loadSignUpForm(int id);

        public abstract void loadDetails(int id);

        public abstract void loadEvents(int delFlag);

        public abstract void loadMyRegistrations(int page, int limit);

        public abstract void submitSignUp(int id, String answers);
    }

    interface ActivityView extends MvpView {

        void showItems(List<ActivityItemmEntity> items);

        void showMyRegistrations(List<ActivityItemmEntity> items);

        void showDetails(ActivityDetailsEntity details);

        void showSignUpSuccess(String message);

        /**
         * showSignUpFormError carries a numeric code along with the message, unlike the string-only
         * callbacks.
         */
        void showSignUpFormError(int code, String message);

        /**
         * The popup entries and the sign-up code entity arrive together in one call.
         */
        void showPopup(List<SingUpPopShowEntity> popup, SingUpCodeEntity singUpCode);

        /**
         * Each request kind has its own error callback (load, details, sign-up, popup), so views
         * can report them separately.
         */
        void showLoadError(String message);

        void showDetailsError(String message);

        void showSignUpError(String message);

        void showPopupError(String message);
    }

}
