/*
 * Binds the invoice row of an order page to the InvoiceInitVO carried in a ComposedOrderModel and
 * reacts to taps on it. refresh() reads the model and derives one InvoiceStatus from the enable
 * flag, the stored check state, the chosen content and the first history title. It writes that
 * status back into the model and renders it through updateInvoiceView. onClick later reads the
 * stored status to either toggle selection or open the edit page via
 * YXRefreshBrateRelActivity.startForResult. Selection changes go through setInvoiceChecked, which
 * keeps the checkbox, the model and the adapter listener in step.
 */
package com.netease.yanxuan.module.pay.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import app.util.ToastUtils;
import com.netease.yanxuan.common.util.format.PriceFormatter;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.InvoiceInitVO;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.statistics.PageStatistics;

import java.util.Map;

/**
 * 选择发票
 */
@ViewHolderLayout(resId = R.layout.item_order_commodities_invoice)
public class OrderCommoditiesInvoiceViewHolder extends TRecycleViewHolder<ComposedOrderModel> implements View.OnClickListener {

    /**
     * Format for the content line: the chosen content comes first, then the title, joined by "; ",
     * so content A and title B read "A; B".
     */
    private static final String CONTENT_PATTERN = "%s; %s";

    /**
     * Invoice data of the bound item, read by onClick and the render helpers; its status field
     * carries the state from refresh to later taps. Null hides the whole invoice layout.
     */
    private InvoiceInitVO mInvoiceModel;
    private TextView mTvInvoiceTitle;
    private TextView mTvInvoiceDescription;
    /**
     * Tip view used under the checkbox when the bottom description is hidden.
     */
    private TextView mTvInvoiceDescNoInvoiceButWithTip;
    private CheckBox mCbInvoice;
    private View mVInvoiceArrow;
    private TextView mTvInvoiceContent;
    private View mVDescContainer;

    /**
     * Cached by updateTitleAndContent on each enabled refresh; null when the content list or
     * history title list is empty, or when no content entry is chosen with text.
     */
    private String mInvoiceContent;
    private String mInvoiceTitle;
    /**
     * Tip appended after every title text; empty unless the SpmcInitVO has both spmcSwitch and
     * openSpmc set.
     */
    private String mInvoiceTipWithSuperMem;
    /**
     * Passed unchanged to the edit page each time it is started.
     */
    private Map<String, Object> mJsGetData;

    public OrderCommoditiesInvoiceViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        // 发票
        View invoiceLayout = view.findViewById(R.id.layout_write_invoice);
        mTvInvoiceTitle = invoiceLayout.findViewById(R.id.tv_write_order_title);
        mTvInvoiceDescription = invoiceLayout.findViewById(R.id.tv_write_order_description);
        mTvInvoiceDescNoInvoiceButWithTip = invoiceLayout.findViewById(R.id.tv_write_order_description_no_invoice_with_tip);
        mCbInvoice = invoiceLayout.findViewById(R.id.cb_write_order_selector);
        mVInvoiceArrow = invoiceLayout.findViewById(R.id.tv_write_order_arrow);
        mVDescContainer = invoiceLayout.findViewById(R.id.desc_container);
        mTvInvoiceContent = invoiceLayout.findViewById(R.id.tv_write_order_content);
        // All four views share this holder as listener; onClick splits them into a toggle pair
        // (checkbox, title) and an edit pair (arrow, description container).
        mCbInvoice.setOnClickListener(this);
        mTvInvoiceTitle.setOnClickListener(this);
        mVDescContainer.setOnClickListener(this);
        mVInvoiceArrow.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<ComposedOrderModel> data) {
        ComposedOrderModel model = data.getDataModel();
        mInvoiceModel = model.getInvoiceInit();
        SpmcInitVO spmcModel = model.getSpmcInitVO();
        // Both flags must be true; a null SpmcInitVO or either flag false sets the tip to empty,
        // so a reused holder does not keep the previous item's text.
        if (spmcModel != null && spmcModel.spmcSwitch && spmcModel.openSpmc) {
            mInvoiceTipWithSuperMem = spmcModel.invoiceTip;
        } else {
            mInvoiceTipWithSuperMem = "";
        }
        mJsGetData = model.getJsGetDataModel();
        // Without invoice data the layout is hidden and no status is computed, so later taps
        // return early on the null check.
        if (mInvoiceModel != null) {
            setInvoiceVisibility(View.VISIBLE);
            refreshInvoiceItem();
        } else {
            setInvoiceVisibility(View.GONE);
        }
    }

    private void setInvoiceVisibility(int visibility) {
        View invoiceLayout = view.findViewById(R.id.layout_write_invoice);
        invoiceLayout.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_write_order_selector:
            case R.id.tv_write_order_title: {
                if (mInvoiceModel == null) {
                    return;
                }
                InvoiceStatus status = mInvoiceModel.getStatus();
                boolean currentSelected = mInvoiceModel.isChecked();
                boolean selected = currentSelected;
                int titleType = mInvoiceModel.getTitleType();
                // Status NO_INVOICE or title type 1 opens the edit page instead of toggling;
                // without an Activity context or an edit URL a network-error toast is shown.
                if (status == InvoiceStatus.NO_INVOICE || titleType == 1) {
                    if (context instanceof Activity && !TextUtils.isEmpty(mInvoiceModel.getEditUrl())) {
                        YXRefreshBrateRelActivity.startForResult((Activity) context, mInvoiceModel.getEditUrl(), 3, true, mJsGetData);
                        PageStatistics.logInvoiceEditClick();
                    } else {
                        ToastUtils.show(R.string.network_error);
                    }
                } else if (status == InvoiceStatus.HAD_INVOICE_NO_CHOSEN) {
                    // Selecting moves to the WITH_TIP variant when the model has an invoice tip,
                    // so the tip is rendered in red under the title.
                    if (!TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
                        mInvoiceModel.setStatus(InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP);
                        updateInvoiceView(InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP);
                    } else {
                        mInvoiceModel.setStatus(InvoiceStatus.HAD_INVOICE_CHOSEN);
                        updateInvoiceView(InvoiceStatus.HAD_INVOICE_CHOSEN);
                    }
                    selected = true;
                } else if (status == InvoiceStatus.HAD_INVOICE_CHOSEN || status == InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP) {
                    // Deselecting from either chosen state always returns to
                    // HAD_INVOICE_NO_CHOSEN.
                    mInvoiceModel.setStatus(InvoiceStatus.HAD_INVOICE_NO_CHOSEN);
                    updateInvoiceView(InvoiceStatus.HAD_INVOICE_NO_CHOSEN);
                    selected = false;
                }
                // Runs for every branch; after the edit branch, or for a status none of the
                // branches match, selected still equals the model's previous check state, so the
                // listener is notified with an unchanged value.
                setInvoiceChecked(selected);
                break;
            }
            case R.id.tv_write_order_arrow:
            case R.id.desc_container: {
                if (mInvoiceModel == null) {
                    return;
                }
                InvoiceStatus status = mInvoiceModel.getStatus();
                // The four listed statuses open the edit page; any other status, such as the two
                // disabled ones, leaves the tap without effect.
                if (status == InvoiceStatus.NO_INVOICE || status == InvoiceStatus.HAD_INVOICE_NO_CHOSEN
                        || status == InvoiceStatus.HAD_INVOICE_CHOSEN || status == InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP) {
                    if (context instanceof Activity && mInvoiceModel != null && !TextUtils.isEmpty(mInvoiceModel.getEditUrl())) {
                        YXRefreshBrateRelActivity.startForResult((Activity) context, mInvoiceModel.getEditUrl(), 3, true, mJsGetData);
                        PageStatistics.logInvoiceEditClick();
                    } else {
                        ToastUtils.show(R.string.network_error);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Derives and stores the status. Example: enabled, content and title found, checkbox checked
     * from the model and an invoice tip present gives HAD_INVOICE_CHOSEN_WITH_TIP; the same item
     * without a chosen content entry gives NO_INVOICE.
     */
    private void refreshInvoiceItem() {
        if (mInvoiceModel == null) {
            updateInvoiceView(InvoiceStatus.INVOICE_DISABLE);
            return;
        }

        // Copied from the model first because the chosen/not-chosen decision below reads the
        // checkbox, not the model.
        mCbInvoice.setChecked(mInvoiceModel.isChecked());
        if (!mInvoiceModel.isInvoiceEnable()) {
            // Disabled items stop here, before title and content are recomputed, so
            // mInvoiceContent and mInvoiceTitle keep whatever the previous refresh left; the
            // disabled rendering does not read them.
            InvoiceStatus status = !TextUtils.isEmpty(mInvoiceModel.getInvoiceTip()) ? InvoiceStatus.INVOICE_DISABLE_WITH_TIP : InvoiceStatus.INVOICE_DISABLE;
            mInvoiceModel.setStatus(status);
            updateInvoiceView(status);
            return;
        }

        // Must run before hasContent, which reads the fields it sets.
        updateTitleAndContent();

        InvoiceStatus status;
        if (hasContent()) {
            if (mCbInvoice.isChecked()) {
                if (!TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
                    status = InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP;
                } else {
                    status = InvoiceStatus.HAD_INVOICE_CHOSEN;
                }
            } else {
                status = InvoiceStatus.HAD_INVOICE_NO_CHOSEN;
            }
        } else {
            status = InvoiceStatus.NO_INVOICE;
        }
        mInvoiceModel.setStatus(status);
        updateInvoiceView(status);
    }

    /**
     * True only when both cached strings are set and the item is not invoice type 0 without a
     * mobile; for example type 0 with no mobile yields false, so the row falls back to NO_INVOICE
     * even with content and title.
     */
    private boolean hasContent() {
        return mInvoiceModel != null && mInvoiceContent != null && mInvoiceTitle != null
                && !(mInvoiceModel.getInvoiceType() == 0 && TextUtils.isEmpty(mInvoiceModel.getMobile()));
    }

    /**
     * Keeps checkbox, model and the adapter listener in step; the event is named
     * "onCheckedChanged" and carries the checkbox, the adapter position and the new value.
     */
    private void setInvoiceChecked(boolean checked) {
        mCbInvoice.setChecked(checked);
        mInvoiceModel.setChecked(checked);
        if (listener != null) {
            listener.onEventNotify("onCheckedChanged", mCbInvoice, getAdapterPosition(), checked);
        }
    }

    /**
     * Resets both caches, then takes the first content entry that is chosen and has text, and the
     * first history title; both lists must be non-empty or both stay null. If no entry qualifies,
     * only the title is set, which hasContent still treats as no content.
     */
    private void updateTitleAndContent() {
        mInvoiceContent = null;
        mInvoiceTitle = null;
        if (!CollectionUtils.isEmpty(mInvoiceModel.getContentList()) && !CollectionUtils.isEmpty(mInvoiceModel.getHistoryTitleList())) {
            for (InvoiceInitVO.InvoiceContentMetaVO metaVO : mInvoiceModel.getContentList()) {
                if (metaVO.isChoose() && !TextUtils.isEmpty(metaVO.getContent())) {
                    mInvoiceContent = metaVO.getContent();
                    break;
                }
            }
            mInvoiceTitle = mInvoiceModel.getHistoryTitleList().get(0);
        }
    }

    /**
     * Builds the title with the main text in one color and the tip appended in gray_7f. Example: a
     * 4-character title and a 6-character tip get spans [0,4) and [4,10). An empty tip returns the
     * plain title without spans.
     */
    private SpannableStringBuilder getInvoiceTitleText(String mainTitle, String tipText) {
        if (TextUtils.isEmpty(tipText)) {
            return new SpannableStringBuilder(mainTitle);
        }
        SpannableStringBuilder mAllText = new SpannableStringBuilder(mainTitle);
        ForegroundColorSpan foreStyleIns = new ForegroundColorSpan(ResourceUtil.getColor(R.color.selector_txt_color_gray33_graycc));
        mAllText.setSpan(foreStyleIns, 0, 0 + mainTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int curLength = mAllText.length();
        mAllText.append(tipText);
        foreStyleIns = new ForegroundColorSpan(ResourceUtil.getColor(R.color.gray_7f));
        mAllText.setSpan(foreStyleIns, curLength, curLength + tipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mAllText;
    }

    /**
     * Applies one status to the views: the disabled statuses clear selection through
     * setInvoiceChecked and lock the checkbox and title; the others enable them and show the
     * arrow.
     */
    private void updateInvoiceView(InvoiceStatus status) {
        switch (status) {
            case INVOICE_DISABLE: {
                // 不可以使用发票
                setInvoiceChecked(false);
                mCbInvoice.setEnabled(false);
                mTvInvoiceTitle.setEnabled(false);
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oca_invoice_item_default_title), mInvoiceTipWithSuperMem));
                mTvInvoiceContent.setVisibility(View.GONE);
                mTvInvoiceDescription.setVisibility(View.GONE);
                mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
                mVInvoiceArrow.setVisibility(View.GONE);
                break;
            }
            case INVOICE_DISABLE_WITH_TIP: {
                // 不可以使用发票，但是有提示
                setInvoiceChecked(false);
                mCbInvoice.setEnabled(false);
                mTvInvoiceTitle.setEnabled(false);
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oca_invoice_item_default_title), mInvoiceTipWithSuperMem));
                mTvInvoiceContent.setVisibility(View.GONE);
                // The tip moves under the checkbox in the description color since there is no
                // content line.
                hideInvoiceBottomTipShowRightTip(ResourceUtil.getColor(R.color.yx_text_desc));
                mVInvoiceArrow.setVisibility(View.GONE);
                break;
            }
            case NO_INVOICE:
                // 没有发票, 去填写发票
                mCbInvoice.setEnabled(true);
                mTvInvoiceTitle.setEnabled(true);
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oca_invoice_item_default_title), mInvoiceTipWithSuperMem));
                mTvInvoiceContent.setVisibility(View.GONE);
                mTvInvoiceDescription.setVisibility(View.GONE);
                mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
                mVInvoiceArrow.setVisibility(View.VISIBLE);
                break;
            case HAD_INVOICE_NO_CHOSEN:
                // 有发票, 但是没有选中
                mCbInvoice.setEnabled(true);
                mTvInvoiceTitle.setEnabled(true);
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oca_invoice_item_default_title), mInvoiceTipWithSuperMem));
                mTvInvoiceContent.setVisibility(View.GONE);
                mTvInvoiceDescription.setVisibility(View.GONE);
                mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
                mVInvoiceArrow.setVisibility(View.VISIBLE);
                break;
            case HAD_INVOICE_CHOSEN:
                // 有发票并且勾选
                if (mInvoiceModel == null) {
                    updateInvoiceView(InvoiceStatus.INVOICE_DISABLE);
                    return;
                }
                mCbInvoice.setEnabled(true);
                mCbInvoice.setChecked(true);
                mTvInvoiceTitle.setEnabled(true);
                renderInvoiceTypeText();
                mTvInvoiceDescription.setVisibility(View.GONE);
                mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
                mVInvoiceArrow.setVisibility(View.VISIBLE);
                // The content line shows only when both cached strings are non-empty.
                if (TextUtils.isEmpty(mInvoiceContent) || TextUtils.isEmpty(mInvoiceTitle)) {
                    mTvInvoiceContent.setVisibility(View.GONE);
                } else {
                    mTvInvoiceContent.setVisibility(View.VISIBLE);
                    mTvInvoiceContent.setText(PriceFormatter.format(CONTENT_PATTERN, mInvoiceContent, mInvoiceTitle));
                }
                break;
            case HAD_INVOICE_CHOSEN_WITH_TIP: {
                // 有发票并且勾选，并且有tip
                if (mInvoiceModel == null) {
                    updateInvoiceView(InvoiceStatus.INVOICE_DISABLE);
                    return;
                }
                mCbInvoice.setEnabled(true);
                mCbInvoice.setChecked(true);
                mTvInvoiceTitle.setEnabled(true);
                renderInvoiceTypeText();
                mVInvoiceArrow.setVisibility(View.VISIBLE);
                String content = null;
                String invoiceTitle = null;
                // Recomputes content and title locally with the same rule as updateTitleAndContent
                // to decide where the tip goes.
                if (!CollectionUtils.isEmpty(mInvoiceModel.getContentList()) && !CollectionUtils.isEmpty(mInvoiceModel.getHistoryTitleList())) {
                    for (InvoiceInitVO.InvoiceContentMetaVO metaVO : mInvoiceModel.getContentList()) {
                        if (metaVO.isChoose() && !TextUtils.isEmpty(metaVO.getContent())) {
                            content = metaVO.getContent();
                            break;
                        }
                    }
                    invoiceTitle = mInvoiceModel.getHistoryTitleList().get(0);
                }
                // The bottom description shows the invoice tip in red when the content line can be
                // shown.
                mTvInvoiceDescription.setTextColor(ResourceUtil.getColor(R.color.yx_red));
                if (!TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
                    mTvInvoiceDescription.setVisibility(View.VISIBLE);
                    mTvInvoiceDescription.setText(mInvoiceModel.getInvoiceTip());
                } else {
                    mTvInvoiceDescription.setVisibility(View.GONE);
                }

                // Missing content or title hides the bottom description and shows the tip under
                // the checkbox in red instead.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(invoiceTitle)) {
                    mTvInvoiceContent.setVisibility(View.GONE);
                    hideInvoiceBottomTipShowRightTip(ResourceUtil.getColor(R.color.yx_red));
                } else {
                    mTvInvoiceContent.setVisibility(View.VISIBLE);
                    mTvInvoiceContent.setText(PriceFormatter.format(CONTENT_PATTERN, mInvoiceContent, mInvoiceTitle));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 绑定发票名称
     */
    private void renderInvoiceTypeText() {
        // Invoice types 0, 1 and 2 each pick their own string resource; any other type leaves the
        // previous title text in place.
        if (mInvoiceModel.getInvoiceType() == 0) {
            mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oda_invoice_type_elec), mInvoiceTipWithSuperMem));
        } else if (mInvoiceModel.getInvoiceType() == 1) {
            mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oda_invoice_type_paper), mInvoiceTipWithSuperMem));
        } else if (mInvoiceModel.getInvoiceType() == 2) {
            mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oda_invoice_type_add_value), mInvoiceTipWithSuperMem));
        }
    }

    /**
     * 隐藏发票最下方的tip，将右侧tip移至勾选框之下
     */
    private void hideInvoiceBottomTipShowRightTip(int mColor) {
        // The bottom description is always hidden here; the side tip is shown in the given color
        // only when the model has a non-empty invoice tip.
        mTvInvoiceDescription.setVisibility(View.GONE);
        mTvInvoiceDescNoInvoiceButWithTip.setTextColor(mColor);
        if (mInvoiceModel != null && !TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
            mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.VISIBLE);
            mTvInvoiceDescNoInvoiceButWithTip.setText(mInvoiceModel.getInvoiceTip());
        } else {
            mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
        }
    }
}
