/*
 * Shows the deposit and final-payment prices and their time descriptions for a goods detail page.
 * renderUi looks up the views and binds them, and update rebinds them when action type 2 arrives.
 * bindDepositInfo reads its data from the selected SKU when one is selected, and otherwise from
 * the goods-level detail model. The view fields are assigned only in renderUi, so update works
 * only after renderUi has run.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.DepositDetailVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import font.TypefaceUtils;

import text.StringUtils2;

import app.util3.ResourceUtil;

/**
 * 定金及尾款信息
 */
class DepositInfoWrapper extends BaseGooDetailModuleViewWrapper<View> {
    public View containerView;
    public TextView depositMoneyView;
    public TextView finalMoneyView;
    public TextView depositTimeView;
    public TextView finalTimeView;

    public DepositInfoWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        // Views are looked up here, not in the constructor, so bindDepositInfo depends on renderUi
        // having set these fields first; only the two price views get the custom typeface.
        depositMoneyView = (TextView) findView(R.id.tv_deposit_money);
        depositMoneyView.setTypeface(TypefaceUtils.INSTANCE.create(getContext()));
        finalMoneyView = (TextView) findView(R.id.tv_deposit_final_money);
        finalMoneyView.setTypeface(TypefaceUtils.INSTANCE.create(getContext()));
        depositTimeView = (TextView) findView(R.id.tv_deposit_time);
        finalTimeView = (TextView) findView(R.id.tv_deposit_final_time);

        containerView = findView(R.id.lv_deposit_container);

        bindDepositInfo(model);
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {
        // 2: 选中的 SKU 发生变化
        if (action.type == 2) {
            bindDepositInfo(model);
        }
    }

    /**
     * Picks the data source and fills the views: the goods-level depositDetailVO when no SKU is
     * selected, the SKU's own one otherwise; a null source in either case hides the whole
     * container.
     */
    public final void bindDepositInfo(@NonNull DataModel model) {
        SkuVO resultSku = model.getSelectSku();

        if (resultSku == null) {
            if (model.getDetailModel() != null && model.getDetailModel().depositDetailVO != null) {
                DepositDetailVO depositDetailVO = model.getDetailModel().depositDetailVO;
                containerView.setVisibility(View.VISIBLE);

                // An empty or null depositPrice fails this test and falls to the two-argument
                // string; when both prices match, e.g. both "50", the one-argument string shows
                // the amount once.
                if (!TextUtils.isEmpty(depositDetailVO.depositPrice) && depositDetailVO.depositPrice.equals(depositDetailVO.deductionPrice)) {
                    //定金等于抵扣的定金时，只展示一个定金；
                    depositMoneyView.setText(StringUtils2.format(ResourceUtil.getString(R.string.deposit_money_enlarge_non), depositDetailVO.depositPrice));
                } else {
                    depositMoneyView.setText(StringUtils2.format(ResourceUtil.getString(R.string.deposit_money_enlarge), depositDetailVO.depositPrice, depositDetailVO.deductionPrice));
                }

                // The final payment price goes through a format string, while the two time
                // descriptions are set as raw text.
                finalMoneyView.setText(StringUtils2.format(ResourceUtil.getString(R.string.deposit_final_money), depositDetailVO.finalPayPrice));

                depositTimeView.setText(depositDetailVO.depositTimeDesc);
                finalTimeView.setText(depositDetailVO.finalPayTimeDesc);
            } else {
                // A detail model or deposit info that is missing hides the container without
                // clearing the texts from an earlier bind.
                containerView.setVisibility(View.GONE);
            }
        } else {
            // With a SKU selected, only that SKU's deposit info counts; the goods-level
            // depositDetailVO is not used as a fallback even when the SKU has none.
            DepositDetailVO depositDetailVO = resultSku.depositDetailVO;
            if (depositDetailVO == null) {
                containerView.setVisibility(View.GONE);
            } else {
                containerView.setVisibility(View.VISIBLE);

                containerView.setVisibility(resultSku.depositDetailVO != null ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(depositDetailVO.depositPrice) && depositDetailVO.depositPrice.equals(depositDetailVO.deductionPrice)) {
                    //定金等于抵扣的定金时，只展示一个定金；
                    depositMoneyView.setText(StringUtils2.format(ResourceUtil.getString(R.string.deposit_money_enlarge_non), depositDetailVO.depositPrice));
                } else {
                    depositMoneyView.setText(StringUtils2.format(ResourceUtil.getString(R.string.deposit_money_enlarge), depositDetailVO.depositPrice, depositDetailVO.deductionPrice));
                }

                finalMoneyView.setText(StringUtils2.format(ResourceUtil.getString(R.string.deposit_final_money), depositDetailVO.finalPayPrice));

                depositTimeView.setText(depositDetailVO.depositTimeDesc);
                finalTimeView.setText(depositDetailVO.finalPayTimeDesc);
            }
        }
    }
}
