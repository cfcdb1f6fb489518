/*
 * Shows the buy-now promotion dialog and, on a click, opens MultiLevelFullGiftListsActivity for
 * the model's promotions. create copies its arguments onto a new listener, shows the dialog with
 * that listener as click handler, and keeps the dialog it returns.
 */
package app.goods.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.activity.MultiLevelFullGiftListsActivity;

import app.util3.ResourceUtil;
import app.dialog.DialogHelper;
import app.ui.dialog2.DialogFactory;

public class BuyNowPromotionDialogListener implements DialogHelper.DialogClickListener {

    public BuyNowPromotionModel promotionModel;
    public SkuVO sku;
    public int quantity;
    public AlertDialog promotionDialog;
    public int promType;
    public Context context;

    public static BuyNowPromotionDialogListener create(Context context, SkuVO sku, int quantity, BuyNowPromotionModel promotionModel, int promType) {
        BuyNowPromotionDialogListener listner = new BuyNowPromotionDialogListener();
        listner.promotionModel = promotionModel;
        listner.sku = sku;
        listner.quantity = quantity;
        listner.promType = promType;
        listner.context = context;
        listner.promotionDialog = DialogFactory.showBuyNowPromotionDialog(context,
                ResourceUtil.getString3(R.string.promotions_satisfy_tips),
                promotionModel,
                ResourceUtil.getString3(R.string.confirm),
                listner, 0);
        return listner;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int actionId, int position) {
        // actionId and position are not consulted, so every click that reaches here is handled the
        // same way. A promList whose size is neither one nor two opens nothing, yet true is still
        // returned.
        if (promotionModel.promList.size() == 1) {
            MultiLevelFullGiftListsActivity.startForResult(context, sku, promotionModel.promList.get(0), null, promotionModel, null, null);
        } else if (promotionModel.promList.size() == 2) {
            // With two promotions, the entry whose own promType is 1 is always passed first.
            if (promotionModel.promList.get(0).promType == 1) {
                MultiLevelFullGiftListsActivity.startForResult(context, sku, promotionModel.promList.get(0), promotionModel.promList.get(1), promotionModel, null, null);
            } else {
                // Example: for promList [A with promType 2, B with promType 1], A is not type 1,
                // so this branch passes B first and A second. The second entry leads whenever the
                // first is not type 1, whatever its own type.
                MultiLevelFullGiftListsActivity.startForResult(context, sku, promotionModel.promList.get(1), promotionModel.promList.get(0), promotionModel, null, null);
            }
        }
        return true;
    }

}
