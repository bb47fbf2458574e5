/*
 * View-only contract for news comments: lists arrive with a total count, posting reports a
 * message, and list failures and general failures use separate error callbacks.
 */
package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.NewsCommentEntity;

import java.util.List;

public interface NewsCommentContract {


    interface NewsCommentView extends MvpView {

        void showComments(List<NewsCommentEntity> comments, int total);

        void showError(String message);

        void showCommentPosted(String message);

        void showListError(String message);
    }
}
