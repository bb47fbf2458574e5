/*
 * Fetches the points rule through Model's getScoreRole and shows it on the attached ScoreRuleView,
 * or shows the error message on failure. Both paths do nothing when isViewDetached() reports true.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.RuleEntity;
import com.quadavex.media.model.Model;

public class ScoreRulePresenter extends BasePresenter<ScoreContract.ScoreRuleView> {

    public void loadScoreRule() {
        Model.getModel().getScoreRole(new RxHelper.ApiCallback<Data<RuleEntity>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                if(isViewDetached()){
                    return;
                }
                view.showRuleError(errorMessage);
            }

            @Override
            public void onSuccess(Data<RuleEntity> ruleEntityData) {
                if(isViewDetached()){
                    return;
                }
                // Only the text from getRoleContent reaches the view, because showRule takes a
                // String rather than the whole RuleEntity.
                RuleEntity ruleEntity = ruleEntityData.data;
                view.showRule(ruleEntity.getRoleContent());
            }
        });
    }

}
