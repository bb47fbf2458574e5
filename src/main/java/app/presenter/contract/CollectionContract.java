/*
 * Defines the collections screen's presenter and view pair; loading takes a keyId and a page, and
 * the view gets either a CollectionEntity list or an error string.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.CollectionEntity;

import java.util.List;

public interface CollectionContract {


    abstract class CollectionPresenter extends BasePresenter<CollectionView> {

        public abstract void loadCollections(int keyId, int page);
    }

    interface CollectionView extends MvpView {

        void showCollections(List<CollectionEntity> entities);

        void showError(String message);
    }


}
