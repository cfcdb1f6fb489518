/*
 * Runs the scan screen, which hosts the camera QR view and turns each decoded text into a route to
 * open. start() asks for camera permission and opens this screen only once permission is granted.
 * onCreate inflates the views, makes the presenter the click listener, then lets the presenter
 * build its decoder from the inflated QR view. Results from the camera and from a picked album
 * image both go through handleDecodeResult. That method offers the result to the static
 * interceptor first, then records and vibrates, and finally opens a router URL, a web page or a
 * generated HTML page.
 */
package com.netease.yanxuan.yxqrcode.qrcode;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.Result;
import com.netease.hearttouch.router.HTRouter;
import com.netease.htqrcode.HTQRcodeView;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.yxqrcode.R;
import com.netease.yanxuan.module.qrcode.view.QRCodeMaskView;

import app.config.AppEnvironment;
import app.network.DeepLinks;
import app.router.UrlUtils;
import app.qrscan.DecodeCallback;
import app.util.Md5VibrateUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import analytics.EventTracker;
import router.SchemeRouter;
import permission.EmptyPermissionCallback;
import app.permission.CameraPermission;
import util.clock.SystemUtil2;

import java.util.HashMap;

/**
 * 扫一扫界面
 * 接入zxing库，获取扫描图像
 */
@HTRouter(url = QrcodeActivity.ROUTER_URL)
public class QrcodeActivity extends BaseActionBarActivity<QrcodePresenter> implements DecodeCallback{
    public static final String ROUTER_URL = "talnolor://qrcodescanner";

    private HTQRcodeView mQRcodeView;
    private ImageButton mIbLightSwitch;

    /**
     * Sent as the use_doc_title parameter when a plain http(s) link is wrapped in the web view
     * route.
     */
    public static final String USE_DOC_TITLE = "true";
    /**
     * Query parameter read from scanned http(s) links; its value replaces the link only if the
     * router accepts it as a valid URL.
     */
    public static final String YX_URL_KEY = "yxurl";

    /**
     * Static, so one interceptor serves every instance of this screen and stays set until it is
     * replaced.
     */
    private static ResultInterceptor sQrCodeResultCallBack;

    /**
     * ResultInterceptor用来做扫描结果拦截的
     * 如果拦截返回true，直接消耗事件，否则就走原来逻辑
     */
    public interface ResultInterceptor {
        /**
         * Returning true consumes the result, so no tracking, vibration or routing happens.
         */
        boolean intercept(Result result, final Activity activity);
    }

    /**
     * Passing null brings back the default handling for all later scans.
     */
    public static void setQrCodeResultCallBack(ResultInterceptor callBack) {
        QrcodeActivity.sQrCodeResultCallBack = callBack;
    }

    /**
     * Records a "scan" event with the raw scanned text under "url", for every result the
     * interceptor lets through.
     */
    public void markScanStatics(String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);
        EventTracker.getInstance().trackWithParams("scan", "default", params);
    }

    /**
     * The context is cast to FragmentActivity, so callers must pass one; the route is opened only
     * from onGranted.
     */
    public static void start(final Activity context) {
        CameraPermission.getInstance().requestPermission((FragmentActivity) context, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] perms) {
                SchemeRouter.open(context, QrcodeActivity.ROUTER_URL);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new QrcodePresenter(this);
    }

    @Override
    public void onPageStatistics() {
        EventTracker.getInstance().trackSimple("view_scanpage", "scanpage");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initContentView must run before initListener and presenter.init, because both read
        // mQRcodeView.
        super.onCreate(savedInstanceState);
        initContentView();
        initListener();
        presenter.init();
    }

    public HTQRcodeView getQrcodeView() {
        return mQRcodeView;
    }

    private void initContentView() {
        setTitle(R.string.qrcode_title);
        setRightText(R.string.album);
        contentView.setPadding(0, 0, 0, 0);

        setRealContentView(R.layout.activity_qrcode);

        mIbLightSwitch = contentView.findViewById(R.id.ib_light_switch);
        mQRcodeView = contentView.findViewById(R.id.htqrcode_view);

        // The torch button and its hint text share one visibility, and both are hidden on devices
        // without a flashlight.
        int visibility = SystemUtil2.hasFlashlight() ? View.VISIBLE : View.GONE;
        mIbLightSwitch.setVisibility(visibility);
        // Seeds the button tag with false so the presenter's Boolean cast of the tag works and the
        // "open" icon shows.
        updateLightSwitchState(false);

        View descView = contentView.findViewById(R.id.tv_lighting_desc);
        descView.setVisibility(visibility);

        QRCodeMaskView qrCodeMaskView = findView(R.id.mask_qrcode);
        View line = findViewById(R.id.laser_qrcode);
        qrCodeMaskView.setLaserView(line);
    }

    private void initListener() {
        // One presenter handles all three clicks and tells them apart by view id.
        mQRcodeView.setOnClickListener(presenter);
        mIbLightSwitch.setOnClickListener(presenter);
        setRightClickListener(presenter);
    }

    /**
     * Keeps the on/off state in the button tag and returns false without changes when the tag
     * already equals on; the first call with false finds no tag, stores false and returns true,
     * and a repeated false then returns false.
     */
    public boolean updateLightSwitchState(boolean on) {
        Object obj = mIbLightSwitch.getTag();
        if (obj instanceof Boolean && on == (boolean)obj) {
            return false;
        }
        mIbLightSwitch.setTag(on);
        // When on is true the icon shows "close", so the next tap turns the torch off.
        mIbLightSwitch.setImageResource(on ? R.mipmap.qrcode_ic_richscan_close : R.mipmap.qrcode_ic_richscan_open);
        return true;
    }

    @Override
    public void onDecodeQRCodeResult(Result result) {
        handleDecodeResult(result);
    }

    public void onDecodeQRCodeImageResult(Result result) {
        handleDecodeResult(result);
    }

    /**
     * 扫描结果处理:
     * 1. 先交给拦截器处理
     * 2. http(s)链接：带yxurl参数时跳转该地址，否则用网页打开
     * 3. 其他内容：以html页面展示
     * @param result
     */
    private void handleDecodeResult(Result result) {
        // A null result or null text shows the failure toast and never reaches the interceptor.
        if (result == null || result.getText() == null) {
            ToastUtils.show(R.string.qrcode_scan_failed);
            return;
        }

        if (sQrCodeResultCallBack != null && sQrCodeResultCallBack.intercept(result,this)) {
            return;
        }
        String url = result.getText();
        markScanStatics(url);
        Md5VibrateUtil.vibrateShort(this);
        // Text the router already accepts is opened as it stands.
        if (!com.netease.hearttouch.router.Router.isValidUrl(url)) {
            Uri uri = Uri.parse(url);
            if (url.startsWith("http://") || url.startsWith("https://")) {
                AppEnvironment.saveChannelFromUrl(url);
                String yxurl = uri.getQueryParameter(YX_URL_KEY);
                if (com.netease.hearttouch.router.Router.isValidUrl(yxurl)) {
                    url = yxurl;
                } else {
                    final String finalUrl = url;
                    url = DeepLinks.Companion.buildUrl("yxwebview", new HashMap<String, String>() {
                        {
                            put("url", finalUrl);
                            put("use_doc_title", USE_DOC_TITLE);
                        }
                    });
                }
            } else {
                // Any other text, such as "ABC123", is shown as escaped HTML in a web view titled
                // with the qrcode_result string.
                final String finalUrl2 = url;
                url = DeepLinks.Companion.buildUrl("yxwebview", new HashMap<String, String>() {
                    {
                        put("htmlcode", genH5Codes(finalUrl2, false));
                        put("title", ResourceUtil.getString(R.string.qrcode_result));
                    }
                });
            }
        }

        // Only a non-empty URL is opened, and it goes through wrapWithLocateUrl first.
        if (!TextUtils.isEmpty(url)) {
            SchemeRouter.open(this, UrlUtils.wrapWithLocateUrl(url));
        }
    }

    /**
     * 生成html页面
     * isNeedPatch为false时对内容中的 &lt; 和 &gt; 做转义
     */
    public static String genH5Codes(String qrcodeResult, boolean isNeedPatch) {
        String codesProcessed = qrcodeResult;
        // With isNeedPatch true the markup is kept; with false, "<b>" is shown as literal text
        // "&lt;b&gt;".
        if (!TextUtils.isEmpty(qrcodeResult) && !isNeedPatch) {
            codesProcessed = qrcodeResult.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
        }

        return "<html><body>" +
                "<style>body{text-align:center} p{font-size:28px; color:#666666; margin:40px 0px 0px 0px;}</style>" +
                "<p>" + codesProcessed + "</p>" +
                "</body></html>";
    }
}
