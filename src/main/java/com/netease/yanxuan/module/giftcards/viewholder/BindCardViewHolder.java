/*
 * Shows one selectable gift card in a bind list and lets a tap anywhere on the row toggle its
 * selection. refresh stores the bound GiftCardExtractItemModel in mModelVO and fills in the
 * picture, serial number, secret code and face value. onClick later reads that same model, flips
 * isExtractChosen together with the checkbox, and notifies the listener with "onClick", the
 * adapter position and 1001. A disabled card makes the row unclickable, hides and disables the
 * checkbox, and is ignored by onClick.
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

import app.util.ResourceUtil;
import text.StringUtils2;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = BindCardViewHolder.Params.class)
public class BindCardViewHolder extends TRecycleViewHolder<GiftCardExtractItemModel> implements View.OnClickListener {
    private CheckBox mCbSelected;
    private SimpleDraweeView mSdvItemPic;
    private TextView mTvStatus;
    private TextView mTvCardNumber;
    private TextView mTvCardKey;
    private TextView mTvFacePrice;
    private Button mBtnCopy;
    private GiftCardExtractItemModel mModelVO;
    /**
     * Read once when the class loads; it serves as both the crop size and the display size, so the
     * requested image matches the square it is shown in.
     */
    private static final int ICON_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.batch_bind_gift_card_dialog_pic_size);
    private View mViewBg;

    public BindCardViewHolder(View itemView, Context context, RecyclerView parentRecyclerView) {
        super(itemView, context, parentRecyclerView);
    }

    private View mViewSplitTop;

    @Override
    public void inflate() {
        mCbSelected = view.findViewById(R.id.cb_gc_extract_select);
        mSdvItemPic = view.findViewById(R.id.sdv_gc_extract_select);
        mTvCardNumber = view.findViewById(R.id.tv_card_number_extract_select);
        mTvCardKey = view.findViewById(R.id.tv_extract_card_key_value);
        mTvFacePrice = view.findViewById(R.id.tv_extract_actual_price);
        mTvStatus = view.findViewById(R.id.tv_status_extract_select);
        // The status text is hidden at inflation, and refresh never shows it again.
        mTvStatus.setVisibility(View.GONE);
        mViewBg = view.findViewById(R.id.rl_extract_card);
        mViewSplitTop = view.findViewById(R.id.v_top_divider_line);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Guards clicks on disabled cards even though refresh already makes such rows unclickable.
        if (mModelVO.dataVO.disable) {
            return;
        }
        // The new state comes from the checkbox and is written to both the model and the checkbox,
        // keeping them equal; e.g. an unchecked box sets isExtractChosen to true and becomes
        // checked.
        boolean oldChecked = mCbSelected.isChecked();
        mModelVO.isExtractChosen = !oldChecked;
        mCbSelected.setChecked(!oldChecked);
        listener.onEventNotify("onClick", v, getAdapterPosition(), 1001);
    }

    @Override
    public void refresh(ItemModel<GiftCardExtractItemModel> model) {
        // An item without data leaves the previous binding in place.
        if (model.getDataModel() == null) {
            return;
        }
        mModelVO = model.getDataModel();
        VirtualGiftCardExtractVO vo = mModelVO.dataVO;
        if (vo == null) {
            return;
        }
        view.setClickable(!vo.disable);
        // A disabled card always shows unchecked, even when isExtractChosen is true in the model.
        mCbSelected.setChecked(!mModelVO.dataVO.disable && mModelVO.isExtractChosen);
        // INVISIBLE rather than GONE keeps the checkbox's space, so disabled rows stay aligned
        // with enabled ones.
        mCbSelected.setVisibility(mModelVO.dataVO.disable ? View.INVISIBLE : View.VISIBLE);
        mCbSelected.setEnabled(!mModelVO.dataVO.disable);
        ImageLoadHelper.loadRounded(mSdvItemPic, UrlGenerator.cropUrl(mModelVO.dataVO.picUrl,
                ICON_SIZE, ICON_SIZE, 75), ICON_SIZE, ICON_SIZE);
        mTvCardNumber.setText(mModelVO.dataVO.serialNumber);
        // The secret code passes through StringUtils2.insertSeparator with 4 and a single space
        // before it is displayed.
        mTvCardKey.setText(StringUtils2.insertSeparator(mModelVO.dataVO.secretCode, 4, " "));
        mTvFacePrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, mModelVO.dataVO.faceValue));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_bind_card_viewholder;
        }
    }
}
