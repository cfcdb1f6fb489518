/*
 * Shows a recommendation entrance on the goods detail page while the server's entrance version
 * sorts after the version saved in GlobalInfo, and saves that version once the user taps it.
 * renderUi decides visibility through shouldShowEntrance, tracks the show, and keeps the entrance
 * object for the click handler. onClick runs the tracking aspect, routes to the entrance's scheme
 * URL, tracks the click, hides the view and stores the version. update does nothing, so only
 * renderUi changes the entrance's visibility.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.goods.DingRecommendEntranceVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.DltjColorView;

import track.CartTrackHandler;

import org.aspectj.lang.JoinPoint;

import router.SchemeRouter;

import org.aspectj.runtime.reflect.Factory;

import statistics.TrackerUtils;

/**
 * 推荐入口
 */
class DltjInfoWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {
    public long goodsId;
    public DltjColorView colorView;
    public DingRecommendEntranceVO recommendEntrance;

    public DltjInfoWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        // The goods id is read before shouldShowEntrance checks the detail model for null, so
        // renderUi expects a detail model to be present.
        goodsId = model.getDetailModel().id;
        colorView = (DltjColorView) findView(R.id.fl_dltj);
        if (shouldShowEntrance(model)) {
            colorView.setVisibility(View.VISIBLE);
            colorView.setContent(model.getDetailModel().dingRecommendEntrance);
            colorView.setOnClickListener(this);

            // Kept for onClick, which reads its schemeUrl and version; it is cleared to null when
            // the entrance is hidden.
            recommendEntrance = model.getDetailModel().dingRecommendEntrance;
            TrackerUtils.trackDltjShow(goodsId);
        } else {
            recommendEntrance = null;
            colorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {

    }


    /**
     * Versions compare as strings with String.compareTo: nothing stored means show; stored "2"
     * against entrance "3" shows because "2" sorts first; stored "3" against "3" hides. Comparison
     * is character by character, so "10" sorts before "9".
     */
    public final boolean shouldShowEntrance(@NonNull DataModel model) {
        if (model.getDetailModel() != null && model.getDetailModel().dingRecommendEntrance != null) {
            String localVal = GlobalInfo.getDltjVersion();

            String entranceVersion = model.getDetailModel().dingRecommendEntrance.version;
            return TextUtils.isEmpty(localVal) || (entranceVersion != null && localVal.compareTo(entranceVersion) < 0);

        }
        return false;
    }

    /**
     * Static description of onClick's method execution, built once when the class loads and reused
     * for every click.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        createJoinPoints();
    }

    public static void createJoinPoints() {
        Factory factory = new Factory("DltjInfoWrapper.java", DltjInfoWrapper.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.commidityinfo.DltjInfoWrapper", "android.view.View", "v", "", "void"), 63);
    }

    @Override
    public void onClick(final View view) {
        // Builds a runtime join point with this wrapper as target and the clicked view as
        // argument, so the tracking aspect runs before routing.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        CartTrackHandler.aspectOf().beforeClick(joinPoint);
        SchemeRouter.route(getContext(), recommendEntrance.schemeUrl);
        TrackerUtils.trackDltjClick(goodsId);

        // The entrance is hidden right after routing. The version is stored when none is stored yet
        // or it sorts after the stored one, so the entrance stays hidden until a larger version
        // arrives.
        colorView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(recommendEntrance.version) && (GlobalInfo.getDltjVersion() == null || recommendEntrance.version.compareTo(GlobalInfo.getDltjVersion()) > 0)) {
            GlobalInfo.setDltjVersion(recommendEntrance.version);
        }
    }
}
