/*
 * Loads a page of circle articles filtered by category, topic, sort order, user and creator type
 * through the shared Model, and shows them on an ArticleListView. Both outcomes are skipped once
 * the view has detached.
 */
package app.media.presenter;

import app.network.RxHelper.ApiCallback;
import app.presenter.CommentSharePresenter;
import app.qz.view.QzViewContracts.ArticleListView;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.model.Model;

import java.util.List;

/**
 * 按筛选条件加载文章列表的 Presenter（支持按分类 ID 或话题 ID 筛选）
 * 继承 CommentSharePresenter
 */
public class ArticleFilterPresenter extends CommentSharePresenter<ArticleListView> {

    public void loadArticles(Long typeId, String qzTopicId, int sort, long appUserId, String createdByType, int page) {
        // All six filter values go straight to the getQzArticleListByTypeId overload that takes
        // them; this presenter neither checks nor defaults any of them.
        Model.getModel().getQzArticleListByTypeId(typeId, qzTopicId, sort, appUserId, createdByType, page, new ApiCallback<Data<List<QzArticleEntity>>>() {
            @Override
            public void onSuccess(Data<List<QzArticleEntity>> result) {
                if (isViewDetached()) return;
                view.showArticles(result.data);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showError(message);
            }
        });
    }
}
