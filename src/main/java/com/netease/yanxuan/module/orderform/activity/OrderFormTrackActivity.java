/*
 * Shows delivery tracking pages in a slider pager, with a top banner area that chooses between a
 * multi-package notice, a prompt to turn on notifications, and a guide whose visibility comes from
 * BindWeChatRequest, with the notice taking priority. Two start modes route to the delivery host:
 * type 0 by order and package id, and type 1 by express company and number. initViews finds the
 * banner views before the presenter builds the page adapter and loads data. The presenter then
 * calls refreshTopBanner, initRightView and setViewPagerAdapter. The banner choice runs again in
 * onResume, so returning from the settings screen updates the notification prompt.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialogHelper;

import app.network.DeepLinks;

import app.share.WeChatLauncher;

import app.track.TrackEvents;

import app.util.ResourceUtil;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.talnolor.httptask.orderform.OrderFormTrackVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.orderform.adapter.OrderFormTrackPagerAdapter;
import com.netease.yanxuan.module.orderform.presenter.OrderFormTrackPresenter;
import com.netease.yanxuan.module.setting.activity.SettingActivity;
import com.netease.talnolor.push.PushManager;
import com.netease.talnolor.share.http.BindWeChatModel;

import router.SchemeRouter;

import share.request.BindWeChatRequest;

import java.util.ArrayList;
import java.util.HashMap;

@HTRouter(url = OrderFormTrackActivity.HT_ROUTER_URL)
public class OrderFormTrackActivity extends BaseActionBarActivity<OrderFormTrackPresenter> {
    public static final String HT_ROUTER_URL = "talnolor://delivery";
    public static final String ROUTER_HOST = "delivery";


    private ViewPagerForSlider viewPagerForSlider;
    public static void start(@NonNull final Fragment fragment, final long orderId, final long packageId) {
        // Passes the fragment's activity on unchecked, so the fragment should be attached when
        // this is called.
        start(fragment.getActivity(), orderId, packageId);
    }

    public static void start(@NonNull final Activity activity, final long orderId, final long packageId) {
        // Type 0 marks a lookup by order and package id, which go under the camelCase keys
        // packageId and orderId.
        final int type = 0;
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("packageId", Long.toString(packageId));
                put("orderId", Long.toString(orderId));
                put("type", Integer.toString(type));
            }
        }));
    }


    public static void start(@NonNull final Activity activity, final String company, final String number) {
        // Type 1 marks a lookup by carrier and tracking number, sent as express_company and
        // express_number.
        final int type = 1;
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("express_company", company);
                put("express_number", number);
                put("type", Integer.toString(type));
            }
        }));
    }

    private ViewGroup multiPackageLayout;
    private TextView multiPackageDesc;
    private ViewGroup openPushLayout;
    private ViewGroup wxLayout;

    @Override
    public void initPresenter() {
        this.presenter = new OrderFormTrackPresenter(this);
    }

    public void initRightView() {
        setRightText(ResourceUtil.getString2(R.string.ofta_order_form_track_complain));
        setRightTextVisible(true);
        setRightClickListener(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_order_form_track);
        initViews();
    }

    public void refreshTopBanner(OrderFormTrackVO trackVO) {
        // An empty subTip hides the notice. When subTip is set, a delivery list of 0 or 1 entries
        // also hides it, while a null list or 2 or more entries shows it. For example, a set
        // subTip with 3 deliveries shows the notice and hides both the push and wx layouts.
        if (TextUtils.isEmpty(trackVO.subTip)) {
            multiPackageLayout.setVisibility(View.GONE);
            setPushLayout();
        } else {
            ArrayList<DeliveryVO> deliveryList = trackVO.deliveryList;
            if (deliveryList != null && deliveryList.size() <= 1) {
                multiPackageLayout.setVisibility(View.GONE);
                setPushLayout();
            } else {
                multiPackageLayout.setVisibility(View.VISIBLE);
                multiPackageDesc.setText(trackVO.subTip);

                openPushLayout.setVisibility(View.GONE);
                wxLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setPushLayout() {
        // Nothing is changed when LoadingDialogHelper.isInvalid(this) holds.
        if (LoadingDialogHelper.isInvalid(this)) {
            return;
        }

        if (getMultiPackageLayoutVisible()) {
            return; //多包裹入口展示优先级高，展示了，就不继续展示下面的入口
        }

        if (!PushManager.isPushSwitcherEnable()) { //开启消息通知
            // The prompt opens SettingActivity. Because onResume runs this method again, turning
            // notifications on there swaps the prompt for the wx check when the user comes back.
            openPushLayout.setVisibility(View.VISIBLE);
            openPushLayout.setOnClickListener(v -> SettingActivity.start(this));
            wxLayout.setVisibility(View.GONE);
        } else { //关注微信公众号
            openPushLayout.setVisibility(View.GONE);
            setWxLayout();
        }
    }

    private void setWxLayout() {
        // Each call sends a new request. Only BindWeChatHttpCallBack then sets the wx layout's
        // visibility for this path.
        new BindWeChatRequest().query(new BindWeChatHttpCallBack());
    }

    public boolean getMultiPackageLayoutVisible() {
        // The field is null until initViews runs, and that case counts as not visible.
        if (multiPackageLayout == null) return false;
        return multiPackageLayout.getVisibility() == View.VISIBLE;
    }

    public boolean getOpenPushLayoutVisible() {
        if (openPushLayout == null) return false;
        return openPushLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with notifications now enabled makes the presenter refresh its fragment.
        // Any other result gets only the base class handling.
        if (requestCode == 10 && PushManager.isPushSwitcherEnable()) {
            presenter.refreshFragment();
        }
    }

    @Override
    public void onPageStatistics() {
        presenter.viewDelivery();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPagerForSlider.removeOnPageChangeListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a change to the notification switch made elsewhere shows up on
        // return.
        setPushLayout();
    }

    public void initViews() {
        setTitle(ResourceUtil.getString2(R.string.ofta_title));
        setSepLineVisible(false);
        viewPagerForSlider = findViewById(R.id.vpfs_order_form_track);
        multiPackageLayout = this.findViewById(R.id.multi_package);
        multiPackageDesc = this.findViewById(R.id.tv_sub_order_track_desc);
        openPushLayout = this.findViewById(R.id.open_push_layout);
        wxLayout = this.findViewById(R.id.wx_push);
        // Hides the slider's navigation at first; setSliderNarVisibility is public, so it can be
        // changed later.
        setSliderNarVisibility(View.GONE);
        // All banner views are found before the adapter and data calls, because refreshTopBanner
        // and setPushLayout use them without null checks.
        presenter.initPageAdapter();
        viewPagerForSlider.setOffscreenPageLimit(1);
        presenter.initData();
    }

    public void setSliderNarVisibility(int visibility) {
        if (viewPagerForSlider != null) {
            viewPagerForSlider.setNavVisibility(visibility);
        }
    }

    public void setViewPagerAdapter(OrderFormTrackPagerAdapter adapter) {
        viewPagerForSlider.setAdapter(adapter);
        // The adapter serves as both the page source and the page-change listener.
        viewPagerForSlider.addOnPageChangeListener(adapter);
    }

    private class BindWeChatHttpCallBack implements HttpCallback {
        @Override
        public void onHttpSuccessResponse(int requestId, String tag, Object data) {
            // Only handles responses tagged with BindWeChatRequest's class name whose data is a
            // BindWeChatModel. All others are ignored.
            if(BindWeChatRequest.class.getName().equals(tag) && data instanceof BindWeChatModel) {
                BindWeChatModel wxModelInfo = (BindWeChatModel) data;
                // The guide shows only when the flag is true and the scheme URL is non-empty. For
                // example, a true flag with an empty URL hides the layout. Showing it also records
                // a track event with source 2.
                final boolean showSubGuide = wxModelInfo.showBindWeChatFlag && !TextUtils.isEmpty(wxModelInfo.wxSubGuideSchemeUrl);
                if(showSubGuide) {
                    wxLayout.setVisibility(View.VISIBLE);
                    TrackEvents.showWechatFollowUs(2);
                    wxLayout.setOnClickListener(v -> onWxSubGuideClick(wxModelInfo, v));
                }else {
                    wxLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onHttpErrorResponse(int requestId, String tag, int errorCode, String message) {
            // An error for this request hides the wx layout, so the guide never stays up after a
            // failed check.
            if(BindWeChatRequest.class.getName().equals(tag)) {
                wxLayout.setVisibility(View.GONE);
            }
        }

        private void onWxSubGuideClick(@NonNull BindWeChatModel wxModelInfo, View v) {
            // Opens the guide URL through WeChatLauncher.launchMiniProgramIfInstalled and records
            // the click with source 2.
            WeChatLauncher.launchMiniProgramIfInstalled(OrderFormTrackActivity.this, wxModelInfo.wxSubGuideSchemeUrl);
            TrackEvents.clickDefaultWechatFollowUs(2);
        }
    }
}
