/*
 * Binds a UserPageManageViewModel into the header's views and routes taps on them. inflate wires
 * the click targets and a scroll listener, then refresh fills in the name, avatar, badges, QR
 * entry, points and check-in icon, falling back to UserSession when the detail is missing. refresh
 * stores the model that onClick reads later, so before the first refresh the QR, points and
 * check-in taps do nothing while the others still work. Events go out through
 * listener.onEventNotify under a single event name and are told apart by their arguments.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageHeaderUserinfoBinding;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterSignInVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsEntranceVO;
import com.netease.yanxuan.module.curtain.Curtain;
import com.netease.yanxuan.module.setting.activity.SettingActivity;
import com.netease.yanxuan.module.userpage.ConstantsUP;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;

import app.account.UserSession;
import app.gallery.ImageHelper;
import app.track.TrackEvents;
import app.tracking.SettingsTracker;
import app.util.ResourceUtil;
import router.SchemeRouter;
import shape.AdaptiveOvalDrawer;
import ui.image.ImageLoadHelper;

/**
 * View type 19, the head of the user page: avatar, name, points and the QR, scan and setting
 * entries. It reports the first guide step and, while the list scrolls, the alpha of the sticky
 * bar that takes its place.
 */
@ViewHolderParams(params = UserPageHeaderInfoViewHolder.Params.class)
public class UserPageHeaderInfoViewHolder extends TRecycleViewHolder<UserPageManageViewModel> implements View.OnClickListener {
    private static final String SCAN_URL = "talnolor://qrcodescanner";

    private ItemUserpageHeaderUserinfoBinding binding;
    private UserPageManageViewModel mModel;

    public UserPageHeaderInfoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_header_userinfo;
        }
    }

    @Override
    public void inflate() {
        // Binds to the already inflated item view; every other method reads views through this
        // binding.
        binding = ItemUserpageHeaderUserinfoBinding.bind(view);
        binding.avatarLayout.setOnClickListener(this);
        binding.userName.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.userQrCode.setOnClickListener(this);
        binding.ivScanQcode.setOnClickListener(this);
        binding.userPointsLayout.setOnClickListener(this);
        binding.gifCheckIn.setOnClickListener(this);
        // Without a RecyclerView there is no scroll listener, so the sticky bar's alpha is never
        // reported from here.
        if (getRecycleView() != null) {
            getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fires on every scroll step, so the sticky bar follows the header
                    // continuously rather than only when scrolling stops.
                    listener.onEventNotify("onEventName", null, getAdapterPosition(), getScrollAlpha());
                }
            });
        }
        // Passes the guide for the points entry, which may be null when the context is not a
        // FragmentActivity.
        listener.onEventNotify("onEventName", null, getAdapterPosition(), 1, getStepOneGuide());
    }

    /**
     * 0 while the head is fully shown, 1 once it has scrolled the sticky bar's height away or is
     * no longer attached.
     */
    private Float getScrollAlpha() {
        // A detached header has been recycled off screen, so the sticky bar is shown fully.
        if (view.getParent() == null) {
            return 1f;
        }
        // With a sticky height of 120 px, a top of -60 gives 0.5; a top of -300 gives 2.5, clamped
        // to 1; a positive top gives a negative value, clamped to 0.
        float scrolled = -view.getTop() / (float) UserPageFragment.HEADER_STICKY_HEIGHT;
        return Math.max(0f, Math.min(1f, scrolled));
    }

    private Curtain getStepOneGuide() {
        // Curtain is built on a FragmentActivity, so any other context yields no guide.
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        // The same radius sizes the highlight oval around the points entry and, plus 6dp, the
        // guide layout's offset, so the guide sits just beyond the oval.
        int radius = ResourceUtil.getDimensionPixelSize(R.dimen.userpage_new_guide_diff_radius);
        return new Curtain((FragmentActivity) context).addHighlight(binding.userPointsLayout, new AdaptiveOvalDrawer(radius))
                .setGuideLayout(R.layout.view_user_page_guide_1, 1, radius + ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp), 0);
    }

    @Override
    public void refresh(ItemModel<UserPageManageViewModel> data) {
        // Kept for onClick, which reads the QR url, points and sign-in from it.
        mModel = data.getDataModel();
        UserInfoDetailVO info = mModel.getUserInfoDetailVO();
        // Uses the session's name while the detail has not loaded; an empty name shows the default
        // username.
        String name = info != null ? info.getNickname() : UserSession.getNickname();
        binding.userName.setText(TextUtils.isEmpty(name) ? ResourceUtil.getString2(R.string.userpage_default_username) : name);
        String avatar = info != null ? info.getAvatar() : UserSession.getAvatar();
        // Half the avatar size on all four corners turns the square image into a circle.
        float corner = ConstantsUP.newAvatarSize * 0.5F;
        // The default head is used as the image when there is no url, and also as the placeholder
        // and the failure image.
        ImageLoadHelper.loadRoundedWithDrawables(binding.userAvatar,
                TextUtils.isEmpty(avatar) ? ImageHelper.getResourceUri(R.mipmap.profile_default_head) : avatar,
                ConstantsUP.newAvatarSize, ConstantsUP.newAvatarSize, corner, corner, corner, corner, null,
                ResourceUtil.getDrawable2(R.mipmap.profile_default_head), ResourceUtil.getDrawable2(R.mipmap.profile_default_head));
        // Each identity badge is hidden unless its icon url is present.
        bindIdentity(binding.userStaffIdentityImage, info != null && info.staffSimple != null ? info.staffSimple.iconUrl : null);
        bindIdentity(binding.userEducationIdentityImage, info != null && info.studentSimple != null ? info.studentSimple.iconUrl : null);

        // The QR entry is hidden when the model has no QR url, which matches the guard in onClick.
        binding.userQrCode.setVisibility(TextUtils.isEmpty(mModel.getQrUrl()) ? View.GONE : View.VISIBLE);

        PointsEntranceVO points = mModel.getPoints();
        binding.userPointsLayout.setVisibility(points == null ? View.GONE : View.VISIBLE);
        // An empty string clears text left over from a previous bind when the points are gone.
        binding.userPoints.setText(points == null ? "" : points.centerDesc);
        String bubble = points != null && points.bubble != null ? points.bubble.getContent() : null;
        binding.pointsBubbleLayout.setVisibility(TextUtils.isEmpty(bubble) ? View.GONE : View.VISIBLE);
        binding.pointsBubbleText.setText(bubble);
        if (!TextUtils.isEmpty(bubble)) {
            // Tracked on every refresh that shows a bubble, not only the first.
            TrackEvents.showMypageSignPopo(bubble);
        }

        UserCenterSignInVO signIn = mModel.getSignInVO();
        // Reuses bindIdentity, so the check-in icon is hidden when there is no sign-in or it has
        // no icon.
        bindIdentity(binding.gifCheckIn, signIn == null ? null : signIn.icon);

        if (mModel.getSuperMc() != null) {
            listener.onEventNotify("onEventName", null, getAdapterPosition(), mModel.getSuperMc());
        }
    }

    /**
     * Shows the image only for a non-empty url and loads nothing otherwise, so a hidden badge
     * keeps its last image.
     */
    private void bindIdentity(SimpleDraweeView image, String url) {
        image.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            ImageLoadHelper.loadSimple(image, url);
        }
    }

    @Override
    public void onClick(View v) {
        // Avatar and name share one target; every other id opens its own entry.
        int id = v.getId();
        if (id == R.id.avatar_layout || id == R.id.user_name) {
            PersonalInfoActivity.start(context);
            TrackEvents.clickMyCenterMyInfo();
        } else if (id == R.id.ivSetting) {
            SettingActivity.start(context);
            SettingsTracker.trackMypageSettingsClick();
        } else if (id == R.id.user_qr_code) {
            // Checked again because a tap can arrive before refresh has set the model.
            if (mModel != null && !TextUtils.isEmpty(mModel.getQrUrl())) {
                SchemeRouter.route(context, mModel.getQrUrl());
                TrackEvents.clickMypageQrCode();
            }
        } else if (id == R.id.iv_scan_qcode) {
            SchemeRouter.route(context, SCAN_URL);
            TrackEvents.clickScan();
        } else if (id == R.id.user_points_layout) {
            PointsEntranceVO points = mModel == null ? null : mModel.getPoints();
            if (points != null && !TextUtils.isEmpty(points.schemeUrl)) {
                // Routed with request code 1001 so that the hosting screen can receive the result
                // of the points page.
                SchemeRouter.routeWithRequestCode(context, points.schemeUrl, 1001);
                TrackEvents.clickMypageCheckIn(true, 1);
            }
        } else if (id == R.id.gif_check_in) {
            UserCenterSignInVO signIn = mModel == null ? null : mModel.getSignInVO();
            if (signIn != null && !TextUtils.isEmpty(signIn.schemeUrl)) {
                SchemeRouter.route(context, signIn.schemeUrl);
                TrackEvents.clickMypageTask();
            }
        }
    }
}
