/*
 * Handles profile actions for the view: a two-step avatar change, account cancellation and the
 * push-message flag. uploadAvatar and updateAvatar are chained, and the second request starts only
 * from the first's success callback. Every callback checks detachment first so a closed screen is
 * never updated.
 */
package app.presenter;

import android.net.Uri;

import com.quadavex.media.entity.BaseEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.presenter.contract.OauthLoginContract;
import app.network.RxHelper;

public class ProfilePresenter extends BasePresenter<OauthLoginContract.OauthRedirectView> {



    /**
     * Sends the uploaded image URL and the nickname together in one update. The returned
     * LoginEntity in data.data goes to showAvatarUpdated.
     */
    private void updateAvatar(String loadUrl, String nickName) {
        // 现在需要更新头像
        Model.getModel().updateAvatar(loadUrl, nickName, new RxHelper.ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (isViewDetached()) return;
                view.showAvatarUpdated(data.data);
            }
        });
    }

    /**
     * Uploads the picked image first. Only on success is its returned URL (data.data) passed to
     * updateAvatar, so a failed upload never changes the profile.
     */
    public void uploadAvatar(Uri url, String nickName) {
        Model.getModel().uploadImage(url, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                // The detach check above also stops the second request, so leaving the screen
                // mid-upload leaves the avatar unchanged.
                updateAvatar(data.data, nickName);
            }
        });
    }

    /**
     * Success reuses showCancelAccountResult with code 0 and a fixed message. Failure passes the
     * server code through.
     */
    public void cancelAccount() {
        Model.getModel().cancelUser(new RxHelper.ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                if (isViewDetached()) return;
                // Both outcomes use the same view method, so the view can branch on the code
                // alone.
                view.showCancelAccountResult(RxHelper.SUCCESS, "注销成功");
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                view.showCancelAccountResult(code, msg);
            }
        });
    }

    /**
     * flag is captured by both callbacks so the view is told which value was saved or failed. For
     * example, markMessageFlag(1) ends in showPushFlagSaved(1, msg) or showPushFlagError(1, msg).
     */
    public void markMessageFlag(final int flag) {
        Model.getModel().updateMessageFlag(flag, new RxHelper.ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                if (isViewDetached()) return;
                view.showPushFlagSaved(flag, data.msg);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                view.showPushFlagError(flag, msg);
            }
        });
    }


}
