/*
 * Shows a points-deduction tag on the goods detail page, reading it from the selected SKU when one
 * is chosen and otherwise from the detail model. renderUi hides the whole tag when a deposit
 * detail is present or the tag text is blank. Otherwise it fills the optional prefix and the tag
 * text, wires an optional rule link that opens a confirm dialog showing the rule text, and reports
 * the tag's extra data to the tracker. update re-renders only for action type 2.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewGoodDetailPointTagBinding;
import com.netease.talnolor.httptask.goods.PointDeductTagVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import dialog.DialogBuilder;

import dialogbuilder.ConfirmDialogBuilder;

import detailtracker.TrackerUtils;

import kotlin.text.StringsKt;

public final class PointTagWrapper extends BaseGooDetailModuleViewWrapper<View> {

    public final ViewGoodDetailPointTagBinding pointTagBinding;

    public PointTagWrapper(View base) {
        super(base);
        // The binding is attached to the point_tag_container child of the base view, not to the
        // base itself.
        ViewGoodDetailPointTagBinding bind = ViewGoodDetailPointTagBinding.bind(base.findViewById(R.id.point_tag_container));
        pointTagBinding = bind;
    }

    public static final void showPointRuleDialog(PointTagWrapper pointTagWrapper, PointDeductTagVO pointDeductTagVO, View view) {
        ((ConfirmDialogBuilder) ((ConfirmDialogBuilder) DialogBuilder.with(pointTagWrapper.getContext())
                .setTitle("积分抵现规则")
                .setMessage(pointDeductTagVO.pointTagRule)
                .setCancelable(true)
                .setPositiveText("确定"))
                .setOnConfirm((dialog, which, position) -> onPointRuleConfirm(dialog, which, position)))
                .show();
    }

    /**
     * Confirm handler for the rule dialog: it only closes the dialog.
     */
    public static final boolean onPointRuleConfirm(AlertDialog dialog, int which, int position) {
        dialog.dismiss();
        return true;
    }

    @Override
    public void renderUi(DataModel model) {
        SkuVO selectSku = model.getSelectSku();
        // A selected SKU takes priority even when its field is null; the detail model is used only
        // when no SKU is selected.
        BaseModel depositDetailVO = selectSku != null ?
                selectSku.depositDetailVO : (model.getDetailModel() == null ? null : model.getDetailModel().depositDetailVO);
        PointDeductTagVO pointDeductTagVO = selectSku != null ?
                selectSku.pointDeductTag : (model.getDetailModel() == null ? null : model.getDetailModel().pointDeductTag);

        View root = pointTagBinding.getRoot();
        // A deposit detail always wins: a SKU with a deposit detail and a non-blank tag still
        // hides the tag.
        boolean hidden = depositDetailVO != null || pointDeductTagVO == null
                || pointDeductTagVO.pointTag == null || StringsKt.isBlank(pointDeductTagVO.pointTag);
        root.setVisibility(hidden ? View.GONE : View.VISIBLE);

        // Checking visibility here guarantees pointDeductTagVO and its tag are non-null for the
        // reads below.
        if (pointTagBinding.getRoot().getVisibility() == View.VISIBLE) {
            pointTagBinding.pointTagPrefix.setText(pointDeductTagVO.pointTagPrefix);
            pointTagBinding.pointTagPrefix.setVisibility(pointDeductTagVO.pointTagPrefix == null || StringsKt.isBlank(pointDeductTagVO.pointTagPrefix)
                    ? View.GONE : View.VISIBLE);
            pointTagBinding.pointTag.setText(pointDeductTagVO.pointTag);

            pointTagBinding.pointRule.setVisibility(pointDeductTagVO.pointTagRule == null || StringsKt.isBlank(pointDeductTagVO.pointTagRule)
                    ? View.GONE : View.VISIBLE);
            if (pointTagBinding.pointRule.getVisibility() == View.VISIBLE) {
                // The listener captures the tag object from this render, so the dialog shows the
                // rule that was current when this render ran.
                pointTagBinding.pointRule.setOnClickListener(v -> showPointRuleDialog(this, pointDeductTagVO, v));
            }

            // Tracking runs on every visible render, including each type 2 re-render.
            TrackerUtils.trackPointTagExtra(model.getItemId(), pointDeductTagVO.pointTagExtra);
        }
    }

    @Override
    public void update(DataModel model, DataModel.Action action) {
        // Other action types leave the tag as it was last rendered.
        if (action.type == 2) {
            renderUi(model);
        }
    }
}
