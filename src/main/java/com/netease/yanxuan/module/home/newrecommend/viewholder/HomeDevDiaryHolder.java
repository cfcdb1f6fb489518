/*
 * Shows a topic card with a type badge, first picture, title, author avatar, name and read count,
 * sized to match the goods cards of HomeRcmdGoodsViewHolder. Every refresh first checks whether
 * the item sits in row 4 and, if so, sends an "event_crm" notification to the listener. After that
 * it rebinds views only when a new model object arrives. Tapping the card opens the model's
 * schemeUrl through Router.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRcmdConstants;
import com.netease.yanxuan.module.home.newrecommend.item.HomeRcmdItem;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import app.home.widget.RoundRectDrawable;

/**
 * 首页推荐开发日记
 */
@ViewHolderLayout(resId = R.layout.item_new_home_developer_diary)
public class HomeDevDiaryHolder extends BaseAsyncViewHolder<IndexRcmdTopicCardVO> implements View.OnClickListener {

    private SimpleDraweeView mSdvDiary;
    private SimpleDraweeView mSdvAvatar;
    private TextView mTvMark;
    private TextView mTvContent;
    private TextView mTvName;
    private TextView mTvDesc;
    private IndexRcmdTopicCardVO mModel;

    public HomeDevDiaryHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
        // Both constructors tag the item view with KEY_TAG, so every instance carries the same
        // tag.
        this.itemView.setTag(HomeRcmdConstants.KEY_TAG);
    }

    public HomeDevDiaryHolder(Context context, RecyclerView rv) {
        super(context, rv);
        itemView.setTag(HomeRcmdConstants.KEY_TAG);
    }

    @Override
    public void inflate() {
        mSdvDiary = (SimpleDraweeView) view.findViewById(R.id.sdv_content);
        mSdvAvatar = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar);
        mTvMark = (TextView) view.findViewById(R.id.tv_diary_mark);
        int radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        // The red badge background gets the radius in only two of its four corner arguments.
        mTvMark.setBackground(new RoundRectDrawable(radius, 0, 0, radius, ResourceUtil.getColor(R.color.suggest_red)));
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        view.setOnClickListener(this);
        // The card is GOODS_SIZE wide and CARD_HEIGHT tall, and its picture is a GOODS_SIZE
        // square, so it lines up with the goods cards beside it.
        view.getLayoutParams().width = HomeRcmdGoodsViewHolder.GOODS_SIZE;
        view.getLayoutParams().height = HomeRcmdGoodsViewHolder.CARD_HEIGHT;
        mSdvDiary.getLayoutParams().width = HomeRcmdGoodsViewHolder.GOODS_SIZE;
        mSdvDiary.getLayoutParams().height = HomeRcmdGoodsViewHolder.GOODS_SIZE;
        // Fresco orders the radii topLeft, topRight, bottomRight, bottomLeft, so only the
        // picture's top corners are rounded, matching the white card background.
        mSdvDiary.getHierarchy().setRoundingParams(new RoundingParams().setCornersRadii(radius, radius, 0, 0));
        view.setBackground(new RoundRectDrawable(radius, radius, radius, radius, Color.WHITE));
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        // Full width, with height from getHolderMinHeight: CARD_HEIGHT plus VERTICAL_PADDING.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }

    @Override
    public void refresh(ItemModel<IndexRcmdTopicCardVO> itemData) {
        // Runs before the identity check, so the row-4 notification fires on every refresh, even
        // when the same model is bound again.
        invokeCrm(itemData);
        if (mModel == itemData.getDataModel()) {
            return;
        }
        mModel = itemData.getDataModel();
        mTvMark.setText(mModel.topicTypeDesc);
        // A null or empty topicTypeDesc hides the badge instead of showing an empty red tag.
        mTvMark.setVisibility(TextUtils.isEmpty(mModel.topicTypeDesc) ? View.GONE : View.VISIBLE);
        // Only the first picture is shown; none is loaded when the list is empty.
        ImageUtils.ImageLoader.loadImage(mSdvDiary, mModel.picList != null && !mModel.picList.isEmpty() ? mModel.picList.get(0) : null, HomeRcmdGoodsViewHolder.GOODS_SIZE, HomeRcmdGoodsViewHolder.GOODS_SIZE);
        mTvContent.setText(mModel.title);

        int size = ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp);
        // The avatar is decoded at a 28dp square.
        ImageUtils.ImageLoader.loadImage(mSdvAvatar, mModel.avatar, size, size);
        mTvName.setText(mModel.nickName);
        mTvDesc.setText(mModel.readCountStr);
    }

    private void invokeCrm(ItemModel itemData) {
        // Fires only with a listener attached and only for a HomeRcmdItem in row 4; other item
        // types or rows send nothing.
        if (listener != null && itemData instanceof HomeRcmdItem && ((HomeRcmdItem) itemData).getRow() == 4) {
            listener.onEventNotify("event_crm", view, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores taps before any model is bound or when the card has no link.
        if (mModel == null || TextUtils.isEmpty(mModel.schemeUrl)) {
            return;
        }
        Router.open(context, mModel.schemeUrl);
    }

    @Override
    protected int getHolderMinHeight() {
        return HomeRcmdGoodsViewHolder.CARD_HEIGHT + HomeRcmdGoodsViewHolder.VERTICAL_PADDING;
    }
}
