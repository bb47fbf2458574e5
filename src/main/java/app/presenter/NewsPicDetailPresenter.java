/*
 * Loads a picture news item by id for the NewsPicView and passes the entity to the view, or the
 * error message on failure. Comment and share behaviour comes from CommentSharePresenter.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsPicEntity;
import com.quadavex.media.model.Model;

import app.presenter.contract.NewsMiscContract;
import app.network.RxHelper;

public class NewsPicDetailPresenter extends CommentSharePresenter<NewsMiscContract.NewsPicView> {
    /**
     * The id goes unchanged to newsPicDetailApi, and the callback checks isViewDetached() before
     * touching the view.
     */
    public void loadNewsPicDetail(int newsId) {
        Model.getModel().newsPicDetailApi(newsId, new RxHelper.ApiCallback<Data<NewsPicEntity>>() {
            @Override
            public void onSuccess(Data<NewsPicEntity> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showPic(entity.data);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }
}
