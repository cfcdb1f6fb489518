/*
 * Shows one tab of the red envelope list, whose list condition is read from the arguments that
 * newInstance sets. The presenter is wired in as the refresh and load-more listener and builds the
 * list adapter; bindRedEnvelope, showWeChatSubscribe, showEmptyView and setRefreshFinished apply
 * results to the views. Only the condition-1 tab shows banners: a server-driven red packet banner
 * comes first, and the WeChat subscribe banner is requested only when that banner stays hidden.
 * refreshBannerLayout then pads the empty view down by the height of whichever banner is visible.
 */
package com.netease.yanxuan.module.userpage.redenvelope.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeModel;
import com.netease.yanxuan.httptask.userpage.redenvelope.RedPacketBanner;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.userpage.redenvelope.presenter.RedEnvelopeFragmentPresenter;
import com.netease.yanxuan.module.userpage.redenvelope.view.SpaceItemDecoration;
import com.netease.talnolor.share.http.BindWeChatModel;

import app.common.text.ComplexTextHelper;

import app.share.WeChatLauncher;

import app.track.TrackEvents;

import app.util.ResourceUtil;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

public class RedEnvelopeFragment extends BaseBlankFragment<RedEnvelopeFragmentPresenter> {

    /**
     * Set to true the first time the fragment is hinted visible and never reset, so
     * isVisibleHinted reports whether it has ever been visible, not whether it is visible now.
     */
    public boolean hasBeenVisible = false;
    public HTRefreshRecyclerView refreshRecyclerView;
    /**
     * Copied from the arguments in initLayoutViews; only the value 1 lets bindRedEnvelope show
     * banners.
     */
    public int listCondition;
    public View bannerLayout;
    public View bannerRoot;
    public View wechatSubscribeView;
    public SimpleDraweeView bannerIcon;
    public SimpleDraweeView bannerBackground;
    public TextView titleDesc;
    public TextView titleButton;

    @Override
    public void initPresenter() {
        presenter = new RedEnvelopeFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused; on later calls it is first detached from its old
        // parent, because Android refuses to add a view that already has a parent.
        if (this.rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            inflateContentView(R.layout.fragment_red_envelope);
            initLayoutViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            hasBeenVisible = true;
        }
    }

    public final void initLayoutViews(FrameLayout rootView) {
        // Assumes arguments exist, as newInstance guarantees; a missing key reads as 0, which
        // getPageUrl reports as the invalid list.
        listCondition = getArguments().getInt("red_envolope_list_condition");
        refreshRecyclerView = (HTRefreshRecyclerView) rootView.findViewById(R.id.rv_red_envelope);
        bannerLayout = rootView.findViewById(R.id.re_banner_ll);
        bannerRoot = rootView.findViewById(R.id.flBannerRoot);
        wechatSubscribeView = rootView.findViewById(R.id.view_wechat_subscribe);
        bannerIcon = (SimpleDraweeView) rootView.findViewById(R.id.iv_icon);
        bannerBackground = (SimpleDraweeView) rootView.findViewById(R.id.iv_banner_bg);
        titleDesc = (TextView) rootView.findViewById(R.id.title_desc);
        titleButton = (TextView) rootView.findViewById(R.id.title_btn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        refreshRecyclerView.setLayoutManager(linearLayoutManager);
        final SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
        refreshRecyclerView.addItemDecoration(spaceItemDecoration);

        // The presenter handles both pull-to-refresh and load-more, and initAdapter runs only
        // after the layout manager and item spacing are in place.
        refreshRecyclerView.setOnRefreshListener(presenter);
        refreshRecyclerView.setOnLoadMoreListener(presenter);
        refreshRecyclerView.setNoMoreTextAndHeight("", 0);
        presenter.initAdapter(refreshRecyclerView);
    }

    /**
     * type is the list condition; the pager adapter passes 1, 2 or 3 for its three positions.
     */
    public static RedEnvelopeFragment newInstance(int type) {
        final RedEnvelopeFragment fragment = new RedEnvelopeFragment();
        Bundle args = new Bundle();
        args.putInt("red_envolope_list_condition", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageUrl() {
        Bundle bundle = getArguments();
        // Without arguments the page is reported as the unused list, the same as condition 1.
        if (bundle == null) {
            return "talnolor://redenvelopeunused";
        }

        switch (bundle.getInt("red_envolope_list_condition")) {
            case 1:
                return "talnolor://redenvelopeunused";
            case 2:
                return "talnolor://redenvelopeused";
            default:
                return "talnolor://redenvelopeinvalid";
        }
    }

    public boolean isVisibleHinted() {
        return hasBeenVisible;
    }

    /**
     * Ends the refresh state and tells the list whether more pages can be loaded.
     */
    public void setRefreshFinished(boolean isHasMore) {
        refreshRecyclerView.setRefreshCompleted(isHasMore);
    }

    public void bindRedEnvelope(RedEnvelopeModel redEnvelopeModel) {
        // Banners apply only to condition 1; other tabs return before touching any banner view.
        if (listCondition != 1) {
            return;
        }
        // Both banners are hidden first, so a reload without banner data clears the previous
        // banner; bindBanner may make bannerLayout visible again.
        bannerLayout.setVisibility(View.GONE);
        wechatSubscribeView.setVisibility(View.GONE);
        if (redEnvelopeModel != null && redEnvelopeModel.banner != null) {
            bindBanner(redEnvelopeModel, bannerIcon, bannerBackground, titleDesc, titleButton, bannerLayout);
        }
        refreshBannerLayout();
        // Runs after bindBanner so the WeChat banner is requested only when no red packet banner
        // ended up visible.
        updateWeChatBanner();
    }

    public void showWeChatSubscribe(BindWeChatModel bindWeChatModel) {
        // 有其他的banner显示，就不显示微信banner
        if (bannerLayout.getVisibility() != View.VISIBLE) {
            // The WeChat view is shown only when the model's flag is set and it carries a
            // non-empty mini program URL; otherwise it stays hidden from bindRedEnvelope.
            if (bindWeChatModel.showBindWeChatFlag && !TextUtils.isEmpty(bindWeChatModel.wxSubGuideSchemeUrl)) {
                wechatSubscribeView.setVisibility(View.VISIBLE);
                TrackEvents.showWechatFollowUs(6);
                TextView textView = (TextView) wechatSubscribeView.findViewById(R.id.subcribe_desc);
                textView.setText(R.string.wechat_subscribe_red);
                View jumpToSubscribe = wechatSubscribeView.findViewById(R.id.tv_wechat_subscribe);
                // The lambda captures this model, so a later call replaces the listener with one
                // for the newer URL.
                jumpToSubscribe.setOnClickListener(v -> onWeChatSubscribeClick(bindWeChatModel, v));
            }
        }
        // Called even when nothing was shown, so the padding always reflects the final banner
        // state.
        refreshBannerLayout();
    }

    private void onWeChatSubscribeClick(BindWeChatModel bindWeChatModel, View v) {
        TrackEvents.clickDefaultWechatFollowUs(6);
        WeChatLauncher.launchMiniProgramIfInstalled(getActivity(), bindWeChatModel.wxSubGuideSchemeUrl);
    }

    public int getListCondition() {
        return listCondition;
    }

    public void refreshBannerLayout() {
        // Padding applies only while the blank view is showing: the red packet banner takes
        // precedence over the WeChat one, and the content is pushed down by that banner's height.
        // If the blank view is visible but neither banner is, the background and padding are left
        // as they were.
        if (blankView != null && blankView.getVisibility() == View.VISIBLE) {
            if (bannerLayout.getVisibility() == View.VISIBLE) {
                bannerRoot.setBackgroundResource(R.color.yx_background);
                setContentPadding(0, ResourceUtil.getDimensionPixelSize(R.dimen.re_banner_height), 0, 0);
            } else if (wechatSubscribeView.getVisibility() == View.VISIBLE) {
                bannerRoot.setBackgroundResource(R.color.yx_background);
                setContentPadding(0, ResourceUtil.getDimensionPixelSize(R.dimen.wechat_subscribe_height), 0, 0);
            }
        } else {
            // With the list showing instead of the blank view, the banner area goes transparent.
            bannerRoot.setBackgroundResource(R.color.transparent);
        }
    }

    public void updateWeChatBanner() {
        if (bannerLayout.getVisibility() != View.VISIBLE) {
            presenter.prepareToShowWeChatBanner();
        }
    }

    /**
     * bannerRoot here is the container the caller passes (bannerLayout from bindRedEnvelope), not
     * the field of the same name. The banner starts hidden; types 1 to 4 show it and any other
     * type leaves it hidden. Example: type 3 shows the server icon and text with no button, while
     * type 1 uses bundled images and the plain title.
     */
    public final void bindBanner(RedEnvelopeModel redEnvelopeModel, SimpleDraweeView icon,
                                 SimpleDraweeView backgroudPic, TextView title, TextView button, View bannerRoot) {
        bannerRoot.setVisibility(View.GONE);
        // Reset to visible because a type 3 banner from an earlier bind may have hidden the
        // button.
        button.setVisibility(View.VISIBLE);
        RedPacketBanner banner = redEnvelopeModel.banner;
        switch (banner.type) {
            case 2:
            case 4:
                bindBannerContent(redEnvelopeModel, icon, backgroudPic, title, bannerRoot);
                button.setBackgroundResource(R.drawable.shape_round_10dp_white);
                button.setText(banner.buttonTitle);
                button.setTextColor(ResourceUtil.getColor(R.color.yx_red));
                break;
            case 3:
                bindBannerContent(redEnvelopeModel, icon, backgroudPic, title, bannerRoot);
                button.setVisibility(View.GONE);
                break;
            case 1:
                bannerRoot.setVisibility(View.VISIBLE);
                backgroudPic.setImageResource(R.mipmap.red_packet_banner_bg);
                // Type 1 sizes the icon 30 dp wide by 24 dp high, while bindBannerContent sets 30
                // by 30 for the other types, so every bind has to set the size itself.
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                params.height = ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp);
                params.width = ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp);
                icon.setLayoutParams(params);
                icon.setImageResource(R.mipmap.red_packet_banner_icon);
                title.setText(banner.title);
                button.setTextColor(ResourceUtil.getColor(R.color.white));
                button.setBackgroundResource(R.drawable.shape_red_packet_banner_bg);
                button.setText(banner.buttonTitle);
                bindBannerClick(bannerRoot, banner);
                break;
            default:
                break;
        }
    }

    public final void bindBannerContent(RedEnvelopeModel redEnvelopeModel, SimpleDraweeView icon,
                                        SimpleDraweeView backgroudPic, TextView title, View bannerRoot) {
        RedPacketBanner banner = redEnvelopeModel.banner;
        bannerRoot.setVisibility(View.VISIBLE);
        // Other types take their title from the banner's complex text, built with no click
        // handler, instead of the plain title string that type 1 uses.
        title.setText(ComplexTextHelper.buildTextWithClick(banner.complexText, null));
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.height = ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp);
        params.width = ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp);
        icon.setLayoutParams(params);
        // Icon and background are loaded from the banner's server URLs as thumbnails sized to 30
        // dp and 36 dp and drawn with FIT_XY scaling.
        ImageLoadHelper.loadCropped(icon, UrlGenerator.thumbnailUrlX(banner.icon, 0, ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp),
                100), 0, ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp), 0F, ScalingUtils.ScaleType.FIT_XY, null);
        ImageLoadHelper.loadCropped(backgroudPic, UrlGenerator.thumbnailUrlX(banner.backgroundPic, 0, ResourceUtil.getDimensionPixelSize(R.dimen.size_36dp),
                100), 0, ResourceUtil.getDimensionPixelSize(R.dimen.size_36dp), 0F, ScalingUtils.ScaleType.FIT_XY, null);
        bindBannerClick(bannerRoot, banner);
    }

    public final void bindBannerClick(View bannerRoot, RedPacketBanner banner) {
        // Each bind replaces the click listener and logs one show event for the banner type.
        bannerRoot.setOnClickListener(v -> onBannerClick(banner, v));
        TrackEvents.showRedPacketQefPopup(banner.type);
    }

    private void onBannerClick(RedPacketBanner banner, View v) {
        // Navigates to the banner's buttonUrl through the scheme router, then logs a click event
        // with the same banner type.
        SchemeRouter.open(getContext(), banner.buttonUrl);
        TrackEvents.clickRedPacketQefPopup(banner.type);
    }

    public void showEmptyView() {
        // Shows the empty state, then recomputes banner padding so the empty view sits below any
        // visible banner.
        setEmptyView(R.mipmap.profile_empty_icon_redpacket, R.string.red_envelope_empty);
        setEmptyViewVisible(true);

        refreshBannerLayout();

    }

}
