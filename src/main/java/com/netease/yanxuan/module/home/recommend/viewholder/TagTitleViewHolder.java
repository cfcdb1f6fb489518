/*
 * Binds a tag item to a header row made of a banner image, a title and a description, and forwards
 * taps on the warning view to the list's listener. The holder framework takes the layout from the
 * nested Params provider, calls inflate once to find the views, then calls refresh for each bound
 * item. Each of the three parts is hidden when its field is empty, so a recycled row does not keep
 * a previous item's content.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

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
import com.netease.talnolor.httptask.home.TagItemModel;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = TagTitleViewHolder.Params.class)
public class TagTitleViewHolder extends TRecycleViewHolder<TagItemModel> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_tag_title;
        }
    }

    /**
     * Read once when the class loads, so thumbnails are requested at the screen width in effect at
     * that time.
     */
    private static final int BANNER_WIDTH = ScreenUtils2.getScreenWidth();

    private static final int BANNER_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.tag_title_img_height);

    private View mVBanner;
    private SimpleDraweeView mSdvPic;
    private TextView mTvTitleAboveDesc;
    private TextView mTvNewWarning;
    private TextView mTvDesc;

    public TagTitleViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);

    }

    @Override
    public void inflate() {
        mVBanner = view.findViewById(R.id.tag_banner);
        mSdvPic = view.findViewById(R.id.tag_img);
        mTvTitleAboveDesc = view.findViewById(R.id.tag_title_above_desc);
        mTvNewWarning = view.findViewById(R.id.tag_new_warning);
        mTvDesc = view.findViewById(R.id.tag_desc);

        // Only this view gets the listener, so onClick sees no other view id.
        mTvNewWarning.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<TagItemModel> model) {
        TagItemModel itemModel = model.getDataModel();
        // A missing data model leaves the row as the previous bind left it.
        if (itemModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(itemModel.getListPicUrl())) {
            mVBanner.setVisibility(View.VISIBLE);
            // The whole banner container is shown or hidden, and the image is requested as a
            // thumbnail sized to the banner's fixed width and height.
            ImageLoadHelper.loadSimple(mSdvPic, UrlGenerator.legacyThumbnailUrl(itemModel.getListPicUrl(), BANNER_WIDTH, BANNER_HEIGHT, 75));
        } else {
            mVBanner.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemModel.getTagName())) {
            mTvTitleAboveDesc.setText(itemModel.getTagName());
            mTvTitleAboveDesc.setVisibility(View.VISIBLE);
        } else {
            mTvTitleAboveDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemModel.getSimpleDesc())) {
            mTvDesc.setText(itemModel.getSimpleDesc());
            mTvDesc.setVisibility(View.VISIBLE);
        } else {
            mTvDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tag_new_warning) {
            if (listener != null) {
                // The position is read at click time, so it reflects moves since the last refresh;
                // RecyclerView returns NO_POSITION while the row is being removed.
                listener.onEventNotify("onClick", v, getAdapterPosition());
            }
        }

    }

}
