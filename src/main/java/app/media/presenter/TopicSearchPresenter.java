/*
 * Answers searchTopics by handing the view a new empty ArrayList of topics, synchronously on the
 * calling thread.
 */
package app.media.presenter;

import com.quadavex.media.entity.qz.TopicEntity;

import app.mvp.BasePresenter;
import app.qz.view.QzViewContracts.TopicListView;

import java.util.ArrayList;

public class TopicSearchPresenter extends BasePresenter<TopicListView> {

    public void searchTopics(String searchStr, int page) {
        ArrayList<TopicEntity> resp = new ArrayList<>();
        view.showTopics(resp);
    }
}
