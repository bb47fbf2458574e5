/*
 * Loads a page of news for a column id. The Data1 response carries two payloads, a news list in
 * data and a single NewsItemEntity in data1, and both reach the view in one call.
 */
package app.presenter;

import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.NewsItemContract;

import java.util.List;

public class NewsColumnPresenter extends NewsItemContract.NewsItemPresenter {
    @Override
    public void loadNewsItems(int id, int page) {
        // The id comes before page, matching the order the Model method takes them in.
        Model.getModel().getNewsColumnListById(id, page, new RxHelper.ApiCallback<Data1<List<NewsItemEntity>, NewsItemEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data1<List<NewsItemEntity>, NewsItemEntity> data) {
                if (isViewDetached()) {
                    return;
                }

                // Both payloads are passed together, so the view receives the list and the single
                // item at the same time.
                view.showNewsItemsAndCurrent(data.data, data.data1);
            }
        });
    }
}
