/*
 * Drives a screen that verifies a phone number by upstream SMS before a coupon is activated. The
 * layout is a banner scaled to the screen width, then a server-supplied description, wait and
 * count-down tips, and one button that first sends the SMS and later shows the result. The
 * presenter built in initPresenter handles that button's clicks and reads the launching intent. It
 * also calls back into the public render and set methods as the flow moves on. Both back and the
 * toolbar navigation go to the presenter's closeAndNotifyLastPage instead of a plain finish.
 */
package com.netease.yanxuan.module.userpage.security.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.UpstreamSMSModel;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.security.presenter.UpstreamSmsVerifyPresenter;
import com.netease.talnolor.neimodel.ComplexTextVO;

import app.util3.CollectionUtils;
import app.network.DeepLinks;
import app.common.text.ComplexTextHelper;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;

@HTRouter(url = UpstreamSmsVerifyActivity.ROUTER_URL)
public class UpstreamSmsVerifyActivity extends BaseActionBarActivity<UpstreamSmsVerifyPresenter> {
    /**
     * Logo and tip top offsets are measured on a design picture that is PIC_HEIGHT units tall, so
     * each one is used as a fraction of that height.
     */
    private static final float LOGO_MARGIN_TOP_BINDED = 44.5f;
    private static final float LOGO_MARGIN_TOP_UNBIND = 57.5f;
    public static final String PARAM_ACTIVE_CODE = "activationCode";
    public static final String PARAM_TAG = "tag";
    private static final float PIC_HEIGHT = 200.0f;
    private static final float PIC_WIDTH = 375.0f;
    public static final String ROUTER_HOST = "uplinkauth";
    public static final String ROUTER_URL = "talnolor://uplinkauth";
    private static final float TIP_MARGIN_TOP_BINDED = 120.5f;
    private static final float TIP_MARGIN_TOP_UNBIND = 137.5f;
    private ImageView mImgBannerBg;
    private ImageView mImgLogo;
    private TextView mTvCountDownTip;
    private TextView mTvCouponTip;
    private TextView mTvSendDescTip;
    private TextView mTvSendSMSTip;
    private TextView mTvSentWaitTip;

    /**
     * Must run after the layout is set. The send button's listener is the presenter itself, and
     * the presenter reads the launch intent here, so the presenter must already exist.
     */
    private void initView() {
        setTitle(ResourceUtil.getString(R.string.mobile_phone_verify));
        this.mImgBannerBg = findViewById(R.id.img_upstream_sms);
        this.mImgLogo = findViewById(R.id.img_logo);
        this.mTvCouponTip = findViewById(R.id.tv_coupon_tip);
        this.mTvSendDescTip = findViewById(R.id.tv_send_tip);
        this.mTvSentWaitTip = findViewById(R.id.tv_sent_wait_tip);
        this.mTvCountDownTip = findViewById(R.id.tv_count_down);
        TextView textView = findViewById(R.id.tv_send_sms_tip);
        this.mTvSendSMSTip = textView;
        textView.setOnClickListener(this.presenter);
        ((UpstreamSmsVerifyPresenter) this.presenter).init(getIntent());
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UpstreamSmsVerifyActivity.this.presenter != null) {
                    ((UpstreamSmsVerifyPresenter) UpstreamSmsVerifyActivity.this.presenter).closeAndNotifyLastPage();
                }
            }
        });
    }

    /**
     * Opens this screen through the scheme router rather than an explicit intent. The activation
     * code and tag go in as query parameters under PARAM_ACTIVE_CODE and PARAM_TAG.
     */
    public static void start(@NonNull Context context, String activationCode, int tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put(PARAM_ACTIVE_CODE, activationCode);
        // The tag is turned into a string because the query map holds only strings, for example 3
        // becomes "3".
        map.put(PARAM_TAG, Integer.toString(tag));
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery("uplinkauth", map));
    }

    /**
     * Switches the lower area to a final state: the description, wait and count-down tips are
     * hidden and the button becomes a red, enabled "check and look" button with white text.
     */
    public void bindFail(String message) {
        this.mImgLogo.setBackgroundResource(R.mipmap.coupon_coupon_verify_ic_succeed);
        this.mTvCouponTip.setText(message);
        this.mTvSendDescTip.setVisibility(View.GONE);
        this.mTvSentWaitTip.setVisibility(View.GONE);
        this.mTvCountDownTip.setVisibility(View.GONE);
        this.mTvSendSMSTip.setVisibility(View.VISIBLE);
        this.mTvSendSMSTip.setBackgroundResource(R.drawable.selector_bg_red_redwithblack15_red);
        // The cast requires the button's parent to be a LinearLayout; any other parent type throws
        // a ClassCastException here.
        ViewGroup.MarginLayoutParams marginLayoutParams = (LinearLayout.LayoutParams) this.mTvSendSMSTip.getLayoutParams();
        marginLayoutParams.setMargins(ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), ResourceUtil.getDimensionPixelSize(R.dimen.size_26dp), ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), 0);
        this.mTvSendSMSTip.setLayoutParams(marginLayoutParams);
        this.mTvSendSMSTip.setText(R.string.coupon_check_and_look);
        this.mTvSendSMSTip.setTextColor(ResourceUtil.getColor(R.color.white));
        this.mTvSendSMSTip.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        if (this.presenter != null) {
            ((UpstreamSmsVerifyPresenter) this.presenter).closeAndNotifyLastPage();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before initView, because findViewById returns null until
        // the layout is inflated.
        setRealContentView(R.layout.activity_upstream_sms_verify);
        initView();
    }

    public void renderBanner(boolean binded) {
        // The banner keeps the picture's aspect ratio; logo and tip offsets scale with its height.
        int bannerHeight = (int) (ScreenUtils2.getScreenWidth() / (PIC_WIDTH / PIC_HEIGHT));
        float height;
        int logoMarginTop;
        float tipRatio;
        if (!binded) {
            height = bannerHeight;
            // With a 576 px banner and no binding, the logo offset is 57.5/200 × 576 = 165.6,
            // truncated to 165 px, and the tip offset is 0.6875 × 576 = 396 px.
            logoMarginTop = (int) ((LOGO_MARGIN_TOP_UNBIND / PIC_HEIGHT) * height);
            tipRatio = TIP_MARGIN_TOP_UNBIND / PIC_HEIGHT;
        } else {
            height = bannerHeight;
            // With a 576 px banner when already bound, the logo offset is 0.2225 × 576 = 128.16,
            // truncated to 128 px, and the tip offset is 0.6025 × 576 = 347 px.
            logoMarginTop = (int) ((LOGO_MARGIN_TOP_BINDED / PIC_HEIGHT) * height);
            tipRatio = TIP_MARGIN_TOP_BINDED / PIC_HEIGHT;
        }
        int tipMarginTop = (int) (height * tipRatio);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mImgBannerBg.getLayoutParams();
        layoutParams.height = bannerHeight;
        this.mImgBannerBg.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.mImgLogo.getLayoutParams();
        layoutParams2.setMargins(layoutParams2.leftMargin, logoMarginTop, layoutParams2.rightMargin, layoutParams2.bottomMargin);
        this.mImgLogo.setLayoutParams(layoutParams2);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) this.mTvCouponTip.getLayoutParams();
        layoutParams3.setMargins(layoutParams3.leftMargin, tipMarginTop, layoutParams3.rightMargin, layoutParams3.bottomMargin);
        this.mTvCouponTip.setLayoutParams(layoutParams3);
        // The banner, logo and tip are made visible only after their sizes are set, so they never
        // show at layout default positions.
        this.mImgBannerBg.setVisibility(View.VISIBLE);
        this.mImgLogo.setVisibility(View.VISIBLE);
        this.mTvCouponTip.setVisibility(View.VISIBLE);
    }

    public void renderBannerTip() {
        this.mImgLogo.setBackgroundResource(R.mipmap.coupon_coupon_verify_ic);
        this.mTvCouponTip.setText(R.string.coupon_need_phone_verify);
    }

    /**
     * Shows the description only when the model's text list has entries; otherwise it is hidden.
     * The button is re-enabled here in either case.
     */
    public void renderContentLayout(UpstreamSMSModel upstreamSMSModel) {
        List<ComplexTextVO> list = upstreamSMSModel.textList;
        if (!CollectionUtils.isEmpty(list)) {
            this.mTvSendDescTip.setVisibility(View.VISIBLE);
            this.mTvSendDescTip.setText(formatComplexTextToString(list));
        } else {
            this.mTvSendDescTip.setVisibility(View.GONE);
        }
        this.mTvSentWaitTip.setText(R.string.upstream_sms_coupon_send_back_and_wait);
        this.mTvSendSMSTip.setText(R.string.upstream_sms_coupon_send_sms);
        this.mTvSendSMSTip.setEnabled(true);
    }

    /**
     * Uses the same final button styling as bindFail, but with the verify icon and the message as
     * the banner tip.
     */
    public void renderCouponResult(String message) {
        this.mTvSendDescTip.setVisibility(View.GONE);
        this.mTvSentWaitTip.setVisibility(View.GONE);
        this.mTvCountDownTip.setVisibility(View.GONE);
        this.mTvSendSMSTip.setVisibility(View.VISIBLE);
        this.mTvSendSMSTip.setBackgroundResource(R.drawable.selector_bg_red_redwithblack15_red);
        ViewGroup.MarginLayoutParams marginLayoutParams = (LinearLayout.LayoutParams) this.mTvSendSMSTip.getLayoutParams();
        marginLayoutParams.setMargins(ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), ResourceUtil.getDimensionPixelSize(R.dimen.size_26dp), ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), 0);
        this.mTvSendSMSTip.setLayoutParams(marginLayoutParams);
        this.mTvSendSMSTip.setText(R.string.coupon_check_and_look);
        this.mTvSendSMSTip.setTextColor(ResourceUtil.getColor(R.color.white));
        this.mTvSendSMSTip.setEnabled(true);
        this.mImgLogo.setBackgroundResource(R.mipmap.coupon_coupon_verify_ic);
        this.mTvCouponTip.setText(message);
    }

    /**
     * Only the enabled state and the text colour change here; the background drawable is left as
     * it was.
     */
    public void setSendSmsBtnStatus(boolean enabled) {
        if (enabled) {
            this.mTvSendSMSTip.setEnabled(true);
            this.mTvSendSMSTip.setTextColor(ResourceUtil.getColor(R.color.gray_33));
        } else {
            this.mTvSendSMSTip.setEnabled(false);
            this.mTvSendSMSTip.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
        }
    }

    /**
     * Sets only the text; the count-down view's visibility is not touched here.
     */
    public void setWaitDesc(String desc) {
        this.mTvCountDownTip.setText(desc);
    }

    private SpannableStringBuilder formatComplexTextToString(@NonNull List<ComplexTextVO> list) {
        // Passing null gives the built text no click handler.
        return ComplexTextHelper.buildTextWithClick(list, null);
    }

    @Override
    public void initPresenter() {
        this.presenter = new UpstreamSmsVerifyPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        // Sends the view-tracking event for this page.
        TrackEvents.viewCouponSms();
    }
}
