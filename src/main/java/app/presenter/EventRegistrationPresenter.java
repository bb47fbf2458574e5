/*
 * Drives the event registration screens by mapping each ActivityPresenter operation to a single
 * Model request. It covers the user's own registrations, the event list, one event's details, the
 * sign-up form and sign-up submission. Every callback first checks isViewDetached() and then calls
 * a view method of its own, so each request reports success and failure separately. The presenter
 * holds no state between calls; page, limit, event id and delFlag are passed straight through. A
 * typical flow is to load the form with loadSignUpForm and then send the answer with submitSignUp.
 */
package app.presenter;

import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.model.Model;

import app.presenter.contract.ActivityContract;
import app.network.RxHelper;

import java.util.List;

public class EventRegistrationPresenter extends ActivityContract.ActivityPresenter {

    /**
     * page and limit are forwarded unchanged; the view receives only the list, not any total
     * count.
     */
    @Override
    public void loadMyRegistrations(int page, int limit) {
        Model.getModel().getMyEventRegistrationList(page, limit, new RxHelper.ApiCallback<Data<List<ActivityItemmEntity>>>() {
            @Override
            public void onSuccess(Data<List<ActivityItemmEntity>> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showMyRegistrations(entity.data);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showLoadError(msg);
            }
        });
    }

    @Override
    public void submitSignUp(int eventId, String answer) {
        // The answer string is sent as given, together with the event id, to
        // submitEventRegistrationRecord.
        Model.getModel().submitEventRegistrationRecord(eventId, answer, new RxHelper.ApiCallback<Data<SingUpCodeEntity>>() {
            @Override
            public void onSuccess(Data<SingUpCodeEntity> entity) {
                if (isViewDetached()) {
                    return;
                }
                // Only the registration code inside the returned SingUpCodeEntity is passed on,
                // not the whole entity.
                view.showSignUpSuccess(entity.data.getEventRegistrationCode());
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showSignUpError(msg);
            }
        });
    }

    @Override
    public void loadEvents(int delFlag) {
        // delFlag is a filter argument of getEventRegistrationList and is forwarded without any
        // check.
        Model.getModel().getEventRegistrationList(delFlag, new RxHelper.ApiCallback<Data<List<ActivityItemmEntity>>>() {

            @Override
            public void onSuccess(Data<List<ActivityItemmEntity>> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showItems(entity.data);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showPopupError(msg);
            }
        });
    }

    @Override
    public void loadSignUpForm(int eventId) {
        // Data1 carries two payloads in one response: data holds the list of form fields and data1
        // holds a SingUpCodeEntity.
        Model.getModel().getEventRegistrationFieldById(eventId, new RxHelper.ApiCallback<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>>() {
            @Override
            public void onSuccess(Data1<List<SingUpPopShowEntity>, SingUpCodeEntity> entity) {
                if (isViewDetached()) {
                    return;
                }
                // Both payloads go to showPopup together, so the form fields and the code entity
                // arrive at the view in one call.
                view.showPopup(entity.data, entity.data1);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                // Unlike the other failure paths here, this one passes the error code as well as
                // the message.
                view.showSignUpFormError(code, msg);
            }
        });


    }

    @Override
    public void loadDetails(int eventId) {
        // Fetches the full detail entity for one event id and passes it to the view as returned.
        Model.getModel().getEventRegistrationDetailById(eventId, new RxHelper.ApiCallback<Data<ActivityDetailsEntity>>() {
            @Override
            public void onSuccess(Data<ActivityDetailsEntity> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showDetails(entity.data);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showDetailsError(msg);
            }
        });
    }
}
