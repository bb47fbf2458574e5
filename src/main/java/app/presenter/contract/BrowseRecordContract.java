/*
 * Declares the browse-record screen's contract: BrowseRecordPresenter, typed on BrowseRecordView,
 * takes a page number, and the view receives a list of BrowseRecordEntity or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.BrowseRecordEntity;

import java.util.List;

public interface BrowseRecordContract {

    abstract class BrowseRecordPresenter extends BasePresenter<BrowseRecordView> {

        public abstract void loadRecords(int page);
    }

    interface BrowseRecordView extends MvpView {

        void showRecords(List<BrowseRecordEntity> records);

        void showError(String message);
    }
}
