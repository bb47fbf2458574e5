/*
 * Groups the contracts for political content: a form view that shows a curriculum vitae with error
 * and warning callbacks, a presenter that loads people by type and keyId, a people view, and a
 * news-list view. PoliticalPresenter is the only presenter; the form and list views stand alone.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;

import java.util.List;

public interface PoliticalContract {


    /**
     * The résumé arrives as HTML text in showCurriculumVitae.
     */
    interface PoliticalFormView extends MvpView {

        void showCurriculumVitae(String curriculumVitae);

        void showError(String message);

        void showWarning(String message);

    }


    abstract class PoliticalPresenter extends BasePresenter<PoliticalPeopleView> {

        public abstract void loadPolitical(int type, int keyId);
    }

    interface PoliticalPeopleView extends MvpView {

        void showPeople(List<PoliticalSitPeopleEntity> list);

        void showError(String message);
    }

    interface PoliticalListView extends MvpView {

        void showPoliticalList(List<NewsItemEntity> items);

        void showError(String message);
    }
}
