/*
 * Describes a submission flow: ContributePresenter takes a whole RequestContributeEntity, and
 * ContributeView has separate success and error callbacks, each carrying only a message string.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.RequestContributeEntity;

public interface ContributeContract {

    abstract class ContributePresenter extends BasePresenter<ContributeView> {

        public abstract void submitContribute(RequestContributeEntity request);
    }

    interface ContributeView extends MvpView {

        void showSubmitSuccess(String message);

        void showSubmitError(String message);
    }
}
