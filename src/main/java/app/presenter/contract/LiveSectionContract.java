/*
 * Declares the live screens for a section: tab loading, content loading by pid, idType and kind,
 * and live plus replay lists by kind, justLive and pid. Each abstract presenter extends
 * BasePresenter typed on the view declared after it. Every view has a string error callback.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.LiveEntity;
import com.quadavex.media.entity.LiveTabEntity;

import java.util.List;

public interface LiveSectionContract {

    abstract class LiveSectionTabPresenter extends BasePresenter<LiveSectionTabView> {

        public abstract void loadLiveTabs();
    }

    interface LiveSectionTabView extends MvpView {

        void showTabs(List<LiveTabEntity> tabs);

        void showTabError(String message);

    }


    abstract class LiveSectionContentPresenter extends BasePresenter<LiveSectionContentView> {

        public abstract void loadLiveContents(int pid, int idType, int kind);
    }

    interface LiveSectionContentView extends MvpView {

        void showContents(List<LiveContentEntity> contents);

        void showContentError(String message);
    }


    abstract class LiveSectionPresenter extends BasePresenter<LiveSectionView> {

        /**
         * The argument order here is kind, justLive, pid, while loadLiveContents puts pid first;
         * callers must match each signature.
         */
        public abstract void loadLives(int kind, int justLive, int pid);

    }

    interface LiveSectionView extends MvpView {
        void showLiveError(String message);

        void showLives(List<LiveEntity> lives, List<LiveEntity> replays);

    }
}
