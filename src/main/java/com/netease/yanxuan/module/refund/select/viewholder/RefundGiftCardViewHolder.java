/*
 * Binds one returnable gift card row with a selectable checkbox. inflate caches the views and
 * posts an enlargement of the checkbox delegate's touch area. refresh fills in the serial number,
 * face value, actual price, status, type and image from ReturnGiftCardVO, and turns off selection
 * for disabled cards. onClick flips the model's checked flag and reports the new state to the
 * listener. The model field is set by refresh and read by onClick.
 */
package com.netease.yanxuan.module.refund.select.viewholder;

import common.adapter.ViewHolderParams;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = RefundGiftCardViewHolder.Params.class)
public class RefundGiftCardViewHolder extends TRecycleViewHolder<ReturnGiftCardVO> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_gift_card_select;
        }
    }

    public RefundGiftCardViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    private CheckBox cbSelect;
    // clickable view that toggles cbSelect
    private View cbDelegate;
    private SimpleDraweeView sdvGiftCard;
    private TextView tvCardNumber;
    private TextView tvDenomination;
    private TextView tvActualPrice;
    private TextView tvStatus;
    private TextView tvCardType;
    private ReturnGiftCardVO model;

    @Override
    public void inflate() {
        cbSelect = view.findViewById(R.id.cb_gc_refund_select);
        sdvGiftCard = view.findViewById(R.id.sdv_gc_refund_select);
        tvCardNumber = view.findViewById(R.id.tv_card_number_refund_select);
        tvDenomination = view.findViewById(R.id.tv_denomination_refund_select);
        tvActualPrice = view.findViewById(R.id.tv_actual_price_refund_select);
        tvStatus = view.findViewById(R.id.tv_status_refund_select);
        tvCardType = view.findViewById(R.id.tv_card_type_refund_select);
        cbDelegate = view.findViewById(R.id.cb_delegate_refund_select);

        // Posted so it runs after layout, when the hit rect and the parent's measured height are
        // known. Run right away, it would read an unlaid-out, empty rectangle.
        cbDelegate.post(new Runnable() {
            @Override
            public void run() {
                enlargeTouchArea(cbDelegate);
            }
        });

        cbDelegate.setOnClickListener(this);
    }

    /**
     * With hit rect (600,20,660,80) and a 24px margin, the bounds become (0,0,684,parentHeight). A
     * parent holds one TouchDelegate, so this replaces any earlier one. Nothing happens while
     * there is no parent.
     */
    private void enlargeTouchArea(View target) {
        // extend the touch area to the parent's left edge and full height, and past the right margin
        Rect touchBounds = new Rect();
        View parent = (View) target.getParent();
        if (parent != null) {
            target.getHitRect(touchBounds);
            touchBounds.right += ResourceUtil.getDimensionPixelSize2(R.dimen.rsa_check_box_margin_right);
            touchBounds.top = 0;
            touchBounds.left = 0;
            touchBounds.bottom = parent.getMeasuredHeight();
            parent.setTouchDelegate(new TouchDelegate(touchBounds, target));
        }
    }

    /**
     * Takes whole units; refresh truncates the face value to int first, so 100.9 shows as 100.
     */
    private String getFacePrice(int price) {
        return ResourceUtil.getFormattedString(R.string.refund_price_format_zero_decimal, price);
    }

    private String getActualPrice(double income) {
        return ResourceUtil.getFormattedString(R.string.chinese_money_formatter, income);
    }

    @Override
    public void onClick(View view) {
        // The checkbox gets the negated value before the model flips, so both end equal. Clicks
        // from other views skip the toggle but still report the current state.
        if (view.getId() == R.id.cb_delegate_refund_select && model != null) {
            cbSelect.setChecked(!model.isChecked());
            model.setChecked(!model.isChecked());
        }

        if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), model.isChecked());
        }
    }

    @Override
    public void refresh(ItemModel<ReturnGiftCardVO> data) {
        // A null item or model leaves the previous binding in place, including the stored model.
        if (data == null || data.getDataModel() == null) {
            return;
        }
        model = data.getDataModel();
        cbSelect.setChecked(data.getDataModel().isChecked());
        tvCardNumber.setText(model.getSerialNumber());
        tvDenomination.setText(getFacePrice((int) model.getFaceValue()));
        tvActualPrice.setText(getActualPrice(model.getActualPrice()));
        tvStatus.setText(model.getStatusDesc());
        // Disabled cards show their status in the lighter gray.
        if (model.isDisable()) {
            tvStatus.setTextColor(ResourceUtil.getColor2(R.color.gray_cc));
        } else {
            tvStatus.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
        }
        tvCardType.setText(ResourceUtil.getFormattedString(R.string.rgcsa_card_type_format, model.getType()));

        // A disabled delegate does not fire onClick, so touches forwarded by the enlarged
        // TouchDelegate cannot toggle a disabled card.
        cbDelegate.setEnabled(!model.isDisable());
        cbSelect.setEnabled(!model.isDisable());

        // One dimension serves as both sides, so the card image is requested and drawn square at
        // its display size.
        int dp = ResourceUtil.getDimensionPixelSize2(R.dimen.rgcsa_item_sdv_size);
        String url = UrlGenerator.thumbnailUrlX(model.getPicUrl(), dp, dp, 75);
        ImageLoadHelper.loadRounded(sdvGiftCard, url, dp, dp);
    }
}
