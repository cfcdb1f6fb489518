/*
 * Static helpers for the refund and exchange forms. They check the form before submit, show order
 * status and totals as text, fill the row of second-level reason labels, and pack the form model
 * and uploaded image paths into request objects. validate and fillSecondReasonLabels share state
 * on the content model: drawing labels sets the flag that makes a second-level label required.
 */
package app.refund.info;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.talnolor.module.refund.info.model.RefundInfoContentModel;
import com.netease.talnolor.module.refund.info.model.RefundInfoModel;
import com.netease.yanxuan.module.refund.info.view.RefundSecondReasonFlowLayout;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoContentViewHolder;

import app.feedback.log.FeedbackUtil;
import app.util3.FloatUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import util.collection.CollectionUtils2;

import java.util.List;

public class RefundHelper {

    /**
     * Read from resources once when the class loads, then used for every label built in
     * fillSecondReasonLabels.
     */
    public static final int reasonTagHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
    public static final int reasonTagPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);

    /**
     * The checks run in a fixed order and stop at the first failure, which shows one toast and
     * logs one message. The user therefore sees only the first missing item. The order is reason,
     * then second-level label if labels were shown, then item state, description and photos.
     */
    public static boolean validate(RefundInfoContentModel contentModel) {
        if (contentModel.getSelectedReason() == null || TextUtils.isEmpty(contentModel.getSelectedReason().toString())) {
            ToastUtil2.showShort(R.string.ria_hint_select_reason);
            FeedbackUtil.logAndSave("退货失败：未选择退货原因");
            return false;
        }
        if (contentModel.getAfterSaleReasonVO() == null && contentModel.isNeedSelectSecondReasonLabel()) {
            ToastUtil2.showShort(R.string.ria_toast_select_reason_label);
            FeedbackUtil.logAndSave("退货失败：未选择退货原因标签");
            return false;
        }
        // Item state counts as missing only when both hasUsed and hasOpened are 0, so choosing
        // either one passes.
        if (contentModel.isNeedSkuState() && contentModel.getHasUsed() == 0 && contentModel.getHasOpened() == 0) {
            ToastUtil2.showShort(R.string.ria_toast_select_sku_sate);
            FeedbackUtil.logAndSave("退货失败：未选择退货商品状态");
            return false;
        }
        if (contentModel.getDescriptionCount() < 1 && contentModel.isNeedDetail()) {
            ToastUtil2.showShort(R.string.ria_hint_submit_input_des);
            FeedbackUtil.logAndSave("退货失败：未填写退货描述");
            return false;
        }
        // Photos are required only when needPic is exactly 1.
        if (contentModel.getNeedPic() == 1 && contentModel.getPhotoList().size() == 0) {
            ToastUtil2.showShort(R.string.ria_hint_submit_upload_photo);
            FeedbackUtil.logAndSave("退货失败：未选择图片");
            return false;
        }
        return true;
    }

    /**
     * A fresh empty object is returned when no reason is set, so callers can read its fields
     * without a null check. Each call makes a new one.
     */
    public static AfterSaleReasonVO getReasonOrDefault(RefundInfoModel model) {
        return model.getAfterSaleReasonVO() != null ? model.getAfterSaleReasonVO() : new AfterSaleReasonVO();
    }

    /**
     * Statuses 5 and 6 share the completed text, and any code not listed gives an empty string.
     */
    public static String getStatusText(int status) {
        switch (status) {
            case 2:
                return ResourceUtil.getString3(R.string.mofa_canceled);
            case 1:
                return ResourceUtil.getString3(R.string.mofa_wait_pay);
            case 3:
                return ResourceUtil.getString3(R.string.mofa_wait_deliver);
            case 4:
                return ResourceUtil.getString3(R.string.mofa_deliver_completed);
            case 5:
            case 6:
                return ResourceUtil.getString3(R.string.mofa_transaction_completed);
            case 7:
                return ResourceUtil.getString3(R.string.mofa_under_process);
            default:
                return "";
        }
    }

    /**
     * Picks one of three formats: no points shows money only, points with zero money shows points
     * only, and otherwise both are shown. Example: money 0 with 30 points uses the points-only
     * format.
     */
    public static String formatTotal(double allMoney, long allPoints) {
        if (allPoints == 0) {
            return ResourceUtil.getFormattedString(R.string.rppa_total_formatter, allMoney);
        }
        if (FloatUtil.isZeroDouble(allMoney)) {
            return ResourceUtil.getFormattedString(R.string.rppa_total_points_formatter, allPoints);
        } else {
            return ResourceUtil.getFormattedString(R.string.rppa_total_points_money_formatter, allMoney, allPoints);
        }
    }

    public static void fillSecondReasonLabels(
            RefundInfoContentModel contentModel,
            RefundSecondReasonFlowLayout layout,
            List<AfterSaleReasonVO> labelList,
            RefundInfoContentViewHolder.ISecondLevelReasonSelected iSecondLevelReasonSelected) {

        // An empty list hides the row and returns without removing old labels or touching the
        // required flag.
        if (CollectionUtils2.isCollectionEmpty(labelList)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.removeAllViews();
        for (int i = 0; i < labelList.size(); i++) {
            AfterSaleReasonVO model = labelList.get(i);
            // Entries with an empty description get no label, but index stays the position in
            // labelList. The click handler therefore passes list positions, not child positions.
            // Drawing any label makes a second-level label required for validate.
            if (!TextUtils.isEmpty(model.reasonDesc)) {
                contentModel.setNeedSelectSecondReasonLabel(true);
                layout.setVisibility(View.VISIBLE);
                TextView textView = new TextView(layout.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, reasonTagHeight);
                textView.setLayoutParams(params);
                textView.setId(R.id.refund_info_second_level_reason_label);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(reasonTagPadding, textView.getTop(), reasonTagPadding, textView.getBottom());
                textView.setTextAppearance(layout.getContext(), R.style.refund_comment_question_tag_text);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setBackgroundResource(R.drawable.selector_refund_comment_question_tag_item_bg);
                textView.setText(model.reasonDesc);
                final int index = i;
                textView.setOnClickListener(v -> {
                    layout.changeSelection(index);
                    iSecondLevelReasonSelected.selectReason(index);
                });
                layout.addView(textView);
            }
        }
        // After the new labels are added, the selection stored on the content model is applied
        // again.
        layout.requestLayout();
        layout.setSelectedIndex(contentModel.getSelectedSecondLevelReasonLabelIndex());
    }

    public static ExchangeRequestVO buildExchangeRequest(RefundInfoModel model, final List<List<String>> uploadedImagePath) {
        ExchangeRequestVO request = new ExchangeRequestVO();
        List<AfterSaleSkuVO> skuList = model.getSkuList();
        // Only the first sku receives the reason, item state, description and the first list of
        // uploaded paths; any other skus are sent as they are. A non-empty sku list needs
        // uploadedImagePath to hold at least one list. The sku object is written in place, not
        // copied.
        if (!skuList.isEmpty()) {
            AfterSaleSkuVO sku = skuList.get(0);
            sku.firstLevelReasonType = model.getFirstLevelReasonType();
            sku.hasOpened = model.getHasOpened();
            sku.hasUsed = model.getHasUsed();
            sku.reason = getReasonOrDefault(model).reasonDesc;
            sku.reasonDesc = model.getDescription();
            sku.templateId = getReasonOrDefault(model).templateId;
            sku.reasonId = getReasonOrDefault(model).reasonId;
            sku.picList = uploadedImagePath.get(0);
        }
        request.applySkuList = skuList;
        request.orderId = model.getOrderId();
        request.packageId = model.getPackageId();
        return request;
    }

    public static RefundRequestVO buildRefundRequest(RefundInfoModel model, final List<List<String>> uploadedImagePath) {
        // Fills the same first-sku fields as buildExchangeRequest, here through the setters of the
        // refund request type.
        RefundRequestVO request = new RefundRequestVO();

        List<AfterSaleSkuVO> skuList = model.getSkuList();
        if (!skuList.isEmpty()) {
            AfterSaleSkuVO sku = skuList.get(0);
            sku.firstLevelReasonType = model.getFirstLevelReasonType();
            sku.hasOpened = model.getHasOpened();
            sku.hasUsed = model.getHasUsed();
            sku.reason = getReasonOrDefault(model).reasonDesc;
            sku.reasonDesc = model.getDescription();
            sku.templateId = getReasonOrDefault(model).templateId;
            sku.reasonId = getReasonOrDefault(model).reasonId;
            sku.picList = uploadedImagePath.get(0);
        }
        request.setOrderId(model.getOrderId());
        request.setPackageId(model.getPackageId());
        request.setSkuList(skuList);
        return request;
    }
}
