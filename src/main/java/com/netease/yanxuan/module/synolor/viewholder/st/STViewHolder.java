/*
 * Binds a topic into a card with a header avatar and nickname, a banner image, a title, an
 * optional subtitle, a price and a read count. inflate looks up the avatar and nickname inside the
 * header view and the other views in the row, and makes the row clickable. refresh fills them from
 * the TopicVO in the item model and returns early on a null model. Row clicks reach the adapter
 * listener as an "onClick" event with the adapter position.
 */
package com.netease.yanxuan.module.synolor.viewholder.st;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.synolor.TopicVO;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

import text.StringUtils2;

import app.gallery.ImageHelper;

/**
 * 专题viewholder
 */
@ViewHolderParams(params = STViewHolder.Params.class)
public class STViewHolder extends TRecycleViewHolder<TopicVO> implements View.OnClickListener {

    /**
     * Height used both for the banner thumbnail request and for the loader. The width passed
     * alongside it is 0.
     */
    private static final int REQUEST_IMAGE_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.topic_banner_height);
    private static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp);

    /**
     * Supplies the layout that this holder inflates.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_synolor;
        }
    }

    private SimpleDraweeView mImgAvatar;
    private TextView mTvNickName;
    private SimpleDraweeView mVBanner;
    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private View mVSubtitleContainer;
    private TextView mTvPrice;
    private TextView mReadCount;    // 阅读量

    public STViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The avatar and nickname are found inside the header view, not directly in the row.
        View mHeaderView = view.findViewById(R.id.special_topic_header);
        mImgAvatar = mHeaderView.findViewById(R.id.img_st_avatar);
        mTvNickName = mHeaderView.findViewById(R.id.tv_st_name);
        mVBanner = view.findViewById(R.id.special_topic_banner_sdv);
        mTvTitle = view.findViewById(R.id.special_topic_title_tv);
        mTvSubtitle = view.findViewById(R.id.special_topic_subtitle_tv);
        mVSubtitleContainer = view.findViewById(R.id.topic_subtitle_container);
        mTvPrice = view.findViewById(R.id.special_topic_price_tv);
        mReadCount = view.findViewById(R.id.special_topic_read_count_tv);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel<TopicVO> itemModel) {
        TopicVO model = itemModel.getDataModel();
        // A null model leaves the row showing its previous binding.
        if (model == null) {
            return;
        }
        // Only the literal text "null" is replaced with the default avatar. Unlike the picture-row
        // holder, the avatar URL is not resized to a thumbnail first.
        ImageLoadHelper.loadRoundedUniform(mImgAvatar, "null".equals(model.getAvatar()) ?
                        ImageHelper.getResourceUri(R.mipmap.all_default_avatar) : model.getAvatar(),
                AVATAR_SIZE, AVATAR_SIZE, AVATAR_SIZE * 0.5f);
        mTvNickName.setText(model.getNickname());
        mTvTitle.setText(StringUtils2.processTitle(model.getTitle()));
        // The whole subtitle container is hidden, not just the text, so an empty or null subtitle
        // takes no space.
        if (TextUtils.isEmpty(model.getSubtitle())) {
            mVSubtitleContainer.setVisibility(View.GONE);
        } else {
            mVSubtitleContainer.setVisibility(View.VISIBLE);
            mTvSubtitle.setText(model.getSubtitle());
        }
        // An empty priceInfo clears mTvPrice. Otherwise a positive number is formatted,
        // zero or below shows blank, and unparseable text is shown raw in the same format. For
        // example, "0" gives blank and "abc" gives the format filled with "abc".
        if (!TextUtils.isEmpty(model.getPriceInfo())) {
            String formatPrice = StringUtils2.formatPrice(model.getPriceInfo());
            try {
                if (Float.valueOf(formatPrice) > 0) {
                    mTvPrice.setText(ResourceUtil.getFormattedString(R.string.stf_topic_price_format, formatPrice));
                } else {
                    // A value of zero or below clears any earlier price on a recycled row.
                    mTvPrice.setText("");
                }
            } catch (NumberFormatException e) {
                mTvPrice.setText(ResourceUtil.getFormattedString(R.string.stf_topic_price_format, model.getPriceInfo()));
            }
        } else {
            mTvPrice.setText("");
        }
        String urlWaterMark = model.getScenePicUrl();
        // The scene picture URL is rewritten as a thumbnail request of width 0 and height
        // REQUEST_IMAGE_HEIGHT, with 75 as the last argument.
        urlWaterMark = UrlGenerator.thumbnailUrlX(urlWaterMark, 0, REQUEST_IMAGE_HEIGHT, 75);
        ImageLoadHelper.loadRoundedCornersWithFallback(mVBanner, urlWaterMark, 0, REQUEST_IMAGE_HEIGHT,
                0, 0, 0, 0,
                ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
        String readCount = model.getReadCount();
        // An empty or null read count is shown as "0".
        if (TextUtils.isEmpty(readCount)) {
            readCount = "0";
        }
        mReadCount.setText(readCount);
    }
}
