/*
 * Gives a ChiefView a newly built empty item list straight away, with no model request, unless the
 * view is detached.
 */
package app.consult.presenter;

import com.quadavex.media.entity.wz.ChiefItemEntity;

import app.mvp.BasePresenter;
import app.gallavik.contract.ReportContract;

import java.util.ArrayList;
import java.util.List;

public class ChiefReportPresenter extends BasePresenter<ReportContract.ChiefView>{

    public void loadEmptyList(int start) {
        List<ChiefItemEntity> itemEntities = new ArrayList<>();

        if (isViewDetached()) return;

        view.showChiefItems(itemEntities);

    }

}
