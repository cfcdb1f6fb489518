/*
 * Binds one brand tag entry in a list: a full-width poster, the name, description and price, a
 * new-tag label, and up to three product thumbnails; a tap opens that tag's page. inflate fixes
 * every view size once, from the screen width and dimension resources. refresh loads the bound
 * ManuTagVO into those views and keeps it in mModel, which onClick reads for tracking and
 * navigation. refresh must come after inflate, because it relies on the views and the three-slot
 * image list built there.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.ManuTagVO;
import com.netease.yanxuan.module.home.recommend.activity.TagActivity;

import app.util3.CollectionUtils;
import text.StringUtils2;
import ui.image.ImageLoadHelper;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>品牌馆列表的每一个item viewholder</p>
 * <p>包含 商品图片和商品列表图片集</p>
 */
@ViewHolderParams(params = ManuTagListUnitViewHolder.Params.class)
public class ManuTagListUnitViewHolder extends TRecycleViewHolder<ManuTagVO> implements View.OnClickListener {

    private static final int BIG_PIC_WIDTH = ScreenUtils2.getScreenWidth();
    private static final int BIG_PIC_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.menu_tag_list_pic_height);
    /**
     * Each thumbnail is a square one third of the screen wide; on a 1080 px screen that is 360 px,
     * and integer division drops any remainder.
     */
    private static final int ITEM_PIC_SIZE = BIG_PIC_WIDTH / 3;
    private static final int PICS_CONTAINER_PADDING = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    private final int MAX_PIC_COUNT = 3;        // 固定显示三张图片在海报下面

    private SimpleDraweeView mSdvPic;
    private TextView mTvTagName, mTvPrice, mTvDesc, mTvNewTag;
    private ManuTagVO mModel;
    private RelativeLayout mPicContainer;
    private List<SimpleDraweeView> mImgList;

    public ManuTagListUnitViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mSdvPic = view.findViewById(R.id.manu_tag_list_bg_pic_sdv);
        mTvTagName = (TextView) view.findViewById(R.id.manu_item_name);
        mTvNewTag = (TextView) view.findViewById(R.id.manu_item_new_tag);
        mTvPrice = (TextView) view.findViewById(R.id.manu_item_price);
        mTvDesc = (TextView) view.findViewById(R.id.manu_item_desc);

        // 设置信息大图的宽高固定
        ViewGroup.LayoutParams layoutParams = mSdvPic.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = BIG_PIC_HEIGHT;
        mSdvPic.setLayoutParams(layoutParams);

        // The whole row is clickable, but onClick does nothing until refresh has set mModel.
        view.setOnClickListener(this);

        // 设置图片容器的宽高
        mPicContainer = view.findViewById(R.id.manu_pic_container);
        ViewGroup.LayoutParams lps = mPicContainer.getLayoutParams();
        // Three paddings are added to the thumbnail size; for example, a 360 px thumbnail with 24
        // px padding gives 360 + 72 = 432 px.
        lps.height = ITEM_PIC_SIZE + PICS_CONTAINER_PADDING * 3; // 包含上下左右扣留的padding
        mPicContainer.setLayoutParams(lps);
        mImgList = new ArrayList<>();
        SimpleDraweeView pic1 = view.findViewById(R.id.manu_item_pic1);
        SimpleDraweeView pic2 = view.findViewById(R.id.manu_item_pic2);
        SimpleDraweeView pic3 = view.findViewById(R.id.manu_item_pic3);

        // List order sets slot order, so pic1 shows itemPicList[0], and so on; refresh indexes up
        // to MAX_PIC_COUNT, so the list must hold three views.
        mImgList.add(pic1);
        mImgList.add(pic2);
        mImgList.add(pic3);

        for (int i = 0; i < mImgList.size(); i++) {
            ViewGroup.LayoutParams layoutParams1 = mImgList.get(i).getLayoutParams();
            layoutParams1.height = ITEM_PIC_SIZE;
            layoutParams1.width = ITEM_PIC_SIZE;
            mImgList.get(i).setLayoutParams(layoutParams1);
        }
    }

    @Override
    public void refresh(ItemModel<ManuTagVO> item) {
        if (item == null || item.getDataModel() == null) {
            return;
        }

        mModel = item.getDataModel();

        if (!TextUtils.isEmpty(mModel.listPicUrl)) {
            // The poster is requested at screen width by the fixed poster height; if the generator
            // returns an empty string, nothing is loaded.
            String imgUrl = UrlGenerator.legacyUrl(mModel.listPicUrl, BIG_PIC_WIDTH, BIG_PIC_HEIGHT, 75);
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoadHelper.loadRoundedCornersWithFallback(mSdvPic, imgUrl, BIG_PIC_WIDTH, BIG_PIC_HEIGHT, 0f, 0f, 0f, 0f, ResourceUtil.getDrawable(R.color.yx_gray));
            }
        } else {
            // With no poster URL the image is cleared, so a recycled row does not keep the
            // previous tag's poster.
            mSdvPic.setImageURI((String) null);
        }

        // 品牌故事 标签名
        mTvTagName.setText(mModel.tagName);
        // 品牌故事 描述
        mTvDesc.setText(mModel.tagDesc);
        // 品牌故事 价格
        mTvPrice.setText(ResourceUtil.getFormattedString(R.string.manu_price, StringUtils2.formatPrice(mModel.priceInfo)));
        // 标签状态
        mTvNewTag.setVisibility(mModel.tagNew == 1 ? View.VISIBLE : View.GONE);

        // When the picture list is empty, the whole strip is hidden and the slots' own visibility
        // is left as it was; the next non-empty bind sets it again.
        if (CollectionUtils.isEmpty(mModel.itemPicList)) {
            mPicContainer.setVisibility(View.GONE);
        } else {
            mPicContainer.setVisibility(View.VISIBLE);
            int readyShowPicSize = mModel.itemPicList.size();
            int i = 0;
            // At most three pictures are shown. With two, slots 0 and 1 load and i stops at 2;
            // with five, only the first three are used.
            for (; i < readyShowPicSize && i < MAX_PIC_COUNT; i++) {
                mImgList.get(i).setVisibility(View.VISIBLE);
                String url = UrlGenerator.legacyUrl(mModel.itemPicList.get(i).picUrl, ITEM_PIC_SIZE, ITEM_PIC_SIZE, 75);
                if (!TextUtils.isEmpty(url)) {
                    ImageLoadHelper.loadRoundedCornersWithFallback(mImgList.get(i), url, ITEM_PIC_SIZE, ITEM_PIC_SIZE, 0f, 0f, 0f, 0f, ResourceUtil.getDrawable(R.color.yx_gray));
                }
            }
            // Leftover slots, such as slot 2 in the two-picture case, are hidden so a recycled row
            // does not show an older tag's thumbnail.
            if (i < MAX_PIC_COUNT) {
                for (; i < MAX_PIC_COUNT; i++) {
                    mImgList.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mModel == null) {
            return;
        }

        // 点击统计
        TrackEvents.clickManuListManu(mModel.tagId);

        // 进入故事详情页
        TagActivity.start(context, mModel.tagId);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_manu_tag_list_unit;
        }
    }
}
