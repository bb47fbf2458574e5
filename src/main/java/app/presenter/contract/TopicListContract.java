/*
 * View-only contract for the topic list: topics arrive as a TopicEntity list, and messages,
 * warnings and failures each have their own string callback.
 */
package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.qz.TopicEntity;

import java.util.List;

/**
 * 社圈话题列表
 */
public interface TopicListContract {

    interface TopicListView extends MvpView {

        void showTopics(List<TopicEntity> list);

        void showMessage(String message);

        void showWarning(String message);

        void showFailure(String message);
    }
}
