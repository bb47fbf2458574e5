/*
 * Fetches the home article tree for a location and passes two of its parts to a News2ListView. One
 * method reads the stored coordinates and the other takes them as arguments. The two differ only
 * in the source of the location and the boolean sent to the view, which tells the view which load
 * produced the result.
 */
package app.presenter;

import com.quadavex.media.entity.Data3;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.storage.KeyValueStore;
import app.network.RxHelper;
import app.presenter.contract.News2ListContract.News2ListView;

import java.util.List;

public class HomePresenter extends BasePresenter<News2ListView> {
    private static final String TAG = "HomePresenter";


    public void loadHomeArticles() {
        // Coordinates come from the key-value store under fixed keys, so this load uses whatever
        // location was last saved there.
        double longitude = KeyValueStore.getDouble("location_longitude");
        double latitude = KeyValueStore.getDouble("location_latitude");
        Model.getModel().getArticleTypeListTreeNew(longitude, latitude, new RxHelper.ApiCallback<Data3<List<News2Entity>, List<News2Entity>, News2Entity,List<News2Entity>>>() {
            @Override
            public void onSuccess(Data3<List<News2Entity>, List<News2Entity>, News2Entity,List<News2Entity>> data) {
                if (isViewDetached()) return;
                // Only data and data2 of the four-part reply are shown; the false flag marks this
                // as the stored-location load.
                view.showNews2Items(data.data, data.data2, false);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) return;
                view.showNews2Error(message, false);
            }
        });
    }

    /**
     * Uses the given coordinates directly instead of the stored ones, and passes true to both view
     * methods so the view can tell this result apart.
     */
    public void loadHomeArticlesAt(double longitude, double latitude) {
        Model.getModel().getArticleTypeListTreeNew(longitude, latitude, new RxHelper.ApiCallback<Data3<List<News2Entity>, List<News2Entity>, News2Entity,List<News2Entity>>>() {
            @Override
            public void onSuccess(Data3<List<News2Entity>, List<News2Entity>, News2Entity,List<News2Entity>> data) {
                if (isViewDetached()) return;
                view.showNews2Items(data.data, data.data2, true);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) return;
                view.showNews2Error(message, true);
            }
        });
    }
}
