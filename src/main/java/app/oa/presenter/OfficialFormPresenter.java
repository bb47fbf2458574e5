package app.oa.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OfficialEntity;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.model.Model;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.oa.contract.OaContracts;

/**
 * Presenter for the official-account form. It handles submission, image uploads, the enabled type
 * list and verification codes.
 */
public class OfficialFormPresenter extends BasePresenter<OaContracts.OaAccountsView> {
    public void submitOfficial(OfficialEntity officialEntity) {
        Model.getModel().submitOfficial(officialEntity, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }

                view.showSubmitError(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if(isViewDetached()) {
                    return;
                }
                view.showSubmitSuccess(data.data);
            }
        });
    }
    /**
     * Calls showAttachmentUrls once, when it holds one URL per entry. An empty list never reaches
     * showAttachmentUrls. A failed upload leaves the count short, so showAttachmentUrls is not
     * called.
     */
    public void uploadImages(final List<ImageEntity> uriList) {
        final List<String> titles = new ArrayList<>();
        for (ImageEntity imageEntity : uriList) {
            // Already uploaded images keep their URL; the rest are uploaded first
            if (!TextUtils.isEmpty(imageEntity.getUrl())) {
                // Entries that already have a URL count toward the total at once. If every entry
                // has one, showAttachmentUrls fires inside the loop.
                titles.add(imageEntity.getUrl());
                if (titles.size() == uriList.size()) {
                    view.showAttachmentUrls(titles);
                }
                continue;
            }
            Model.getModel().uploadImage(imageEntity.getUri(), new RxHelper.ApiCallback<Data<String>>() {
                @Override
                public void onError(int state, String message) {
                    if(isViewDetached()) {
                        return;
                    }

                    view.showAttachmentUploadError(message);
                }

                @Override
                public void onSuccess(Data<String> data) {
                    if(isViewDetached()) {
                        return;
                    }

                    // URLs are appended as uploads finish, so with several pending the order
                    // follows completion rather than uriList.
                    titles.add(data.data);
                    if (titles.size() == uriList.size()) {
                        view.showAttachmentUrls(titles);
                    }
                }
            });
        }
    }

    public void loadEnableTypes() {
        Model.getModel().getEnableTypeList(new RxHelper.ApiCallback<Data<List<OAEntity>>>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }

                view.showError(message);
            }

            @Override
            public void onSuccess(Data<List<OAEntity>> data) {
                if(isViewDetached()) {
                    return;
                }

                view.showList(data.data);
            }
        });
    }

    public void sendVerifyCode(String phone, String uuid) {
        // Success and failure both go to showSendCodeResult, and the view separates them by code.
        Model.getModel().sendCode(phone, uuid, "4", new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }
                view.showSendCodeResult(state, message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if(isViewDetached()) {
                    return;
                }

                view.showSendCodeResult(data.code, data.msg);
            }
        });
    }

    public void uploadLogo(Uri uri) {
        Model.getModel().uploadImage(uri, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }

                view.showLogoUploadResult(state, message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if(isViewDetached()) {
                    return;
                }

                // On success, data.code and the uploaded value from data.data go to
                // showLogoUploadResult as code and message.
                view.showLogoUploadResult(data.code, data.data);
            }
        });
    }
}
