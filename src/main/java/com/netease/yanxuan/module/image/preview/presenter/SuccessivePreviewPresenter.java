/*
 * Drives a full-screen, swipeable preview of comment photos and videos for one goods item, fed by
 * a model looked up through a uuid passed in the launching intent. init reads the intent and
 * builds a SuccessiveDataTransformer whose start index, media list and index-to-structure map
 * become the shared state; setImagePager must then be called to create the adapter and start
 * listening for page changes. Page events refresh the header, footer and like area for the
 * selected position, stop videos on neighbouring pages and start the current one, and ask the
 * transformer for more data near the end of the list. Video playback on entry waits until both a
 * successful photo load and window focus have been seen, in either order.
 */
package com.netease.yanxuan.module.image.preview.presenter;

import app.ui.dialog2.ProgressDialogUtil;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htimagepicker.core.view.PhotoViewViewPager;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import app.util3.ThreadUtil;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.util.media.ImageLoadUtils;
import com.netease.yanxuan.httptask.comment.CommentLikeRequest;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.comment.statistics.CommentStatistics;
import com.netease.yanxuan.module.comment.successivepreview.SuccessiveDataTransformer;
import com.netease.yanxuan.module.comment.successivepreview.SuccessiveExchangeManager;
import com.netease.yanxuan.module.comment.successivepreview.SuccessiveExchangeModel;
import com.netease.yanxuan.module.comment.successivepreview.SuccessivePhotoStructure;
import com.netease.yanxuan.module.image.preview.support.PhotoLoadCallback;
import com.netease.yanxuan.module.image.preview.support.PreviewAnimator;
import com.netease.yanxuan.module.image.preview.support.ZoomOutListener;
import com.netease.yanxuan.module.image.preview.activity.SuccessivePreviewActivity;
import com.netease.yanxuan.module.image.preview.adapter.SuccessiveMediaFullScreenPreviewAdapter;
import com.netease.yanxuan.module.image.preview.statistics.PreviewStatistics;
import com.netease.yanxuan.module.image.preview.view.CommentPicFooter;
import app.pullheader.RefreshCallback;
import com.netease.yanxuan.module.image.preview.viewholder.PreviewBaseHolder;
import com.netease.yanxuan.module.image.preview.viewholder.PreviewFullScreenVideoViewHolder;
import com.netease.yanxuan.statistics.AopStatistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import java.util.Map;

public class SuccessivePreviewPresenter extends BaseActivityPresenter<SuccessivePreviewActivity> implements View.OnClickListener, ViewPager.OnPageChangeListener,
    SuccessiveDataTransformer.DataLoadListener, PhotoLoadCallback, ZoomOutListener, CommentPicFooter.OnActionListener, RefreshCallback {

    /**
     * Static join point descriptor for the presenter's onClick, built once in the static
     * initializer and passed to AopStatistics with each click before the click is handled.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private SuccessiveMediaFullScreenPreviewAdapter imagePreviewAdapter;
    private PhotoViewViewPager imagePreviewPager;
    private PreviewAnimator mPreAnim;

    /**
     * Index into commentMediaList of the page on screen; starts at the transformer's index and is
     * updated in onPageSelected.
     */
    private int currentPos;
    /**
     * Set only in init: true only when the start item is an image whose url ImageLoadUtils reports
     * as cached.
     */
    private boolean isCached = false;
    /**
     * Becomes true on the first successful photo load and never resets; until then
     * changeVideoItemStateWhenPageSelected does nothing.
     */
    private boolean isLoaded = false;

    /**
     * True when the start item is the first in the list and is a video (type 2); while set,
     * judgePicSize skips loading more and a right pull loads instead. The first onSuccess clears
     * it.
     */
    private boolean isFirstVideo;

    private long itemId;
    private String itemName;
    private String uuid;
    private SuccessiveExchangeModel exchangeModel;
    private SuccessiveDataTransformer dataTransformer;
    private List<CommentMediaVO> commentMediaList;//评论图片的mediaList
    /**
     * Structures keyed by media index, holding the comment, append and item comment that the
     * footer, bottom comment and like area show.
     */
    private Map<Integer, SuccessivePhotoStructure> structureDateMap;

    /**
     * Set in onDestroy so the delayed header-hiding task posted in init does nothing once the
     * screen is gone.
     */
    private boolean isDestroy = false;
    /**
     * True once the window has gained focus since start or since the last onStop, which clears it.
     */
    private boolean isWindowFocusChanged = false;
    private PreviewStatistics mStatistics = new PreviewStatistics();

    static {
        ajc$preClinit();
    }

    /**
     * Builds the descriptor for the presenter's onClick; the anonymous pager click listener builds
     * its own in an instance initializer.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SuccessivePreviewPresenter.java", SuccessivePreviewPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.image.preview.presenter.SuccessivePreviewPresenter",
                "android.view.View", "v", "", "void"), 398);
    }

    public SuccessivePreviewPresenter(SuccessivePreviewActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        init();
    }

    /**
     * Must run before setImagePager, which reads commentMediaList and currentPos. Each early
     * return goes through recordLogAndClose, which finishes the activity and leaves the later
     * fields unset.
     */
    public void init() {

        uuid = target.getIntent().getStringExtra("successiveImageUUID");
        itemId = target.getIntent().getLongExtra("goodsItemId", 0);
        itemName = target.getIntent().getStringExtra("goodsItemName");

        // A missing model for the uuid means there is nothing to show; the log message names an
        // empty list or a rebuilt process as the cause.
        exchangeModel = SuccessiveExchangeManager.getInstance().getModel(uuid);

        if (exchangeModel == null) {
            recordLogAndClose();
            return;
        }

        dataTransformer = new SuccessiveDataTransformer(exchangeModel, target);
        dataTransformer.setModel(exchangeModel);

        currentPos = dataTransformer.getIndex();
        commentMediaList = dataTransformer.getMediaList();
        structureDateMap = dataTransformer.getMap();

        if (CollectionUtils.isEmpty(commentMediaList) || CollectionUtils.isMapEmpty(structureDateMap)) {
            recordLogAndClose();
            return;
        }

        CommentMediaVO mediaVO = commentMediaList.get(currentPos);
        if (mediaVO == null) {
            recordLogAndClose();
            return;
        }

        // Type 1 is handled as an image and type 2 as a video throughout this class; only images
        // are checked against the image cache.
        if (mediaVO.type == 1) {
            isCached = ImageLoadUtils.isImageCached(mediaVO.url);
        } else {
            isCached = false;
        }

        if (currentPos == 0 && mediaVO.type == 2) {
            isFirstVideo = true;
        }

        mPreAnim = new PreviewAnimator(target);
        // After 2000 ms the header description is hidden, unless onDestroy has run by then.
        ThreadUtil.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroy) {
                    target.hideHeadDesc();
                }
            }
        }, 2000);
    }


    /**
     * Creates the adapter only on the first call; later calls just replace the pager reference. An
     * empty list closes the screen instead.
     */
    public void setImagePager(PhotoViewViewPager pager) {
        this.imagePreviewPager = pager;

        if (imagePreviewAdapter == null) {
            if (CollectionUtils.isEmpty(commentMediaList)) {
                recordLogAndClose();
                return;
            }

            CommentMediaVO mediaVO = commentMediaList.get(currentPos);

            String initImageUrl = (mediaVO.type == 1) ? mediaVO.url : mediaVO.videoFramePicUrl;

            imagePreviewAdapter = new SuccessiveMediaFullScreenPreviewAdapter(target, commentMediaList);

            // One offscreen page keeps the pages on each side created, which is what lets the
            // neighbours' videos be stopped on page change.
            imagePreviewPager.setOffscreenPageLimit(1);
            imagePreviewPager.addOnPageChangeListener(this);
            imagePreviewAdapter.setPhotoLoadCallback(this);
            imagePreviewAdapter.setZoomOutCallback(this);
            // A tap on the pager itself closes the preview after the click is reported to
            // AopStatistics.
            imagePreviewPager.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0;

                {
                    Factory factory = new Factory("SuccessivePreviewPresenter.java", getClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                            "com.netease.yanxuan.module.image.preview.presenter.SuccessivePreviewPresenter$2",
                            "android.view.View", "v", "", "void"), 159);
                }

                @Override
                public void onClick(View v) {
                    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                    AopStatistics.getInstance().onClickPreAspect(thisJoinPoint);
                    target.finish();
                }
            });
            imagePreviewPager.setAdapter(imagePreviewAdapter);
            imagePreviewPager.setCurrentItem(currentPos);

            // The load listener is attached last, after the adapter exists, so onSuccess can hand
            // new lists to it.
            dataTransformer.setDataLoadListener(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean isFocused) {
        // Only the first focus gain since start or onStop counts. If a photo has already loaded
        // the current video starts now; otherwise onPhotoLoadCallback starts it on the first
        // success.
        if (isFocused && !isWindowFocusChanged) {
            isWindowFocusChanged = true;
            if (isLoaded) {
                windowDrawnAndCanAnim();
            }
        }
    }

    /**
     * Swipe direction from the last onPageScrolled: 1 when the reported position is past
     * currentPos, 0 when before it, unchanged when equal; starts at 0.
     */
    private int currentDirection;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position > currentPos) {
            currentDirection = 1;
        } else if (position < currentPos) {
            currentDirection = 0;
        }

        // The first scroll callback renders the footer for the start position with isOffset true
        // and logs that position once; pagerFirstEnter stays false afterwards.
        if (pagerFirstEnter) {
            pagerFirstEnter = false;
            judgePicSize(currentPos, true);
            pageScrollStatistics(currentPos);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentPos is updated first because the calls below all read it.
        currentPos = position;
        changeVideoItemStateWhenPageSelected();
        judgePicSize(currentPos, false);
        pageScrollStatistics(currentPos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Stops any video on the pages directly left and right of the current item and plays the
     * current one, reading each holder from its page view's tag. Bounds checks skip a neighbour
     * past either end of the list.
     */
    private void changeVideoItemStateWhenPageSelected() {
        if (!isLoaded) {
            return;
        }
        if (imagePreviewPager.getCurrentItem() - 1 >= 0) {
            View leftItemView = imagePreviewAdapter.getChildAt(imagePreviewPager.getCurrentItem() - 1);
            if (leftItemView != null) {
                PreviewBaseHolder holder = (PreviewBaseHolder) leftItemView.getTag();
                if (holder instanceof PreviewFullScreenVideoViewHolder) {
                    ((PreviewFullScreenVideoViewHolder) holder).tryToStopVideo();
                }
            }
        }
        if (imagePreviewPager.getCurrentItem() + 1 < commentMediaList.size()) {
            View leftItemView = imagePreviewAdapter.getChildAt(imagePreviewPager.getCurrentItem() + 1);
            if (leftItemView != null) {
                PreviewBaseHolder holder = (PreviewBaseHolder) leftItemView.getTag();
                if (holder instanceof PreviewFullScreenVideoViewHolder) {
                    ((PreviewFullScreenVideoViewHolder) holder).tryToStopVideo();
                }
            }
        }
        View currentItemView = imagePreviewAdapter.getChildAt(imagePreviewPager.getCurrentItem());
        if (currentItemView != null) {
            PreviewBaseHolder holder = (PreviewBaseHolder) currentItemView.getTag();
            if (holder instanceof PreviewFullScreenVideoViewHolder) {
                ((PreviewFullScreenVideoViewHolder) holder).tryToPlayVideo();
            }
        }
    }

    private boolean pagerFirstEnter = true;

    /**
     * Refreshes the header, then updates the footer mask, footer and like area from the structure
     * at currentPos, returning early when the map has none. Type 1 items show the mask and pass
     * isEnd true; other types hide it.
     */
    private void judgePicSize(int position, boolean isOffset) {
        target.getHeader().refresh();
        boolean isEnd;
        SuccessivePhotoStructure structure = structureDateMap.get(currentPos);
        if (structure == null) {
            return;
        }

        int type = commentMediaList.get(position).type;
        if (type == 1) {
            isEnd = true;
            target.getFooterMask().setVisibility(View.VISIBLE);
        } else {
            isEnd = false;
            target.getFooterMask().setVisibility(View.GONE);
        }
        // The first argument is true when the list is empty or currentPos lies outside it.
        target.getFooter().render((CollectionUtils.isEmpty(commentMediaList) || commentMediaList.size() <= currentPos),
            structure, target.getFooterMask(), isOffset, isEnd);
        target.renderLike(structure.itemCommentVO);

        /**
         * 到倒数第五张 console出慢接口
         */
        if (position > commentMediaList.size() - 5 &&
            currentDirection == 0 &&
            !isFirstVideo) {
            dataTransformer.loadMore();
        }
    }

    /**
     * Ignored after a success; failures leave isLoaded false so a later success still counts. With
     * onWindowFocusChanged this runs windowDrawnAndCanAnim when the second of the two events
     * arrives, whichever comes first.
     */
    @Override
    public void onPhotoLoadCallback(boolean isSuccess) {
        if (isLoaded) {
            return;
        }
        if (isSuccess) {
            isLoaded = true;
            if (isWindowFocusChanged) {
                windowDrawnAndCanAnim();
            }
        }
    }

    /**
     * 窗体已经展示 并且有动画
     */
    private void windowDrawnAndCanAnim() {
        // Shows a cancelable progress dialog and dismisses it on both branches; only when the
        // current page view exists and holds a video does playback start.
        ProgressDialogUtil.showProgressDialogCancelable(target, true);
        View materialTv = imagePreviewAdapter.getChildAt(imagePreviewPager.getCurrentItem());

        if (materialTv != null) {
            PreviewBaseHolder holder = (PreviewBaseHolder) materialTv.getTag();
            ProgressDialogUtil.dismissProgressDialog(target);
            if (holder instanceof PreviewFullScreenVideoViewHolder) {
                ((PreviewFullScreenVideoViewHolder) holder).tryToPlayVideo();
            }
        } else {
            ProgressDialogUtil.dismissProgressDialog(target);
        }

    }

    /**
     * Replaces the list with the transformer's result; the adapter receives it only when
     * isNeedUpdateAdapter is true. During a first-video start this also closes the dialog, ends
     * the pull refresh and clears isFirstVideo so near-end loading resumes.
     */
    @Override
    public void onSuccess(List<CommentMediaVO> mediaList, boolean isNeedUpdateAdapter) {
        commentMediaList = mediaList;
        if (isFirstVideo) {
            ProgressDialogUtil.dismissProgressDialog(target);
            isFirstVideo = false;
            target.getSlideTipLayout().onRefreshComplete();
        }
        if (imagePreviewAdapter != null && isNeedUpdateAdapter) {
            target.getHeader().refresh();
            imagePreviewAdapter.updateData(commentMediaList);
        }
    }

    /**
     * Closes the dialog and pull refresh for a first-video start but leaves isFirstVideo set, so
     * another right pull retries loading.
     */
    @Override
    public void onFail() {
        if (isFirstVideo) {
            ProgressDialogUtil.dismissProgressDialog(target);
            target.getSlideTipLayout().onRefreshComplete();
        }
    }


    @Override
    public void onLeftRefresh() {
        // A left pull loads nothing and just ends the refresh.
        target.getSlideTipLayout().onRefreshComplete();
    }

    @Override
    public void onRightRefresh() {
        // A right pull loads only while a first-video start is pending; the result arrives in
        // onSuccess or onFail, which then end the refresh.
        if (isFirstVideo) {
            ProgressDialogUtil.showProgressDialogCancelable(target, false);
            dataTransformer.loadMore();
        } else {
            target.getSlideTipLayout().onRefreshComplete();
        }
    }

    /**
     * 有评论或追评内容时展示底部评论
     */
    @Override
    public void onZoomOut() {

        // Returns when there is no map or currentPos is not below its size, and again when both
        // comment and append text are empty; otherwise the bottom comment is rendered and the
        // zoom-out logged.
        if (CollectionUtils.isMapEmpty(structureDateMap) || currentPos >= structureDateMap.size()) {
            return;
        }
        SuccessivePhotoStructure structure = structureDateMap.get(currentPos);
        boolean commentEmpty = structure == null || structure.commentVO == null || TextUtils.isEmpty(structure.commentVO.content);
        boolean appendEmpty = structure == null || structure.appendVO == null || TextUtils.isEmpty(structure.appendVO.content);

        if (commentEmpty && appendEmpty) {
            return;
        }

        target.renderPicBottomComment();
        mStatistics.logZoomOut();
    }

    /**
     * ViewPager左右切换的统计数据
     */
    private void pageScrollStatistics(int position) {
        mStatistics.logPageScroll(position);
    }

    /**
     * 其他点击行为的统计
     */
    @Override
    public void onAction(boolean isClick) {
        // Only clicks are logged; other footer actions are ignored.
        if (isClick) {
            mStatistics.logAction();
        }
    }

    @Override
    public void onDestroy() {
        // Marks destruction for the delayed header task, unregisters the page listener and removes
        // the model for uuid from the manager.
        super.onDestroy();
        isDestroy = true;
        imagePreviewPager.removeOnPageChangeListener(this);
        SuccessiveExchangeManager.getInstance().removeModel(uuid);
        imagePreviewPager = null;
    }

    private void recordLogAndClose() {
        // Logs the same message as a plain log line and as an exception with its stack trace, then
        // finishes the activity.
        LogUtil.writeLog("评论大图连续查看，后台图片为空或者杀死后重建");
        LogUtil.e(new Exception("评论大图连续查看，后台图片为空或者杀死后重建"));
        target.finish();
    }

    @Override
    public void onClick(final View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopStatistics.getInstance().onClickPreAspect(thisJoinPoint);
        // The back button finishes the activity; a like container whose tag is an ItemCommentVO
        // sends a like request for that comment and item.
        int id = v.getId();
        if (id == R.id.header_back) {
            target.finish();
        } else if (id == R.id.like_container && v.getTag() != null && v.getTag() instanceof ItemCommentVO) {
            ProgressDialogUtil.showProgressDialogCancelable(target, true);
            final ItemCommentVO itemComment = (ItemCommentVO) v.getTag();
            new CommentLikeRequest(itemComment.getCommentId(), itemComment.getItemId()).query(new HttpCallback() {
                @Override
                public void onHttpSuccessResponse(int requestId, String url, Object result) {
                    ProgressDialogUtil.dismissProgressDialog(target);

                    // On success the count and liked flag are changed locally rather than
                    // reloaded, then the like area is rerendered and the like recorded.
                    itemComment.getCommentLikeVO().likeCount++;
                    itemComment.getCommentLikeVO().userLike = true;

                    target.renderLike(itemComment);

                    CommentStatistics.recordLike(itemComment.getItemId(), itemComment.getCommentId());
                }

                @Override
                public void onHttpErrorResponse(int requestId, String url, int errorCode, String msg) {
                    // On error only the dialog closes; the like state stays as it was.
                    ProgressDialogUtil.dismissProgressDialog(target);
                }
            });
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Clears the focus flag so the next focus gain can start video again, then stops the video
        // on the current page if it holds one.
        isWindowFocusChanged = false;
        View child = imagePreviewAdapter.getChildAt(imagePreviewPager.getCurrentItem());
        if (child != null) {
            PreviewBaseHolder holder = (PreviewBaseHolder) child.getTag();
            if (holder instanceof PreviewFullScreenVideoViewHolder) {
                ((PreviewFullScreenVideoViewHolder) holder).tryToStopVideo();
            }
        }
    }
}
