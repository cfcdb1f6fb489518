/*
 * Lays out and fills a fixed-size search-result card for a topic, with a title, a square photo
 * grid over a colored block, an avatar, a name and a read count. Card, photo and title sizes come
 * from the screen width and dimension resources and are applied to layout params once, in the
 * constructor. bind() copies the topic into the views and reports a show event. onClick() reads
 * the topic stored by bind(), opens its scheme URL and reports a click through the same
 * EventNotifier.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.yanxuan.module.home.newrecommend.view.HomeTopicPhotoView;
import com.netease.yanxuan.module.search.model.SearchTopicModel;

import app.util.ColorUtils;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import app.home.widget.RoundRectDrawable;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

/**
 * 搜索结果-专题 这里有四张商品图
 *
 */
public class SearchTopicFourGoodsHolder extends BinderViewHolder<SearchTopicModel> implements View.OnClickListener {
    protected final TextView mTvTitle;
    protected final HomeTopicPhotoView mPhotoView;
    private final SimpleDraweeView mSdvAvatar;
    private final TextView mTvName;
    private final TextView mTvDesc;
    protected final View mColorBlock;
    protected final View mViewShadow;
    /**
     * Last bound topic. onClick() does nothing while it is null.
     */
    private IndexRcmdTopicCardVO topic;

    /**
     * Card width is half of what remains of the screen after two outer spacings and one gap. For
     * example, (1080 - 2*30 - 20) / 2 = 500. Statics are evaluated once at class load, so they
     * keep the screen width of that moment.
     */
    public static final int GOODS_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing) * 2
            - ResourceUtil.getDimensionPixelSize2(R.dimen.category_left_right_gap)) / 2;
    final static int CARD_HEIGHT = GOODS_SIZE + ResourceUtil.getDimensionPixelSize2(R.dimen.size_144dp);
    //图片离左边右边的距离
    final static int PHOTO_VIEW_MARGIN_LEFT_RIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_topic_content_margin);
    //图片底部的距离，决定了标题区域的高度
    final static int PHOTO_VIEW_MARGIN_BOTTOM = ResourceUtil.getDimensionPixelSize2(R.dimen.size_45dp);
    /**
     * Side of one photo cell, with two cells per side of the photo view. With GOODS_SIZE 500 and a
     * 20-px margin, each cell is (500 - 40) / 2 = 230, so the view is 460 px square.
     */
    public final static int PHOTO_SIZE = (GOODS_SIZE - PHOTO_VIEW_MARGIN_LEFT_RIGHT * 2) / 2;
    private final EventNotifier listener;

    @ViewHolderInject
    public SearchTopicFourGoodsHolder(@Inflate(R.layout.item_search_topic_four_goods) View itemView,
                                      EventNotifier listener) {
        super(itemView);
        this.listener = listener;

        mTvTitle = itemView.findViewById(R.id.tv_title);//标题
        mPhotoView = itemView.findViewById(R.id.pv_topic);//商品图片
        mSdvAvatar = itemView.findViewById(R.id.sdv_avatar);//头像
        mTvName = itemView.findViewById(R.id.tv_name);//名称
        mTvDesc = itemView.findViewById(R.id.tv_desc);//阅读数
        mColorBlock = itemView.findViewById(R.id.view_color_block);
        mViewShadow = itemView.findViewById(R.id.view_shadow);

        //卡片
        itemView.getLayoutParams().width = GOODS_SIZE;
        itemView.getLayoutParams().height = CARD_HEIGHT;

        //色块，高度约为卡片宽度的83.1%
        mColorBlock.getLayoutParams().height = (int) (GOODS_SIZE * 0.8313953f);
        //商品图片
        mPhotoView.getLayoutParams().width = PHOTO_SIZE * 2;
        mPhotoView.getLayoutParams().height = PHOTO_SIZE * 2;
        // Gives the photo view its cell size, while its layout params above hold twice that per
        // side.
        mPhotoView.setSize(PHOTO_SIZE);

        //标题高度
        mTvTitle.getLayoutParams().height =
                CARD_HEIGHT - mPhotoView.getLayoutParams().height - PHOTO_VIEW_MARGIN_BOTTOM;//总高度-图片高度-图片bottom就是nickname和title的高度

        itemView.setOnClickListener(this);

        //设置底色
        itemView.setBackground(new RoundRectDrawable(ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp),
                ContextCompat.getColor(itemView.getContext(), R.color.yx_background)));
        //设置阴影
        int shadowBlurWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_topic_shadow_blur_width);
        // The shadow extends past the photos by the blur width on every side, so 230-px cells with
        // an 8-px blur give 476 px. Lowering bottomMargin lets it reach below them. The cast
        // requires MarginLayoutParams.
        mViewShadow.getLayoutParams().width = PHOTO_SIZE * 2 + shadowBlurWidth * 2;
        mViewShadow.getLayoutParams().height = PHOTO_SIZE * 2 + shadowBlurWidth * 2;
        ((ViewGroup.MarginLayoutParams) mViewShadow.getLayoutParams()).bottomMargin -= shadowBlurWidth;

    }

    @Override
    public void onClick(View v) {
        // A topic with an empty scheme URL neither navigates nor reports a click.
        if (topic != null && !TextUtils.isEmpty(topic.schemeUrl)) {
            SchemeRouter.openScheme(itemView.getContext(), topic.schemeUrl);
            listener.onEventNotify("onClick", itemView, getAdapterPosition(), topic);
        }
    }

    @Override
    public void bind(SearchTopicModel data) {
        // Reference comparison: rebinding the same topic object skips all view updates and the
        // show event.
        if (topic == data.getTopic()) {
            return;
        }
        topic = data.getTopic();
        // A null topic still replaces the stored one, which makes onClick() inert, but no view is
        // touched.
        if (topic == null) {
            return;
        }
        //标题
        mTvTitle.setText(topic.title);//标题

        //色块， 原来有背景色用背景色，没有背景色默认白色
        float dimen = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp);
        float dimen2 = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_32dp);
        mColorBlock.setBackground(new RoundRectDrawable(dimen,
                dimen,
                dimen2,
                0,
                ColorUtils.parseColor(topic.bgColor, Color.WHITE)));


        mPhotoView.setPhotos(topic.picList);//设置商品的图

        final int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);
        ImageLoadHelper.loadWithDefaultQuality(mSdvAvatar, topic.avatar, avatarSize, avatarSize);//昵称前面的头像
        mTvName.setText(topic.nickName);//名称
        mTvDesc.setText(topic.readCountStr);//阅读数

        // Sends the topic object itself, whereas the topic list holders send only the topic id.
        listener.onEventNotify("event_show_good_topic", itemView, getAdapterPosition(), data.getTopic());
    }
}
