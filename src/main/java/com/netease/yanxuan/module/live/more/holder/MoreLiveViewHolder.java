/*
 * Binds one row of the more-live list from a MoreLiveModel, in one of two modes chosen by the
 * isNotice flag fixed at construction. refresh returns at once if the model or its appLiveListVO
 * is missing. Otherwise notice rows go to the overridable refresh(MoreLiveModel) hook and lose the
 * row click, while live rows get the view count, the animated badge, goods thumbnails and a click
 * that opens the scheme URL. Both modes then load the cover, title, anchor, bottom margin and a
 * one-time show event, and inflate must run first because every step writes through the cached
 * binding.
 */
package com.netease.yanxuan.module.live.more.holder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemMoreLiveBinding;
import com.netease.talnolor.module.live.model.AppLiveListVO;
import com.netease.talnolor.module.live.model.LiveListItemVO;
import com.netease.talnolor.module.live.model.MoreLiveModel;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

import app.live.tracking.LiveTracker;

import app.util3.CollectionUtils;

/**
 * 直播列表主样式
 *
 */
@ViewHolderParams(params = MoreLiveViewHolder.Params.class)
public class MoreLiveViewHolder extends TRecycleViewHolder<MoreLiveModel> {

    protected ItemMoreLiveBinding binding;
    /**
     * Square side of each goods thumbnail, computed once at class load as screen width minus 165dp
     * and 60dp, halved with integer division. On a 1080px screen at 3x density that is (1080 - 495
     * - 180) / 2 = 202px.
     */
    private static final int IMG_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_165dp) - ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp)) / 2;
    /**
     * False unless the four-argument constructor sets it. It is read in refresh and in the cover
     * callback.
     */
    private boolean isNotice;

    public MoreLiveViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * 预告
     */
    public MoreLiveViewHolder(View itemView, Context context, RecyclerView recyclerView, boolean isNotice) {
        this(itemView, context, recyclerView);
        this.isNotice = isNotice;
    }

    @Override
    public void inflate() {
        binding = ItemMoreLiveBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<MoreLiveModel> itemModel) {
        MoreLiveModel model = itemModel.getDataModel();
        if (model == null || model.appLiveListVO == null) {
            return;
        }
        // Notice rows get no row click, and any listener from an earlier bind is removed.
        if (isNotice) {
            refresh(model);
            binding.getRoot().setOnClickListener(null);
        } else {
            binding.liveAtmosphereGroup.setVisibility(View.VISIBLE);
            binding.noticeStartTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(model.appLiveListVO.viewCount)) {
                binding.viewCountLayout.setVisibility(View.VISIBLE);
                binding.viewCount.setText(model.appLiveListVO.viewCount);
            } else {
                binding.viewCountLayout.setVisibility(View.GONE);
            }
            // anim is null when the loaded image is not animated, so the badge only starts playing
            // when it is.
            ImageLoadHelper.loadTransparentWithListener(binding.liveGif, "asset:///more_live.gif", ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_96dp), new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                    if (anim != null) {
                        anim.start();
                    }
                }
            });
            setGoodsLayout(model.appLiveListVO);
            // The lambda captures this bind's model. With an empty schemeUrl a tap neither tracks
            // nor navigates.
            binding.getRoot().setOnClickListener(view -> {
                if (!TextUtils.isEmpty(model.appLiveListVO.schemeUrl)) {
                    LiveTracker.clickMoreLive(model.currentLiveId, model.appLiveListVO.sequence, model.appLiveListVO.liveId);
                    SchemeRouter.open(context, model.appLiveListVO.schemeUrl);
                }
            });
        }

        int urlSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_165dp);
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
        // The radius goes to the first and last corner arguments and zero to the other two. On
        // failure the gif layer is hidden, and on success it shows only for live rows.
        ImageLoadHelper.loadRoundedWithListener(binding.liveImage, model.appLiveListVO.coverPic, urlSize, urlSize, radius, 0, 0, radius, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic), new BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                binding.gitLayer.setVisibility(View.GONE);
            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                binding.gitLayer.setVisibility(isNotice ? View.GONE : View.VISIBLE);
            }
        });

        binding.liveName.setText(model.appLiveListVO.title);

        // Without an anchor, the name and avatar views are left as they were.
        if (model.appLiveListVO.anchor != null) {
            binding.liveUserName.setText(model.appLiveListVO.anchor.nickname);
            int imgSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);
            ImageLoadHelper.loadWithPlaceholder(binding.liveUserImg, model.appLiveListVO.anchor.portrait, imgSize, imgSize, 0, 0, 0, 0, ResourceUtil.getDrawable2(R.mipmap.all_default_avatar));
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        // The cast requires the root to sit directly in a RecyclerView. The last row gets no
        // bottom gap and every other row gets 10dp.
        layoutParams.setMargins(0, 0, 0, model.appLiveListVO.isLast ? 0 : ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));

        // isShowed is stored on the data model, so rebinding the same item while scrolling sends
        // the show event only once. The third argument is 0 for notice rows and 1 for live rows.
        if (!model.appLiveListVO.isShowed) {
            LiveTracker.showMoreLive(model.currentLiveId, model.appLiveListVO.liveId, isNotice ? 0 : 1, model.appLiveListVO.sequence);
            model.appLiveListVO.isShowed = true;
        }
    }

    /**
     * With fewer than two items, the thumbnails are hidden and a watch-live button forwards its
     * click to the row, reusing the row's scheme handling. Otherwise the first two items are
     * shown. Any exception is printed and stops the method, leaving the views as far as they got.
     */
    private void setGoodsLayout(AppLiveListVO vo) {
        try {
            if (CollectionUtils.isEmpty(vo.items) || vo.items.size() < 2) {
                binding.liveGoodLayout.setVisibility(View.GONE);
                binding.btnState.setVisibility(View.VISIBLE);
                binding.btnState.setText(ResourceUtil.getString2(R.string.watch_live));
                binding.btnState.setOnClickListener(v -> binding.getRoot().performClick());
                return;
            }
            binding.btnState.setVisibility(View.GONE);
            binding.liveGoodLayout.setVisibility(View.VISIBLE);
            LiveListItemVO liveListItemVOOne = vo.items.get(0);
            LiveListItemVO liveListItemVOTwo = vo.items.get(1);
            adjustParams(binding.liveGoodOne);
            adjustParams(binding.liveGoodTwoLayout);
            setGoodsImg(binding.liveGoodOne, liveListItemVOOne);
            // The item text overlay is only updated when a second item exists.
            if (liveListItemVOTwo != null) {
                setGoodsImg(binding.liveGoodTwo, liveListItemVOTwo);
                if (!TextUtils.isEmpty(vo.itemText)) {
                    binding.liveGoodLayer.setVisibility(View.VISIBLE);
                    binding.liveGoodLayer.setText(vo.itemText);
                } else {
                    binding.liveGoodLayer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The view must be a child of a LinearLayout or the cast throws. When called from
     * setGoodsLayout, that exception is caught there.
     */
    private void adjustParams(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = params.height = IMG_SIZE;
    }

    /**
     * A null item leaves the view's previous image. All four corners use a 4dp radius.
     */
    private void setGoodsImg(SimpleDraweeView simpleDraweeView, LiveListItemVO liveListItemVO) {
        if (liveListItemVO != null) {
            float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
            ImageLoadHelper.loadWithPlaceholder(simpleDraweeView, liveListItemVO.image, IMG_SIZE, IMG_SIZE, radius, radius, radius, radius, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
        }
    }

    // Fills in notice-specific views; overridden by the notice holder.
    public void refresh(MoreLiveModel model) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_more_live;
        }
    }

}
