/*
 * Shows a membership price banner with a description, price, tag text and button, taken from the
 * selected SKU's spmcBanner or, when no SKU is selected, from the product's. bind and action type
 * 2 call updateVipInfo. That method hides the banner when there is no banner data and otherwise
 * rebinds the text and click handlers. Tapping the banner opens a discount-detail dialog, while
 * the button's behaviour depends on btnAction.
 */
package goods.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ItemDiscountDetailVO;
import com.netease.talnolor.httptask.goods.ItemSpmcInfoVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.activity.VipPriceDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.analytics.detail.DetailTracker;
import router.SchemeRouter;

public class VipPriceWrapper extends BaseHolder<View> {
    public TextView vipDescView;

    public View vipContainer;

    public TextView vipPriceView;

    public TextView vipIconTipsView;

    public TextView vipButton;

    /**
     * Holds the last dialog opened, so a tap while it is still showing does nothing.
     */
    public VipPriceDialogFragment vipDialog;

    public VipPriceWrapper(View itemView) {
        super(itemView);

        vipContainer = findChildView(R.id.lv_vip_container);
        vipDescView = vipContainer.findViewById(R.id.tv_vip_desc);
        vipPriceView = vipContainer.findViewById(R.id.tv_vip_price);
        vipIconTipsView = vipContainer.findViewById(R.id.tv_vip_icon_tips_desc);
        vipButton = vipContainer.findViewById(R.id.button);
    }

    @Override
    public void bind(@NonNull DataModel dataModel) {
        if (dataModel.getDetailModel() == null) {
            // With no detail model only the description view is hidden; the rest of the banner
            // keeps its previous state.
            vipDescView.setVisibility(View.GONE);
            return;
        }
        updateVipInfo(dataModel);
    }

    @Override
    public void onAction(@NonNull DataModel dataModel, DataModel.Action action) {
        if (dataModel.getDetailModel() == null) {
            return;
        }
        if (action.type == 2) {
            updateVipInfo(dataModel);
        }
    }

    public final void showVipDialog(@NonNull DataModel dataModel, SkuVO sku, String tagDesc, int userType) {
        // The click is tracked before the showing check, so a tap on an already open dialog is
        // still recorded.
        DetailTracker.clickPlusMemberEntrance(dataModel.getItemId(), tagDesc, 1, userType);

        if (vipDialog != null && vipDialog.getDialog() != null && vipDialog.getDialog().isShowing()) {
            return;
        }

        // Dialog data follows the same SKU-first rule. When it is null, no dialog opens and
        // vipDialog keeps its old value.
        ItemDiscountDetailVO itemDiscountDetail = sku != null ? sku.itemDiscountDetail : dataModel.getDetailModel().itemDiscountDetail;
        if (itemDiscountDetail != null) {
            vipDialog = VipPriceDialogFragment.newInstance(dataModel.getItemId(), itemDiscountDetail, userType);
            // Casts the holder's context to FragmentActivity, so the view must be hosted in one.
            vipDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
        }
    }

    public final void updateVipInfo(@NonNull final DataModel dataModel) {
        SkuVO sku = dataModel.getSelectSku();
        ItemSpmcInfoVO spmcInfo = sku != null ? sku.spmcBanner : dataModel.getDetailModel().spmcBanner;
        vipContainer.setVisibility(spmcInfo == null ? View.GONE : View.VISIBLE);
        if (spmcInfo == null) {
            return;
        }

        final String tagDesc = spmcInfo.spmcTagDesc;
        final int userType = spmcInfo.userType;

        // The lambdas capture this call's dataModel, sku and banner, so clicks act on the SKU
        // selected at the last update.
        vipContainer.setOnClickListener(v -> showVipDialog(dataModel, sku, tagDesc, userType));

        vipButton.setText(spmcInfo.btnDesc);
        vipButton.setOnClickListener(clickView -> {
            // btnAction 1 routes to btnValue. btnAction 2 sets the purchase flag and posts action
            // 5. Any other value opens the same dialog as the banner. The tracked source is 2 or 3
            // for the first two cases and 1 inside the dialog path.
            switch (spmcInfo.btnAction) {
                case 1:
                    DetailTracker.clickPlusMemberEntrance(dataModel.getItemId(), tagDesc, 2, userType);
                    SchemeRouter.route(getContext(), spmcInfo.btnValue);
                    break;
                case 2:
                    DetailTracker.clickPlusMemberEntrance(dataModel.getItemId(), tagDesc, 3, userType);
                    dataModel.setPurchaseSpmcAndBuyScene(true);
                    dataModel.addAction(new DataModel.Action(5));
                    break;
                default:
                    showVipDialog(dataModel, sku, tagDesc, userType);
            }
        });

        vipDescView.setText(spmcInfo.spmcDesc);
        vipDescView.setVisibility(TextUtils.isEmpty(spmcInfo.spmcDesc) ? View.GONE : View.VISIBLE);

        vipPriceView.setText(spmcInfo.spmcPrice);
        vipIconTipsView.setText(spmcInfo.spmcTagDesc);

        // 埋点
        DetailTracker.showPlusMemberEntrance(dataModel.getItemId(), tagDesc, userType);
    }
}
