/*
 * Backs the web tab fragment. Its onClick reloads the content when the error view's reload is
 * pressed, and it records a page-view event chosen by the tab's type. It also exposes the
 * intercept flag that the fragment passes to the analytics bridge handler, and its share callbacks
 * do nothing.
 */
package com.netease.yanxuan.module.home.webtab;

import android.view.View;

import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;

import analytics.EventTracker;
import app.autoplay.RecognitionTracker;
import app.track.TrackEvents;

public class WebViewTabPresenter extends BaseFragmentPresenter<WebViewFragment> implements ShareListener {

    public static final int TYPE_TIME_PURCHASE = 1;//限时购
    public static final int TYPE_CROWD_FUNDING = 2;//众筹
    private static final int TYPE_WELFARE = 3;//专享福利
    public static final int TYPE_COMMENT = 4;//评论
    public static final int TYPE_SELECTION = 5;//臻选
    public static final int TYPE_GROUP_BUY = 6;//拼单
    public static final int TYPE_COMMUNITY = 7;//社区
    /**
     * The fragment checks this type to add the exit, status bar and keyboard bridge handlers.
     */
    public static final int TYPE_MULTIPLE_TAB = 8;
    public static final int TYPE_PRO = 10;

    /**
     * Read from the "key_intercept_view" argument and true by default. When false,
     * onPageStatistics records nothing.
     */
    private boolean mInterceptView;

    public WebViewTabPresenter(WebViewFragment target) {
        super(target);
        // Requires the fragment to have arguments already when initPresenter creates this
        // presenter.
        mInterceptView = target.getArguments().getBoolean("key_intercept_view", true);
    }

    @Override
    public void onShareSuccess(String channelTitle, int shareId, String shareType, int resultCode) {

    }

    @Override
    public void onShareFailed(String channelTitle, int shareId, String shareType, int resultCode, int errorCode, String msg) {

    }

    @Override
    public void onShareBtnClicked(String channelTitle, int shareId, String shareType, ShareFrom shareFrom) {

    }

    @Override
    public void onClick(final View v) {
        //点击重新加载页面
        target.loadContent();
    }

    /**
     * Runs only when page data exists and the flag is set. Each type calls its own tracker with
     * the main URL; for example, type 2 calls viewCrowdFunding(mainUrl). Community events ignore
     * the URL, and types 4, 8 and 10 record nothing.
     */
    @Override
    public void onPageStatistics() {
        if (target.getFragmentInfo() != null && mInterceptView) {
            switch (target.getFragmentInfo().type) {
                case TYPE_TIME_PURCHASE://限时购
                    TrackEvents.viewTimeLimit(target.getFragmentInfo().mainUrl);
                    break;
                case TYPE_CROWD_FUNDING://众筹
                    TrackEvents.viewCrowdFunding(target.getFragmentInfo().mainUrl);
                    break;
                case TYPE_WELFARE://专享福利
                    app.scm.TrackEvents.showSaleView(target.getFragmentInfo().mainUrl);
                    break;
                case TYPE_SELECTION://臻选
                    RecognitionTracker.trackTopExpertView(target.getFragmentInfo().mainUrl);
                    break;
                case TYPE_GROUP_BUY://拼单
                    TrackEvents.viewMyPinOrder(target.getFragmentInfo().mainUrl);
                    break;
                case TYPE_COMMUNITY: //社区
                    EventTracker.getInstance().trackWithFlags("view_community", "community", null, true, false);
                    break;
                default:
                    break;
            }
        }
    }

    public boolean isInterceptView() {
        return mInterceptView;
    }
}
