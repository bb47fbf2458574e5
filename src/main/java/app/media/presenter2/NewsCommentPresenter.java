/*
 * Loads one page of comments for a content item, identified by an id together with a content model
 * id, and hands them to the comment view. Failures show the message, and detached views are
 * skipped.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.mvp.BasePresenter;
import app.network.RxHelper;

import java.util.List;

public class NewsCommentPresenter extends BasePresenter<MediaViewContracts.NewsCommentView> {

    public void loadComments(int page, int id, int contentModelId) {
                Model.getModel().commentListApi(page, id, contentModelId, new RxHelper.ApiCallback<Data<List<NewsCommentEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewDetached()) return;
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(Data<List<NewsCommentEntity>> data) {
                        if (isViewDetached()) return;
                        // The response's count field goes to the view alongside the list. It comes
                        // from the response, not from the list's size.
                        view.showComments(data.data, data.count);
                    }
                });
    }
}
