/*
 * Assembles sign-in screen data in memory, without any request, and passes it to the attached
 * SignInView in one showSignIn call. A ScoreSignInEntity is filled with a seven-entry day list,
 * point and day counters, and a task list whose first entry is a title row followed by task rows.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.ScoreSignInEntity;
import com.quadavex.media.entity.SignInDetailEntity;
import com.quadavex.media.entity.SignInTaskEntity;

import java.util.ArrayList;
import java.util.List;

public class SignInPresenter extends BasePresenter<ScoreContract.SignInView> {

    // Builds sample sign-in data locally: a seven-day calendar and the daily task list.
    public void loadSignIn() {

        ScoreSignInEntity signInEntity = new ScoreSignInEntity();
        List<SignInDetailEntity> detailEntities = new ArrayList<>();
        // Index i is the day slot. Slots 0 and 1 are marked signed in and worth 10, slot 3 is
        // worth 50, slot 6 is worth 100, and slots 2, 4 and 5 are not signed in and worth 10.
        for (int i = 0; i < 7; i++) {
            SignInDetailEntity detailEntity = new SignInDetailEntity();
            if (i == 0 || i == 1) {
                detailEntity.setSignIn(true);
                detailEntity.setIntegral(10);
            } else if (i == 3) {
                detailEntity.setSignIn(false);
                detailEntity.setIntegral(50);
            } else if (i == 6) {
                detailEntity.setSignIn(false);
                detailEntity.setIntegral(100);
            } else {
                detailEntity.setSignIn(false);
                detailEntity.setIntegral(10);
            }
            detailEntities.add(detailEntity);
        }
        signInEntity.setSignInDetail(detailEntities);
        signInEntity.setMyIntegralCount(100);
        signInEntity.setSignInDay(1);

        List<SignInTaskEntity> taskEntities = new ArrayList<>();
        SignInTaskEntity taskEntity = new SignInTaskEntity();
        taskEntity.setTitleName("日常任务");
        // Item type 1 sets this title-only entry apart from the four task rows below, which are
        // built with the five-argument constructor.
        taskEntity.setItemType(1);
        taskEntities.add(taskEntity);
        taskEntities.add(new SignInTaskEntity("阅读", "", 10, 0, 10));
        taskEntities.add(new SignInTaskEntity("评论", "", 10, 0, 10));
        taskEntities.add(new SignInTaskEntity("分享", "", 10, 0, 10));
        taskEntities.add(new SignInTaskEntity("点赞", "", 10, 0, 10));


        signInEntity.setTaskList(taskEntities);
        view.showSignIn(signInEntity);


    }
}
