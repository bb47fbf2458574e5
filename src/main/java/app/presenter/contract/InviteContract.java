/*
 * Holds three presenter and view pairs for invitations: fetching a code by string key, paging
 * invite records by keyId and page, and loading an InviteCodeEntity with no arguments. Each view
 * has its own error callback taking a message string.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;

import java.util.List;

public interface InviteContract {

    abstract class InviteCodePresenter extends BasePresenter<InviteCodeView> {

        public abstract void loadInviteCode(String key);
    }

    interface InviteCodeView extends MvpView {

        void showCodeSuccess(String message);

        void showCodeError(String message);
    }

    abstract class InviteRecordPresenter extends BasePresenter<InviteRecordView> {

        public abstract void loadInviteRecords(int keyId, int page);
    }

    interface InviteRecordView extends MvpView {

        /**
         * total is passed alongside the list as a separate value, not derived from the list's
         * size.
         */
        void showInviteRecords(List<InviteRecordEntity> list, int total);

        void showError(String message);
    }

    abstract class InvitePresenter extends BasePresenter<InviteView> {

        public abstract void loadInvite();
    }

    interface InviteView extends MvpView {

        void showInviteCode(InviteCodeEntity entity);

        void showError(String message);
    }


}
