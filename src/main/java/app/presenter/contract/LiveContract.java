/*
 * Declares three presenter and view pairs for live content: a list of lives with their replays, a
 * tab that loads and submits a survey, and a per-item content list. Every presenter extends
 * BasePresenter typed on its paired view. Each view reports failures through its own string error
 * callback.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.LiveEntity;
import com.quadavex.media.entity.SurveryTitleEntity;

import java.util.List;

public interface LiveContract {

    abstract class LiveListPresenter extends BasePresenter<LiveListView> {

        public abstract void loadLives(int id, int momentType, int types);
    }

    interface LiveListView extends MvpView {

        /**
         * Live and replay entries arrive as two separate lists of the same LiveEntity type, in one
         * call.
         */
        void showLives(List<LiveEntity> lives, List<LiveEntity> replays);

        void showLiveError(String message);

    }


    abstract class LiveTabPresenter extends BasePresenter<LiveTabView> {

        public abstract void submitSurvey(int surveyId, String answers);

        public abstract void loadSurvey();

    }

    interface LiveTabView extends MvpView {

        void showSubmitResult(String message);

        void showSurveyLoadError(String message);

        void showSurveyError(String message);

        void showSurveyTitle(SurveryTitleEntity surveryTitle);
    }


    abstract class LiveContentPresenter extends BasePresenter<LiveContentView> {

        public abstract void loadContents(int id, int keyId, int types);
    }

    interface LiveContentView extends MvpView {

        void showContents(List<LiveContentEntity> contents);

        void showContentError(String message);
    }


}
