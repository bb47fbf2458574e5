/*
 * Supports editing the home category tags. It loads the same location-based article tree as
 * HomePresenter and saves the user's chosen categories. The load uses the coordinates last stored
 * in KeyValueStore. It passes data and data3 of the reply to the view, together with an index
 * worked out from the entries in data.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data3;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.model.Model;

import app.storage.KeyValueStore;
import app.network.RxHelper;
import app.presenter.contract.News2FeedContract.News2FeedPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeTagEditPresenter extends News2FeedPresenter {
    private static final String TAG = "HomeTagEditPresenter";


    @Override
    public void loadNews2Feed() {
        double longitude = KeyValueStore.getDouble("location_longitude");
        double latitude = KeyValueStore.getDouble("location_latitude");
        Model.getModel().getArticleTypeListTreeNew(longitude,latitude,new RxHelper.ApiCallback<Data3<List<News2Entity>, List<News2Entity>, News2Entity,List<News2Entity>>>() {
            @Override
            public void onSuccess(Data3<List<News2Entity>, List<News2Entity>, News2Entity,List<News2Entity>>  data) {
                if (isViewDetached()) return;
                // Counts the entries in data whose app drag sort value is 0 and passes that count
                // minus one as the last index. For example, three such entries give 2, and none
                // give -1.
                List<News2Entity> userOwnList = new ArrayList<>();
                for (News2Entity news2Entity : data.data) {
                    if (news2Entity.getAppDragSort() == 0) {
                        userOwnList.add(news2Entity);
                    }
                }
                view.showNews2Feed(data.data, data.data3, userOwnList.size() - 1);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) return;
                view.showError(message);
            }
        });
    }

    public void saveUserCategories(String userCategory, String userOtherCategory) {
        // Both category strings go to the server unchanged. Success and failure both land in
        // showSaveResult and are told apart by the code.
        Model.getModel().updateUserCategory(userCategory, userOtherCategory, new RxHelper.ApiCallback<Data<Object>>() {
            @Override
            public void onSuccess(Data<Object> data) {
                if (isViewDetached()) return;
                // code 0 marks a successful save
                view.showSaveResult(RxHelper.SUCCESS, data.msg);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) return;
                // The error type from the callback is passed through unchanged as the result code.
                view.showSaveResult(type, message);
            }
        });
    }
}
