/*
 * Reads the tab configuration from the launching intent, builds the pager adapter and a custom tab
 * strip, and keeps tab selection, page position and status bar styling in step. onCreate loads the
 * config through getData. initMultiplePager, called by the activity once its binding exists,
 * parses each url's appConfig and sets up swiping, the adapter and the tabs. Tab taps move the
 * pager through onTabSelected, and pager swipes select the matching tab through a page callback.
 * Each side leaves alone a state that already matches. Every selection restyles the back icon, the
 * status bar text and the indicator.
 */
package com.netease.yanxuan.module.multipletab.presenter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.MultipleTopTabBinding;
import com.netease.yanxuan.databinding.TabWebviewTabViewBinding;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.base.webview.WebViewMetrics;
import com.netease.yanxuan.module.multipletab.activity.MultipleTabActivity;
import com.netease.yanxuan.module.multipletab.adapter.MultipleTabAdapter;
import com.netease.yanxuan.module.multipletab.model.MultiplePageConfigModel;
import com.netease.yanxuan.module.multipletab.model.TopTabConfigModel;
import com.netease.yanxuan.module.multipletab.model.TopTabsModel;
import com.netease.yanxuan.module.multipletab.view.MultipleCustomTopTabView;

import app.util3.CollectionUtils;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.ui.StatusBarUtil;

import app.util.ColorUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;

public class MultipleTabPresenter extends BasePresenter<MultipleTabActivity> implements TabLayout.BaseOnTabSelectedListener {
    /**
     * 文本tab
     */
    public static final int TEXT_TAB = 1;

    /**
     * 图片tab
     */
    public static final int IMAGE_TAB = 2;

    /**
     * 允许的最大tab数量
     */
    public static final int MAX_TAB_COUNT = 3;

    /**
     * Reference height for image tabs. Image widths are scaled so that their height matches this.
     */
    private static final int TAB_IMAGE_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);

    /**
     * Total width kept free beside the tab strip. Together with the strip padding, it is
     * subtracted from the narrower screen side to get the width the tabs may use.
     */
    private static final int SPACE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_130dp);

    private static final int TEXT_TAB_PADDING = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);

    private static final int TABLAYOUT_PADDING = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);

    private MultipleTabAdapter mAdapter;
    public MultipleTopTabBinding mTabLayoutBinding;

    /**
     * Null when the intent carried no tabs, otherwise at most MAX_TAB_COUNT entries. The same
     * model objects are shared with the adapter and are edited in place by handleUrlAppConfig,
     * solveLargeContent and refreshIconColor.
     */
    private List<TopTabsModel> mTabModels;

    private TopTabConfigModel mTopTabConfigModel;

    public MultipleTabPresenter(MultipleTabActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        getData();
    }

    public void getData() {
        Intent intent = target.getIntent();
        MultiplePageConfigModel pageConfig = IntentUtils.getObjectExtra(intent, "multiple_tab", null, MultiplePageConfigModel.class);

        mTabModels = (pageConfig == null) ? null : pageConfig.topTabs;
        // An empty or missing list becomes null, so initMultiplePager shows the error view. A
        // longer list is replaced by a sublist view of its first entries, so five tabs give tabs 0
        // to 2.
        mTabModels = CollectionUtils.isEmpty(mTabModels) ? null : CollectionUtils.sizeOf(mTabModels) > MAX_TAB_COUNT ? mTabModels.subList(0, MAX_TAB_COUNT) : mTabModels;
        mTopTabConfigModel = (pageConfig == null) ? null : pageConfig.topTabConfig;
    }

    public void initMultiplePager() {
        if (CollectionUtils.isEmpty(mTabModels) || mTopTabConfigModel == null) {
            target.showErrorView(true);
            return;
        }

        // Must run before the tabs are built, so each model's icon colour from its url is in place
        // before the first selection reads it.
        handleUrlAppConfig();

        if (mTopTabConfigModel.enableScroll) {
            target.setViewPager2Scroll();
        } else {
            target.binding.multipleTabViewpager.setUserInputEnabled(false);
        }

        mAdapter = new MultipleTabAdapter(target, mTabModels);
        target.binding.multipleTabViewpager.setAdapter(mAdapter);
        // Jumps without animation to the configured start page. initTab selects the same index on
        // the tab strip.
        target.binding.multipleTabViewpager.setCurrentItem(mTopTabConfigModel.selectedIndexTab, false);

        initTab(mTabModels, mTopTabConfigModel.selectedIndexTab);
    }

    private void initTab(List<TopTabsModel> list, int defaultSelectedIndex) {
        if (list == null) {
            return;
        }

        mTabLayoutBinding = MultipleTopTabBinding.inflate(LayoutInflater.from(target), null, false);
        final TabLayout tabLayout = mTabLayoutBinding.topTab;

        // Pager swipes select the matching tab. The position check stops the selection from
        // echoing back, because onTabSelected sets the pager to the page it is already on.
        target.binding.multipleTabViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout topTab = mTabLayoutBinding.topTab;
                if (topTab.getSelectedTabPosition() != position) {
                    if (position < topTab.getTabCount()) {
                        TabLayout.Tab tab = topTab.getTabAt(position);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                }
            }
        });

        initTabParams(tabLayout);
        // 内容超出可用宽度时，按比例截断文字、缩小图片宽度
        List<TopTabsModel> refactorList = solveLargeContent(list);

        tabLayout.addOnTabSelectedListener(this);

        int length = list.size();
        for (int i = 0; i < length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = buildTabView(refactorList.get(i), (i == defaultSelectedIndex) , i, length);
            tab.setCustomView(view);
            // Added unselected. The first selection is left to the posted runnable so that
            // onTabSelected runs for it.
            tabLayout.addTab(tab, false);
        }

        // Selected in a posted task rather than inline. A default index past the tab count leaves
        // every tab unselected.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (defaultSelectedIndex < tabLayout.getTabCount()) {
                    TabLayout.Tab tab = tabLayout.getTabAt(defaultSelectedIndex);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        });

        target.setTitleView(mTabLayoutBinding.getRoot());
    }

    /**
     * Gives the strip a 16dp rounded background in bgColor and an indicator in barBgColor, passing
     * a resource colour as parseColor's default in each case.
     */
    private void initTabParams(TabLayout tabLayout) {
        if (mTopTabConfigModel == null) {
            return;
        }

        GradientDrawable gdBg = new GradientDrawable();
        gdBg.setColor(ColorUtils.parseColor(mTopTabConfigModel.bgColor, ResourceUtil.getColor2(R.color.tab_bg_color_default)));
        gdBg.setCornerRadius(ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp));
        tabLayout.setBackground(gdBg);

        tabLayout.setSelectedTabIndicatorColor(ColorUtils.parseColor(mTopTabConfigModel.barBgColor, ResourceUtil.getColor2(R.color.tab_bg_color_selected)));
    }

    /**
     * 按可用宽度调整tab内容：总宽度超出时按比例截断文字、缩小图片宽度，并应用文字颜色配置
     */
    private List<TopTabsModel> solveLargeContent(List<TopTabsModel> list) {
        int space = SPACE + TABLAYOUT_PADDING * 2;
        space = ScreenUtils2.getAppMinScreenSide() - space; // 可用宽度 = 屏幕宽度 - 两侧预留 - tabLayout左右padding
        List<Float> characterSize = new ArrayList<>();
        float contentSize = 0;

        for (TopTabsModel model : list) {
            if (model.type == TEXT_TAB) {
                space -= TEXT_TAB_PADDING * 2; // 在字符两边加padding，减去空间，保证实际像素宽度
            }
        }

        // A throwaway tab view is inflated only to borrow its TextView paint, so text is measured
        // with that layout's text settings.
        TabWebviewTabViewBinding binding = TabWebviewTabViewBinding.inflate(LayoutInflater.from(target));
        Paint textPaint = binding.tabTv.getPaint();
        for (TopTabsModel model : list) {
            float currentLength = 0;
            if (model.type == TEXT_TAB) { // 使用tab布局中TextView的画笔测量文字宽度
                currentLength = textPaint.measureText(model.tabName);
            } else if (model.type == IMAGE_TAB) {
                // An image is scaled to TAB_IMAGE_HEIGHT while keeping its aspect ratio. A 120x56
                // image against a 28px reference gives heightRate 2 and width 60. A missing width
                // or height falls back to twice the reference height, and other tab types measure
                // 0.
                float heightRate = (float) model.imageHeight / TAB_IMAGE_HEIGHT;
                float len = !(heightRate <= 0) && model.imageWidth > 0 ? model.imageWidth / heightRate : TAB_IMAGE_HEIGHT * 2;
                currentLength = len;
                model.finalImageWidth = (int) len; //最终image展示宽度
            }
            characterSize.add(currentLength);
            contentSize += currentLength;
        }

        // Tabs are shrunk only when they overflow, and all by the same factor. For example, 600px
        // available against 800px of content gives rate 0.75, so a 500px title is ellipsized to
        // fit 375px and a 60px image becomes 45px.
        if (contentSize > space) {
            float rate = space / contentSize;
            for (TopTabsModel model : list) {
                if (model.type == TEXT_TAB) {
                    model.tabName = TextUtils.ellipsize(model.tabName, binding.tabTv.getPaint(),
                        characterSize.get(list.indexOf(model)) * rate, TextUtils.TruncateAt.END).toString();
                } else if (model.type == IMAGE_TAB) {
                    model.finalImageWidth = (int) (model.finalImageWidth * rate);
                }
            }
        }

        // Copies the colours from the shared config onto every model for the tab views to read.
        if (mTopTabConfigModel != null) {
            for (TopTabsModel tabsModel : list) {
                tabsModel.textSelectedColor = mTopTabConfigModel.activeColor;
                tabsModel.textColor = mTopTabConfigModel.color;
            }
        }

        return list;
    }

    /**
     * Updates the tab view and moves the pager without animation. It then restyles the back icon
     * and status bar from the tab's isIconColorBlack, and picks the indicator colour and shape for
     * the tab's position.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MultipleCustomTopTabView view = (MultipleCustomTopTabView) tab.getCustomView();
        if (view != null) {
            view.showSelected();
        }

        target.binding.multipleTabViewpager.setCurrentItem(tab.getPosition(), false);

        if (target == null || CollectionUtils.isEmpty(mTabModels)) {
            return;
        }

        TopTabsModel tabModel = mTabModels.get(tab.getPosition());

        if (tabModel == null) {
            return;
        }
        target.refreshBackIcon(tabModel.isIconColorBlack, null);
        StatusBarUtil.setLightStatusBar(target.getWindow(), tabModel.isIconColorBlack);

        if (mTabLayoutBinding == null) {
            return;
        }

        // Image tabs hide the indicator by making it transparent, and text tabs bring back
        // barBgColor.
        if (tabModel.type == IMAGE_TAB) {
            mTabLayoutBinding.topTab.setSelectedTabIndicatorColor(ResourceUtil.getColor2(R.color.transparent));
        } else if (tabModel.type == TEXT_TAB) {
            mTabLayoutBinding.topTab.setSelectedTabIndicatorColor(ColorUtils.parseColor(mTopTabConfigModel.barBgColor, ResourceUtil.getColor2(R.color.tab_bg_color_selected)));
        }

        // 指示器背景随着位置变化而变化
        if (tab.getPosition() == 0) {
            // With a single tab, position 0 takes the left-hand shape.
            mTabLayoutBinding.topTab.setSelectedTabIndicator(ResourceUtil.getDrawable2(R.drawable.shape_left_tab_indicator));
        } else if (tab.getPosition() == mTabModels.size() - 1) {
            mTabLayoutBinding.topTab.setSelectedTabIndicator(ResourceUtil.getDrawable2(R.drawable.shape_right_tab_indicator));
        } else {
            mTabLayoutBinding.topTab.setSelectedTabIndicator(ResourceUtil.getDrawable2(R.drawable.shape_full_tab_indicator));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        MultipleCustomTopTabView view = (MultipleCustomTopTabView) tab.getCustomView();
        if (view != null) {
            view.showUnselected();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private View buildTabView(TopTabsModel model, boolean isSelected, int position, int totalCount) {
        MultipleCustomTopTabView customTopTabView = new MultipleCustomTopTabView(target);
        customTopTabView.bindData(model, isSelected, position, totalCount);

        return customTopTabView;
    }

    /**
     * Reads an optional appConfig query value from each url. Its third underscore-separated field
     * decides the back icon colour for that tab.
     */
    private void handleUrlAppConfig() {
        if (CollectionUtils.isEmpty(mTabModels)) {
            return;
        }

        for (TopTabsModel model : mTabModels) {
            if (TextUtils.isEmpty(model.url)) {
                continue;
            }

            try {
                // A url with more than one '?' is cut to its first two parts and reported. For
                // example, 'a?b?c' splits into three pieces, so 'a?b' is parsed and 2 is reported.
                String[] urlArr = model.url.split("\\?");
                String pageUrl = urlArr.length <= 2 ? model.url : (urlArr[0] + "?" + urlArr[1]);

                if (urlArr.length > 2) {
                    WebViewMetrics.reportAppConfigError(urlArr.length - 1, model.url);
                }

                Uri uri = Uri.parse(pageUrl);
                Set<String> queryNames = uri.getQueryParameterNames();

                if (queryNames.contains("appConfig")) {
                    String appConfig = uri.getQueryParameter("appConfig");
                    if (appConfig == null) {
                        return;
                    }
                    String[] params = appConfig.split("_");
                    if (params.length > 2) {
                        // A third field equal to "1" means a white icon, and any other value, as
                        // in appConfig=x_y_0, makes it black. Fewer than three fields leave the
                        // model unchanged.
                        model.isIconColorBlack = !String.valueOf(1).equals(params[2]);
                    }
                }
            } catch (Exception e) {
                // A parse failure only skips that tab's url.
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches by exact url, so every tab sharing that url takes the new colour. A null url matches
     * none.
     */
    public void refreshIconColor(boolean isIconBlack, String url) {
        if (CollectionUtils.isEmpty(mTabModels)) {
            return;
        }

        for (TopTabsModel model : mTabModels) {
            if (model.url != null && model.url.equals(url)) {
                model.isIconColorBlack = isIconBlack;
            }
        }
    }

    /**
     * Registered by the activity as its navigation listener. Only the left container closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_left_container) {
            target.finish();
        }
    }
}
