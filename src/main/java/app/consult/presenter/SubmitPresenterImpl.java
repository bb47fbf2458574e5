/*
 * Implements the submit contract with three independent Model calls, each using the same label
 * string where one is taken: submitting a question entity, uploading a list of images from Uris,
 * and uploading one video Uri. Upload successes report the returned data strings to the view. A
 * submit success reports the response's msg field instead.
 */
package app.consult.presenter;

import android.net.Uri;

import com.quadavex.media.base.AppApplication;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.MyQuestionEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.util2.CommonUtils;
import app.gallavik.contract.ReportContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubmitPresenterImpl extends ReportContract.SubmitPresenterContract {

    @Override
    public void submit(MyQuestionEntity questionEntity) {

        // The entity's video file and image file list are cleared in place before it is sent, so
        // the caller's object loses them too.
        questionEntity.setVideoFile(null);

        questionEntity.setImageFileList(null);

        Model.getModel().submitWzLeaveMessage(questionEntity, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if(isViewDetached())return;
                view.showSubmitSuccess(data.msg);
            }

            @Override
            public void onError(int code, String message) {
                if(isViewDetached())return;
                view.showSubmitError(message);
            }
        });
    }

    @Override
    public void uploadImages(List<Uri> uris) {

        final List<String> urls = new ArrayList<>();

        // Each Uri is resolved to a File and uploaded with its own request. An empty list starts
        // no uploads and never calls the view.
        for (Uri uri : uris){
            File file = CommonUtils.getFileFromUri(uri,AppApplication.getContext());
            Model.getModel().uploadImage("gallavik", file, new RxHelper.ApiCallback<Data<String>>() {
                @Override
                public void onSuccess(Data<String> data) {
                    if(isViewDetached())return;
                    // Strings are appended in the order the callbacks run, not the input order. A
                    // failed upload reports its error but adds nothing, so with 3 Uris and one
                    // failure the count stops at 2 and showImagesUploaded is not called for that
                    // batch.
                    urls.add(data.data);
                    // report once every image has been uploaded
                    if (urls.size() == uris.size())
                    view.showImagesUploaded(urls);
                }

                @Override
                public void onError(int code, String message) {
                    if(isViewDetached())return;
                    view.showImageUploadError(message);
                }
            });
        }

    }

    @Override
    public void uploadVideo(Uri uri) {

        Model.getModel().uploadVideo("gallavik",uri, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if(isViewDetached())return;
                view.showVideoUploaded(data.data);
            }

            @Override
            public void onError(int code, String message) {
                if(isViewDetached())return;
                view.showVideoUploadError(message);
            }
        });
    }
}
