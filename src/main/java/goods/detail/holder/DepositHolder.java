/*
 * Shows the deposit presale block of the goods detail page: the deposit and deduction price, the
 * final payment price and the two payment time descriptions. The deposit data comes from the
 * selected SKU, or from the detail model when no SKU is selected. The block is hidden when that
 * source has none. bind looks up the views and renders the block, and actions of type 2 render it
 * again from the current model.
 */
package goods.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.DepositDetailVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.util3.ResourceUtil;
import text.StringUtils2;

/**
 * 定金预售信息
 *
 */

public class DepositHolder extends BaseHolder<View> {

    public TextView priceView;
    public TextView finalPriceView;
    public TextView depositTimeView;
    public TextView finalTimeView;
    public View depositContainer;

    /**
     * Views are not looked up here but on each bind, so onAction relies on bind having run at
     * least once.
     */
    public DepositHolder(View root) {
        super(root);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        priceView = findChildView(R.id.tv_deposit_money);
        finalPriceView = findChildView(R.id.tv_deposit_final_money);
        depositTimeView = findChildView(R.id.tv_deposit_time);
        finalTimeView = findChildView(R.id.tv_deposit_final_time);
        depositContainer = findChildView(R.id.lv_deposit_container);
        bindDeposit(model);
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {
        // Only action type 2 re-renders the block, picking up a changed SKU selection.
        if (action.type == 2) {
            bindDeposit(model);
        }
    }

    public final void bindDeposit(@NonNull DataModel model) {
        SkuVO sku = model.getSelectSku();
        if (sku == null) {
            // With no selected SKU, the block is hidden when the detail model or its deposit data
            // is missing.
            if (model.getDetailModel() == null || model.getDetailModel().depositDetailVO == null) {
                depositContainer.setVisibility(View.GONE);
            } else {
                DepositDetailVO vo = model.getDetailModel().depositDetailVO;
                depositContainer.setVisibility(View.VISIBLE);
                // When depositPrice is non-empty and equals deductionPrice, the single-price
                // string is used, for example "10" and "10". Otherwise both prices fill the
                // two-argument string, for example "10" and "30", and the same happens when
                // depositPrice is empty.
                if (!TextUtils.isEmpty(vo.depositPrice) && vo.depositPrice.equals(vo.deductionPrice)) {
                    priceView.setText(StringUtils2.format(ResourceUtil.getString3(R.string.deposit_money_enlarge_non), vo.depositPrice));
                } else {
                    priceView.setText(StringUtils2.format(ResourceUtil.getString3(R.string.deposit_money_enlarge), vo.depositPrice, vo.deductionPrice));
                }
                finalPriceView.setText(StringUtils2.format(ResourceUtil.getString3(R.string.deposit_final_money), vo.finalPayPrice));
                depositTimeView.setText(vo.depositTimeDesc);
                finalTimeView.setText(vo.finalPayTimeDesc);
            }
        } else {
            // With a selected SKU only its own deposit data counts; the detail model's data is not
            // used as a fallback.
            DepositDetailVO vo = sku.depositDetailVO;
            if (vo == null) {
                depositContainer.setVisibility(View.GONE);
            } else {
                depositContainer.setVisibility(View.VISIBLE);
                // vo is sku.depositDetailVO and is not null in this branch, so the block stays
                // visible.
                depositContainer.setVisibility(sku.depositDetailVO == null ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(vo.depositPrice) && vo.depositPrice.equals(vo.deductionPrice)) {
                    priceView.setText(StringUtils2.format(ResourceUtil.getString3(R.string.deposit_money_enlarge_non), vo.depositPrice));
                } else {
                    priceView.setText(StringUtils2.format(ResourceUtil.getString3(R.string.deposit_money_enlarge), vo.depositPrice, vo.deductionPrice));
                }
                finalPriceView.setText(StringUtils2.format(ResourceUtil.getString3(R.string.deposit_final_money), vo.finalPayPrice));
                depositTimeView.setText(vo.depositTimeDesc);
                finalTimeView.setText(vo.finalPayTimeDesc);
            }
        }

    }
}
