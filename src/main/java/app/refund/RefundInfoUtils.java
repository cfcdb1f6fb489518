/*
 * Helpers for the return information form. They validate the filled-in model before submit, render
 * second-level reason labels in a flow layout, and assemble exchange or refund requests.
 * bindSecondReasons creates the labels and routes clicks to a caller callback. selectSecondReason
 * writes a choice into the content model and highlights its label. The request builders copy the
 * form's reason, usage state, description and merged pictures onto the first SKU, then parse the
 * order and package ids.
 */
package app.refund;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.talnolor.module.refund.info.model.RefundInfoContentModel;
import com.netease.talnolor.module.refund.info.model.RefundInfoModel;
import com.netease.yanxuan.module.refund.info.view.RefundSecondReasonFlowLayout;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoContentViewHolder;
import com.qiyukf.unicorn.R;

import app.util.NumberUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写退货信息Util
 */
public class RefundInfoUtils {
    /**
     * Height and side padding of each generated reason label, resolved once when the class loads.
     */
    public final static int labelHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
    public final static int labelPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);

    /**
     * 校验模型数据
     *
     * @return true  数据校验成功
     */
    public static boolean validateRefundInfo(RefundInfoContentModel contentModel) {
        // Checks run in a fixed order and stop at the first failure, which shows one toast and
        // logs one entry. For example, a model with no reason and no photos shows only the reason
        // toast.
        if (contentModel.getSelectedReason() == null || TextUtils.isEmpty(contentModel.getSelectedReason().toString())) {
            ToastUtils.show(com.netease.yanxuan.R.string.ria_hint_select_reason);
            FeedbackLog.reportCrash("退货失败：未选择退货原因");
            return false;
        } else if (contentModel.getAfterSaleReasonVO() == null && contentModel.isNeedSelectSecondReasonLabel()) {
            ToastUtils.show(com.netease.yanxuan.R.string.ria_toast_select_reason_label);
            FeedbackLog.reportCrash("退货失败：未选择退货原因标签");
            return false;
        } else if (contentModel.isNeedSkuState() && contentModel.getHasUsed() == 0 && contentModel.getHasOpened() == 0) {
            ToastUtils.show(com.netease.yanxuan.R.string.ria_toast_select_sku_sate);
            FeedbackLog.reportCrash("退货失败：未选择退货商品状态");
            return false;
        } else if (contentModel.getDescriptionCount() < 1 && contentModel.isNeedDetail()) {
            ToastUtils.show(com.netease.yanxuan.R.string.ria_hint_submit_input_des);
            FeedbackLog.reportCrash("退货失败：未填写退货描述");
            return false;
        } else if (contentModel.getNeedPic() == 1 && contentModel.getPhotoList().size() == 0) {
            ToastUtils.show(com.netease.yanxuan.R.string.ria_hint_submit_upload_photo);
            FeedbackLog.reportCrash("退货失败：未选择图片");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Saves the index on the selected first-level reason and the chosen VO on the model, then
     * highlights the label. The index must be valid for secondReasons, and a first-level reason
     * must already be selected.
     */
    public static void selectSecondReason(RefundInfoContentModel contentModel, int selectIndex, RefundSecondReasonFlowLayout flowLayout, List<AfterSaleReasonVO> secondReasons) {
        contentModel.getSelectedReason().secondSelectedIndex = selectIndex;
        contentModel.setAfterSaleReasonVO(secondReasons.get(selectIndex));
        flowLayout.selectItem(selectIndex);
    }

    /**
     * 合并两个图片url的list
     *
     * @param defaultPicUrlList 默认的图片url列表
     * @param pictureList       用户上传的图片列表
     * @return 合并之后的list
     */
    public static List<String> mergeList(List<String> defaultPicUrlList, List<String> pictureList) {
        // With no default URLs, the user's list object itself is returned. Otherwise defaults come
        // first, then user pictures; for example, [d1] plus [u1, u2] gives [d1, u1, u2].
        List<String> newPictureList;
        if (CollectionUtils.isEmpty(defaultPicUrlList)) {
            newPictureList = pictureList;
        } else {
            newPictureList = new ArrayList<>();
            newPictureList.addAll(defaultPicUrlList);
            newPictureList.addAll(pictureList);
        }
        return newPictureList;
    }

    /**
     * Unknown codes, including 0, give an empty string. Codes 5 and 6 share the completed text.
     */
    public static String getStatusText(int orderStatus) {
        String text = "";
        switch (orderStatus) {
            case 1:
                text = ResourceUtil.getString2(com.netease.yanxuan.R.string.mofa_wait_pay);
                break;
            case 2:
                text = ResourceUtil.getString2(com.netease.yanxuan.R.string.mofa_canceled);
                break;
            case 3:
                text = ResourceUtil.getString2(com.netease.yanxuan.R.string.mofa_wait_deliver);
                break;
            case 4:
                text = ResourceUtil.getString2(com.netease.yanxuan.R.string.mofa_deliver_completed);
                break;
            case 5:
            case 6:
                text = ResourceUtil.getString2(com.netease.yanxuan.R.string.mofa_transaction_completed);
                break;
            case 7:
                text = ResourceUtil.getString2(com.netease.yanxuan.R.string.mofa_under_process);
                break;
        }
        return text;
    }

    /**
     * The format depends on which parts are present: money only when points are 0, points only
     * when money is zero, otherwise both. For example, (0.0, 100) uses the points-only format.
     */
    public static String formatTotal(double refundMoney, long refundPoint) {
        if (refundPoint == 0) {
            return ResourceUtil.getFormattedString(com.netease.yanxuan.R.string.rppa_total_formatter, refundMoney);
        } else {
            if (NumberUtil.isZeroDouble(refundMoney)) {
                return ResourceUtil.getFormattedString(com.netease.yanxuan.R.string.rppa_total_points_formatter, refundPoint);
            } else {
                return ResourceUtil.getFormattedString(com.netease.yanxuan.R.string.rppa_total_points_money_formatter, refundMoney, refundPoint);
            }
        }
    }

    /**
     * An empty list counts as all door pickup. A single SKU without the option makes the result
     * false.
     */
    public static boolean isAllDoorPick(List<AfterSaleSkuVO> skuList) {
        if (CollectionUtils.isEmpty(skuList)) {
            return true;
        }
        for (AfterSaleSkuVO skuVO : skuList) {
            if (!skuVO.doorPickOption) {
                return false;
            }
        }
        return true;
    }

    public static void bindSecondReasons(final RefundInfoContentModel contentModel, final RefundSecondReasonFlowLayout flowLayout, List<AfterSaleReasonVO> afterSaleReasonVOS, final RefundInfoContentViewHolder.ISecondLevelReasonSelected selected) {
        // 默认隐藏
        flowLayout.setVisibility(View.GONE);

        // 如果为空就直接隐藏
        if (CollectionUtils.isEmpty(afterSaleReasonVOS)) {
            return;
        }

        int afterSaleReasonSize = afterSaleReasonVOS.size();

        // 二级标签只有1个，直接默认选上保存到模型。
        if (afterSaleReasonSize == 1) {
            // A lone label is selected without being shown, so this call leaves the need-label
            // flag unset.
            selectSecondReason(contentModel, 0, flowLayout, afterSaleReasonVOS);
            return;
        }

        // 清理之前的标签视图
        flowLayout.removeAllViews();

        // 之前选中的标签
        int selectItem = contentModel.getSelectedSecondLevelReasonLabelIndex();

        // Labels with empty text are skipped but still use up their index. Each click index
        // therefore matches the label's position in afterSaleReasonVOS, not in the layout.
        for (int index = 0; index < afterSaleReasonSize; index++) {
            String reasonDesc = afterSaleReasonVOS.get(index).reasonDesc;
            if (TextUtils.isEmpty(reasonDesc)) {
                continue;
            }
            // 只要视图更新了说明存在可选标签，需要显示出来
            contentModel.setNeedSelectSecondReasonLabel(true);
            flowLayout.setVisibility(View.VISIBLE);

            // Every label gets the same id, a fixed height, centered single-line text with an end
            // ellipsis, and a selector background for the selected state.
            TextView secondLevelLabel = new TextView(flowLayout.getContext());
            ViewGroup.LayoutParams secondLevelLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, labelHeight);
            secondLevelLabel.setLayoutParams(secondLevelLp);
            secondLevelLabel.setId(R.id.refund_info_second_level_reason_label);

            secondLevelLabel.setGravity(Gravity.CENTER);
            // The vertical padding reuses getTop and getBottom, which are 0 for a view not yet
            // laid out.
            secondLevelLabel.setPadding(labelPadding, secondLevelLabel.getTop(), labelPadding, secondLevelLabel.getBottom());
            secondLevelLabel.setTextAppearance(flowLayout.getContext(), com.netease.yanxuan.R.style.refund_comment_question_tag_text);
            secondLevelLabel.setSingleLine(true);
            secondLevelLabel.setEllipsize(TextUtils.TruncateAt.END);
            secondLevelLabel.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_refund_comment_question_tag_item_bg);

            secondLevelLabel.setText(reasonDesc);

            // A final copy of the loop index lets the lambda capture this label's own position.
            final int theIndex = index;
            secondLevelLabel.setOnClickListener(v -> onSecondReasonClick(flowLayout, theIndex, selected, v));

            flowLayout.addView(secondLevelLabel);
        }
        flowLayout.requestLayout();

        // 恢复保存的标签选中项
        flowLayout.restoreSelection(selectItem);

        // 当没有选中项并且有默认选中项时，默认选中项
        if (selectItem == -1 && contentModel.getDftSelectSecondLevelLabelIndex() != -1) {
            // The default applies only when nothing was chosen before. For example, saved -1 and
            // default 2 select the third reason.
            selectSecondReason(contentModel, contentModel.getDftSelectSecondLevelLabelIndex(), flowLayout, afterSaleReasonVOS);
        }
    }

    /**
     * Highlights the label, then passes the index to the caller; the model is not updated here.
     */
    public static void onSecondReasonClick(RefundSecondReasonFlowLayout flowLayout, int index, RefundInfoContentViewHolder.ISecondLevelReasonSelected selected, View v) {
        flowLayout.selectItem(index);
        selected.selectReason(index);
    }

    /**
     * Only the first SKU gets the form data, and it is changed in place in the model's own list,
     * which becomes applySkuList. Pictures come from the first inner list of imageListCol.
     * Non-numeric order or package ids make parseLong throw NumberFormatException.
     */
    public static ExchangeRequestVO buildExchangeRequest(final RefundInfoModel refundInfoModel, final List<List<String>> imageListCol) {
        ExchangeRequestVO exchangeRequestVO = new ExchangeRequestVO();
        exchangeRequestVO.applyId = refundInfoModel.getApplyId();

        List<AfterSaleSkuVO> skuList = refundInfoModel.getSkuList();
        if (!skuList.isEmpty()) {
            AfterSaleSkuVO afterSaleSkuVO = skuList.get(0);
            afterSaleSkuVO.firstLevelReasonType = refundInfoModel.getFirstLevelReasonType();
            afterSaleSkuVO.hasOpened = refundInfoModel.getHasOpened();
            afterSaleSkuVO.hasUsed = refundInfoModel.getHasUsed();
            // With no chosen reason, a blank AfterSaleReasonVO supplies the reason, templateId and
            // reasonId.
            afterSaleSkuVO.reason = getReasonOrDefault(refundInfoModel).reasonDesc;
            afterSaleSkuVO.reasonDesc = refundInfoModel.getDescription();
            afterSaleSkuVO.templateId = getReasonOrDefault(refundInfoModel).templateId;
            afterSaleSkuVO.reasonId = getReasonOrDefault(refundInfoModel).reasonId;
            afterSaleSkuVO.picList = mergeList(refundInfoModel.getPicList(), imageListCol.get(0));
        }

        exchangeRequestVO.applySkuList = skuList;
        exchangeRequestVO.orderId = Long.parseLong(refundInfoModel.getOrderId());
        exchangeRequestVO.packageId = Long.parseLong(refundInfoModel.getPackageId());
        return exchangeRequestVO;
    }

    /**
     * Fills the first SKU the same way as the exchange request, but writes the result through the
     * refund request's setters.
     */
    public static RefundRequestVO buildRefundRequest(final RefundInfoModel refundInfoModel, final List<List<String>> imageListCol) {
        RefundRequestVO requestVO = new RefundRequestVO();
        requestVO.setApplyId(refundInfoModel.getApplyId());

        List<AfterSaleSkuVO> skuList = refundInfoModel.getSkuList();
        if (!skuList.isEmpty()) {
            AfterSaleSkuVO afterSaleSkuVO = skuList.get(0);
            afterSaleSkuVO.firstLevelReasonType = refundInfoModel.getFirstLevelReasonType();
            afterSaleSkuVO.hasOpened = refundInfoModel.getHasOpened();
            afterSaleSkuVO.hasUsed = refundInfoModel.getHasUsed();
            afterSaleSkuVO.reason = getReasonOrDefault(refundInfoModel).reasonDesc;
            afterSaleSkuVO.reasonDesc = refundInfoModel.getDescription();
            afterSaleSkuVO.templateId = getReasonOrDefault(refundInfoModel).templateId;
            afterSaleSkuVO.reasonId = getReasonOrDefault(refundInfoModel).reasonId;
            afterSaleSkuVO.picList = mergeList(refundInfoModel.getPicList(), imageListCol.get(0));
        }

        requestVO.setOrderId(Long.parseLong(refundInfoModel.getOrderId()));
        requestVO.setPackageId(Long.parseLong(refundInfoModel.getPackageId()));
        requestVO.setSkuList(skuList);
        return requestVO;
    }

    /**
     * Never returns null; a fresh empty reason is returned when the model has none.
     */
    public static AfterSaleReasonVO getReasonOrDefault(RefundInfoModel refundInfoModel) {
        return refundInfoModel.getAfterSaleReasonVO() == null ? new AfterSaleReasonVO() : refundInfoModel.getAfterSaleReasonVO();
    }
}
