/*
 * Builds and runs a debug menu for the test environment: a popup that slides up from the bottom
 * and whose entries are rebuilt from TestPrefs, mock, AB test, Tinker and float-window state each
 * time it opens. It opens on a long press, on a click on the floating collect-page button, or
 * through showDebugMenu, and every path returns early outside the test environment. onItemClick
 * handles item clicks first by the item's text and then by position for the first six entries, and
 * most actions end with closeMenu. The activity field is the top activity captured when the menu
 * opens, and dialogs use it until closeMenu clears it. Mock config sync reports back through
 * onLoaded.
 */
package app.debug.jump;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.netease.libs.uibase.event.EventFinishAllActivities;
import com.netease.test.debug.DebugCharlesDialog;
import com.netease.test.debug.DebugEnvListDialog;
import com.netease.test.debug.DebugMailAcountDialog;
import com.netease.yanxuan.R;
import com.netease.yanxuan.abtest.model.ABTestGroupVO;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import app.floatwindow.FloatWindow;
import app.stat.util.LogUtils2;
import app.statistic.OverlayPermission;
import app.util2.SystemUtils2;
import app.util3.ToastUtil2;
import collectpage.DebugMenuFloatView;
import com.netease.hearttouch.hteventbus.EventBusManager;
import floatview.FloatPage;
import floatview.FloatPageManager;
import floatview.FloatViewManager;
import text.StringUtils2;
import util.collection.CollectionUtils2;
import app.debug.mock.MockConfig;
import app.debug.mock.MockLoadCallback;
import app.debug.mock.SyncMockConfigTester;
import abtest.ABTestManager;
import abtest.manager.ABTestConfigStore;
import app.ui.dialog.SimpleAlertDialog;
import app.ui.dialog2.DialogUtil;
import app.util3.ClipboardUtils;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.dialog.DialogHelper;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog.builder.CommonAlertBuilder;
import ui.popup.SlideMenuPopup;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;
import app.crash.FirebaseHelper;
import app.prefs.accessors.TestPrefs;
import app.userconfig.ServerEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DebugMenu implements AdapterView.OnItemClickListener, MockLoadCallback,
        View.OnLongClickListener, View.OnClickListener {

    /**
     * Recreated by populateMenu on every open. onItemClick reads item labels back from it by
     * index, so labels and click handling must stay in step.
     */
    public SlideMenuPopup menuDialog;
    /**
     * Context passed to the constructor. It is used for package lookups, Tinker, overlay
     * permission and mock sync, whichever activity is on top.
     */
    public Context menuContext;
    /**
     * Top activity captured by showDebugMenu and used as the host for dialogs. closeMenu sets it
     * to null, so any dialog that needs it must be built before closeMenu runs.
     */
    public Activity activity;

    /**
     * Only stores the context; the popup itself is built later by showDebugMenu.
     */
    public DebugMenu(Context ctx) {
        menuContext = ctx;
    }

    /**
     * Callback from SyncMockConfigTester. A null file means the download failed. Otherwise the
     * path is recorded as the config name before the file is loaded, and the toast reports whether
     * the load succeeded.
     */
    @Override
    public void onLoaded(File file) {
        if (file == null) {//同步失败
            showToast(ResourceUtil.getString(R.string.sync_fail));
            return;
        }
        MockConfig.getInstance().setConfigName(file.getPath());
        boolean suc = MockConfig.getInstance().load(file);
        if (suc) {//同步成功
            showToast(ResourceUtil.getString(R.string.sync_success));
        } else {//同步失败
            showToast(ResourceUtil.getString(R.string.sync_fail));
        }
    }

    /**
     * Wraps content in a SpannableStringBuilder and colours every occurrence of each ignore
     * keyword blue and of each highlight keyword red, checking every start index with a
     * case-sensitive regionMatches. For example, with highlight "groupId": at the start of
     * content, the match at i=0 gets a red span over [0, 10). Near the end, regionMatches returns
     * false when the keyword would run past the content. Empty content returns an empty string
     * with no spans.
     */
    public final CharSequence highlightKeywords(String content, List<String> highlightKeywords, List<String> ignorKeywords) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        CharSequence displayText = new SpannableStringBuilder(content);
        // Ignore keywords are spanned first, then highlights are added on the same builder.
        // Because i advances by one, not by the keyword length, overlapping occurrences are all
        // found.
        for (String ig : ignorKeywords) {
            for (int i = 0; i < content.length(); i++) {
                if (content.regionMatches(false, i, ig, 0, ig.length())) {
                    ((SpannableStringBuilder) displayText).setSpan(new ForegroundColorSpan(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_blue)), i, i + ig.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        for (String highlight : highlightKeywords) {
            for (int i = 0; i < content.length(); i++) {
                if (content.regionMatches(false, i, highlight, 0, highlight.length())) {
                    ((SpannableStringBuilder) displayText).setSpan(new ForegroundColorSpan(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red)), i, i + highlight.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return displayText;
    }

    /**
     * Dismisses the popup and drops the captured activity. menuDialog must be non-null here, which
     * holds once populateMenu has run.
     */
    public final void closeMenu() {
        menuDialog.dismiss();
        activity = null;
    }

    /**
     * Renders the AbtExperimentVO list from ABTestConfigStore as indented, hand-built JSON and
     * passes it through highlightKeywords. Field values are serialized with
     * JsonUtil.toJsonWithBigInteger. The ignore list matches backslash-escaped keys such as
     * \"testId\" inside that text, while the top-level keys are the red highlights. Returns an
     * empty string when there are no experiments.
     */
    public final CharSequence buildAbTestExpJson() {
        List<AbtExperimentVO> experiments = ABTestConfigStore.getInstance().getExperiments();
        if (CollectionUtils2.isEmpty(experiments)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int len = experiments.size();
        for (int i = 0; i < len; i++) {
            AbtExperimentVO item = experiments.get(i);
            sb.append("\n");
            sb.append("  {");
            sb.append("\n");
            sb.append(StringUtils2.format("    \"groupId\":%1$s,", JsonUtil.toJsonWithBigInteger(item.groupId)));
            sb.append("\n");
            sb.append(StringUtils2.format("    \"extend\":%1$s,", JsonUtil.toJsonWithBigInteger(item.extend)));
            sb.append("\n");
            sb.append(StringUtils2.format("    \"path\":%1$s", JsonUtil.toJsonWithBigInteger(item.paths)));
            sb.append("\n");
            sb.append("  }");
            // A comma follows every object except the last. With two experiments the comma appears
            // only after the first closing brace.
            if (i < experiments.size() - 1) {
                sb.append(",");
            }
        }
        sb.append("\n");
        sb.append("]");

        List<String> highlightKeywords = new ArrayList<>();
        highlightKeywords.add("\"groupId\":");
        highlightKeywords.add("\"extend\":");
        highlightKeywords.add("\"path\":");
        List<String> ignorKeywords = new ArrayList<>();
        ignorKeywords.add("\\\"groupId\\\"");
        ignorKeywords.add("\\\"testId\\\"");
        ignorKeywords.add("\\\"accessory\\\"");
        return highlightKeywords(sb.toString(), highlightKeywords, ignorKeywords);
    }

    /**
     * Same hand-built layout as buildAbTestExpJson, but for ABTestManager groups and without
     * highlighting. Only the first entry of testIdList is shown, so every group needs a non-empty
     * testIdList or get(0) throws.
     */
    public final String buildAbTestGroupJson() {
        List<ABTestGroupVO> groups = ABTestManager.getInstance().getGroups();
        if (CollectionUtils2.isEmpty(groups)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int len = groups.size();
        for (int i = 0; i < len; i++) {
            ABTestGroupVO item = groups.get(i);
            sb.append("\n");
            sb.append("  {");
            sb.append("\n");
            sb.append(StringUtils2.format("    \"groupId\":\"%1$s\",", item.groupId));
            sb.append("\n");
            sb.append(StringUtils2.format("    \"testId\":\"%1$s\"", item.testIdList.get(0).getTestId()));
            sb.append("\n");
            sb.append("  }");
            if (i < groups.size() - 1) {
                sb.append(",");
            }
        }
        sb.append("\n");
        sb.append("]");

        return sb.toString();
    }

    /**
     * Builds a fresh SlideMenuPopup on ctx from the current settings. The first positions have
     * fixed meanings for onItemClick's switch: 0 environment, 1 push switch, 2 mock switch, and,
     * only when mock is on, 3 Android host, 4 iOS host and 5 sync. Toggle labels end in √ or say
     * 已开启/已关闭 to show state, and the text matching in onItemClick uses contains so both forms are
     * handled.
     */
    public final void populateMenu(Context ctx) {
        menuDialog = new SlideMenuPopup(ctx, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        this.menuDialog.addItem("当前环境:  " + DebugEnvListDialog.getCurrentEnvName() +
                " APP Version：" + SystemUtils2.getAppVersionName());
        this.menuDialog.addItem(TestPrefs.isMiuiPushKey() ? "小米推送测试开关 √" : "小米推送测试开关");
        this.menuDialog.addItem(TestPrefs.isMockSwitch() ? "MockServer开关 √" : "MockServer开关");
        if (TestPrefs.isMockSwitch()) {
            // The √ marks whichever of the two mock hosts equals the stored base URL. If neither
            // matches, both entries appear unmarked.
            this.menuDialog.addItem(TextUtils.equals(TestPrefs.getMockBaseUrl(), MockConfig.getInstance().getDevHost()) ?
                    "Android MockServer地址 √" : "Android MockServer地址");
            this.menuDialog.addItem(TextUtils.equals(TestPrefs.getMockBaseUrl(), MockConfig.getInstance().getTestHost()) ?
                    "iOS MockServer地址 √" : "iOS MockServer地址");
            this.menuDialog.addItem("同步配置文件");
        }
        this.menuDialog.addItem("查看ABTest信息");
        this.menuDialog.addItem("查看ABTest2信息");
        this.menuDialog.addItem("查看埋点信息");
        this.menuDialog.addItem("切换账号");
        this.menuDialog.addItem("悬浮按钮");
        this.menuDialog.addItem("页面信息");
        this.menuDialog.addItem(TestPrefs.isAbt2Control() ? "已开启接口header中的ABT-INFO" : "已关闭接口header中的ABT-INFO");
        this.menuDialog.addItem(TestPrefs.isTangramMock() ? "已开启tangram_mock" : "已关闭tangram_mock");
        this.menuDialog.addItem(TestPrefs.isSaveIndexJsonData() ? "已开启保留首页接口json 到本地" : "已关闭保留首页接口json 到本地");
        if (FirebaseHelper.isFirebaseReady()) {
            this.menuDialog.addItem("触发 Crash");
        }
        this.menuDialog.addItem(TestPrefs.isDelegateHomeAbt2() ? "已开启首页接口abt代理" : "已关闭首页接口abt代理");
        // Building the menu also reapplies the home-page experiment to ABTestConfigStore whenever
        // delegation is on in the test environment, matching what the toggle in onItemClick does.
        if (ServerEnvironment.isTestEnv() && TestPrefs.isDelegateHomeAbt2()) {
            ABTestConfigStore.getInstance().setExperiments(Arrays.asList(AbtExperimentVO.getHomePageExp()));
        }

        this.menuDialog.addItem(FloatWindow.hasContainer() ? "数据悬浮窗开关 √" : "数据悬浮窗开关");

        this.menuDialog.addItem("Charles抓包配置");

        this.menuDialog.addItem("加载 Files 目录下的 Patch 文件（当前 TinkerId: " + AppConfig2.tinkerId + "）");
        // The NEW_TINKER_ID shown in this label comes from Tinker's load result. Selecting this
        // entry rolls the patch back.
        if (Tinker.with(menuContext).isTinkerLoaded()) {
            this.menuDialog.addItem("--------- Patch 已加载（" + Tinker.with(menuContext).getTinkerLoadResultIfPresent().getPackageConfigByName("NEW_TINKER_ID") + "）---------");
        }
        this.menuDialog.addItem("页面跳转(粘贴板或者输入框方式)");
        this.menuDialog.addItem("获取当前页面信息");

        // The TestReportServiceActivity entry is added only when the package manager resolves that
        // component. NameNotFoundException just leaves it out.
        try {
            this.menuContext.getPackageManager().getActivityInfo(new ComponentName(this.menuContext,
                    "com.netease.yanxuan.TestReportServiceActivity"), 0);
            this.menuDialog.addItem("打开 TestReportServiceActivity");
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        this.menuDialog.setOnItemClickListener(this);
    }

    /**
     * Posts the toast to the main thread after a 2000 ms delay, so callers do not need to be on
     * the main thread.
     */
    public final void showToast(final String msg) {
        ThreadUtil.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil2.showShort(msg);
            }
        }, 2000L);
    }

    /**
     * Opens only in the test environment and only when no menu is already showing. It captures the
     * current top activity, rebuilds the items and shows the popup at the bottom of that
     * activity's decor view. With no top activity nothing happens.
     */
    public void showDebugMenu() {
        if (!ServerEnvironment.isTestEnv()) {
            return;
        }

        if (menuDialog == null || !menuDialog.isShowing()) {
            this.activity = AppContext.getTopActivity();
            if (this.activity != null) {
                View decorView = this.activity.getWindow().getDecorView();
                populateMenu(this.activity);
                this.menuDialog.showWithOptions(decorView, Gravity.BOTTOM, 0, 0, true, true);
            }
        }
    }

    /**
     * Shows a single-button dialog of AB test data: type 1 uses buildAbTestGroupJson and any other
     * value uses buildAbTestExpJson. The subclassed builder inflates the alert layout itself, sets
     * the text size to 12 and lets a long press copy the text to the clipboard.
     */
    public final void showAbTestDialog(int type) {
        final CommonAlertBuilder commonAlertBuilder = new CommonAlertBuilder(activity) {
            @Override
            public AlertDialog buildDialog() {
                AlertDialog.Builder builder = new AlertDialog.Builder(DebugMenu.this.activity, R.style.alert_dialog);
                final View dialogContent = inflateView(DebugMenu.this.activity);
                builder.setView(dialogContent);
                final AlertDialog dialog = builder.create();
                applyDialogOptions(dialog);

                final ScrollView scrollView = (ScrollView) dialogContent.findViewById(R.id.sv_alert_content);
                Button negativeBtn = (Button) dialogContent.findViewById(R.id.btn_alert_negative);
                Button positiveBtn = (Button) dialogContent.findViewById(R.id.btn_alert_positive);

                final TextView contentView = (TextView) dialogContent.findViewById(R.id.tv_alert_content);
                contentView.setText(message);
                contentView.setTextSize(12);
                contentView.setGravity(gravity);
                if (textColor != -1) {
                    contentView.setTextColor(textColor);
                }
                contentView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.copyToClipboard(v.getContext(), contentView.getText().toString());
                        ToastUtil2.showShort("AB测试信息已保存到剪贴板");
                        return true;
                    }
                });
                // Runs after layout so the measured height is available. Content taller than
                // dialogMaxHeight caps the scroll view at 500 dp and scrolls inside it.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        int dialogHeight = contentView.getMeasuredHeight();
                        int maxHeight = BaseAlertBuilder.dialogMaxHeight;
                        if (dialogHeight > maxHeight) {
                            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                            params.height = ScreenUtil.dpToPx(500f);
                            scrollView.setLayoutParams(params);
                            scrollView.requestLayout();
                        }
                    }
                });

                bindButtons(dialog, dialogContent, positiveBtn, negativeBtn);
                return dialog;
            }
        };
        // Back press and outside touches do not close the dialog. Its only button is the cancel
        // button, relabelled with the confirm string.
        commonAlertBuilder.setCancelable(false).setCanceledOnTouchOutside(false)
                .setMessage(type == 1 ? buildAbTestGroupJson() : buildAbTestExpJson()); // 设置提示消息
        commonAlertBuilder.setGravity(Gravity.LEFT);
        commonAlertBuilder.setCancelTextAlias(ResourceUtil.getString(com.netease.yanxuan.R.string.confirm));
        commonAlertBuilder.setCancelListener(new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int viewId) {
                return true;
            }
        });
        commonAlertBuilder.setSingleButton(true);
        // The dialog is built here while activity is still set, because closeMenu on the next line
        // clears it.
        DialogUtil.showDismissableDialog(commonAlertBuilder.buildDialog(), 1000);
        closeMenu();
    }

    /**
     * For a BaseActivity, shows its getActivityInfo_2 text with buttons to copy the router info or
     * the shown text. Other activities only get a toast. The menu closes in both cases.
     */
    public final void showPageInfoDialog() {
        if (activity instanceof BaseActivity) {
            final SimpleAlertDialog dialog = new SimpleAlertDialog(activity);
            dialog.setContent(((BaseActivity) activity).getActivityInfo_2());
            dialog.setNegativeButton("copy 路由信息", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy handlers look up AppContext.getTopActivity() when clicked, not the
                    // captured activity, which closeMenu has already cleared by then.
                    if (TextUtils.isEmpty(((BaseActivity) AppContext.getTopActivity()).getRouterInfo())) {
                        ToastUtil2.showShort("该页面不包含路由信息，请先添加路由");
                        return;
                    }
                    ClipboardUtils.copyToClipboard(AppContext.getTopActivity(), ((BaseActivity) AppContext.getTopActivity()).getRouterInfo());
                    ToastUtil2.showShort("已copy成功");
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("copy 页面数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the router button, this one leaves the dialog open after copying.
                    ClipboardUtils.copyToClipboard(AppContext.getTopActivity(), dialog.getContentTextView().getText().toString());
                    ToastUtil2.showShort("已copy成功");
                }
            });
            dialog.show();
        } else {
            ToastUtil2.showShort("该页面没有继承BaseActivity,暂时无法获取详细信息");
        }
        closeMenu();
    }

    /** Whether the floating debug button (the collect page) is on screen. */
    public static boolean isCollectPageShowing() {
        // Scans each registered float page for a DebugMenuFloatView instance.
        for (FloatPage page : FloatPageManager.getInstance().pages) {
            if (page instanceof DebugMenuFloatView) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the floating collect-page button, but only in the test environment with overlay
     * permission and the float-menu pref on. Registering this as the click listener sends taps to
     * onClick and so to showDebugMenu.
     */
    public void resumeFloatingButton() {
        if (!ServerEnvironment.isTestEnv()) {
            return;
        }

        if (OverlayPermission.hasPermission(this.menuContext) && TestPrefs.isFloatDebugToolsMenu()) {
            FloatViewManager.openCollectPage(AppContext.getApplication());
            FloatPageManager.getInstance().setClickListener(this);
        }
    }

    /**
     * Shows a syncing toast and dispatches SyncMockConfigTester with the configured path and the
     * mock config file name. The result arrives in onLoaded because this is passed as the
     * callback.
     */
    public final void syncMockConfig() {
        ToastUtil2.showShort(R.string.sync_ing);
        new SyncMockConfigTester(MockConfig.getInstance().getConfigPath(),
                ResourceUtil.getString(R.string.mock_config_json_name), this).dispatch(this.menuContext);
    }

    @Override
    public void onClick(View v) {
        // Called by the floating collect-page button once resumeFloatingButton or the 悬浮按钮 item
        // registers this listener.
        showDebugMenu();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

        if (this.menuDialog.getItem(i).contains("首页接口abt代理")) {
            // Turning delegation on installs the home-page experiment. Turning it off posts
            // EventFinishAllActivities instead.
            TestPrefs.setDelegateHomeAbt2(!TestPrefs.isDelegateHomeAbt2());
            if (ServerEnvironment.isTestEnv() && TestPrefs.isDelegateHomeAbt2()) {
                ABTestConfigStore.getInstance().setExperiments(Arrays.asList(AbtExperimentVO.getHomePageExp()));
                closeMenu();
            } else {
                EventBusManager.getDefault().post(new EventFinishAllActivities());
                closeMenu();
            }
        } else if ("查看ABTest信息".equals(this.menuDialog.getItem(i))) {
            showAbTestDialog(1);
            return;
        } else if ("查看ABTest2信息".equals(this.menuDialog.getItem(i))) {
            showAbTestDialog(2);
            return;
        } else if ("页面信息".equals(this.menuDialog.getItem(i))) {
            FloatViewManager.openViewInfo(AppContext.getApplication());
            closeMenu();
            return;
        } else if ("悬浮按钮".equals(this.menuDialog.getItem(i))) {
            // Without overlay permission the pref is left unchanged and a permission request
            // starts. With permission, the pref is toggled and the collect page is opened or
            // closed to match, with this registered or removed as its click listener.
            if (!OverlayPermission.hasPermission(this.menuContext)) {
                Toast.makeText(menuContext, "需要开启悬浮窗权限", android.widget.Toast.LENGTH_SHORT).show();
                OverlayPermission.requestPermission(this.menuContext);
            } else {
                TestPrefs.setFloatDebugToolsMenu(!TestPrefs.isFloatDebugToolsMenu());
                if (TestPrefs.isFloatDebugToolsMenu()) {
                    FloatViewManager.openCollectPage(AppContext.getApplication());
                    FloatPageManager.getInstance().setClickListener(this);
                } else {
                    FloatViewManager.closeCollectPage();
                    FloatPageManager.getInstance().setClickListener(null);
                }
            }
            closeMenu();
            return;
        } else if ("查看埋点信息".equals(this.menuDialog.getItem(i))) {
            // Tracking logs are enabled exactly when the floating collect page is showing. Nulling
            // menuDialog afterwards is caught by the null check in showDebugMenu.
            if (isCollectPageShowing()) {
                LogUtils2.enabled = true;
            } else {
                LogUtils2.enabled = false;
            }
            closeMenu();
            menuDialog = null;
            return;
        } else if (this.menuDialog.getItem(i).contains("切换账号")) {
            // The fragment dialogs here, in the Charles entry and in case 0 need activity to be a
            // FragmentActivity for the cast to succeed.
            new DebugMailAcountDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), null);
            closeMenu();
            return;
        } else if (this.menuDialog.getItem(i).contains("ABT-INFO")) {
            if (TestPrefs.isAbt2Control()) {
                TestPrefs.setAbt2Control(false);
            } else {
                TestPrefs.setAbt2Control(true);
            }
            closeMenu();
        } else if (this.menuDialog.getItem(i).contains("tangram_mock")) {
            if (TestPrefs.isTangramMock()) {
                TestPrefs.setTangramMock(false);
            } else {
                TestPrefs.setTangramMock(true);
            }
            EventBusManager.getDefault().post(new EventFinishAllActivities());
            closeMenu();
        } else if (this.menuDialog.getItem(i).contains("保留首页接口json")) {
            TestPrefs.setSaveIndexJsonData(!TestPrefs.isSaveIndexJsonData());
            closeMenu();
        } else if (this.menuDialog.getItem(i).contains("Charles抓包配置")) {
            new DebugCharlesDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), null);
            closeMenu();
        } else if (this.menuDialog.getItem(i).contains("触发 Crash")) {
            // The exception is not caught here and propagates out of the click handler. This item
            // exists only when FirebaseHelper.isFirebaseReady() returned true at build time.
            throw new RuntimeException("Test Crash");
        } else if (this.menuDialog.getItem(i).contains("数据悬浮窗开关")) {
            if (!FloatWindow.hasContainer()) {
                FloatWindow.showFloat(((FragmentActivity) activity));
            } else {
                FloatWindow.reset();
            }
            closeMenu();
        } else if (this.menuDialog.getItem(i).contains("加载 Files 目录下的 Patch 文件")) {
            // Looks for hotfix/patch_signed_7zip.apk under the app's files directory and hands its
            // absolute path to Tinker. The menu stays open, as with the rollback entry below.
            File patchFile = new File(this.menuContext.getFilesDir() + "/" + "hotfix/patch_signed_7zip.apk");
            TinkerInstaller.onReceiveUpgradePatch(this.menuContext, patchFile.getAbsolutePath());
        } else if (this.menuDialog.getItem(i).contains("Patch 已加载")) {
            Tinker.with(this.menuContext).rollbackPatch();
        } else if (this.menuDialog.getItem(i).contains("页面跳转(粘贴板或者输入框方式)")) {
            new TargetJumpDialog(activity).show();
            closeMenu();
        } else if (this.menuDialog.getItem(i).contains("打开 TestReportServiceActivity")) {
            Intent target = new Intent();
            target.setComponent(new ComponentName(this.menuContext, "com.netease.yanxuan.TestReportServiceActivity"));
            this.menuContext.startActivity(target);
            closeMenu();
        } else if (this.menuDialog.getItem(i).contains("获取当前页面信息")) {
            showPageInfoDialog();
        }

        // The fixed entries at the top of the menu are handled by their position
        switch (i) {
            case 0:
                new DebugEnvListDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                closeMenu();
                break;
            case 1:
                TestPrefs.setMiuiPushKey(!TestPrefs.isMiuiPushKey());
                closeMenu();
                break;
            case 2:
                TestPrefs.setMockSwitch(!TestPrefs.isMockSwitch());
                // Toggling mock and choosing either host each start a fresh config sync, whose
                // result is reported through onLoaded.
                syncMockConfig();
                closeMenu();
                break;
            case 3:
                MockConfig.getInstance().setMockHost(MockConfig.getInstance().getDevHost());
                syncMockConfig();
                closeMenu();
                break;
            case 4:
                MockConfig.getInstance().setMockHost(MockConfig.getInstance().getTestHost());
                syncMockConfig();
                closeMenu();
                break;
            case 5:
                syncMockConfig();
                closeMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (ServerEnvironment.isTestEnv()) {
            showDebugMenu();
            return true;
        }
        return false;
    }
}
