/*
 * Shows a web page in a WebView, with the URL and an optional title handed over by start through
 * intent extras. Links open inside the same WebView unless their last path segment starts with
 * "sms:", in which case they go to the SMS screen instead. The title bar's left button and the
 * system back key both step back through page history. Either one closes the activity only when no
 * history remains.
 */
package ray.toolkit.pocketx.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import ray.toolkit.pocketx.R;

/**
 * Webview显示网页
 * 示例： WebviewActivity.start(MainActivity.this,"https://www.baidu.com","百度搜索");
 */
public class WebviewActivity extends Activity {

    /**
     * @param nextActivity 启动activity
     * @param url          要加载的地址
     * @param title        标题
     */
    public static void start(Activity nextActivity, String url, String title) {
        // A null activity makes the call a no-op.
        if (nextActivity == null) {
            return;
        }
        Intent intent = new Intent(nextActivity, WebviewActivity.class);
        // These keys must match the ones read back in onCreate.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        nextActivity.startActivity(intent);
    }

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.layout_titlebar_menu_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });

        String qrString = getIntent().getExtras().getString("url");
        String title = getIntent().getExtras().getString("title");
        // With an empty or missing title, the title view keeps the text it has from the layout.
        if (TextUtils.isEmpty(title) == false){
            TextView tvtitle = findViewById(R.id.qr_text_title);
            tvtitle.setText(title);
        }
        webView = findViewById(R.id.urs_webview);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);//支持js
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);  //显示放大缩小
        // A wide viewport together with overview mode scales the page out to fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        //设置缓存模式
        mWebSettings.setAppCacheEnabled(true);//支持缓存的方法
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop on, and here it blocks http
            // resources inside https pages.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //可以保证跳转时不调用到外部浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
                Uri uri = Uri.parse(urlString.substring(urlString.lastIndexOf("/") + 1));
                // A last segment starting with "sms:" goes to the SMS screen; all others load in
                // this WebView, and returning true keeps them out of an external browser.
                if (uri.toString().startsWith("sms:")) {
                    usePhone("sms:", uri);
                } else {
                    view.loadUrl(urlString);
                }
                return true;
            }
        });
        webView.loadUrl(qrString);
    }



    /**
     * Any action other than "sms:" does nothing.
     */
    public void usePhone(String action, Uri uri) {
        //action 为 sms: 时打开短信页面
        if (action.equals("sms:")) {
            // ACTION_SENDTO with an sms: URI asks the system for an app that composes a message to
            // that number.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }
}
