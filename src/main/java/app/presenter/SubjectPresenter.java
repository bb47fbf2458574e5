/*
 * Loads a subject's data by id for the subject view. It extends CommentSharePresenter, so it
 * shares that class's behaviour and uses its own error method, showSubjectError.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SubjectDataEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.SubjectContract.SubjectView;

public class SubjectPresenter extends CommentSharePresenter<SubjectView> {

    public void loadSubject(int id) {
        Model.getModel().subjectApi(id, new RxHelper.ApiCallback<Data<SubjectDataEntity>>() {
            @Override
            public void onError(int i, String msg) {
                if (isViewDetached()) return;
                view.showSubjectError(msg);
            }

            @Override
            public void onSuccess(Data<SubjectDataEntity> data) {
                if (isViewDetached()) return;
                view.showSubject(data.data);
            }
        });
    }
}
