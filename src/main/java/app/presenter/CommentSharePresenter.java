/*
 * Groups the comment, like, collect, score and share actions of one content item for any view that
 * implements NewsMiscContract.ActionResultView. Each network action calls Model.getModel() with an
 * RxHelper.ApiCallback and drops the result if the view detached in the meantime. Otherwise
 * success goes to a view callback, and most failures become a long toast. The *AtPosition variants
 * send the same request but also hand back the caller's list position and data.data, so a list can
 * update one row. The show* methods build XPopup dialogs whose listeners lead back into these
 * requests, into poster saving or into the report screen.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.example.share.SharePop;
import com.example.share.SharePostersPopupView;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.score.ScoreEntity;
import com.quadavex.media.model.Model;
import com.quadavex.media.ui.activity.ReportActivity;
import com.quadavex.media.ui.dialog.CommentPopupView;
import com.quadavex.media.ui.dialog.CustomEditTextBottomPopup;
import com.quadavex.media.ui.dialog.FontSizePopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPermission;
import com.lxj.xpopup.util.XPopupUtils;

import app.listener.FontSizeListener;
import app.mvp.BasePresenter;
import app.presenter.contract.NewsMiscContract;
import app.network.RxHelper;
import app.share.ShareBean;
import app.util2.CommonUtils;
import app.util2.ToastUtils;
import app.util3.NewsNavigator;
import app.widget.BigLogoConfig;

/**
 * V is bounded by ActionResultView so every success and error path can call view methods such as
 * onCommentSent or onLikedAt without casting.
 */
public class CommentSharePresenter<V extends NewsMiscContract.ActionResultView> extends BasePresenter<V>
{



    /**
     * Confirm handler for the bottom edit-text popup. An empty string sends nothing, and a null
     * text would throw because isEmpty is called on it directly.
     */
    private void onInputCommentConfirmed(int id, int contentModelId, String text)
    {
        if (!text.isEmpty())
        {
            sendComment(id, text, contentModelId);
        }
    }

    /**
     * Confirm handler for CommentPopupView. It applies the same empty-text filter, and the result
     * reaches the view through onCommentSent.
     */
    private void onCommentConfirmed(int id, int contentModelId, String text)
    {
        if (!text.isEmpty())
        {
            sendComment(id, text, contentModelId);
        }
    }

    /**
     * Positional confirm handler. Empty text is dropped, and non-empty text goes to
     * sendCommentAtPosition with the row position kept for the reply.
     */
    private void onCommentAtPositionConfirmed(int id, int contentModelId, int position, String text)
    {
        if (!text.isEmpty())
        {
            sendCommentAtPosition(id, text, contentModelId, position);
        }
    }

    /**
     * Shows the poster popup. Confirming asks for the storage permission, and only when it is
     * granted is the poster saved to the album with a BigLogoConfig. On denial it returns without
     * saving.
     */
    private void showPosterShare(Context context, String poster)
    {
        new XPopup.Builder(context)
                .moveUpToKeyboard(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(new SharePostersPopupView(context, poster).setConfirmListener(new OnConfirmListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        // The permission object is built with its callback first; nothing is asked
                        // of the user until request() runs below.
                        XPermission permission = XPermission.create(context, "STORAGE")
                                .callback(new XPermission.SimpleCallback()
                                {
                                    @Override
                                    public void onGranted()
                                    {
                                        //存储到本地
                                        XPopupUtils.saveBmpToAlbum(context, new BigLogoConfig(), poster);
                                    }

                                    @Override
                                    public void onDenied()
                                    {

                                    }
                                });

                        permission.request();
                    }
                }))
                .show();
    }


    /**
     * 记录积分
     */

    public void addScore(String scoreType) {
        // Failures are dropped without any message, so only the success path can reach the user.
        Model.getModel().addScore(scoreType, new RxHelper.ApiCallback<Data<ScoreEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
            }

            @Override
            public void onSuccess(Data<ScoreEntity> data) {
                if (isViewDetached()) return;
                // A returned score of 0 shows nothing. Any positive score, for example 5, shows
                // the server's getMsg() text centred with an icon.
                if (data.data.getScore() > 0) {
                    ToastUtils.showIconToast(CommonUtils.getAppContext(), data.data.getMsg(), Gravity.CENTER);
                }

            }
        });
    }

    /**
     * Reports a click on video id and ignores the outcome. Both callbacks only check detachment,
     * so callers get no result either way.
     */
    public void recordVideoClick(int id) {
        Model.getModel().addClickByVideoId(id, new RxHelper.ApiCallback<Data<Object>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
            }

            @Override
            public void onSuccess(Data<Object> data) {
                if (isViewDetached()) return;
            }
        });
    }

    /**
     * Posts the comment text for item id under contentModelId. On success only data.msg goes to
     * onCommentSent; on failure the message is toasted with the application context.
     */
    public void sendComment(int id, String comment, int contentModelId) {

        Model.getModel().commentApi(id, comment, contentModelId, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                ToastUtils.showLong(CommonUtils.getAppContext(), msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                view.onCommentSent(data.msg);
            }
        });
    }

    /**
     * Sends the same request as sendComment, but the callback captures position and returns it
     * with data.data and data.msg. For example, a post from row 3 ends in onCommentedAt(data.data,
     * msg, 3).
     */
    public void sendCommentAtPosition(int id, String comment, int contentModelId, int position) {

        Model.getModel().commentApi(id, comment, contentModelId, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                ToastUtils.showLong(CommonUtils.getAppContext(), msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                view.onCommentedAt(data.data, data.msg, position);
            }
        });
    }

    /**
     * Calls collectionApi with id, type and contentModelId unchanged. Success passes only data.msg
     * to onCollected, and failure toasts the message.
     */
    public void collect(int id, int type, int contentModelId) {

        Model.getModel().collectionApi(id, type, contentModelId, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                ToastUtils.showLong(CommonUtils.getAppContext(), msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                view.onCollected(data.msg);
            }
        });
    }

    /**
     * Positional form of collect. The captured position comes back to onCollectedAt together with
     * data.data so the view can update that row.
     */
    public void collectAtPosition(int id, int type, int contentModelId, int position) {

        Model.getModel().collectionApi(id, type, contentModelId, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                ToastUtils.showLong(CommonUtils.getAppContext(), msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                view.onCollectedAt(data.data, data.msg, position);
            }
        });
    }

    /**
     * Calls likeApi with the arguments unchanged. Success hands data.msg to onLiked, and failure
     * toasts the message.
     */
    public void like(int id, int type, int contentModelId) {

        Model.getModel().likeApi(id, type, contentModelId, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                ToastUtils.showLong(CommonUtils.getAppContext(), msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                view.onLiked(data.msg);
            }
        });
    }

    /**
     * Unlike the other positional actions, a failure here also calls onLikeAtError before the
     * toast, so the view is told of the failure as well as the user.
     */
    public void likeAtPosition(int id, int type, int contentModelId, int position) {

        Model.getModel().likeApi(id, type, contentModelId, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                view.onLikeAtError(msg);
                ToastUtils.showLong(CommonUtils.getAppContext(), msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                view.onLikedAt(data.data, data.msg, position);
            }
        });
    }

    /**
     * Opens SharePop with shareBean. Its fourth argument is true only for a non-empty poster, and
     * TextUtils.isEmpty treats null as empty. The confirm listener opens the poster popup, and the
     * cancel listener serves as the report action.
     */
    public void showShareMenu(Context context, int id, String poster, boolean allowReport, ShareBean shareBean)
    {
        new XPopup.Builder(context).moveUpToKeyboard(Boolean.FALSE).isDestroyOnDismiss(true)
                .asCustom(new SharePop(context, shareBean, false, !TextUtils.isEmpty(poster), allowReport)
                        .setListeners(new OnConfirmListener()
                                      {
                                          @Override
                                          public void onConfirm()
                                          {
                                              //生成海报
                                              showPosterShare(context, poster);
                                          }
                                      },
                                new OnCancelListener()
                                {
                                    @Override
                                    public void onCancel()
                                    {
                                        // The report action opens ReportActivity through
                                        // NewsNavigator.startActivityWithLogin, carrying the item
                                        // id in a Bundle under the key id.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", id);
                                        NewsNavigator.startActivityWithLogin(context, ReportActivity.class, bundle);
                                    }
                                }
                        )
                ).show();
    }


    /**
     * Builds the same popup as showShareMenu but wires it through setListenersWithFontSize. The
     * third listener opens FontSizePopup bound to fontSizeListener, so font changes go straight to
     * the caller rather than through this presenter.
     */
    public void showShareDialog(Context context, int id, String poster, boolean allowReport, ShareBean shareBean, FontSizeListener fontSizeListener)
    {
        new XPopup.Builder(context).moveUpToKeyboard(Boolean.FALSE).isDestroyOnDismiss(true)
                .asCustom(new SharePop(context, shareBean, false, !TextUtils.isEmpty(poster), allowReport)
                        .setListenersWithFontSize(new OnConfirmListener()
                                                  {
                                                      @Override
                                                      public void onConfirm()
                                                      {
                                                          //生成海报
                                                          showPosterShare(context, poster);
                                                      }
                                                  },
                                new OnCancelListener()
                                {
                                    @Override
                                    public void onCancel()
                                    {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", id);
                                        NewsNavigator.startActivityWithLogin(context, ReportActivity.class, bundle);
                                    }
                                },
                                new OnConfirmListener()
                                {
                                    @Override
                                    public void onConfirm()
                                    {
                                        //弹出字体设置弹窗
                                        new XPopup.Builder(context).moveUpToKeyboard(Boolean.FALSE).isDestroyOnDismiss(true).asCustom(new FontSizePopup(context).setFontSizeListener(fontSizeListener)).show();
                                    }
                                }
                        )
                ).show();
    }

    /**
     * 评论
     */

    public void showCommentInput(Context context, int id, int contentModelId)
    {
        // This popup opens with the soft keyboard shown and the field focused. The comment popups
        // below instead keep moveUpToKeyboard off and are destroyed on dismiss.
        CustomEditTextBottomPopup customEditTextBottomPopup = new CustomEditTextBottomPopup(context);
        // Confirmed content passes through onInputCommentConfirmed, which filters out empty text
        // before anything is sent.
        customEditTextBottomPopup.setConfirmClick(content -> onInputCommentConfirmed(id, contentModelId, content));

        new XPopup.Builder(context).autoOpenSoftInput(Boolean.TRUE).autoFocusEditText(true).asCustom(customEditTextBottomPopup).show();
    }


    public void showCommentPopup(Context context, int id, int contentModelId)
    {
        // CommentPopupView also receives id and contentModelId itself. Its confirmed text is
        // routed to onCommentConfirmed and then to sendComment.
        CommentPopupView popup = new CommentPopupView(context, id, contentModelId);
        popup.setConfirmClick(content -> onCommentConfirmed(id, contentModelId, content));
        new XPopup.Builder(context).moveUpToKeyboard(Boolean.FALSE).isDestroyOnDismiss(true).asCustom(popup).show();
    }


    public void showCommentPopupAtPosition(Context context, int id, int contentModelId, int position)
    {
        // The lambda captures position, so the later onCommentedAt callback names the row that
        // opened this popup.
        CommentPopupView popup = new CommentPopupView(context, id, contentModelId);
        popup.setConfirmClick(content -> onCommentAtPositionConfirmed(id, contentModelId, position, content));
        new XPopup.Builder(context).moveUpToKeyboard(Boolean.FALSE).isDestroyOnDismiss(true).asCustom(popup).show();
    }
}
