/*
 * Shows one image page of the goods detail banner. onCreateView inflates and keeps a root view
 * with the sale-point strip. onViewCreated then loads the watermarked image, the corner logo and
 * the gift badge for getCurrentBannerItem(). Later, onBannerItemSelected swaps the image and gift
 * badge. The item passed to onBannerItemSelected is kept in mBannerItem and drives a
 * tap-to-preview gallery built from the image-type entries of getBannerList(). View fields are set
 * only when onViewCreated gets past its empty-data check, so the selection callback null-checks
 * each of them.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.goods.LocalBannerItemVO;
import com.netease.yanxuan.module.image.preview.helper.ImagePreviewHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class FragmentDetailImageItem extends BaseDetailBannerFragment {

    /**
     * Set in onViewCreated; stays null if banner data was empty, which the click and selection
     * paths allow for.
     */
    private SimpleDraweeView mImageView;

    private SimpleDraweeView mGiftLogoView;
    private View mGiftView;

    /**
     * Last item given to onBannerItemSelected; taps do nothing while it is null.
     */
    private LocalBannerItemVO mBannerItem;


    /**
     * Root kept across view recreation so the layout is inflated and bound once per fragment
     * instance.
     */
    private View mRootView;

    /**
     * The page position goes into the arguments under key_for_position; the adapter passes the
     * pager index here.
     */
    public static Fragment newInstance(int position) {
        final FragmentDetailImageItem fragment = new FragmentDetailImageItem();
        Bundle args = new Bundle();
        args.putInt("key_for_position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    protected void initPresenter() {

    }

    /*for optimize*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates through the base class and binds sale points; later calls hand
        // back the same contentView.
        if (null == mRootView) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_detail_banner_img);
            /*包邮等*/
            BannerBaoVIew bannerBaoVIew = (BannerBaoVIew) contentView.findViewById(R.id.lv_bao_view);
            if (null != getCurrentBannerItem()) {
                bannerBaoVIew.setSalePoint(getCurrentBannerItem().itemSalePointVO);
            }
        } else {
            // A view can have only one parent, so a kept root still attached to the old container
            // is detached before the pager adds it again.
            if (null != mRootView.getParent()) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        mRootView = contentView;
        return mRootView;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without banner data nothing is bound and the view fields stay null.
        if (bannerViewModel.bannerData.getValue() == null) {
            return;
        }

        mImageView = (SimpleDraweeView) view.findViewById(R.id.sdv_img);
        mImageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mImageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBannerItem != null) {
                    // Only image items form the gallery, so video entries don't shift indices: for
                    // [video, imgA, imgB] with imgB selected the list is [imgA, imgB] and index is
                    // 1.
                    List<String> list = CollectionsKt.map(
                            CollectionsKt.filter(getBannerList(), FragmentDetailImageItem::isImageItem),
                            FragmentDetailImageItem::getImageUrl
                    );
                    // indexOf gives -1 when the selected URL is not among image items, and that
                    // value is passed on as is.
                    int index = list.indexOf(mBannerItem.imgUrl);

                    ImagePreviewHelper.openPreview(requireActivity(), new ArrayList<>(list), index);
                }
            }
        });
        if (getCurrentBannerItem() != null) {
            SimpleDraweeView sdvLogo = (SimpleDraweeView) view.findViewById(R.id.sdv_logo);
            sdvLogo.setVisibility(getCurrentBannerItem().logoUrlVO == null ? View.GONE : View.VISIBLE);

            // The image is requested at screen width by screen width, with two watermark
            // drawables.
            ImageLoader.loadWithWatermark(mImageView, getCurrentBannerItem().imgUrl, ScreenUtils2.getScreenWidth(), ScreenUtils2.getScreenWidth(),null,
                    ResourceUtil.getDrawable(R.mipmap.goods_detail_ic_watermark), ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic), false);

            if (getCurrentBannerItem().logoUrlVO != null) {
                ViewGroup.LayoutParams layoutParams = sdvLogo.getLayoutParams();

                // A non-positive logo width falls back to the size_33dp pixel value and is written
                // back into the item.
                getCurrentBannerItem().logoUrlVO.width = getCurrentBannerItem().logoUrlVO.width > 0 ? getCurrentBannerItem().logoUrlVO.width : ResourceUtil.getDimenPx(R.dimen.size_33dp);
                // Scales the logo to a fixed size_33dp height while keeping its aspect ratio in
                // integer math: if size_33dp is 99 px and the logo is 200x100, width becomes
                // 99*200/100 = 198.
                layoutParams.width = ResourceUtil.getDimenPx(R.dimen.size_33dp) * getCurrentBannerItem().logoUrlVO.width / getCurrentBannerItem().logoUrlVO.height;
                layoutParams.height = ResourceUtil.getDimenPx(R.dimen.size_33dp);
                ImageLoader.loadImage(sdvLogo, getCurrentBannerItem().logoUrlVO.logoUrl, null);
            }

            mGiftLogoView = (SimpleDraweeView) view.findViewById(R.id.gift_logo);
            mGiftView = view.findViewById(R.id.fv_gift);
            // The gift badge shows only when giftPicUrl is non-empty.
            mGiftView.setVisibility(TextUtils.isEmpty(getCurrentBannerItem().giftPicUrl) ? View.GONE : View.VISIBLE);
            ImageLoader.loadImageWithSize(mGiftLogoView, getCurrentBannerItem().giftPicUrl, ResourceUtil.getDimenPx(R.dimen.size_80dp), ResourceUtil.getDimenPx(R.dimen.size_80dp));
        }
    }

    private static Boolean isImageItem(LocalBannerItemVO item) {
        // Type 1 marks an image entry, the same test the adapter uses to choose this fragment over
        // the video one.
        return item.type == 1;
    }

    private static String getImageUrl(LocalBannerItemVO item) {
        return item.imgUrl;
    }

    @Override
    public void onBannerItemSelected(LocalBannerItemVO item) {
        mBannerItem = item;

        // A null item only clears mBannerItem; the views keep what they already show.
        if (item != null) {
            if (mImageView != null) {
                ImageLoader.loadWithWatermark(mImageView, item.imgUrl, ScreenUtils2.getScreenWidth(), ScreenUtils2.getScreenWidth(), null,
                        ResourceUtil.getDrawable(R.mipmap.goods_detail_ic_watermark), ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic), false);
            }

            if (mGiftView != null) {
                mGiftView.setVisibility(TextUtils.isEmpty(getCurrentBannerItem().giftPicUrl) ? View.GONE : View.VISIBLE);
            }

            if (mGiftLogoView != null) {
                ImageLoader.loadImageWithSize(mGiftLogoView, getCurrentBannerItem().giftPicUrl, ResourceUtil.getDimenPx(R.dimen.size_80dp), ResourceUtil.getDimenPx(R.dimen.size_80dp));
            }

        }
    }
}
