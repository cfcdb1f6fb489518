/*
 * Shows the services a product supports as a row of outer titles, and opens a dialog listing the
 * full policies when the row is tapped. renderUi stores the detail model, which onClick and the
 * close tracking read later, binds the list, and records an exposure event. bindPolicyList hides
 * the whole section when the list is empty. onClick builds an AspectJ join point from the static
 * part created in the static initializer, reports the click, and keeps at most one
 * PolicyListDialogFragment showing at a time. Closing the dialog records a tracking event, and
 * update does nothing, so the section changes only on renderUi.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.PlatFormPanel;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.PolicyVO;
import com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;

import java.util.Collections;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import clicktracker.CartTrackHandler;

import clicktracker.CartEventTracker;

import collectionutil.CollectionUtils2;

import spantext.HtmlTextUtils;

import listutil.ListMapper;

import tracker.PageTracker;

/**
 * 显示商品支持的服务
 */

class PolicyBannerInfoWraper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {

    /**
     * Created once in the static block below; onClick needs it to be set before the first tap.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public PolicyListDialogFragment policyDialog;
    public GoodsDetailModel goodsDetail;

    static {
        initJoinPoint();
    }

    public PolicyBannerInfoWraper(View base) {
        super(base);
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("PolicyBannerInfoWraper.java", PolicyBannerInfoWraper.class);
        // Describes the execution of a public void onClick(View v) on this class; the last
        // argument is the source line number recorded in the static part.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.netease.yanxuan.module.goods.view.commidityinfo.PolicyBannerInfoWraper",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 67);
    }

    /**
     * Used as the dialog's close callback; it reads goodsDetail, so renderUi must have run first.
     */
    private void trackServicePolicyPage() {
        PageTracker.start("ServicePolicyPage")
                .put("itemId", goodsDetail.id)
                .track("ServicePolicyPage");
    }

    public static SpannableStringBuilder buildOuterTitleText(PolicyVO policyVO) {
        // Each policy becomes one styled title built from its outer title alone.
        return HtmlTextUtils.fromTitles(Collections.singletonList(policyVO.outerTitle));
    }

    public final void bindPolicyList(@NonNull GoodsDetailModel goodsDetailModel) {
        // With no policies the part is hidden and no click listener is attached, so the dialog
        // can't be opened.
        if (CollectionUtils2.isEmpty(goodsDetailModel.policyList)) {
            findView(R.id.lv_policy_part).setVisibility(View.GONE);
            return;
        }
        findView(R.id.lv_policy_part).setVisibility(View.VISIBLE);
        // The tap target is the container, while the titles are drawn in the separate platform
        // panel.
        findView(R.id.lv_policy_container).setOnClickListener(this);
        ((PlatFormPanel) findView(R.id.lv_platform_container)).setData(ListMapper.map(goodsDetailModel.policyList, PolicyBannerInfoWraper::buildOuterTitleText));
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        CartTrackHandler.getInstance().trackAction(joinPoint);
        CartEventTracker.trackCartEvent();
        try {
            // If a dialog from an earlier tap is still showing, the tap is ignored instead of
            // stacking a second dialog.
            if (policyDialog != null && policyDialog.getDialog() != null && policyDialog.getDialog().isShowing()) {
                return;
            }
            // The policy list comes from the goodsDetail stored by renderUi, not from the panel
            // data.
            policyDialog = PolicyListDialogFragment.newInstance(v.getResources().getString(R.string.service), goodsDetail.policyList);
            policyDialog.setOnCloseCallback(this::trackServicePolicyPage);
            // getContext() must be a FragmentActivity for this cast. An IllegalStateException from
            // show, such as after the activity's state was saved, is swallowed, so the tap just
            // does nothing.
            policyDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        goodsDetail = model.getDetailModel();
        bindPolicyList(model.getDetailModel());
        // An exposure event is recorded on every renderUi, even when the list is empty and the
        // part is hidden.
        PageTracker.start("ServicePolicyPage")
                .put("itemId", goodsDetail.id)
                .expose("ServicePolicyPage");
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {
    }
}
