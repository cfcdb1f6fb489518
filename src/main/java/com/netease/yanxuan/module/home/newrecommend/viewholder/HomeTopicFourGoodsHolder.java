/*
 * Shows a topic card in the home recommendation feed with a title, a block of photos, an avatar, a
 * nickname and a read-count line, sized from the goods card dimensions of HomeRcmdGoodsViewHolder.
 * inflate looks up the child views and fixes every size once. refresh binds a card model and
 * redraws only when a different model instance arrives. onClick opens the model's scheme URL.
 * refresh and onClick both report to the HomeRcmdItem that wrapped the model, kept in mRcmdItem,
 * and refresh also signals a CRM event for cards on row 4.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.RouterUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ColorUtil;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageUtils;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRcmdConstants;
import com.netease.yanxuan.module.home.newrecommend.item.HomeRcmdItem;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.newrecommend.view.HomeTopicPhotoView;
import app.home.widget.RoundRectDrawable;

/**
 * 专题卡片，四张商品图
 */
@ViewHolderLayout(resId = R.layout.item_new_home_topic_four_goods)
public class HomeTopicFourGoodsHolder extends BaseAsyncViewHolder<IndexRcmdTopicCardVO> implements View.OnClickListener {

    protected TextView mTvTitle;
    protected HomeTopicPhotoView mPhotoView;
    private SimpleDraweeView mSdvAvatar;
    private TextView mTvName;
    private TextView mTvDesc;
    protected View mColorBlock;
    protected View mViewShadow;

    private IndexRcmdTopicCardVO mModel;
    private HomeRcmdItem mRcmdItem;

    /**
     * Side of one photo: the goods card width minus the content margin on both sides, halved, so
     * two photos fit across. For example, a width of 330 and a margin of 15 give (330 - 30) / 2 =
     * 150. It is read from resources once, when the class loads.
     */
    public static final int PHOTO_SIZE = (HomeRcmdGoodsViewHolder.GOODS_SIZE - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_topic_content_margin) * 2) / 2;

    public HomeTopicFourGoodsHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // Both constructors set this tag, so it is present whether the view is created here or
        // passed in.
        itemView.setTag(HomeRcmdConstants.TOPIC_CARD_TAG);
    }

    public HomeTopicFourGoodsHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
        itemView.setTag(HomeRcmdConstants.TOPIC_CARD_TAG);
    }

    @Override
    public void inflate() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mPhotoView = (HomeTopicPhotoView) view.findViewById(R.id.pv_topic);
        mSdvAvatar = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        mColorBlock = view.findViewById(R.id.view_color_block);
        mViewShadow = view.findViewById(R.id.view_shadow);

        // The card takes exactly the width and height of a goods card.
        view.getLayoutParams().width = HomeRcmdGoodsViewHolder.GOODS_SIZE;
        view.getLayoutParams().height = HomeRcmdGoodsViewHolder.CARD_HEIGHT;
        // The colour block's height is a fixed fraction of the card width, and the int cast
        // truncates the float product.
        mColorBlock.getLayoutParams().height = (int) (HomeRcmdGoodsViewHolder.GOODS_SIZE * 0.6376812f);

        // The photo view is a square two photos on a side, and setSize hands it the size of one
        // cell.
        mPhotoView.getLayoutParams().width = PHOTO_SIZE * 2;
        mPhotoView.getLayoutParams().height = PHOTO_SIZE * 2;
        mPhotoView.setSize(PHOTO_SIZE);
        // The title gets the height left after the photo block and its bottom margin. For example,
        // a card height of 500, PHOTO_SIZE 150 and a margin of 20 give 500 - 300 - 20 = 180.
        mTvTitle.getLayoutParams().height = HomeRcmdGoodsViewHolder.CARD_HEIGHT - PHOTO_SIZE * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_topic_photo_margin_bottom);

        view.setOnClickListener(this);
        int radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        view.setBackground(new RoundRectDrawable(radius, radius, radius, radius, Color.WHITE));

        int shadowBlur = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_topic_shadow_blur_width);
        // The shadow extends one blur width past the photo block on every side, so it is 2 * blur
        // larger in each dimension.
        mViewShadow.getLayoutParams().width = PHOTO_SIZE * 2 + 2 * shadowBlur;
        mViewShadow.getLayoutParams().height = PHOTO_SIZE * 2 + 2 * shadowBlur;
    }

    /**
     * Only a HomeRcmdItem on row 4 with a listener set fires "event_crm". Other items and rows
     * send nothing.
     */
    private void invokeCrm(ItemModel item) {
        // 第4行的卡片通知CRM事件
        if (listener != null && item instanceof HomeRcmdItem && ((HomeRcmdItem) item).getRow() == 4) {
            listener.onEventNotify("event_crm", view, 0);
        }
    }

    @Override
    public void refresh(ItemModel<IndexRcmdTopicCardVO> item) {

        // This runs before the identity check, so rebinding the same model still fires the CRM
        // event.
        invokeCrm(item);

        // mRcmdItem is replaced on every bind, so clicks report to the current item. A plain
        // ItemModel clears it, and the previous item is then not reported.
        if (item instanceof HomeRcmdItem) {
            mRcmdItem = (HomeRcmdItem) item;
        } else {
            mRcmdItem = null;
        }

        // The check compares references, not equals. The same instance skips both the view binding
        // and invokeShow.
        if (mModel == item.getDataModel()){
            return;
        }

        mModel = item.getDataModel();
        mTvTitle.setText(mModel.title);

        int radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);

        // The colour block is parsed from bgColor with white given as the default, and it gets the
        // radius on three corner arguments and 0 on the fourth.
        mColorBlock.setBackground(new RoundRectDrawable(radius, radius, radius, 0, ColorUtil.parseColor(mModel.bgColor, Color.WHITE)));
        mPhotoView.setPhotos(mModel.picList);

        int avatarSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp);
        ImageUtils.loadImage(mSdvAvatar, mModel.avatar, avatarSize, avatarSize);
        mTvName.setText(mModel.nickName);
        mTvDesc.setText(mModel.readCountStr);

        // A show is reported only when the model changed and the item is a HomeRcmdItem.
        if (mRcmdItem != null) {
            mRcmdItem.invokeShow();
        }

    }

    @Override
    protected int getHolderMinHeight() {
        // This is the same height that getHolderGroupParams uses: the card height plus vertical
        // padding.
        return HomeRcmdGoodsViewHolder.CARD_HEIGHT + HomeRcmdGoodsViewHolder.VERTICAL_PADDING;
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HomeRcmdGoodsViewHolder.CARD_HEIGHT + HomeRcmdGoodsViewHolder.VERTICAL_PADDING);
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing before the first bind or when the scheme URL is null or empty.
        // invokeClick runs only after navigation has been started.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            RouterUtil.startActivity(context, mModel.schemeUrl);
            if (mRcmdItem != null) {
                mRcmdItem.invokeClick();
            }
        }
    }

}
