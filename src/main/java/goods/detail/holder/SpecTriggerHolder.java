/*
 * Drives the spec selection row on the goods detail page. bind stores the data model, enables or
 * hides the row depending on whether the goods can be bought, and then renders the current
 * selection. Actions of type 2 and 11 re-render the selection, and type 22 re-renders it with a
 * list of extra-service items. A click posts an action of type 5 to the stored model and records a
 * statistics event, so bind or onAction must run before the row can be clicked.
 */
package goods.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;

import java.util.List;

import app.statistics.StatEvents;
import app.goods.presenter.SkuTextFormatter;
import app.goods.sku.SkuUtils;
import app.util3.ResourceUtil;
import util.collection.CollectionUtils2;

public class SpecTriggerHolder extends BaseHolder<View> implements View.OnClickListener {

    public View selectLayout;

    public TextView amountText;

    public TextView selectedCountText;

    public TextView preSaleText;

    public TextView serviceText;

    public TextView lowStockText;

    public DataModel dataModel;

    public SpecTriggerHolder(View itemView) {
        super(itemView);
        initViews();
    }

    public final void initViews() {
        selectLayout = findChildView(R.id.linear_commodity_format_amount_choose);
        selectLayout.setOnClickListener(this);
        amountText = findChildView(R.id.tv_commodity_format_amount);
        selectedCountText = findChildView(R.id.tv_commodity_selected_count);
        preSaleText = findChildView(R.id.tv_commodity_pre_sale_tag);
        serviceText = findChildView(R.id.tv_commodity_service);
        lowStockText = findChildView(R.id.tv_low_stock_warn);
    }

    @Override
    public void bind(@NonNull DataModel dataModel) {
        this.dataModel = dataModel;
        bindSpecEnabled(dataModel.getDetailModel());
        // A plain bind passes no extra-service list, so only the extraServiceFlag decides whether
        // the service guide shows.
        bindSelection(dataModel, null);
    }

    @Override
    public void onAction(@NonNull DataModel dataModel, DataModel.Action action) {
        switch (action.type){
            case 2:
            case 11:
                this.dataModel = dataModel;
                bindSelection(dataModel, null);
                break;
            case 22:
                this.dataModel = dataModel;
                // Action data is expected to hold the extra-service item list for this action
                // type.
                bindSelection(dataModel, (List<ExtraServiceItemVO>) action.data);
                break;
        }
    }

    /**
     * Visibility and enabled state, including the arrow and amount text, all follow
     * SkuUtils.isBuyable. The service and low-stock texts start hidden and only bindSelection
     * shows them.
     */
    public final void bindSpecEnabled(GoodsDetailModel detailModel) {
        if (SkuUtils.isBuyable(detailModel)) {
            selectLayout.setVisibility(View.VISIBLE);
        } else {
            selectLayout.setVisibility(View.GONE);
        }
        selectLayout.setEnabled(SkuUtils.isBuyable(detailModel));
        selectLayout.findViewById(R.id.img_arrow_right).setEnabled(SkuUtils.isBuyable(detailModel));
        selectLayout.findViewById(R.id.tv_commodity_format_amount).setEnabled(SkuUtils.isBuyable(detailModel));
        serviceText.setVisibility(View.GONE);
        lowStockText.setVisibility(View.GONE);
    }

    public final void bindSelection(@NonNull DataModel dataModel, List<ExtraServiceItemVO> data) {
        SkuVO selectedSKU = dataModel.getSelectSku();
        ((TextView) findChildView(R.id.tv_hasselect)).setText((selectedSKU != null) ? R.string.has_select : R.string.select);
        // Service text is gray_7f while no SKU is selected and gray_33 once one is.
        serviceText.setTextColor(ResourceUtil.getColor3((selectedSKU == null) ? R.color.gray_7f : R.color.gray_33));
        if (selectedSKU == null) {
            amountText.setText(ResourceUtil.getString3(R.string.gda_commodity_format_amount_choose_1));
            selectedCountText.setText("");
            selectedCountText.setVisibility(View.GONE);
            preSaleText.setVisibility(View.GONE);
            serviceText.setVisibility(View.GONE);
            // With no SKU selected and no service list, a flag of 1 shows the purchase guide.
            // getDetailModel() is assumed non-null here.
            if (dataModel.getDetailModel().extraServiceFlag == 1 && CollectionUtils2.isCollectionEmpty(data)) {
                serviceText.setVisibility(View.VISIBLE);
                serviceText.setText(ResourceUtil.getString3(R.string.service_purchase_guide));
            } else if (!CollectionUtils2.isCollectionEmpty(data)) {
                // The guide is shown only if no item in the list has a chosen service SKU; one
                // chosen service is enough to skip it.
                boolean isNoServiceChosen = true;
                for (ExtraServiceItemVO extraServiceItemVO : data) {
                    if (extraServiceItemVO.localSelectExtraServiceSkuVO != null) {
                        isNoServiceChosen = false;
                        break;
                    }
                }
                if (isNoServiceChosen) {
                    serviceText.setVisibility(View.VISIBLE);
                    serviceText.setText(ResourceUtil.getString3(R.string.service_purchase_guide));
                } else {
                    amountText.setText(ResourceUtil.getString3(R.string.gda_commodity_format_amount_choose_1));
                }
            }
            lowStockText.setVisibility(View.GONE);
        } else {
            // Amount text lists the chosen specs, and the count text adds the current amount into
            // a formatted string.
            amountText.setText(SkuTextFormatter.formatSelectedSpecs(selectedSKU, dataModel.getDetailModel()));
            selectedCountText.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_format_count_choose_with_prefix, String.valueOf(dataModel.getCurrentCommodityAmount())));
            selectedCountText.setVisibility(View.VISIBLE);
            preSaleText.setVisibility(selectedSKU.presell ? View.VISIBLE : View.GONE);
            if (CollectionUtils2.isCollectionEmpty(selectedSKU.localExtraServiceItemVOS)) {
                serviceText.setVisibility(View.GONE);
            } else {
                serviceText.setVisibility(View.VISIBLE);
                // When the SKU has service items but no chosen-service description, the SKU-level
                // guide text is shown instead.
                serviceText.setText(TextUtils.isEmpty(selectedSKU.getSelectServiceDesc()) ? ResourceUtil.getString3(R.string.service_purchase_guide_sku) : selectedSKU.getSelectServiceDesc());
            }
            // The low-stock warning shows only when the SKU carries a non-empty warning text.
            if (!TextUtils.isEmpty(selectedSKU.sellvolumeWarningDesc)) {
                lowStockText.setText(selectedSKU.sellvolumeWarningDesc);
                lowStockText.setVisibility(View.VISIBLE);
            } else {
                lowStockText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The stored model receives an action of type 5, which other holders or listeners of the
        // model handle.
        dataModel.addAction(new DataModel.Action(5));
        StatEvents.trackSpecTriggerClick();
    }
}
