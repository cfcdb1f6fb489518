/*
 * Coordinates the look collection screen. It parses the topic JSON extra separately from the
 * activity, keeps the entry on the current page, and passes page selections from the pager to the
 * gallery and back through the activity. Each selected page is reported to LookCollectionTracker,
 * back and share clicks are handled, and share taps and successes are reported. Every click first
 * goes through ClickHookAspect as a join point built from the static part created when the class
 * loads.
 */
package com.netease.yanxuan.module.synolor.videoimggallery;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.AutoScaleViewPagerGallery;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import app.util.ToastUtils;

import intent.IntentUtils;

import java.util.List;

import toast.Toaster;

import app.autoplay.LookCollectionTracker;

import org.aspectj.lang.JoinPoint;

import app.track.ClickHookAspect;

import app.track.TrackEvents;

import org.aspectj.runtime.reflect.Factory;

public class VideoImgGalleryPresenter extends BaseActivityPresenter<VideoImgGalleryActivity>
        implements AutoScaleViewPagerGallery.OnGalleryPageSelectListener, ViewPager.OnPageChangeListener, ShareListener {

    /**
     * Built once by initJoinPoints in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    /**
     * This is a separate parsed copy of the list, so the localIndex values set in the activity are
     * not on these objects.
     */
    private List<FindLookVO> mLookList;
    private TopicVO2 mTopicVO2;
    private FindLookVO mCurrentFindVO;

    static {
        initJoinPoints();
    }

    public VideoImgGalleryPresenter(VideoImgGalleryActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the same extras that the activity's init reads, so both get the same list
        // contents.
        String topicVO = IntentUtils.getStringExtra(target.getIntent(), VideoImgGalleryActivity.KEY_FOR_TOPIC_VO, "");
        int anchor = IntentUtils.getIntExtra(target.getIntent(), VideoImgGalleryActivity.KEY_FOR_ANCHOR, 0);
        if (!TextUtils.isEmpty(topicVO)) {
            mTopicVO2 = JSON.parseObject(topicVO, TopicVO2.class);
            if (mTopicVO2 != null) {
                mLookList = mTopicVO2.lookList;
                // On an empty list mCurrentFindVO stays null; the share callbacks guard against
                // that with an empty link.
                if (mLookList == null || mLookList.isEmpty()) {
                    return;
                }
                // The anchor is used directly as an index, so it must lie within the list.
                mCurrentFindVO = mLookList.get(anchor);
                // Only an anchor of 0 is reported here, as position 1; other anchors are left to
                // onPageSelected.
                if (anchor == 0) {
                    LookCollectionTracker.trackTopicShow(1, mCurrentFindVO.hasVideo ? mCurrentFindVO.videoUrl : mCurrentFindVO.picUrl, mCurrentFindVO.topicId);
                }
            }
        }
    }

    @Override
    public void onGalleryPageSelected(int position) {
        target.setViewPagerPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        target.setPagerGalleryPosition(position);
        // Reports the 1-based position: page 0 is sent as 1, matching what onCreate sends for
        // anchor 0. A video entry is reported by its video URL and any other entry by its picture
        // URL.
        mCurrentFindVO = mLookList.get(position);
        LookCollectionTracker.trackTopicShow(position + 1,
                mCurrentFindVO.hasVideo ? mCurrentFindVO.videoUrl : mCurrentFindVO.picUrl, mCurrentFindVO.topicId);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        try {
            // The hook receives the join point before dispatch. Any throwable from the hook or the
            // click handling is rethrown unchecked by sneakyThrow.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            if (v.getId() == R.id.btn_share) {
                doShare();
            } else if (v.getId() == R.id.btn_back) {
                target.finish();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shares the current entry's link, picture and content under the topic title; both fields are
     * set once a non-empty list has been parsed.
     */
    private void doShare() {
        ShareUrlParamsModel model = new ShareUrlParamsModel();
        model.setShareUrl(mCurrentFindVO.linkUrl);
        model.setImageUrl(mCurrentFindVO.picUrl);
        model.setLargeImageUrl(mCurrentFindVO.picUrl);
        model.setTitle(mTopicVO2.title);
        model.setContent(mCurrentFindVO.content);
        FragmentShareActivity.shareUrl(target, model, this, ShareFrom.SHARE_FROM_LOOK_GALLERY);
    }

    @Override
    public void onShareBtnClicked(String platformName, int platformId, String shareType, ShareFrom fromType) {
        String typeName = ShareUtil.getShareTypeName(platformName, platformId);
        // Reports an empty link when no current entry was ever set.
        TrackEvents.shareLookCollectionTotal(mCurrentFindVO == null ? "" : mCurrentFindVO.linkUrl, typeName);
    }

    @Override
    public void onShareSuccess(String platformName, int platformId, String shareType, int errorCode) {
        Toaster.showResId(R.string.share_success);
        String typeName = ShareUtil.getShareTypeName(platformName, platformId);
        TrackEvents.shareLookCollectionSuccess(mCurrentFindVO == null ? "" : mCurrentFindVO.linkUrl, typeName);
    }

    @Override
    public void onShareFailed(String platformName, int platformId, String shareType, int errorCode, int otherErrorCode, String errorInfo) {
        // Failures only show a toast; unlike tap and success, they are not reported.
        ToastUtils.showToastByResId(R.string.share_failure);
    }

    // Join point metadata for the click hook around onClick
    private static void initJoinPoints() {
        // Describes onClick as a public void method taking one View parameter named v, which is
        // the signature ClickHookAspect receives in each join point.
        Factory factory = new Factory("VideoImgGalleryPresenter.java", VideoImgGalleryPresenter.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.synolor.videoimggallery.VideoImgGalleryPresenter",
                        "android.view.View", "v", "", "void"), 47);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so at run time the original throwable propagates unchanged.
        // The declared RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler sees that path end.
        throw (T) thrown;
    }
}
