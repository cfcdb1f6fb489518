/*
 * Shows a recommendation entrance on the goods detail page only while the entrance's version is
 * newer than a version string kept in GlobalInfo. bind records the goods id, decides visibility
 * through shouldShow, and fills and tracks the view. onClick routes to the entrance's scheme URL,
 * hides the view and stores the clicked version, so later binds keep the entrance hidden until a
 * higher version arrives.
 */
package goods.detail.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.goods.DingRecommendEntranceVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.DltjColorView;

import app.analytics.detail.DetailTracker;
import router.SchemeRouter;

/**
 * 推荐入口
 */
public class DltjInfoWrapper extends BaseHolder<View> implements View.OnClickListener {

    public DltjColorView colorView;

    public long goodsId;

    public DingRecommendEntranceVO recommendEntrance;

    public DltjInfoWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull final DataModel model) {
        if (model.getDetailModel() != null) {
            goodsId = model.getDetailModel().id;
        }
        colorView = (DltjColorView) findChildView(R.id.fl_dltj);
        if (shouldShow(model)) {
            colorView.setVisibility(View.VISIBLE);
            colorView.setContent(model.getDetailModel().dingRecommendEntrance);
            colorView.setOnClickListener(this);
            recommendEntrance = model.getDetailModel().dingRecommendEntrance;
            DetailTracker.showBossRecommend(goodsId);
        } else {
            // Cleared so the holder keeps no entrance from an earlier bind while the view is
            // hidden.
            this.recommendEntrance = null;
            colorView.setVisibility(View.GONE);
        }
    }

    /**
     * True when the entrance exists and either nothing is stored yet or the stored string sorts
     * before the entrance version with String.compareTo; stored "2" and version "3" give a
     * negative result, so the entrance shows.
     */
    public final boolean shouldShow(@NonNull DataModel model) {
        return model.getDetailModel() != null && model.getDetailModel().dingRecommendEntrance != null &&
                (TextUtils.isEmpty(GlobalInfo.getDetailDltj()) || model.getDetailModel().dingRecommendEntrance.version != null &&
                        GlobalInfo.getDetailDltj().compareTo(model.getDetailModel().dingRecommendEntrance.version) < 0);
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {

    }

    @Override
    public void onClick(View v) {
        SchemeRouter.route(getContext(), recommendEntrance.schemeUrl);
        DetailTracker.clickBossRecommend(goodsId);
        colorView.setVisibility(View.GONE);
        // Only a non-empty version greater than the stored one is saved, so this click never
        // lowers the stored value.
        if (!TextUtils.isEmpty(recommendEntrance.version) && (GlobalInfo.getDetailDltj() == null || recommendEntrance.version.compareTo(GlobalInfo.getDetailDltj()) > 0)) {
            GlobalInfo.setDetailDltj(recommendEntrance.version);
        }
    }
}
