/*
 * Loads the hot article list and one extra article item, then hands both to a news item detail
 * view, or the error message on failure.
 */
package app.presenter;

import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.NewsItemDetailContract.NewsItemDetailPresenter;

import java.util.List;

public class HotArticlePresenter extends NewsItemDetailPresenter {

    @Override
    public void loadNewsItemDetail() {
        Model.getModel().getHotArticleList(new RxHelper.ApiCallback<Data1<List<NewsItemEntity>,NewsItemEntity>>() {
            @Override
            public void onSuccess(Data1<List<NewsItemEntity>,NewsItemEntity> data) {
                if (isViewDetached()) return;
                // data is the list of hot articles and data1 the single item, passed to the view
                // in that order.
                view.showDetailWithItems(data.data, data.data1);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) return;
                view.showError(message);
            }
        });
    }
}
