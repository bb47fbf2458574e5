/*
 * Couples a comment-list presenter, typed on CommentView, with that view; loadComments takes an
 * item id plus a page, and results come back as CommentEntity lists or error text.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.CommentEntity;

import java.util.List;

public interface CommentContract {

    abstract class CommentPresenter extends BasePresenter<CommentView> {

        public abstract void loadComments(int id, int page);
    }

    interface CommentView extends MvpView {

        void showComments(List<CommentEntity> list);

        void showError(String message);
    }
}
