/*
 * Binds a topic into a row with an avatar, nickname, read count, up to three pictures, a title and
 * content text. inflate caches the child views once and makes the whole row clickable. refresh
 * takes the TopicVO from the item model and renders it, and a row click is passed to the adapter
 * listener as an "onClick" event with the adapter position. The first picture slot is loaded as a
 * wide image and the other two as squares, each with its own fallback drawable. Unused slots are
 * cleared so a recycled row does not keep earlier pictures.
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
import app.util.ScreenUtils2;

import ui.image.ImageLoadHelper;

import app.gallery.ImageHelper;

import java.util.ArrayList;
import java.util.List;

@ViewHolderParams(params = STBehindYXViewHolder.Params.class)
public class STBehindYXViewHolder extends TRecycleViewHolder<TopicVO> implements View.OnClickListener {
    /**
     * Supplies the layout that this holder inflates.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_synolor_behind_yx;
        }
    }

    /**
     * Last model given to refresh. It stays unchanged when refresh gets a null model.
     */
    private TopicVO mTopicModel;
    /**
     * Picture slots in layout order. Index i shows picList entry i.
     */
    private List<SimpleDraweeView> mPics;
    private SimpleDraweeView mImgAvatar;
    private TextView mTvNickName;
    private TextView mReadCount;    // 阅读量
    private TextView mTvTitle;
    private TextView mTvContent;

    /**
     * Must equal the number of slots added in inflate, because the clearing loop indexes mPics up
     * to this value.
     */
    private static final int MAX_PIC_SIZE = 3;
    private static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp);
    private static final int SQUARE_PIC_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.st_behind_yx_small_pic_height);
    /**
     * The wide first picture takes the screen width minus one square picture and a 2dp gap, so it
     * and one square fill the width.
     */
    private static final int AUTO_FIT_PIC_WIDTH = ScreenUtils2.getScreenWidth() - SQUARE_PIC_SIZE - ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    private static final int AUTO_FIT_PIC_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.topic_banner_height);
    public STBehindYXViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }


    @Override
    public void inflate() {
        mPics = new ArrayList<>();
        itemView.setOnClickListener(this);
        mImgAvatar = view.findViewById(R.id.img_st_avatar);
        mTvNickName = view.findViewById(R.id.tv_st_name);
        mPics.add((SimpleDraweeView) view.findViewById(R.id.st_img1));
        mPics.add((SimpleDraweeView) view.findViewById(R.id.st_img2));
        mPics.add((SimpleDraweeView) view.findViewById(R.id.st_img3));
        mTvTitle = view.findViewById(R.id.special_topic_title_tv);
        mReadCount = view.findViewById(R.id.special_topic_read_count_tv);
        mTvContent = view.findViewById(R.id.special_topic_content_tv);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel<TopicVO> itemModel) {
        mTopicModel = itemModel.getDataModel();
        // On a null model nothing is rebound, and the views keep whatever they showed before.
        if (mTopicModel != null) {
            renderView(mTopicModel);
        }
    }

    private void renderView(TopicVO vo) {
        String avatarUrl = vo.getAvatar();
        // Avatar URLs on the image host are rewritten to an AVATAR_SIZE square thumbnail request,
        // with 75 as the last argument.
        if (UrlGenerator.isImageHost(avatarUrl)) {
            avatarUrl = UrlGenerator.legacyThumbnailUrl(avatarUrl, AVATAR_SIZE, AVATAR_SIZE, 75);
        }
        // The literal text "null" counts as missing, like an empty URL, and falls back to the
        // bundled default avatar.
        if (TextUtils.isEmpty(avatarUrl) || avatarUrl.equals("null")) {
            avatarUrl = ImageHelper.getResourceUri(R.mipmap.all_default_avatar);
        }
        // A radius of half the size rounds the square avatar into a circle.
        ImageLoadHelper.loadRoundedUniform(mImgAvatar, avatarUrl,
                AVATAR_SIZE, AVATAR_SIZE, AVATAR_SIZE * 0.5f);
        mTvNickName.setText(vo.getNickname());

        mReadCount.setText(vo.getReadCount());

        // At most MAX_PIC_SIZE pictures are bound, one per slot. A null list binds none, and slots
        // past the list length are cleared.
        for (int i = 0; vo.getPicList() != null && i < vo.getPicList().size() && i < MAX_PIC_SIZE; i++) {
            String urlWaterMark = vo.getPicList().get(i);
            // Only host-matched URLs are resized. Other URLs are loaded as given.
            if (UrlGenerator.isImageHost(urlWaterMark)) {
                if (i == 0) {
                    urlWaterMark = UrlGenerator.legacyThumbnailUrl(urlWaterMark, AUTO_FIT_PIC_WIDTH, AUTO_FIT_PIC_HEIGHT, 75);
                } else {
                    urlWaterMark = UrlGenerator.legacyThumbnailUrl(urlWaterMark, SQUARE_PIC_SIZE, SQUARE_PIC_SIZE, 75);
                }
            }
            // Slot 0 uses the wide size and the solid watermark fallback. Slots 1 and 2 use the
            // square size and the lighter fallback.
            if (i == 0) {
                ImageLoadHelper.loadRoundedCornersWithFallback(mPics.get(i), urlWaterMark, AUTO_FIT_PIC_WIDTH, AUTO_FIT_PIC_HEIGHT, 0, 0, 0, 0, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
            } else {
                ImageLoadHelper.loadRoundedCornersWithFallback(mPics.get(i), urlWaterMark, SQUARE_PIC_SIZE, SQUARE_PIC_SIZE, 0, 0, 0, 0, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_least_solid_ic));
            }
        }
        // The start index is the number of slots already filled. With 2 pictures, i starts at 2
        // and only the third slot is cleared. With 5 pictures, i starts at 3 and nothing is
        // cleared.
        for (int i = vo.getPicList() == null ? 0 : Math.min(vo.getPicList().size(), MAX_PIC_SIZE); i < MAX_PIC_SIZE; i++) {
            mPics.get(i).setImageURI((String) null);
        }
        mTvTitle.setText(vo.getTitle());
        mTvContent.setText(vo.getContent());
    }

}
