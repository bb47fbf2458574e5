/*
 * Loads one page of news items for a subject, identified by id, and shows the list or the error
 * message on the subject news view.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.presenter.contract.SubjectContract.SubjectNewsView;

import java.util.List;

public class SubjectItemPresenter extends BasePresenter<SubjectNewsView> {

    public void loadSubjectItems(int id, int page) {
        // The page size is fixed at 10 here, and the arguments go to the Model in the order page,
        // size, id, not the order of this method's parameters.
        Model.getModel().subjectItemApi(page, 10, id, new RxHelper.ApiCallback<Data<List<NewsItemEntity>>>() {
            @Override
            public void onError(int i, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<NewsItemEntity>> data) {
                if (isViewDetached()) return;
                view.showNews(data.data);
            }
        });
    }
}
