/*
 * Fetches one page of articles filtered by type, topic, sort, user and creator type through the
 * Model singleton. It hands either the list or the error message to an ArticleListView, and skips
 * both once isViewDetached() is true.
 */
package app.media.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper.ApiCallback;
import app.presenter.CommentSharePresenter;
import app.qz.view.QzViewContracts.ArticleListView;

import java.util.List;

public class ArticleListPresenter extends CommentSharePresenter<ArticleListView> {
    /**
     * All six arguments reach getQzArticleListByTypeId unchanged and in the same order. In onError
     * the error code is dropped and only the message reaches the view.
     */
    public void loadArticlesByType(Long typeId, String qzTopicId, int sort, long appUserId,
                                   String createdByType, int page) {
        Model.getModel()
                .getQzArticleListByTypeId(typeId, qzTopicId, sort, appUserId, createdByType, page, new ApiCallback<Data<List<QzArticleEntity>>>() {
                    @Override
                    public void onSuccess(Data<List<QzArticleEntity>> model) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showArticles(model.data);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showError(msg);
                    }
                });
    }
}
