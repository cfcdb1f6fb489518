/*
 * Screen that scans QR codes from the camera, or from an album image, and turns each decoded text
 * into a route to open. start asks for camera permission and opens the page by router URL only
 * once permission is granted. onCreate builds the views, wires clicks to QrcodePresenter and then
 * lets the presenter attach to the scanner view. Both camera and album results meet in
 * handleDecodeResult, which picks a destination by login state, routability and URL scheme. The
 * torch button keeps its on/off state as a Boolean tag that the presenter reads.
 */
package com.netease.yanxuan.module.qrcode;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.Result;
import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.router.Router;
import com.netease.htqrcode.HTQRcodeView;
import com.netease.htqrcode.QRCodeResultListener;
import com.netease.permissioncompat.PermissionCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.permission.PermissionManager;
import app.util3.ResourceUtil;
import app.util.ToastUtils;
import com.netease.yanxuan.common.util.VibrateUtil;
import com.netease.talnolor.common.util.tinker.TinkerDownloader;
import com.netease.yanxuan.common.yanxuan.util.router.RouterUrlUtils;
import com.netease.yanxuan.common.yanxuan.view.yxwebview.html.WebViewHtmlUtils;
import com.netease.yanxuan.config.ChannelConfig;
import com.netease.yanxuan.db.talnolor.DbUtils;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.qrcode.view.QRCodeMaskView;
import com.netease.yanxuan.statistics.PageStatistics;
import com.netease.yanxuan.tangram.domain.repository.dispatch.TangramDispatcher;
import com.netease.libs.yxcommonbase.base.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

@HTRouter(ht = "talnolor://qrcodescanner")
public class QrcodeActivity extends BaseActionBarActivity<QrcodePresenter> implements QRCodeResultListener {
    public final static String ROUTER_URL = "talnolor://qrcodescanner";
    public final static String YX_URL_KEY = "yxurl";
    public final static String USE_DOC_TITLE = "true";

    private HTQRcodeView mQRcodeView; // 二维码扫描框
    private ImageButton mIbLightSwitch; // 闪光灯开关

    /**
     * The activity must be a FragmentActivity because of this cast; if permission is denied,
     * nothing opens.
     */
    public static void start(final Activity activity) {
        PermissionManager.getInstance().requestCameraPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode, String[] permissions) {
                Router.open(activity, ROUTER_URL);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initListener();
        // This comes after initContentView because init reads the scanner view through
        // getQrcodeView.
        presenter.init();
    }

    @Override
    public void onDecodeQRCodeResult(Result rawResult) {
        if (!handleDecodeResult(rawResult)) {
            ToastUtils.show(R.string.qrcode_scan_failed);
        }
    }

    /**
     * Same handling as the camera result, called by the presenter on the UI thread once an album
     * image has been decoded.
     */
    public void onDecodeQRCodeImageResult(Result rawResult) {
        if (!handleDecodeResult(rawResult)) {
            ToastUtils.show(R.string.qrcode_scan_failed);
        }
    }

    /**
     * Returns false only when the result or its text is null, or the final route is empty; the
     * caller then shows a scan-failed toast.
     */
    private boolean handleDecodeResult(Result rawResult) {
        if (rawResult != null && rawResult.getText() != null) {
            String result = rawResult.getText();
            PageStatistics.trackScanResult(result);
            VibrateUtil.vibrate(this); // 成功振动
            // When the channel supports scanning and the user is logged in, every result goes to
            // TangramDispatcher and the page closes, skipping all the checks below.
            if (ChannelConfig.isSupportScan() && DbUtils.isLogin()) { // 扫描邀请二维码等
                TangramDispatcher.dispatch(getApplicationContext(), result);
                this.finish();
                return true;
            } else if (!Router.canRoute(result)) {// 扫描的不是内部的跳转地址
                Uri uri = Uri.parse(result);
                if (result.startsWith("http://") || result.startsWith("https://")) { // 处理 http/https 的链接
                    ChannelConfig.saveTalnolorUrl(result);
                    // A web link whose yxurl query parameter is itself routable is opened as that
                    // inner route; any other web link is wrapped in a yxwebview route carrying the
                    // link and use_doc_title.
                    String talnolor_url = uri.getQueryParameter(YX_URL_KEY);
                    if (Router.canRoute(talnolor_url)) { // 扫描桥接页面继续跳转
                        result = talnolor_url;
                    } else { // 扫到外界链接
                        final String htmlCode = result;
                        result = ImageUrlBuilder.buildUrl("yxwebview", new HashMap<String, String>() {{
                            put("url", htmlCode);
                            put("use_doc_title", USE_DOC_TITLE);
                        }});
                    }
                } else if (result.startsWith("hotfix://")) { // 处理 hotfix 的链接 扫码热更新功能
                    Uri u = Uri.parse(result);
                    if ("patch".equals(u.getHost()) && u.getQueryParameter("url") != null) {
                        try {
                            TinkerDownloader.downloadPatch(getApplicationContext(), URLDecoder.decode(u.getQueryParameter("url"), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                        }
                    }
                    this.finish();
                    return true;
                } else { // 这里不可控的其他协议链接
                    final String htmlCode = result;
                    result = ImageUrlBuilder.buildUrl("yxwebview", new HashMap<String, String>() {{
                        put("htmlcode", WebViewHtmlUtils.encodeHtml(htmlCode, false));
                        put("title", ResourceUtil.getString(R.string.qrcode_result));
                    }});
                }
            }
            if (!TextUtils.isEmpty(result)) {
                // The page stays open after routing; only the dispatch and hotfix branches finish
                // it.
                Router.open(this, RouterUrlUtils.toRouterUrl(result));
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initPresenter() {
        presenter = new QrcodePresenter(this);
    }

    private void initContentView() {
        setTitle(R.string.qrcode_title);
        setRightText(R.string.album);
        contentView.setPadding(0, 0, 0, 0);
        setRealContentView(R.layout.activity_qrcode);
        mIbLightSwitch = (ImageButton) contentView.findViewById(R.id.ib_light_switch);
        mQRcodeView = (HTQRcodeView) contentView.findViewById(R.id.htqrcode_view);
        // The torch button and its caption are hidden on devices without a flashlight.
        int hasFlashLight = SystemUtils.hasFlashlight() ? View.VISIBLE : View.GONE;
        mIbLightSwitch.setVisibility(hasFlashLight);
        // This seeds the button tag with false, which the presenter's click handler casts to
        // Boolean, so it must run before any click.
        updateLightSwitchState(false);
        contentView.findViewById(R.id.tv_lighting_desc).setVisibility(hasFlashLight);
        ((QRCodeMaskView) findView(R.id.mask_qrcode)).setLaserView(findViewById(R.id.laser_qrcode));
    }

    /**
     * The presenter handles taps on the scanner view, the torch button and the right-hand album
     * text.
     */
    private void initListener() {
        mQRcodeView.setOnClickListener(presenter);
        mIbLightSwitch.setOnClickListener(presenter);
        setRightClickListener(presenter);
    }

    public HTQRcodeView getQrcodeView() {
        return mQRcodeView;
    }

    /**
     * Returns false and changes nothing when the tag already holds the requested state; otherwise
     * it stores the new state and swaps the icon.
     */
    public boolean updateLightSwitchState(boolean lightIsOn) {
        Object lightIsOnTag = mIbLightSwitch.getTag();
        if (lightIsOnTag instanceof Boolean && lightIsOn == (Boolean)lightIsOnTag) {
            return false;
        }
        mIbLightSwitch.setTag(lightIsOn);
        mIbLightSwitch.setImageResource(lightIsOn ? R.mipmap.qrcode_ic_richscan_close : R.mipmap.qrcode_ic_richscan_open);
        return true;
    }

    @Override
    public void onPageStatistics() {
        PageStatistics.track();
    }
}
