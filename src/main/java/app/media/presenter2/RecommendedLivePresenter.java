/*
 * Fetches one page of live broadcasts recommended for a given article id and shows the list, or
 * the error message, on a broadcast list view. The response's data field goes to the view
 * unchanged, and callbacks that arrive after the view detaches are ignored.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.mvp.BasePresenter;
import app.network.RxHelper;

import java.util.List;

public class RecommendedLivePresenter extends BasePresenter<MediaViewContracts.LiveBroadcastListView> {

    public void loadRecommendedLives(int articleId, int page) {
        Model.getModel().getRecommendedLiveArticleList(articleId, page, new RxHelper.ApiCallback<Data<List<LiveBroadcastEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<LiveBroadcastEntity>> data) {
                if (isViewDetached()) return;
                view.showLiveBroadcasts(data.data);
            }
        });
    }
}
