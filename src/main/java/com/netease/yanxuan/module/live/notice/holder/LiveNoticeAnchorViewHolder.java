/*
 * Binds one LiveInfoVO into the live-notice anchor card: the countdown text, a cover sized to the
 * screen width, the anchor avatar and a subscribe button. Tapping subscribe records a tracking
 * event, shows a tips popup instead when the push switch is off, and otherwise sends
 * LiveSubscribeQuery behind a cancelable progress dialog. On success the model's subscribed flag
 * is set, and refreshSubScribe redraws the button only if the holder still shows that model. On
 * error the dialog is dismissed and errorMessage is shown through HttpUtils.
 */
package com.netease.yanxuan.module.live.notice.holder;

import app.ui.dialog2.ProgressDialogUtil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.hthttp.HttpCallback;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.util.TimeUtils;
import com.netease.yanxuan.common.util.media.MediaUtils;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoadUtils;
import com.netease.yanxuan.databinding.ItemLiveAnchorInfoBinding;
import com.netease.yanxuan.http.HttpUtils;
import com.netease.yanxuan.module.home.mainframe.tips.HomeTipsPopup;
import com.netease.yanxuan.module.live.model.LiveInfoVO;
import com.netease.yanxuan.module.live.player.statistics.LiveTrackUtils;
import com.netease.yanxuan.module.live.request.LiveSubscribeQuery;
import com.netease.talnolor.push.PushManager;

/**
 * 主播信息
 */
@ViewHolderLayout(resId = R.layout.item_live_anchor_info)
public class LiveNoticeAnchorViewHolder extends TRecycleViewHolder<LiveInfoVO> {

    /**
     * Resolved once when the class loads; used for both avatar dimensions and all of its corner
     * radii.
     */
    private static final int AVATAR_SIZE = ResourceUtil.getDimenPixelSize(R.dimen.size_36dp);

    ItemLiveAnchorInfoBinding mItemLiveAnchorInfoBinding;

    /**
     * The model from the latest refresh; callbacks compare against it so a late response does not
     * restyle a recycled row now showing another item.
     */
    private LiveInfoVO mBoundInfo;


    public LiveNoticeAnchorViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mItemLiveAnchorInfoBinding = ItemLiveAnchorInfoBinding.bind(view);
    }

    @Override
    public void refresh(final ItemModel<LiveInfoVO> item) {
        final LiveInfoVO liveInfoVO = item.getDataModel();
        mBoundInfo = liveInfoVO;

        mItemLiveAnchorInfoBinding.subscribeContainer.setEnabled(!liveInfoVO.subscribed);

        // A new listener is set on every refresh, so a click always acts on the model bound in
        // that call.
        mItemLiveAnchorInfoBinding.subscribeContainer.setOnClickListener(v -> {
            LiveTrackUtils.trackSubscribe(liveInfoVO.liveId);
            if (!PushManager.isPushSwitcherEnable()) {   // 系统通知开关未开启
                new HomeTipsPopup(view.getContext()).show();
                return;
            }
            new LiveSubscribeQuery(liveInfoVO.liveId).query(new HttpCallback() {
                @Override
                public void onHttpSuccessResponse(int code, String message, Object data) {
                    liveInfoVO.subscribed = true;
                    if (mBoundInfo == liveInfoVO) {
                        refreshSubScribe(true);
                    }
                    // view.getContext() must be an Activity here and at the other dialog calls, or
                    // the casts throw.
                    ProgressDialogUtil.dismissProgressDialog((Activity) view.getContext());
                }

                @Override
                public void onHttpErrorResponse(int code, String message, int errorCode, String errorMessage) {
                    ProgressDialogUtil.dismissProgressDialog((Activity) view.getContext());
                    HttpUtils.showErrorMessage(errorMessage);
                }
            });
            ProgressDialogUtil.showProgressDialogCancelable((Activity) view.getContext(), true);

        });

        //时间
        mItemLiveAnchorInfoBinding.countdownText.setText(TimeUtils.formatCountdown(liveInfoVO.countdownTime));

        int width = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimenPixelSize(R.dimen.size_10dp) * 2;
        // Keeps a 355:170 ratio; if 10dp is 30 px on a 1080 px screen, width is 1020 and height is
        // 1020*170/355 = 488 after integer division.
        int height = width * 170 / 355;

        ViewGroup.LayoutParams layoutParams = mItemLiveAnchorInfoBinding.coverImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mItemLiveAnchorInfoBinding.coverImage.setLayoutParams(layoutParams);

        //封面
        ImageLoadUtils.loadRoundedImage(mItemLiveAnchorInfoBinding.coverImage,
                liveInfoVO.coverSubPic,
                width,
                height,
                (float) ScreenUtils2.dip2px(8.0F), (float) ScreenUtils2.dip2px(8.0F), 0f, 0f,
                ResourceUtil.getDrawable(R.mipmap.all_default_avatar));

        // Sets the enabled state again along with the icon and text, so already subscribed items
        // stay untappable.
        refreshSubScribe(liveInfoVO.subscribed);

        //头像
        SimpleDraweeView ava = mItemLiveAnchorInfoBinding.anchorAvatar;

        // Falls back to the bundled default avatar when anchorInfo is null or its portrait is
        // empty.
        String avatar = liveInfoVO.anchorInfo != null && !TextUtils.isEmpty(liveInfoVO.anchorInfo.portrait) ? liveInfoVO.anchorInfo.portrait : MediaUtils.getResourceUri(R.mipmap.all_default_avatar);
        // A radius of half the size on every corner draws the avatar as a circle.
        ImageLoadUtils.loadCircleImage(ava, avatar, AVATAR_SIZE, AVATAR_SIZE, (float) AVATAR_SIZE * 0.5f, (float) AVATAR_SIZE * 0.5f, (float) AVATAR_SIZE * 0.5f, (float) AVATAR_SIZE * 0.5f, null,
                ResourceUtil.getDrawable(R.mipmap.all_default_avatar),
                ResourceUtil.getDrawable(R.mipmap.all_default_avatar));

    }

    /**
     * 更新预约状态
     */
    final void refreshSubScribe(boolean subscribed) {
        // Disabling once subscribed keeps the button from sending a second request.
        mItemLiveAnchorInfoBinding.subscribeContainer.setEnabled(!subscribed);
        mItemLiveAnchorInfoBinding.subscribeIcon.setBackground(ResourceUtil.getDrawable(subscribed ? R.mipmap.live_subscribed_ic : R.mipmap.live_subscribe_ic));
        mItemLiveAnchorInfoBinding.subscribeText.setText(ResourceUtil.getString(subscribed ? R.string.notice_subscribed : R.string.notice_me));
    }
}
