/*
 * Builds the topic comment list for a TopicCommentsView synchronously, with no network call. Page
 * 1 takes its entries from createEmptyList and flags day boundaries; any other page delivers an
 * empty list.
 */
package app.media.presenter;

import app.mvp.BasePresenter;
import app.qz.view.QzViewContracts.TopicCommentsView;
import app.util3.DateUtils;

import com.quadavex.media.entity.qz.TopicCommentsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题评论区 Presenter
 * 加载话题下的评论列表
 */
public class TopicCommentsPresenter extends BasePresenter<TopicCommentsView> {

    public void loadTopicComments(int id, int page) {
        List<TopicCommentsEntity> list = new ArrayList<>();
        if (page == 1) {
            list.addAll(createEmptyList());
            // From index 1 on, an entry is flagged as first of its day when its yyyy-MM-dd date
            // differs from the previous entry's; for times on day A, day A, day B the flags come
            // out unset, false, true.
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    boolean isSameDate = DateUtils.isSameDate(list.get(i).getCommentsTime(), list.get(i - 1).getCommentsTime(), "yyyy-MM-dd");
                    list.get(i).setFirstNum(!isSameDate);
                }
            }
        }
        view.showTopicComments(list);
    }

    private List<TopicCommentsEntity> createEmptyList() {
        return new ArrayList<>();
    }
}
