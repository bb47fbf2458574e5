/*
 * Loads the index page in one request and splits the response. Its data list goes to the view
 * unchanged, while its data1 list of categories is flattened by toNewsItems into one list of rows,
 * and both lists are then passed together to showIndexArticles. Failures reach
 * showIndexArticleError as a message only, and neither callback touches a detached view.
 */
package app.consult.presenter;

import com.quadavex.media.entity.AdEntity;
import com.quadavex.media.entity.ColumnNewsEntity;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.gallavik.contract.ReportContract;

import java.util.ArrayList;
import java.util.List;

public class IndexArticlePresenter extends BasePresenter<ReportContract.IndexArticleView> {

    // flattens each category into a header item followed by its articles
    private List<NewsItemEntity> toNewsItems(List<AdEntity> entityList){

        List<NewsItemEntity> newsItemEntities = new ArrayList<>();
        if (entityList.isEmpty()){
            return newsItemEntities;
        }
        // Example: category A (articleColumn, 3 articles) followed by category B (any other type,
        // 2 articles) gives five rows. They are A's header, one row wrapping A's 3 articles, B's
        // header, and then B's 2 articles as rows of their own.
        for (AdEntity adEntity : entityList){
            NewsItemEntity itemEntity = new NewsItemEntity();
            itemEntity.setCategoryId(adEntity.getCategoryId());
            itemEntity.setArticleTitle(adEntity.getCategoryName());
            itemEntity.setCategoryDataType(adEntity.getCategoryDataType());
            // Each category first adds a row typed 100 that carries the category name in the
            // article-title field, along with the category's id and data type.
            itemEntity.setItemType(100);
            newsItemEntities.add(itemEntity);
            // Only the two literal data types get a single wrapper row after the header. Any other
            // value falls through to the else branch, which inserts the category's articles
            // directly.
            if (adEntity.getCategoryDataType().equals("articleColumn")){
                NewsItemEntity columnItem = new NewsItemEntity();
                columnItem.setItemType(6);
                columnItem.setCategoryDataType(adEntity.getCategoryDataType());
                columnItem.setNewsColumnList(adEntity.getArticleList());
                newsItemEntities.add(columnItem);
            }else if (adEntity.getCategoryDataType().equals("vertical")){
                NewsItemEntity columnItem = new NewsItemEntity();
                columnItem.setItemType(4);
                columnItem.setCategoryDataType(adEntity.getCategoryDataType());
                // The vertical row is bound from appNewsColumnDTO; moreVideo 0 opens the tapped video.
                ColumnNewsEntity column = new ColumnNewsEntity();
                // The copy gives the column its own list, so later changes to that list do not
                // alter the category's list; the article objects themselves are shared.
                column.setArticleList(new ArrayList<>(adEntity.getArticleList()));
                column.setMoreVideo(0);
                columnItem.setAppNewsColumnDTO(column);
                newsItemEntities.add(columnItem);
            }else {
                newsItemEntities.addAll(adEntity.getArticleList());
            }
        }
        return newsItemEntities;

    }

    public void loadIndexArticles() {

        Model.getModel().getIndexWzArticleList(new RxHelper.ApiCallback<Data1<List<NewsItemEntity>, List<AdEntity>>>() {
            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
               view.showIndexArticleError(message);
            }

            @Override
            public void onSuccess(Data1<List<NewsItemEntity>, List<AdEntity>> entities) {
                if (isViewDetached()) return;
              view.showIndexArticles(entities.data,toNewsItems(entities.data1));
            }
        });

    }
}
