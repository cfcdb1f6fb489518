/*
 * Shows one benefit entry inside the horizontal promotion list: a square picture, a description
 * and an optional toast bubble. refresh sizes the entry from RANDOM_ITEM_SIZE, loads the picture
 * as an animated GIF or as a rounded thumbnail, and places the toast; onClick then opens the
 * entry's link by type and reports the click together with the sequence number the parent list
 * assigned.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import common.adapter.ItemModel;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.gallery.ImageHelper;
import app.userutil.NetworkErrorToast;
import ui.image.ImageLoadHelper;
import app.track.TrackEvents;
import router.SchemeRouter;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterBenefitVO;
import com.netease.yanxuan.module.subject.SubjectActivity;
import com.netease.talnolor.share.ShareFrom;

@ViewHolderParams(params = UserPagePromotionSubEntranceViewHolder.Params.class)
public class UserPagePromotionSubEntranceViewHolder extends TRecycleViewHolder<UserCenterBenefitVO> implements View.OnClickListener {
    /**
     * 随机图片的size
     */
    public final static int RANDOM_ITEM_SIZE =
            (ScreenUtils2.getScreenWidth()//整个屏幕的宽度
                    - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2 //单个promotion (不包含sub_item)的水平margin
                    - ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_module_inner_padding) * 2 //单个promotion (包含sub_item)的水平padding
                    - ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_sub_item_margin) * 4) //sub_item之间的水平margin总和
                    / 5;
    /**
     * Square box holding the picture, sized to RANDOM_ITEM_SIZE on each side.
     */
    private ViewGroup mPicLayout;//图片背景
    private SimpleDraweeView mGoodsSD;//商品logo
    private TextView mDescTv;//描述
    private UserCenterBenefitVO mModel;//对应的详细数据
    private ViewGroup mSubLayout;//subView跟布局
    private TextView mToast;//提示文字

    public UserPagePromotionSubEntranceViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_promotion_sub_layout;
        }
    }

    @Override
    public void inflate() {
        mGoodsSD = view.findViewById(R.id.item_img);
        mToast = view.findViewById(R.id.tv_toast);
        mPicLayout = view.findViewById(R.id.pic_layout);
        mDescTv = view.findViewById(R.id.item_desc);
        mSubLayout = view.findViewById(R.id.sub_layout);
        // The whole item view is the click target.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<UserCenterBenefitVO> model) {
        this.mModel = model.getDataModel();
        // A null model leaves the views as they were from the previous bind.
        if (mModel == null) {
            return;
        }
        TrackEvents.showMypageSale(mModel.sequen, mModel.desc, mModel);
        //调整宽度和高度
        ViewGroup.LayoutParams layoutParams = mSubLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = RANDOM_ITEM_SIZE;
            // The outer layout is the picture square plus 38dp of extra height.
            layoutParams.height = RANDOM_ITEM_SIZE + ResourceUtil.getDimensionPixelSize2(R.dimen.size_38dp);
            mSubLayout.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams1 = mPicLayout.getLayoutParams();
        if (layoutParams1 != null) {
            layoutParams1.width = RANDOM_ITEM_SIZE;
            layoutParams1.height = RANDOM_ITEM_SIZE;
            mPicLayout.setLayoutParams(layoutParams1);
        }
        // With an empty picture URL no load is started, so the drawee keeps its previous image.
        if (!TextUtils.isEmpty(mModel.picUrl)) {
            loadPicGif();
        }
        mDescTv.setText(mModel.desc);
        if (!TextUtils.isEmpty(mModel.toast)) {
            mToast.setVisibility(View.VISIBLE);
            mToast.setText(mModel.toast);
            ((ViewGroup.MarginLayoutParams) mToast.getLayoutParams()).leftMargin = RANDOM_ITEM_SIZE / 2;
            // Width is text width plus 7dp, measured after posting. The block measures the text
            // taken at bind time.
            final String toastText = mModel.toast;
            mToast.post(() -> {
                final float contentWidth = mToast.getPaint().measureText(toastText);
                ViewGroup.LayoutParams toastParams = mToast.getLayoutParams();
                toastParams.width = (int) (contentWidth + ResourceUtil.getDimensionPixelSize2(R.dimen.size_7dp));
                mToast.setLayoutParams(toastParams);
            });
        } else {
            mToast.setVisibility(View.GONE);
        }
    }

    private void loadPicGif() {
        // The suffix test is case-sensitive, so a ".GIF" URL takes the static thumbnail path.
        if (mModel.picUrl.endsWith(".gif")) {
            // GIFs are loaded at full URL so the listener below can start the animation.
            ImageLoadHelper.loadTransparentWithListener(
                    mGoodsSD,
                    mModel.picUrl,
                    RANDOM_ITEM_SIZE,
                    RANDOM_ITEM_SIZE,
                    gifListener);
        } else {
            String url = UrlGenerator.thumbnailUrlX(mModel.picUrl, RANDOM_ITEM_SIZE, RANDOM_ITEM_SIZE, 100);
            // Static images get the shared corner radius on all four corners.
            float radiu = 1f * ResourceUtil.getDimensionPixelSize2(R.dimen.image_corner_radius);
            ImageHelper.setImage(mGoodsSD, url, RANDOM_ITEM_SIZE, RANDOM_ITEM_SIZE, 300, radiu, radiu, radiu, radiu, null, null, null, null,
                    ResourceUtil.getDrawable2(R.drawable.shape_bg_grayf4_cor_2dp));
        }
    }

    /**
     * Starts the animation once the final image is set; static images give a null animatable and
     * are left alone.
     */
    private BaseControllerListener gifListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            if (animatable != null) {
                animatable.start();
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (mModel == null) {
            return;
        }
        // Type 4 needs both URLs and opens the subject screen with the invite share source; any
        // other type needs only schemeUrl and goes through the scheme router.
        if (mModel.type == 4) {
            if (!TextUtils.isEmpty(mModel.schemeUrl) && !TextUtils.isEmpty(mModel.schemeUrl2)) {
                SubjectActivity.start(context, mModel.schemeUrl, ShareFrom.SHARE_FROM_OLD_INVITE_NEW, mModel.schemeUrl2);
            } else {
                NetworkErrorToast.showNetworkError();
            }
        } else {
            if (!TextUtils.isEmpty(mModel.schemeUrl)) {
                SchemeRouter.open(context, mModel.schemeUrl);
            } else {
                NetworkErrorToast.showNetworkError();
            }
        }
        // The click is tracked whenever a model is bound, even when a missing URL showed the error
        // toast instead.
        TrackEvents.clickMypageSale(mModel.sequen, mModel.desc);
    }
}
