/*
 * Loads a news detail and downloads attached files for the NewsDetailView, building on
 * CommentSharePresenter. Each request goes through the shared Model, and its callback checks
 * isViewDetached() before it reports a result or an error. A private static helper can open a
 * local file with a matching system viewer.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.model.Model;

import app.presenter.contract.NewsMiscContract;
import app.network.RxHelper;

import java.io.File;

public class NewsDetailPresenter2 extends CommentSharePresenter<NewsMiscContract.NewsDetailView> {

    /**
     * FileCallback reports failure with a message only, with no error code, which goes straight to
     * showError.
     */
    public void downloadFile(String url, String fileName) {
        Model.getModel().downloadFile(url, fileName, new RxHelper.FileCallback() {
            @Override
            public void onSuccess(File file) {
                if (isViewDetached()) {
                    return;
                }
                view.showFile(file);
            }

            @Override
            public void onError(String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }

    /**
     * Builds an ACTION_VIEW intent whose MIME type is derived from the file's extension and starts
     * it with the given context.
     */
    private static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The extension is read from the file's Uri string, so "report.pdf" yields "pdf".
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // For a known extension such as "pdf" this gives "application/pdf"; an unknown extension
        // yields null, and the intent then carries the Uri with no type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        intent.setDataAndType(Uri.fromFile(file), type);//第二个参数，即为当前需要打开文件的类型
        context.startActivity(intent);//调用系统程序打开该文件
    }


    /**
     * The detail entity is passed to the view as returned; a failure is shown with showWarning
     * rather than showError.
     */
    public void loadNewsDetail(int newsId) {
        Model.getModel().newsDetailApi(newsId, new RxHelper.ApiCallback<Data<NewsDetailEntity>>() {
            @Override
            public void onSuccess(Data<NewsDetailEntity> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showDetail(entity.data);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showWarning(msg);
            }
        });
    }
}
