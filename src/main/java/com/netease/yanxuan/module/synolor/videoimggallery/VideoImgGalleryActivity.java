/*
 * Hosts the look collection screen: a full-page ViewPager and a thumbnail gallery, both fed the
 * same list parsed from the topic JSON extra. The presenter listens to both widgets and, through
 * setViewPagerPosition and setPagerGalleryPosition, keeps them on the same index. start serializes
 * the topic to JSON and opens this screen through the router URL, passing the anchor index.
 * initPresenter creates the presenter that init wires up as the click and page listener.
 */
package com.netease.yanxuan.module.synolor.videoimggallery;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.AutoScaleViewPagerGallery;

import app.network.DeepLinks;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;

import app.autoplay.LookCollectionTracker;

@HTRouter(url = VideoImgGalleryActivity.ROUTER_URL)
public class VideoImgGalleryActivity extends BaseActionBarActivity<VideoImgGalleryPresenter> {

    private static final String ROUTER_HOST = "lookcollection";
    public static final String ROUTER_URL = "talnolor://lookcollection";

    static final String KEY_FOR_ANCHOR = "anchorId";
    static final String KEY_FOR_TOPIC_VO = "topicInfo";

    private ViewPager mViewPager;
    private AutoScaleViewPagerGallery mPagerGallery;

    private void init() {
        setSepLineVisible(false);
        // The top padding is dropped while the other sides are kept, and the navigation bar
        // background is made fully transparent.
        contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), contentView.getPaddingBottom());
        setNavigationBarBackgroundAlpha(0);
        setShowBackIcon(false);
        // Back and share clicks go to the presenter, which tells the two apart by view id.
        findView(R.id.btn_back).setOnClickListener(presenter);
        findView(R.id.btn_share).setOnClickListener(presenter);
        mViewPager = findViewById(R.id.vp);
        mViewPager.addOnPageChangeListener(presenter);
        mPagerGallery = findViewById(R.id.cv_vpg);
        // The gallery is told to keep up to 10 pages offscreen.
        mPagerGallery.setPageOffscreenLimit(10);
        mPagerGallery.setPagerMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp));
        mPagerGallery.setOnGalleryPageSelectListener(presenter);

        String jsonVO = IntentUtils.getStringExtra(getIntent(), KEY_FOR_TOPIC_VO, "");
        // A missing or empty extra, a failed parse or an empty list leaves both adapters unset.
        if (!TextUtils.isEmpty(jsonVO)) {
            final TopicVO2 topicVO = JSON.parseObject(jsonVO, TopicVO2.class);
            if (topicVO != null) {
                List<FindLookVO> lookList = topicVO.lookList;
                if (!CollectionUtils.isEmpty(lookList)) {
                    int i = 0;
                    int size = lookList.size();
                    // localIndex is 1-based
                    while (i < size) {
                        // The increment both advances the loop and supplies the value: entry 0
                        // gets 1, entry 1 gets 2, and so on up to size for the last entry.
                        lookList.get(i).localIndex = ++i;
                    }
                    // Both adapters hold the same list object, so each fragment sees the
                    // localIndex set above.
                    mViewPager.setAdapter(new LookSetFragmentStateAdapter(getSupportFragmentManager(), lookList));
                    mPagerGallery.setAdapter(new LookGalleryFragmentStateAdapter(getSupportFragmentManager(), lookList));
                    // The anchor defaults to 0. The presenter reports the first page itself only
                    // when the anchor is 0.
                    int anchorId = IntentUtils.getIntExtra(getIntent(), KEY_FOR_ANCHOR, 0);
                    mViewPager.setCurrentItem(anchorId);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_video_img_gallery);
        init();
    }

    /**
     * Serializes the whole topic into the route parameters, which init and the presenter later
     * read back as the topic and anchor extras.
     */
    public static void start(Activity activity, TopicVO2 vo, int anchor) {
        HashMap<String, String> param = new HashMap<>();
        param.put(KEY_FOR_TOPIC_VO, JSON.toJSONString(vo));
        param.put(KEY_FOR_ANCHOR, String.valueOf(anchor));
        SchemeRouter.open(activity, DeepLinks.Companion.buildUrl(ROUTER_HOST, param));
    }

    public void setPagerGalleryPosition(int index) {
        // Skipping when the index is already current stops the loop between the two listeners: a
        // gallery selection moves the pager, the pager's selection calls back here, and that call
        // then finds the index equal and stops.
        if (mPagerGallery.getCurrentItem() != index) {
            mPagerGallery.setSelection(index);
        }
    }

    public void setViewPagerPosition(int index) {
        if (mViewPager.getCurrentItem() != index) {
            // Moves without smooth scrolling; the index check stops the same loop from the other
            // side.
            mViewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    @Override
    public void initPresenter() {
        // Creates the presenter that init uses as the click, page-change and gallery-select
        // listener.
        presenter = new VideoImgGalleryPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        // Sends the page view event for this screen.
        LookCollectionTracker.trackLookCollectionView();
    }
}
