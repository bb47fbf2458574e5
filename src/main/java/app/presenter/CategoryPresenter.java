/*
 * Loads the article category tree for a set of category ids and shows either the list or the error
 * message on a News2 view.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.News2Contract.News2Presenter;

import java.util.List;

public class CategoryPresenter extends News2Presenter {

    @Override
    public void loadNews2(String categoryIds) {
        // The categoryIds string goes to the Model unchanged; any joining or separator format is
        // left to the caller.
        Model.getModel().getArticleTypeListTreeByCategoryIds(categoryIds, new RxHelper.ApiCallback<Data<List<News2Entity>>>() {
            @Override
            public void onError(int i, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<News2Entity>> data) {
                if (isViewDetached()) return;
                view.showNews2(data.data);
            }
        });
    }
}
