/*
 * Drives the spec-selection row of the goods detail page. It shows whether the row can be used,
 * what SKU, quantity, presale and extra-service state the user picked, and a low-stock warning.
 * renderUi calls bindTrigger (visibility, enabled state, exposed SKU strip) and then
 * bindSelection. update reruns only bindSelection, for action types 2, 11 and 22; type 22 also
 * passes the action's list of extra services. A click on the row posts action type 5 to the shared
 * DataModel instead of opening anything itself.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewKt;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;

import app.util.ResourceUtil;

import java.util.List;

import app.goods.detail.SkuSpecFormatter;

import app.util3.CollectionUtils;

import goods.GoodsSkuUtil;

import app.track.ClickHookAspect;
import app.track.TrackEvents;

import org.aspectj.lang.JoinPoint;

import aspect.JoinPointFactory;
import com.netease.talnolor.module.goods.view.commidityinfo.ExposedSkusView;

/**
 * 商品属性选择
 */
class SpecTriggerWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {
    public TextView amountView;
    public TextView selectedCountView;
    public TextView preSaleTagView;
    public TextView serviceView;
    public View chooseView;
    public TextView lowStockView;
    /**
     * Set by renderUi and by the handled update cases; onClick posts its action to it, so one of
     * them must have run first.
     */
    public DataModel dataModel;
    public ExposedSkusView exposedSkus;

    public SpecTriggerWrapper(View itemView) {
        super(itemView);
        initViews();
    }

    /**
     * The row's click listener is registered here once; bindTrigger only toggles whether the row
     * is visible and enabled.
     */
    public final void initViews() {
        chooseView = findView(R.id.linear_commodity_format_amount_choose);
        chooseView.setOnClickListener(this);
        amountView = findView(R.id.tv_commodity_format_amount);
        selectedCountView = findView(R.id.tv_commodity_selected_count);
        preSaleTagView = findView(R.id.tv_commodity_pre_sale_tag);
        serviceView = findView(R.id.tv_commodity_service);
        lowStockView = findView(R.id.tv_low_stock_warn);
        exposedSkus = findView(R.id.exposed_skus);
    }

    /**
     * The row is usable only when spec editing is allowed and GoodsSkuUtil reports the goods as
     * buyable; otherwise the row, its arrow and its amount text are hidden and disabled.
     */
    public final void bindTrigger(GoodsDetailModel detailModel) {
        boolean isUse = true;
        if (detailModel.disableSpecEditing() || !GoodsSkuUtil.isBuyable(detailModel)){
            isUse = false;
        }
        if (!isUse){
            chooseView.setVisibility(View.GONE);
        }else {
            chooseView.setVisibility(View.VISIBLE);
        }
        chooseView.setEnabled(isUse);
        chooseView.findViewById(R.id.img_arrow_right).setEnabled(isUse);
        chooseView.findViewById(R.id.tv_commodity_format_amount).setEnabled(isUse);
        // Service and low-stock views are reset to GONE here; bindSelection, which renderUi calls
        // right afterwards, decides whether to show them.
        serviceView.setVisibility(View.GONE);
        lowStockView.setVisibility(View.GONE);

        exposedSkus.bind(detailModel);
        // The exposure event records whether exposedSkus ended up visible after its bind.
        TrackEvents.showDetailSpec(detailModel.id, ViewKt.isVisible(exposedSkus));
    }


    /**
     * Branches on whether the DataModel has a selected SKU; selectServices is only read in the
     * branch without a SKU.
     */
    public final void bindSelection(@NonNull DataModel dataModel, List<ExtraServiceItemVO> selectServices) {
        SkuVO selectSkuVO = dataModel.getSelectSku();
        ((TextView) findView(R.id.tv_hasselect)).setText(selectSkuVO != null ? R.string.has_select : R.string.select);
        // Service text is gray_7f when no SKU is selected and gray_33 when one is.
        serviceView.setTextColor(ResourceUtil.getColor(selectSkuVO == null ? R.color.gray_7f : R.color.gray_33));
        if (selectSkuVO == null) {
            amountView.setText(ResourceUtil.getString(R.string.gda_commodity_format_amount_choose_1));
            selectedCountView.setText("");
            selectedCountView.setVisibility(View.GONE);
            preSaleTagView.setVisibility(View.GONE);
            serviceView.setVisibility(View.GONE);

            boolean serviceSelected = false;
            // Example with no SKU: extraServiceFlag 1 and a list that CollectionUtils reports as
            // empty show the service guide hint. With a non-empty list, the hint appears only if
            // no item has a localSelectExtraServiceSkuVO; otherwise it stays hidden.
            if (dataModel.getDetailModel().extraServiceFlag == 1 && CollectionUtils.isEmpty(selectServices)) {
                serviceView.setVisibility(View.VISIBLE);
                serviceView.setText(ResourceUtil.getString(R.string.service_purchase_guide));
            } else if (!CollectionUtils.isEmpty(selectServices)) {
                for (ExtraServiceItemVO item : selectServices) {
                    if (item.localSelectExtraServiceSkuVO != null) {
                        serviceSelected = true;
                        break;
                    }
                }
                if (!serviceSelected) {
                    serviceView.setVisibility(View.VISIBLE);
                    serviceView.setText(ResourceUtil.getString(R.string.service_purchase_guide));
                } else {
                    amountView.setText(ResourceUtil.getString(R.string.gda_commodity_format_amount_choose_1));
                }
            }
            //sku未选中，不显示库存告警信息
            this.lowStockView.setVisibility(View.GONE);
        } else {
            // With a SKU selected, the amount shows that SKU's spec values as formatted by
            // SkuSpecFormatter, and the count shows the model's current commodity amount.
            amountView.setText(SkuSpecFormatter.specValuesForSku(selectSkuVO, dataModel.getDetailModel()));
            selectedCountView.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_format_count_choose_with_prefix, String.valueOf(dataModel.getCurrentCommodityAmount())));
            selectedCountView.setVisibility(View.VISIBLE);
            preSaleTagView.setVisibility(selectSkuVO.presell ? View.VISIBLE : View.GONE);
            if (CollectionUtils.isEmpty(selectSkuVO.localExtraServiceItemVOS)) {
                serviceView.setVisibility(View.GONE);
            } else {
                serviceView.setVisibility(View.VISIBLE);
                // Shows the SKU's selected-service description, or the fallback guide string when
                // that description is empty.
                serviceView.setText(TextUtils.isEmpty(selectSkuVO.getSelectServiceDesc()) ? ResourceUtil.getString(
                        R.string.service_purchase_guide_sku) : selectSkuVO.getSelectServiceDesc());
            }
            //检查库存告警信息
            if (!TextUtils.isEmpty(selectSkuVO.sellvolumeWarningDesc)) {
                this.lowStockView.setText(selectSkuVO.sellvolumeWarningDesc);
                this.lowStockView.setVisibility(View.VISIBLE);
            } else {
                this.lowStockView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        this.dataModel = dataModel;
        bindTrigger(dataModel.getDetailModel());
        bindSelection(dataModel, null);
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
        // Types 2 and 11 rebind without a service list. Type 22 casts action.data to
        // List<ExtraServiceItemVO> unchecked, so the sender must put such a list there. Other
        // types are ignored and leave dataModel unchanged.
        int type = action.type;
        switch (type) {
            case 2:
            case 11:
                this.dataModel = dataModel;
                bindSelection(dataModel, null);
                break;
            case 22:
                this.dataModel = dataModel;
                bindSelection(dataModel, (List<ExtraServiceItemVO>) action.data);
                break;
        }
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer and builds the static description of onClick's
     * execution that onClick hands to ClickHookAspect.
     */
    public static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("SpecTriggerWrapper.java", SpecTriggerWrapper.class);

        clickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.netease.yanxuan" + ".module.goods.view.commidityinfo.SpecTriggerWrapper", "android.view.View", "v", "", "void"), 161);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, v);
        ClickHookAspect aspect = ClickHookAspect.getInstance();
        aspect.onClick(joinPoint);

        this.dataModel.addAction(new DataModel.Action(5));
        TrackEvents.clickDetailSpec(dataModel.getItemId(), ViewKt.isVisible(exposedSkus));
    }
}
