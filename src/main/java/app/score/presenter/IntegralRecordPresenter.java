/*
 * Supplies point-record lists to an IntegralRecordView without any network call. Fixed
 * IntegralEntity rows are built in memory and handed to showRecords before loadIntegralRecords
 * returns. The category argument picks between two row sets, and page decides whether any rows are
 * included.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.IntegralEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordPresenter extends BasePresenter<ScoreContract.IntegralRecordView> {

    // Sample records built locally: category 1 lists earned points, any other category spent points; only page 1 has entries.
    public void loadIntegralRecords(int category,int page){

        if(category==1){
            // A fresh list is built on every call, so the view never shares a list with an earlier
            // call.
            List<IntegralEntity> integralEntities = new ArrayList<>();
            // Any page other than 1 skips the adds, so the view gets an empty list; for example,
            // page 2 yields zero rows.
            if(page==1){
                // Nine rows are added for page 1, and the last six carry identical values.
                integralEntities.add(new IntegralEntity("签到","2023-05-18 10:20:23","+10积分"));
                integralEntities.add(new IntegralEntity("阅读","2023-05-18 11:20:23","+10积分"));
                integralEntities.add(new IntegralEntity("阅读","2023-05-18 11:30:23","+10积分"));
                integralEntities.add(new IntegralEntity("阅读","2023-05-18 11:31:23","+10积分"));
                integralEntities.add(new IntegralEntity("阅读","2023-05-18 11:31:23","+10积分"));
                integralEntities.add(new IntegralEntity("阅读","2023-05-18 11:31:23","+10积分"));
                integralEntities.add(new IntegralEntity("阅读","2023-05-18 11:31:23","+10积分"));
                integralEntities.add(new IntegralEntity("阅读","2023-05-18 11:31:23","+10积分"));
                integralEntities.add(new IntegralEntity("阅读","2023-05-18 11:31:23","+10积分"));
            }
            view.showRecords(integralEntities);
        }else{
            List<IntegralEntity> integralEntities = new ArrayList<>();
            if(page==1){
                integralEntities.add(new IntegralEntity("兑换","2023-05-18 10:20:23","-10积分"));
                integralEntities.add(new IntegralEntity("兑换","2023-05-18 11:20:23","-10积分"));
                integralEntities.add(new IntegralEntity("兑换","2023-05-18 11:30:23","-10积分"));
                integralEntities.add(new IntegralEntity("兑换","2023-05-18 11:31:23","-10积分"));
            }
            // Nothing in this presenter can fail, so showRecordError is never called from here.
            view.showRecords(integralEntities);
        }
    }
}
