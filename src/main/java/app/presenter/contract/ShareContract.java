/*
 * Pairs a share presenter, which loads share data without arguments or a link by shareId, with a
 * view that can show a ShareEntity, a PaperEntity, an error or a warning.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;

public interface ShareContract {

    abstract class SharePresenter extends BasePresenter<ShareView> {

        public abstract void loadShare();

        public abstract void loadShareLink(String shareId);
    }

    interface ShareView extends MvpView {

        void showShare(ShareEntity share);

        void showPaper(PaperEntity paper);

        void showError(String message);

        void showWarning(String message);
    }
}
