/*
 * Handles article reports: it loads report types, uploads a picture, and submits a report signed
 * with a token derived from the login. The three methods are separate calls. showImageUploaded
 * receives the upload's string and submitReport takes a picture string, but connecting the two is
 * left to the caller.
 */
package app.presenter;

import android.net.Uri;

import com.quadavex.media.base.AppApplication;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.ReportItemEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.mvp.BasePresenter;
import app.presenter.contract.NewsMiscContract;
import app.util2.CommonUtils;
import app.util3.Md5Utils;

import java.io.File;
import java.util.List;

public class ReportPresenter extends BasePresenter<NewsMiscContract.ReportView> {
    public void loadReportTypes() {
        // Report types arrive as one list in a single response, with no paging.
        Model.getModel().getReportTypeArticleList(new RxHelper.ApiCallback<Data<List<ReportItemEntity>>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<ReportItemEntity>> data) {
                if (isViewDetached()) {
                    return;
                }

                view.showReports(data.data);
            }
        });
    }

    public void submitReport(int articleId, int reportTypeId, String reportContent, String reportPicture) {
        // The login is read from Cache at call time. Without one, no request is sent and the view
        // gets a fixed prompt message through showReportError.
        LoginEntity login = Cache.getCache().getLogin();
        if (login == null) {
            if (isViewDetached()) {
                return;
            }

            view.showReportError("请先登录");
            return;
        }

        // The token is the MD5 of the login token, "##" and the article id; token "abc" with
        // article 42 hashes "abc##42". Changing the separator or the order changes the token the
        // server receives.
        String md5Token = Md5Utils.md5(login.getToken() + "##" + articleId);
        Model.getModel().submitReportArticle(articleId, reportTypeId, reportContent, reportPicture, md5Token, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showReportError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) {
                    return;
                }

                view.showReportSuccess(data.msg);
            }
        });
    }

    public void uploadReportImage(Uri uri) {
        // The Uri is resolved to a File using the application context. When that yields null, the
        // method returns without a request and without any view message.
        File file = CommonUtils.getFileFromUri(uri, AppApplication.getContext());
        if (file == null) {
            if (isViewDetached()) {
                return;
            }
            return;
        }

        // The fixed first argument 15 is sent with every report image upload, together with the
        // resolved file.
        Model.getModel().uploadImage(15, file, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                // Upload failures reuse showReportError, the same display used for submit
                // failures.
                view.showReportError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) {
                    return;
                }

                // On success, the returned string goes to showImageUploaded.
                view.showImageUploaded(data.data);
            }
        });
    }
}
