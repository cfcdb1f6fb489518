package com.netease.yanxuan.module.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.setting.presenter.AboutPresenter;

import app.util.ResourceUtil;

import app.config.AppEnvironment;

import app.network.DeepLinks;

import popup3.TranslateMenuPopup;

import router.SchemeRouter;

import app.track.TrackEvents;

import util.clock.SystemUtil2;

import text.StringUtils2;

import java.util.HashMap;

@HTRouter(url = AboutActivity.ROUTER_URL)
public class AboutActivity extends BaseActionBarActivity<AboutPresenter> {
    /**
     * start() builds its deep link from ROUTER_HOST while the annotation registers ROUTER_URL, so
     * the host in the URL and this constant must stay equal.
     */
    public static final String ROUTER_URL = "talnolor://about";
    public static final String ROUTER_HOST = "about";

    private ViewGroup mShareAppVG;
    private ViewGroup mUpdateVG;
    private ViewGroup mBusinessVG;
    private TranslateMenuPopup mMenu;

    @Override
    public void initPresenter() {
        // The click listeners set in initContentView are this presenter, so it must exist before
        // those views are wired.
        presenter = new AboutPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setting_about);
        // initContentView below looks up its rows in this layout, so the layout must be set first.
        setRealContentView(R.layout.view_about);
        initContentView();
    }

    private void initContentView() {
        // The share row drops its divider and gets the bottom-rounded pressed background, while
        // the update row gets the top-rounded one.
        mShareAppVG = findViewSetClickSetName(R.id.item_share_app, R.string.setting_share_app);
        hideItemDivider(mShareAppVG);
        mShareAppVG.setBackgroundResource(R.drawable.selector_bottom_round_button_white_press_bg);

        mUpdateVG = findViewSetClickSetName(R.id.item_check_update, R.string.about_check_update);
        mUpdateVG.setBackgroundResource(R.drawable.selector_top_round_button_white_press_bg);

        mBusinessVG = findViewSetClickSetName(R.id.item_business_cooperation, R.string.item_business_cooperation);

        // One presenter receives clicks from all four views, so it has to tell them apart by the
        // clicked view.
        findViewById(R.id.private_rights).setOnClickListener(presenter);

        TextView versionTx = contentView.findViewById(R.id.about_version);
        String rawVersionName = ResourceUtil.getString(R.string.version_code_format);
        // A release build shows only the app version name. A debug build appends a newline,
        // AppConfig2.versionName, another newline and " versioncode: " with the code, so the text
        // spans three lines.
        String versionName = SystemUtil2.getAppVersionName() + (AppEnvironment.isDebugBuild() ? ("\n" + AppConfig2.versionName +
                "\n versioncode: " + AppConfig2.versionCode) : "");
        String versionShow = StringUtils2.format(rawVersionName, versionName);
        versionTx.setText(versionShow);

        TextView corprightTx = contentView.findViewById(R.id.about_corpright);
        corprightTx.setText(ResourceUtil.getFormattedString(R.string.corpright_format,
                StringUtils2.formatTime("yyyy", SystemUtil2.getCurrentTimeMillis())));

        setRightText("  ");
    }

    /**
     * Each row must contain an item_name TextView. The row is returned so that callers can style
     * it further.
     */
    private ViewGroup findViewSetClickSetName(int viewId, int string) {
        ViewGroup viewGroup = findViewById(viewId);
        viewGroup.setOnClickListener(presenter);
        setItemText(viewGroup, string);
        return viewGroup;
    }

    private void setItemText(ViewGroup viewGroup, int text) {
        TextView nameTV = viewGroup.findViewById(R.id.item_name);
        nameTV.setText(text);
    }

    private void hideItemDivider(ViewGroup viewGroup) {
        viewGroup.findViewById(R.id.item_line).setVisibility(View.GONE);
    }

    public static void start(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // The parameter map is empty, so the link carries only the host.
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewAboutUs();
    }
}
