/*
 * Renders one selectable card row in an extract-card list and reports taps back through the
 * holder's listener. inflate binds the child views once and registers this holder for clicks on
 * both the row and the copy button. refresh then fills those views from the bound
 * GiftCardExtractItemModel and keeps a reference to it in mModelVO. onClick reads that reference,
 * so refresh must have run before a row tap is handled. Selection lives in the model's
 * isExtractChosen flag, which a row tap flips together with the checkbox so that a later rebind
 * shows the same state.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;
import com.netease.yanxuan.module.giftcards.model.GiftCardExtractItemModel;

import ui.image.ImageLoadHelper;
import text.StringUtils2;
import app.util.ResourceUtil;

/**
 * 选择充值卡ViewHolder
 */
@ViewHolderParams(params = ExtractCardViewHolder.Params.class)
public class ExtractCardViewHolder extends TRecycleViewHolder<GiftCardExtractItemModel> implements View.OnClickListener {

    private CheckBox mCbSelected;
    private SimpleDraweeView mSdvItemPic;
    private TextView mTvCardNumber;
    private TextView mTvCardKey;
    private TextView mTvFacePrice;
    private TextView mTvStatus;
    private Button mBtnCopy;
    private View mViewBg;
    private View mViewSplitTop;
    /**
     * Set in refresh and read in onClick; this is the model whose isExtractChosen flag a row tap
     * changes.
     */
    private GiftCardExtractItemModel mModelVO;
    /**
     * Resolved once when the class loads; used both as the crop size requested in the image URL
     * and as the bounds of the rounded image.
     */
    private static final int ICON_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.rgcsa_item_sdv_size);

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_extract_card_viewholder;
        }
    }

    public ExtractCardViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mCbSelected = (CheckBox) view.findViewById(R.id.cb_gc_extract_select);
        mSdvItemPic = (SimpleDraweeView) view.findViewById(R.id.sdv_gc_extract_select);
        mTvCardNumber = (TextView) view.findViewById(R.id.tv_card_number_extract_select);
        mTvCardKey = (TextView) view.findViewById(R.id.tv_extract_card_key_value);
        mTvFacePrice = (TextView) view.findViewById(R.id.tv_extract_actual_price);
        mTvStatus = (TextView) view.findViewById(R.id.tv_status_extract_select);
        mBtnCopy = (Button) view.findViewById(R.id.btn_extract_gift_card_copy);
        mViewBg = view.findViewById(R.id.rl_extract_card);
        mViewSplitTop = view.findViewById(R.id.v_top_divider_line);
        // Lets the user long-press and select the card key by hand, as well as use the copy
        // button.
        mTvCardKey.setTextIsSelectable(true);
        mTvCardKey.setSelectAllOnFocus(true);
        view.setOnClickListener(this);
        mBtnCopy.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<GiftCardExtractItemModel> model) {
        // A null data model or null dataVO returns early and leaves the views as they were last
        // bound, which on a recycled holder means another row's content.
        if (model.getDataModel() == null) {
            return;
        }
        mModelVO = model.getDataModel();
        VirtualGiftCardExtractVO dataVO = mModelVO.dataVO;
        if (dataVO == null) {
            return;
        }
        // Disabled rows ignore taps and show the checkbox unchecked whatever isExtractChosen says.
        // INVISIBLE rather than GONE keeps the space of the checkbox and copy button, so disabled
        // and enabled rows line up.
        view.setClickable(!dataVO.disable);
        mCbSelected.setChecked(!mModelVO.dataVO.disable && mModelVO.isExtractChosen);
        mCbSelected.setVisibility(mModelVO.dataVO.disable ? View.INVISIBLE : View.VISIBLE);
        mCbSelected.setEnabled(!mModelVO.dataVO.disable);
        mTvStatus.setEnabled(!mModelVO.dataVO.disable);
        mBtnCopy.setVisibility(mModelVO.dataVO.disable ? View.INVISIBLE : View.VISIBLE);
        ImageLoadHelper.loadRounded(mSdvItemPic, UrlGenerator.cropUrl(mModelVO.dataVO.picUrl, ICON_SIZE, ICON_SIZE, 75), ICON_SIZE, ICON_SIZE);
        mTvCardNumber.setText(mModelVO.dataVO.serialNumber);
        // The copy button sends mTvCardKey's text, so any separators insertSeparator adds here are
        // part of the copied string.
        mTvCardKey.setText(StringUtils2.insertSeparator(mModelVO.dataVO.secretCode, 4, " "));
        mTvFacePrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, mModelVO.dataVO.faceValue));
        mTvStatus.setText(mModelVO.dataVO.statusDesc);
        // grayFlag and isHideSplitTop come from the model, so the background color and the top
        // divider are chosen by whatever builds the item models, not here.
        mViewBg.setBackgroundColor(mModelVO.grayFlag ? ResourceUtil.getColor(R.color.gray_f9) : ResourceUtil.getColor(R.color.white));
        mViewSplitTop.setVisibility(mModelVO.isHideSplitTop ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The copy button reports event code 1003 with the displayed card key. The button is
        // invisible on disabled rows, so it cannot be pressed there.
        if (view.getId() == R.id.btn_extract_gift_card_copy) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), 1003, mTvCardKey.getText().toString());
        } else {
            if (mModelVO.dataVO.disable) {
                return;
            }
            // Flips from the checkbox's current state. For example, on an unchecked row a tap sets
            // isExtractChosen to true and checks the box, then reports event code 1001 so the
            // listener sees the new selection.
            boolean isChecked = mCbSelected.isChecked();
            mModelVO.isExtractChosen = !isChecked;
            mCbSelected.setChecked(!isChecked);
            listener.onEventNotify("onClick", view, getAdapterPosition(), 1001);
        }
    }
}
