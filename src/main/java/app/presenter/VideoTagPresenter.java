/*
 * Implements the NewsPresenter loading step by fetching the video tag list and passing its
 * NewsEntity items to showNews, or the error text to showError, while the view is attached.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper.ApiCallback;
import app.presenter.contract.NewsContract.NewsPresenter;

import java.util.List;

public class VideoTagPresenter extends NewsPresenter{
    @Override
    public void loadNews() {
        // The request takes no arguments, so every call asks for the same list again.
        Model.getModel().videoTag(new ApiCallback<Data<List<NewsEntity>>>() {
            @Override
            public void onError(int code,String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data<List<NewsEntity>> result) {
                if (isViewDetached()) return;
                view.showNews(result.data);
            }
        });
    }
}
