/*
 * Pages through a video article feed and records article clicks through the Model singleton,
 * reporting feed results to a QzArticleListView. A feed request is keyed by qzTypeId,
 * minArticleId, swipeDirection and appUserId, all passed through unchanged. Each callback returns
 * early when isViewDetached() is true.
 */
package app.media.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper.ApiCallback;
import app.presenter.CommentSharePresenter;
import app.qz.view.QzViewContracts.QzArticleListView;

import java.util.List;

public class VideoFeedPresenter extends CommentSharePresenter<QzArticleListView> {
    public void loadVideoFeed(String qzTypeId, Long minArticleId, String swipeDirection, long appUserId) {
        Model.getModel().getPaikeVideoByTypeId(qzTypeId, minArticleId, swipeDirection,appUserId,new ApiCallback<Data<List<QzArticleEntity>>>() {
            @Override
            public void onSuccess(Data<List<QzArticleEntity>> model) {
                if (isViewDetached()) {
                    return;
                }
                view.showQzArticles(model.data);
            }

            @Override
            public void onError(int errCode, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showErrorMessage(msg);
            }
        });
    }

    /**
     * Sends a click for the article id. Both callbacks only check isViewDetached() and return, so
     * neither success nor failure reaches the view.
     */
    public void addClick(int id) {
        Model.getModel().addClickByQzArticleId(id, new ApiCallback<Data<Object>>() {
            @Override
            public void onSuccess(Data<Object> model) {
                if (isViewDetached()) {
                    return;
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (isViewDetached()) {
                    return;
                }
            }
        });
    }
}
