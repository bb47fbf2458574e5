/*
 * Loads a video playlist relative to a known article for the playlist view, and it builds on
 * CommentSharePresenter.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.NewsMiscContract.VideoPlaylistView;

import java.util.List;

public class VideoFeedPresenter extends CommentSharePresenter<VideoPlaylistView> {

    /**
     * Paging is cursor-based: minArticleId marks the starting article, and swipeDirection, a
     * string, tells the server which way to read from it. This calls a different videoList
     * overload from VideoPresenter, which pages by number.
     */
    public void loadVideoFeed(int typeId, int minArticleId, String swipeDirection) {
        Model.getModel().videoList(typeId, minArticleId, swipeDirection, new RxHelper.ApiCallback<Data<List<VideoListEntity>>>() {
            @Override
            public void onSuccess(Data<List<VideoListEntity>> data) {
                if (isViewDetached()) {
                    return;
                }
                // The list replaces nothing here; whether it is added to or swapped in is left to
                // the view.
                view.showVideos(data.data);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(message);
            }
        });
    }
}
