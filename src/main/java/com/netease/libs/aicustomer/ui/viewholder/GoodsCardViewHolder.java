/*
 * Renders an order or goods card row in the chat list. refresh reads the item's card model and, in
 * order, sets row visibility from the model's type bits and send-failed flag, loads the goods
 * picture and the current user's avatar, wires the click handlers, picks the three row titles by
 * type and fills the three content lines. A tap on the card follows its scheme URL, and a tap on
 * the re-choose label opens the selection dialog activity for a result. Taps on the failure text
 * or icon go to the adapter listener with event code 2. Views are looked up once in inflate and
 * reused across refreshes, so the visibility and picture setters set both branches to clear what
 * the previous item left behind.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import router.SchemeRouter;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.net.model.GoodsCardModel;
import com.netease.libs.fennovik.net.model.StartDialogInfoModel;
import com.netease.libs.fennovik.net.model.StartDialogParamModel;
import com.netease.libs.aicustomer.ui.dialog.select.AIConsultListDialogActivity;

/**
 * The annotation ties this holder to the layout resource returned by Params.
 */
@ViewHolderLayout(params = GoodsCardViewHolder.Params.class)
public class GoodsCardViewHolder extends TRecycleViewHolder implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.ai_item_fennovik_goods_card;
        }
    }

    /**
     * Both sizes are read once when the class loads, so AiConsultHelper.uiHelper must already be
     * set by then.
     */
    private static final int ICON_SIZE = AiConsultHelper.uiHelper.getDimensionPixelSize(R.dimen.ai_user_goods_pic_size);
    private static final int AVATAR_ICON_SIZE = AiConsultHelper.uiHelper.getDimensionPixelSize(R.dimen.ai_avatar_size);

    private ViewGroup mCardLayout;
    private View mDecoration;
    private TextView mSendFailedDesc;
    private ImageView mSendFailedImg;
    private SimpleDraweeView mGoodsPic;
    private TextView mFirstLineTitle;
    private TextView mSecondLineTitle;
    private TextView mThirdLineTitle;
    private TextView mFirstLineContent;
    private TextView mSecondLineContent;
    private TextView mThirdLineContent;
    private TextView mChooseAgain;
    private SimpleDraweeView mUserAva;
    
    public GoodsCardViewHolder(View itemView, Context context, RecyclerView listView) {
        super(itemView, context, listView);
    }

    @Override
    public void inflate() {
        // Must run before refresh, since every view used by the setters below is bound only here.
        mCardLayout = itemView.findViewById(R.id.card_layout);
        mSendFailedDesc = itemView.findViewById(R.id.tv_send_failed_desc);
        mGoodsPic = itemView.findViewById(R.id.sdv_goods);

        mSendFailedImg = itemView.findViewById(R.id.iv_send_filed);
        mFirstLineTitle = itemView.findViewById(R.id.tv_first_item_title);
        mFirstLineContent = itemView.findViewById(R.id.tv_first_item_content);
        mSecondLineTitle = itemView.findViewById(R.id.tv_second_item_title);
        mSecondLineContent = itemView.findViewById(R.id.tv_second_item_content);
        mThirdLineTitle = itemView.findViewById(R.id.tv_third_item_title);
        mThirdLineContent = itemView.findViewById(R.id.tv_third_item_content);
        mChooseAgain = itemView.findViewById(R.id.tv_choose_again);
        mDecoration = itemView.findViewById(R.id.decoration);
        mUserAva = itemView.findViewById(R.id.sdv_user_avatar);
    }

    @Override
    public void refresh(ItemModel data) {
        // The cast assumes the adapter binds only GoodsCardModel items here; a null model leaves
        // every view as the previous item set it.
        GoodsCardModel dataModel = (GoodsCardModel) data.getDataModel();
        if (dataModel == null) {
            return;
        }

        // Visibility runs first, and the title and content setters only change text, so rows
        // hidden here stay hidden.
        setVisibility(dataModel);

        setPicUrl(dataModel);

        setListener(dataModel);

        setTitle(dataModel);

        setContent(dataModel);
    }

    /**
     * 图片加载
     */
    private void setPicUrl(GoodsCardModel dataModel) {
        // An empty picture URL skips loading and clears the image of the row shown before.
        if (!TextUtils.isEmpty(dataModel.getPicUrl())) {
            AiConsultHelper.imageLoader.loadImage(mGoodsPic, dataModel.getPicUrl(), ICON_SIZE, ICON_SIZE);
        } else {
            mGoodsPic.setImageURI((String) null);
        }
        // The avatar is not cleared when the URL is empty, so a recycled row keeps the avatar it
        // last loaded.
        if (!TextUtils.isEmpty(AiConsultHelper.userHelper.getAvatarUrl())) {
            AiConsultHelper.imageLoader.loadImage(mUserAva, AiConsultHelper.userHelper.getAvatarUrl(), AVATAR_ICON_SIZE, AVATAR_ICON_SIZE);
        }
    }

    /**
     * 按卡片类型的位标记决定各行标题和内容是否显示
     */
    private void setVisibility(GoodsCardModel dataModel) {
        // The divider and the re-choose label share one flag and always show or hide together.
        mDecoration.setVisibility(dataModel.isShowChooseAgain() ? View.VISIBLE : View.GONE);
        mChooseAgain.setVisibility((dataModel.isShowChooseAgain()) ? View.VISIBLE : View.GONE);

        // A row shows only when none of its mask bits are set in the type. For example, 8 & 0x88
        // is 8, so the first title hides, while 2 & 0x88 is 0, so it shows. The title masks grow
        // downward (0x88, 0xc8, 0xe8), so any type that hides an upper title also hides the titles
        // below it.
        mFirstLineTitle.setVisibility((dataModel.getType() & 0x88) == 0 ? View.VISIBLE : View.GONE);

        mSecondLineTitle.setVisibility(
                (dataModel.getType() & 0xc8) == 0 ? View.VISIBLE : View.GONE);
        // The second content line checks only bit 0x40. Type 64 hides both the second title and
        // its content, while type 8 hides the second title but keeps the content.
        mSecondLineContent.setVisibility(
                (dataModel.getType() & 0x40) == 0 ? View.VISIBLE : View.GONE);
        mThirdLineTitle.setVisibility(
                (dataModel.getType() & 0xe8) == 0 ? View.VISIBLE : View.GONE);
        // Type 32 or 64 hides the third content, since 32 & 0x60 and 64 & 0x60 are both nonzero.
        mThirdLineContent.setVisibility(
                (dataModel.getType() & 0x60) == 0 ? View.VISIBLE : View.GONE);
        // The third content uses the same 0x88 test as the first title: gray when that title shows
        // and red when it is hidden. For example, 128 & 0x88 is nonzero, so type 128 is drawn red.
        mThirdLineContent.setTextColor(context.getResources().getColor((dataModel.getType() & 0x88) == 0 ? R.color.gray_7f : R.color.yx_red));
        if (dataModel.isSendFailed()) {
            mSendFailedDesc.setVisibility(View.VISIBLE);
            mSendFailedImg.setVisibility(View.VISIBLE);
            ForegroundColorSpan foot = new ForegroundColorSpan(
                    context.getResources().getColor(R.color.ai_customer_blue_color));
            SpannableString text = new SpannableString(mSendFailedDesc.getText());
            // Colors the text from index 12 to the end. The span is rebuilt from the view's
            // current text on each refresh.
            text.setSpan(foot, 12, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mSendFailedDesc.setText(text);
        } else {
            mSendFailedDesc.setVisibility(View.GONE);
            // The icon goes INVISIBLE so it still holds its layout space, while the description
            // goes GONE and takes none.
            mSendFailedImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The anonymous listeners are replaced on each refresh so that each captures the model now
     * bound; they read that model at tap time.
     */
    private void setListener(GoodsCardModel model) {
        mCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty scheme URL makes the card tap do nothing.
                if (!TextUtils.isEmpty(model.getSchemeUrl())) {
                    SchemeRouter.route(context, model.getSchemeUrl());
                }
            }
        });

        mChooseAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null jump parameter, or one of any other class, makes the tap do nothing.
                if (model.getJumpParam() != null) {
                    if (model.getJumpParam() instanceof StartDialogParamModel) {
                        // 重新选择问题
                        StartDialogParamModel param = (StartDialogParamModel) model.getJumpParam();
                        // Both branches start the dialog with request code 102, so the result
                        // handler cannot tell them apart by code.
                        AIConsultListDialogActivity.startForResult(v.getContext(), param.selectorType,
                                param.flowId, param.flowNodeId, param.flowNameDesc, 102);
                    } else if (model.getJumpParam() instanceof StartDialogInfoModel) {
                        StartDialogInfoModel param = (StartDialogInfoModel) model.getJumpParam();
                        AIConsultListDialogActivity.startForResult(v.getContext(), param.contentVO, null,
                                102);
                    }
                }
            }
        });

        // The holder itself handles both failure views, and those taps end up in onClick below.
        mSendFailedDesc.setOnClickListener(this);
        mSendFailedImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Sends only the event name, adapter position and code 2 with no model data, so the
        // receiver has to find the item by position. getAdapterPosition returns NO_POSITION if the
        // holder is no longer bound.
        listener.onEventNotify("onClick", null , getAdapterPosition(), 2);
    }

    private void setTitle(GoodsCardModel model) {
        // Types 2, 16, 32, 64 and 128 get the ai_card_order, ai_card_goods and ai_card_status
        // titles, and 4 and 8 get the orderId, type and progress set. Any other type keeps the
        // titles the previous item left.
        switch (model.getType()) {
            case 2:
                mFirstLineTitle.setText(R.string.ai_card_order);
                mSecondLineTitle.setText(R.string.ai_card_goods);
                mThirdLineTitle.setText(R.string.ai_card_status);
                break;
            case 16:
            case 32:
            case 64:
            case 128:
                mFirstLineTitle.setText(R.string.ai_card_order);
                mSecondLineTitle.setText(R.string.ai_card_goods);
                mThirdLineTitle.setText(R.string.ai_card_status);
                break;
            case 4:
            case 8:
                mFirstLineTitle.setText(R.string.ai_card_orderId);
                mSecondLineTitle.setText(R.string.ai_card_type);
                mThirdLineTitle.setText(R.string.ai_card_progress);
                break;
            default:
                break;
        }
    }

    private void setContent(GoodsCardModel model) {
        // Text is set even on hidden rows; a null value shows empty.
        mFirstLineContent.setText(model.getC1());
        mSecondLineContent.setText(model.getC2());
        mThirdLineContent.setText(model.getC3());
    }

}
