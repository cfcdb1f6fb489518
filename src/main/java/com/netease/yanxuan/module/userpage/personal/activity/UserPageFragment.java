/*
 * Builds and drives the personal-center screen: a pull-to-refresh list with a custom sticky title
 * bar that replaces the default navigation bar, plus a draggable floating image and a float bar.
 * The view is inflated and initialised once in onCreateView and cached, and later calls return the
 * same root view. The presenter handles clicks, refresh and load-more, and calls back into the
 * public setters here to fill in the avatar, name, member styling and the drag view. Scroll
 * callbacks change the float bar's alpha, and the icon entrance manager sees this fragment as an
 * icon host only between onResume and onPause.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatVerticalDragView;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.userdetail.SpmcModuleVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.skin.activity.SkinActionBarFragment;
import com.netease.yanxuan.module.userpage.ConstantsUP;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageRefreshViewHolder;

import app.account.UserPrefs;
import app.account.UserSession;
import app.feature.userpage.UserPageIconManager;
import app.floaticon.FloatIconManager;
import app.gallery.ImageHelper;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import festival.IconEntranceManager;
import festival.IconHost;
import stats.mypage.MyPageTracker;
import ui.image.ImageLoadHelper;

import router.SchemeRouter;

/**
 * Acts as the icon host and as the list scroll listener, so the float bar reacts to scrolling and
 * festival icons attach to this page.
 */
public class UserPageFragment extends SkinActionBarFragment<UserPagePresenter> implements HTBaseRecyclerView.OnScrollListener, IconHost {
    public HTRefreshRecyclerView refreshRecyclerView;
    public ViewGroup stickyLayout;
    public SimpleDraweeView miniAvatar;
    public TextView miniMember;
    public TextView miniName;
    public TextView miniPoints;
    public ImageView settingIcon;
    /**
     * Resolved once, when the class is first initialised, rather than per instance.
     */
    public static final int HEADER_STICKY_HEIGHT = (int) ResourceUtil.getDimension2(R.dimen.userpage_header_sticky_layout_height);
    public ViewGroup avatarLayout;
    public ViewGroup miniTitleLayout;
    public ImageView miniAvatarTag;
    public View navDecoration;
    public UserPageRefreshViewHolder refreshViewHolder;

    public FloatVerticalDragView dragView;
    public FloatDraggableViewManager floatBarController;

    /**
     * Whether the unpaid-order badge still waits for a fresh count; the order lists clear it when
     * they send their own count request.
     */
    public static boolean sNeedRefreshUnPay;

    /**
     * The flag is static, so one value is shared by every instance of this fragment.
     */
    public static void setNeedRefreshUnPay(boolean needRefresh) {
        sNeedRefreshUnPay = needRefresh;
    }

    /**
     * Posts to the UserPage tab on the event bus, with a fixed label when isUnPayOrders is true
     * and an empty string otherwise.
     */
    public static void postUpdateEvent(boolean isUnPayOrders) {
        String msgString = isUnPayOrders ? "待支付" : "";
        PopUpdateEvent event = new PopUpdateEvent(TabType.UserPage, msgString, true);
        EventBusManager.getInstance().post(event);
    }

    /**
     * Only the visibility check treats alpha 0 specially. The background, avatar, name and
     * decoration are fully shown only at exactly 1 and hidden otherwise, while points, member
     * label and settings fade continuously. For alpha 0.5, the bar is visible with a transparent
     * background and no avatar, and the points text is at half opacity.
     */
    public void applyScrollAlpha(float alpha) {
        stickyLayout.setVisibility((alpha == 0) ? View.INVISIBLE : View.VISIBLE);
        stickyLayout.getBackground().setAlpha((alpha == 1) ? 255 : 0);
        avatarLayout.setAlpha((alpha == 1) ? 1 : 0);
        miniName.setAlpha((alpha == 1) ? 1 : 0);
        navDecoration.setAlpha((alpha == 1) ? 1 : 0);

        miniPoints.setAlpha(alpha);
        miniMember.setAlpha(alpha);
        settingIcon.setAlpha(alpha);
        SpmcModuleVO spmcVO = UserPageManageViewModel.getInstance().getSpmcModule();
        // The exposure is tracked on every call with a positive alpha while sticky member data
        // exists, not only on the first appearance.
        if (alpha > 0 && spmcVO != null && spmcVO.stickyMiniMember != null) {
            MyPageTracker.showPlusMemberAnnounce(3, ResourceUtil.getString2(R.string.userpage_super_member), 2, spmcVO.stickyMiniMember);
        }
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    public final void initNavigationStyle() {
        // These lookups go through rootView, so they require setContentLayout to have run first.
        dragView = (FloatVerticalDragView) rootView.findViewById(R.id.userpage_float_drag_view);
        miniAvatar = (SimpleDraweeView) rootView.findViewById(R.id.user_mini_avatar);
        miniAvatarTag = (ImageView) rootView.findViewById(R.id.user_mini_avatar_tag);
        avatarLayout = (ViewGroup) rootView.findViewById(R.id.avatar_layout);
        miniName = (TextView) rootView.findViewById(R.id.user_mini_name);
    }

    /*构建自定义的NavigationBar，所以需要将默认的NavigationBar进行一些隐藏或不显示操作*/
    public final void initNavigationBar() {
        // Alpha 0 hides the default bar, and zeroing the top padding lets the layout start under
        // the transparent status bar. This matches the transparent status bar with no placeholder
        // declared above.
        setNavigationBarAlpha(0);
        rootView.setPadding(rootView.getPaddingLeft(), 0, //整个原点式布局上移
                rootView.getPaddingRight(), rootView.getPaddingBottom());
        navigationBar.setSepLineVisiable(false);
    }

    @Override
    public void initPresenter() {
        presenter = new UserPagePresenter(this);
    }


    /**
     * A cached rootView is detached from its old parent before being returned, because a view
     * with a parent cannot be added again. The init steps run only on the first call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: the recycler view must exist before initHeaderViews uses it, blank
        // data is bound only once the adapter and header views exist, and the float bar comes last
        // because it needs contentView.
        if (contentView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_userpage_logged);
            initNavigationBar();
            initNavigationStyle();
            initRecyclerView();
            initHeaderViews();
            presenter.bindBlankData();
            initFloatBar();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared icon manager singleton so its state does not outlive this fragment.
        UserPageIconManager.getInstance().clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the fragment hosts entrance icons only
        // while it is in the foreground.
        IconEntranceManager.getInstance().removeIconHolder(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IconEntranceManager.getInstance().addIconHolder(this);
        // User info is fetched again on every resume while logged in, so the header catches
        // profile changes made on other screens.
        if (UserSession.isLogin()) {
            LoginResultProcessUtils.fetchUserInfo();
        }
    }

    public final void initRecyclerView() {
        // Turning off clipping on both containers lets children such as the refresh header draw
        // outside their parent's bounds.
        contentView.setClipChildren(false);
        rootView.setClipChildren(false);
        // An existing refresh view holder is reused rather than replaced.
        if (refreshViewHolder == null) {
            refreshViewHolder = new UserPageRefreshViewHolder(getContext());
        }
        refreshRecyclerView = rootView.findViewById(R.id.rv_userpage_root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setRefreshViewHolder(refreshViewHolder);
        refreshRecyclerView.setAdjustStartDelay(0);
        // An empty no-more text with zero height and a hidden load-more view keep the list footer
        // from taking up any space.
        refreshRecyclerView.setNoMoreTextAndHeight("", 0);
        refreshRecyclerView.setLoadMoreViewShow(false);
        refreshRecyclerView.setMinDuration(1);
        // The presenter is both the refresh and the load-more listener. The adapter is set up
        // last, after all listeners are attached.
        refreshRecyclerView.setOnRefreshListener(presenter);
        // A null item animator turns off change animations, so rebinding items does not flash.
        refreshRecyclerView.setItemAnimator(null);
        refreshRecyclerView.setOnLoadMoreListener(presenter);
        refreshRecyclerView.addOnScrollListener(this);
        presenter.initRecyclerViewAdapter(refreshRecyclerView);
    }

    public void stopRefresh() {
        // Ends the refresh and reports that no more pages are available.
        refreshRecyclerView.setRefreshCompleted(false);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The float bar may not exist, because initFloatBar can return before creating it. The
        // flag is true while the list is dragging or settling.
        if (floatBarController != null) {
            floatBarController.setFloatAlpha(newState != RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (floatBarController != null) {
            // Any vertical movement, up or down, passes true.
            floatBarController.setFloatAlpha(dy != 0);
        }
    }

    public void initFloatBar() {
        // Returns early when the manager reports page 8 as enabled or when there is no content
        // view. Otherwise it creates the controller once and either shows or removes the float,
        // depending on isOnPage(8).
        if (FloatIconManager.getInstance().isPageEnabled(8) || contentView == null) {
            return;
        }
        if (floatBarController == null) {
            floatBarController = new FloatDraggableViewManager(getActivity(), contentView);
        }
        if (FloatIconManager.getInstance().isOnPage(8)) {
            floatBarController.showFloat(8);
        } else {
            floatBarController.removeFloatView();
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    public final void initHeaderViews() {
        miniTitleLayout = contentView.findViewById(R.id.mini_user_title_layout);
        navDecoration = contentView.findViewById(R.id.nav_decoration);
        miniPoints = (TextView) contentView.findViewById(R.id.user_mini_points);
        miniMember = (TextView) contentView.findViewById(R.id.user_mini_member);
        settingIcon = contentView.findViewById(R.id.ivMiniSetting);

        miniTitleLayout.setOnClickListener(presenter);
        miniPoints.setOnClickListener(presenter);
        miniMember.setOnClickListener(presenter);
        settingIcon.setOnClickListener(presenter);

        stickyLayout = contentView.findViewById(R.id.userpage_header_sticky_layout);
        // The status bar height is added because the root view's top padding was removed, so the
        // sticky bar has to cover the status bar area too.
        stickyLayout.getLayoutParams().height = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_header_sticky_layout_height_new) + ScreenUtils2.getStatusBarHeight();
        // Setting a listener, even a null one, marks the bar clickable, so taps on it are consumed
        // instead of reaching the list underneath.
        stickyLayout.setOnClickListener(null);

        // The bar starts hidden, the same state applyScrollAlpha(0) produces.
        hideStickyLayout();
        refreshRecyclerView.getRecyclerView().setNestedScrollingEnabled(true);
        Drawable img_off = ResourceUtil.getDrawable2(R.mipmap.profile_vip_navbar_ic);
        // setCompoundDrawables uses the drawable's own bounds, so the bounds are set to 14dp
        // square first. Without them the icon would not be drawn.
        img_off.setBounds(0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp));
        miniMember.setCompoundDrawables(img_off, null, null, null);
    }

    public void hideStickyLayout() {
        stickyLayout.getBackground().setAlpha(0);
        stickyLayout.setVisibility(View.INVISIBLE);
    }

    public void setDragViewImage(String imageUrl, int width, int height) {
        dragView.setImageUrl(imageUrl, width, height);
        // The URL is stored as the tag so the click handler reports the image currently shown. The
        // exposure is tracked on every call.
        dragView.setTag(imageUrl);
        MyPageTracker.showAllowance(imageUrl);
    }

    public void bindDragViewClick(String allowanceUrl) {
        dragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time, so the handler reports the latest image set, or
                // an empty string if the tag is not a String.
                MyPageTracker.clickAllowance(dragView.getTag() instanceof String ? dragView.getTag().toString() : "");
                SchemeRouter.route(context, allowanceUrl);
            }
        });
    }

    public void setDragViewVisible(boolean visible) {
        dragView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateMemberStyle(final SuperMcEntranceVO vo) {
        // Both branches apply the same colours and backgrounds to points and member; they differ
        // in name colour, bar background, settings icon and member label. vo is read only in the
        // member branch, where status 1 selects the lite label.
        if (UserPrefs.isMember()) {
            miniPoints.setTextColor(ResourceUtil.getColor2(R.color.common_member_check_text_color));
            miniPoints.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_userpage_new_check_bg));
            miniMember.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_userpage_new_check_bg));
            miniName.setTextColor(ResourceUtil.getColor2(R.color.userpage_common_name_new_color));
            miniMember.setTextColor(ResourceUtil.getColor2(R.color.common_member_check_text_color));
            if (vo.status == 1) {
                miniMember.setText(ResourceUtil.getString2(R.string.userpage_pure_member_lite));
            } else {
                miniMember.setText(ResourceUtil.getString2(R.string.userpage_super_member));
            }
            stickyLayout.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_supermember_navbar_bg));
            avatarLayout.setBackground(null);
            miniAvatarTag.setVisibility(View.GONE);
            settingIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_pro_setting_ic));
        } else {
            miniPoints.setTextColor(ResourceUtil.getColor2(R.color.common_member_check_text_color));
            miniPoints.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_userpage_new_check_bg));
            miniMember.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_userpage_new_check_bg));
            miniName.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
            miniMember.setTextColor(ResourceUtil.getColor2(R.color.common_member_check_text_color));
            stickyLayout.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_member_navbar_bg));
            avatarLayout.setBackground(null);
            miniAvatarTag.setVisibility(View.GONE);
            settingIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_set_ic_top_right));
        }
    }

    @Override
    public ViewGroup getIconContainer() {
        // Entrance icons are added to contentView, which is also the float bar's parent.
        return contentView;
    }

    @Override
    public String getPageUrl() {
        return "talnolor://mine";
    }

    @Override
    public String getFestivalPageUrl() {
        // Festival icons use the same page URL as regular icons.
        return getPageUrl();
    }


    public void loadAvatar(String avatarUrlStr) {
        // Only URLs on the image host are rewritten into a thumbnail sized to the mini avatar.
        if (UrlGenerator.isImageHost(avatarUrlStr)) {
            avatarUrlStr = UrlGenerator.thumbnailUrlX(avatarUrlStr, ConstantsUP.miniAvatarSize, ConstantsUP.miniAvatarSize, 75);
        }

        // Every corner radius is half the size, which rounds the view into a circle; for a size of
        // 60, each radius is 30. An empty URL falls back to the default head resource, which is
        // also passed for both trailing drawables.
        ImageLoadHelper.loadRoundedWithDrawables(miniAvatar,
                TextUtils.isEmpty(avatarUrlStr) ? ImageHelper.getResourceUri(R.mipmap.profile_default_head) : avatarUrlStr,
                ConstantsUP.miniAvatarSize,
                ConstantsUP.miniAvatarSize,
                ConstantsUP.miniAvatarSize * 0.5F,
                ConstantsUP.miniAvatarSize * 0.5F,
                ConstantsUP.miniAvatarSize * 0.5F,
                ConstantsUP.miniAvatarSize * 0.5F,
                null,
                ResourceUtil.getDrawable2(R.mipmap.profile_default_head),
                ResourceUtil.getDrawable2(R.mipmap.profile_default_head)
        );
    }

    public void setUserName(String userNameStr) {
        // With a null argument, the name comes from the session, cut at the first '@', so
        // "name@host" shows as "name". If the session also has no name, a default string resource
        // is used. A non-null argument, even an empty one, is shown as is.
        if (userNameStr == null) {
            String text = UserSession.getUsername();
            if (text != null) {
                int indexOfEmaiHost = text.indexOf('@');
                text = indexOfEmaiHost != -1 ? text.substring(0, indexOfEmaiHost) : text;
            } else {
                text = ResourceUtil.getString2(R.string.userpage_default_username);
            }
            miniName.setText(text);
        } else {
            miniName.setText(userNameStr);
        }
    }

    public void scrollToTop() {
        // Jumps to the first item without a smooth-scroll animation.
        refreshRecyclerView.getRecyclerView().scrollToPosition(0);
    }

    public void setRefreshCompleted(boolean hasMore) {
        // hasMore is passed through unchanged, unlike stopRefresh, which always passes false.
        refreshRecyclerView.setRefreshCompleted(hasMore);
    }
}
