/*
 * Drives the bottom information panel of a short-video page: it binds a video detail object into
 * the author, title, description, topic, follow, comment, like and goods views, and reacts to taps
 * on them. showVideo stores the detail, shows the panel, binds every view, builds the goods entry
 * and the comment dialog, then registers for events. release cancels requests and animations,
 * clears the shared fields and unregisters, so the two calls bracket each bound video. Like and
 * follow taps pass a login check, send a request, and the callback updates local state and starts
 * a frame or rotate animation. While that animation runs, its stored animator makes onClick ignore
 * repeat taps.
 */
package com.netease.yanxuan.module.shortvideo.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.yanxuan.databinding.ViewVideoShoppingInfoPanelBinding;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.shortvideo.ContentType;
import com.netease.talnolor.module.shortvideo.ShortVideoCommentDialog;
import com.netease.yanxuan.module.shortvideo.ShortVideoGoodsListDialog;
import com.netease.talnolor.module.shortvideo.task.vo.ItemVO;
import com.netease.talnolor.module.shortvideo.task.vo.SendCommentSuccess;
import com.netease.talnolor.module.shortvideo.task.vo.VideoDetailVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoUserInfoVO;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import text.StringUtils2;

import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageResizeOptions;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import util.clock.SystemUtil2;

import app.util3.CollectionUtils;

import app.account.UserSession;

import router.SchemeRouter;

import app.playback.ShortVideoRepository;

import app.retrofit.request.RequestSpec;

import login.callback.LoginCallbackManager;

import account.login.LoginCallback;

import analytics.EventBuilderFactory;

import ht.org.greenrobot.eventbus2.Subscribe;

/**
 * 视频底部信息面板
 *
 */
public class VideoInfoPanelView implements View.OnClickListener, PageSelectable {
    /**
     * Copied from the detail in bindVideoInfo and used as the content id for the like request, the
     * comment dialog and like analytics; release resets it to 0.
     */
    public long bizId;
    /**
     * Set only when the detail carries video info, otherwise it keeps its earlier value; passed to
     * the goods list dialog and goods analytics.
     */
    public long videoId; // 视频id
    public VideoDetailVO videoDetail;
    /**
     * At most one like request is held here: a new send cancels the previous one, and both
     * callbacks set the field back to null.
     */
    public Request likeRequest;
    public Request followRequest;
    /**
     * release cancels and clears these while holding the list's own monitor.
     */
    public final List<Request> pendingRequests = new ArrayList<>();
    public boolean descExpanded = false;  // 是否扩展了shortVideo描述
    public final ViewVideoShoppingInfoPanelBinding binding;
    /**
     * Non-null from the start of a follow animation until it ends or is cancelled; onClick ignores
     * follow taps while it is running.
     */
    public AnimatorSet followAnimatorSet = null;
    /**
     * Same role for the like frame animation: like taps are ignored while it runs.
     */
    public Animator likeAnimator = null;
    public BottomSheetDialog commentDialog = null;
    public ShortVideoGoodsListDialog goodsListDialog = null;
    /**
     * 35dp converted to pixels once, when the class loads; used for both resize dimensions of the
     * avatar.
     */
    public static final int AVATAR_SIZE = ScreenUtils2.dp2px(35f);
    public boolean pendingLikeUpdate = false;

    /**
     * Binds the views and listeners, then makes room for the system navigation bar so the panel is
     * not drawn under it.
     */
    public VideoInfoPanelView(@NonNull View itemView) {
        binding = ViewVideoShoppingInfoPanelBinding.bind(itemView);
        initClickListeners();
        // bottomPanelBg
        View bgView = binding.viewBottomBg;
        int navigationBarHeight = SystemUtil2.getNavigationBarHeight(itemView.getContext());
        // Background height is 220dp plus the bar, e.g. at density 3 with a 126px bar: 660 + 126 =
        // 786px.
        bgView.getLayoutParams().height = ScreenUtils2.dp2px(220f) + navigationBarHeight;
        // bottomPanel
        View contentView = binding.clBottomPanel;
        // Adds the bar height to the existing bottom padding instead of replacing it, so the
        // content sits above the bar inside the taller background.
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), contentView.getPaddingBottom() + navigationBarHeight);
    }

    /**
     * Routes every panel tap to onClick and sets the empty state: title and description are hidden
     * until bindVideoInfo finds text for them, and both the panel and its background start hidden.
     */
    public final void initClickListeners() {
        binding.ivVideoComment.setOnClickListener(this);
        binding.tvVideoComment.setOnClickListener(this);
        binding.ivVideoLike.setOnClickListener(this);
        binding.tvVideoLike.setOnClickListener(this);
        binding.tvVideoTopic.setOnClickListener(this);
        binding.sdvVideoAvatar.setOnClickListener(this);
        binding.tvVideoOpen.setText(R.string.latest_check_more);
        binding.tvVideoOpenLayout.setOnClickListener(this);
        binding.tvVideoTitle.setVisibility(View.GONE);
        binding.tvVideoDescWrap.setVisibility(View.GONE);
        binding.ivFollow.setOnClickListener(this);
        binding.vFollowClick.setOnClickListener(this);
        binding.videoGoods.clVideoGoodsContent.setOnClickListener(this);
        setBottomPanelVisible(false, false);
    }

    /**
     * 展示视频信息
     */
    public void showVideo(VideoDetailVO videoDetailVO) {
        // Stored even when null, and the event registration below happens in both cases; release
        // undoes the registration.
        this.videoDetail = videoDetailVO;
        if (videoDetailVO != null) {
            setBottomPanelVisible(true,true);
            bindVideoInfo(videoDetail);
            updateGoodsEntry();
            // A new comment dialog is built for each shown video, so it carries that video's ids
            // and reply count.
            createCommentDialog();
        }
        EventBusManager.getInstance().register(this);
    }

    /**
     * 底部内容版块visible状态切换
     *
     * @param bottomPanelVisible 整个 底部内容模块 是否显示
     * @param bottomPanelBgVisible 背景模块visibility 是否显示
     */
    public void setBottomPanelVisible(boolean bottomPanelVisible,boolean bottomPanelBgVisible) {
        binding.clBottomPanel.setVisibility(bottomPanelVisible ? View.VISIBLE : View.GONE);
        binding.viewBottomBg.setVisibility(bottomPanelBgVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills every view from one detail object; each section either shows its view with data or
     * hides it, so a panel reused for another video does not keep old content.
     */
    public final void bindVideoInfo(VideoDetailVO videoDetail) {
        if (videoDetail == null) {
            return;
        }
        if (videoDetail.getVideoInfo() != null) {
            videoId = videoDetail.getVideoInfo().getVideoId();
        }
        bizId = videoDetail.getBizId();
        // info
        VideoUserInfoVO info = videoDetail.getCreator();
        if (info != null) {
            binding.tvVideoAuthor.setText(info.getName());
            // Avatar is loaded as a circle at AVATAR_SIZE with a 1dp border; the same default
            // image is used while loading and on failure.
            ImageLoader2.with(binding.getRoot().getContext()).load(info.getAvatar())
                    .resize(ImageResizeOptions.of(AVATAR_SIZE, AVATAR_SIZE))
                    .circle(true).border(-1, ScreenUtils2.dp2px(1f))
                    .placeholder(R.mipmap.live_defaultavatar_ic)
                    .error(R.mipmap.live_defaultavatar_ic)
                    .into(binding.sdvVideoAvatar);
        }
        // True when the description is long enough to need the "more" row.
        boolean showDesc = false;
        // title
        View hideableDescView = null;
        if (!TextUtils.isEmpty(videoDetail.getTitle())) {
            hideableDescView = binding.tvVideoTitle;
            hideableDescView.setVisibility(View.VISIBLE);
            binding.tvVideoTitle.setText(videoDetail.getTitle());
        }
        // desc
        final String shortVideoDesc = videoDetail.getContent();
        if (!TextUtils.isEmpty(shortVideoDesc)) {
            View descWrapView = binding.tvVideoDescWrap;
            descWrapView.setVisibility(View.VISIBLE);
            binding.tvVideoDesc.setMaxLines(1);
            binding.tvVideoDesc.setText(shortVideoDesc);
            // setLineHeight exists only from API 28, so older devices keep the default line
            // height.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                binding.tvVideoDesc.setLineHeight(ScreenUtils2.dp2px(21));
                binding.tvVideoTitle.setLineHeight(ScreenUtils2.dp2px(21));
            }
            // more
            binding.tvVideoOpen.setText(R.string.latest_check_more);
            // measureText gives the width of the whole text on a single line; it is compared to
            // 540dp, e.g. at density 2 the threshold is 1080px, so a text measuring 1200px makes
            // the description expandable.
            float textLength = binding.tvVideoDesc.getPaint().measureText(shortVideoDesc);
            // indexOf is always below length whenever contains is true, so any newline, even a
            // trailing one, counts here.
            boolean containsNextLine = shortVideoDesc != null && shortVideoDesc.contains("\n") && (shortVideoDesc.indexOf("\n") != shortVideoDesc.length());
            showDesc = textLength > ScreenUtils2.dp2px(540f) || containsNextLine;
            // Collapsed state shows two lines; onClick switches between this and unlimited lines.
            binding.tvVideoDesc.setMaxLines(2); // 展示2行
            binding.tvVideoOpenLayout.setVisibility(showDesc ? View.VISIBLE : View.GONE);
            if (showDesc) {
                // 描述可展开时，点击描述本身也可展开
                binding.tvVideoDesc.setOnClickListener(this);
                hideableDescView = null;
            } else {
                hideableDescView = descWrapView;
            }
        } else {
            binding.tvVideoDescWrap.setVisibility(View.GONE);
            binding.tvVideoOpenLayout.setVisibility(View.GONE);
        }
        // Transparent background matches the collapsed state; onClick darkens it when expanding.
        binding.clVideoPanel.setBackgroundColor(0);
        // topic
        if (CollectionUtils.isEmpty(videoDetail.getTopicList()) || TextUtils.isEmpty(videoDetail.getTopicList().get(0).getName())) {
            binding.tvVideoTopic.setVisibility(View.GONE);
            if (hideableDescView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hideableDescView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp));
                hideableDescView.setLayoutParams(layoutParams);
            }
        } else {
            binding.tvVideoTopic.setVisibility(View.VISIBLE);
            binding.tvVideoTopic.setText(videoDetail.getTopicList().get(0).getName());
        }
        // follow: 本人或者已关注不显示
        boolean isAuthor = info != null && String.valueOf(info.getUserId()).equals(UserSession.getUserId());
        binding.ivFollow.setVisibility(isAuthor || videoDetail.getIsFollowing() ? View.GONE : View.VISIBLE);
        // Resets the icon, because a finished follow animation swaps it for the done image.
        binding.ivFollow.setImageResource(R.mipmap.video_follow_author);
        // comment count
        updateCommentCount(videoDetail.getReplyNum());
        // like
        updateLikeState(videoDetail.getLike(), videoDetail.getLikeNum(), false);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each pair of icon and label ids shares one action.
        int id = v.getId();
        if (id == R.id.iv_video_comment || id == R.id.tv_video_comment) {
            // 评论页
            if (!UserSession.isLogin()) {
                LoginActivity.start(binding.getRoot().getContext());
                return;
            }
            if (commentDialog != null) {
                commentDialog.show();
            }
            EventBuilderFactory.newBuilder("communityvideo").
                    send("communityvideo_comment");
        } else if (id == R.id.iv_video_like || id == R.id.tv_video_like) {
            // 点赞
            if (likeAnimator != null && likeAnimator.isRunning()) {
                return;
            }
            toggleLike();
            EventBuilderFactory.newBuilder("communityvideo").
                    put("id", bizId).
                    send("communityvideo_like");
        } else if (id == R.id.sdv_video_avatar) {
            // 跳到用户页
            if (videoDetail != null && videoDetail.getCreator() != null) {
                SchemeRouter.open(binding.getRoot().getContext(), videoDetail.getCreator().getSchemeUrl());
                EventBuilderFactory.newBuilder("communityvideo")
                        .put("id", videoDetail.getCreator().getUserId())
                        .send("communityvideo_personal");
            }
        } else if (id == R.id.tv_video_topic) {
            // 跳话题
            if (videoDetail != null && !CollectionUtils.isEmpty(videoDetail.getTopicList()) && !TextUtils.isEmpty(videoDetail.getTopicList().get(0).getSchemeUrl())) {
                SchemeRouter.open(binding.getRoot().getContext(), videoDetail.getTopicList().get(0).getSchemeUrl());
            }
        } else if (id == R.id.video_goods) {
            // 商品讲解，若有多件商品，则商品列表框，若只有一件商品，则跳单品页
            if (this.goodsListDialog != null) {
                this.goodsListDialog.show();
            } else if (getFirstItem() != null) {
                EventBuilderFactory.newBuilder("shortvideo")
                        .put("id", String.valueOf(videoId))
                        .put("itemId", getFirstItem().getItemId())
                        .send("shortvideo_item");
                SchemeRouter.open(binding.getRoot().getContext(), getFirstItem().getSchemeUrl());
            }
        } else if (id == R.id.tv_video_open_layout || id == R.id.tv_video_desc) {
            // desc more,
            if (descExpanded) {
                // shrink
                binding.tvVideoDesc.setMaxLines(2);
                binding.tvVideoOpen.setText(R.string.latest_check_more);
                binding.tvVideoOpenArrow.setRotation(0);
                binding.clVideoPanel.setBackgroundColor(0);
                descExpanded = false;
            } else {
                // expand
                binding.tvVideoDesc.setMaxLines(Integer.MAX_VALUE);
                binding.tvVideoOpen.setText(R.string.latest_check_less);
                binding.tvVideoOpenArrow.setRotation(180);
                binding.clVideoPanel.setBackgroundColor(ResourceUtil.getColor2(R.color.color_CC12161C));
                descExpanded = true;
            }
            // Both views are laid out again because their sizes change with the line limit and the
            // label text.
            binding.tvVideoOpenLayout.requestLayout();
            binding.tvVideoDesc.requestLayout();
        } else if (id == R.id.iv_follow || id == R.id.v_follow_click) {
            // 关注作者
            AnimatorSet set = followAnimatorSet;
            // Follow taps are dropped while the follow animation is still running.
            if (set != null && set.isRunning()) {
                return;
            }
            requestFollow();
            EventBuilderFactory.newBuilder("communityvideo").
                    send("communityvideo_follow");
        }
    }

    /**
     * Delivered on the main thread while registered between showVideo and release; each event adds
     * one to the local reply count and refreshes the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendCommentSuccess event) {
        if (videoDetail != null) {
            videoDetail.setReplyNum(videoDetail.getReplyNum() + 1);
            updateCommentCount(videoDetail.getReplyNum());
        }
    }

    /**
     * 创建评论框弹窗
     */
    public final void createCommentDialog() {
        // Defaults used when the detail has no activity: id 0, type 1, scene 0; title and topic
        // name are always passed empty.
        long activityId = 0;
        int activityType = 1;
        int scene = 0;
        String title = "";
        final String topicName = "";
        int replyNum = videoDetail != null ? videoDetail.getReplyNum() : 0;
        if (videoDetail != null) {
            scene = videoDetail.getScene();
            if (videoDetail.getActivity() != null) {
                activityId = videoDetail.getActivity().getActivityId();
                activityType = videoDetail.getActivity().getActivityType();
            }
        }
        commentDialog = new ShortVideoCommentDialog(
                binding.getRoot().getContext(),
                bizId,
                activityId,
                activityType,
                replyNum,
                scene,
                title,
                topicName,
                null);
    }

    /**
     * A missing detail counts as not liked.
     */
    public final boolean isLiked() {
        return videoDetail != null && videoDetail.getLike();
    }

    public final void updateCommentCount(int comments) {
        // A count of zero or less shows a fixed label instead of a number.
        binding.tvVideoComment.setText(comments > 0 ? String.valueOf(comments) : "评论");
    }

    public void toggleLike() {
        // Passes the current state so the repository call can choose between like and unlike.
        requestLike(isLiked());
    }

    /**
     * Ends the binding made by showVideo: network work first, then animations, then the shared
     * fields, then the event registration.
     */
    public void release() {
        // 取消所有可能的进行中的网络请求
        if (likeRequest != null) {
            likeRequest.cancel();
            likeRequest = null;
        }
        if (followRequest != null) {
            followRequest.cancel();
            followRequest = null;
        }
        // Locks the list while cancelling and clearing it.
        synchronized (pendingRequests) {
            for (Request request : pendingRequests) {
                request.cancel();
            }
            pendingRequests.clear();
        }
        // 取消所有可能的动画
        if (followAnimatorSet != null && followAnimatorSet.isRunning()) {
            followAnimatorSet.cancel();
            followAnimatorSet = null;
        }
        if (likeAnimator != null && likeAnimator.isRunning()) {
            likeAnimator.cancel();
            likeAnimator = null;
        }
        // 清理其他引用
        videoDetail = null;
        bizId = 0;
        videoId = 0;
        commentDialog = null;
        goodsListDialog = null;
        descExpanded = false;
        pendingLikeUpdate = false;
        // eventBus
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Success with an Integer result flips the local like flag and shows the returned count,
     * animating when the video became liked; e.g. not liked with 10 likes and a result of 11
     * becomes liked, shows 11 and plays the frames. Any other result leaves the state as it was,
     * but the request field is still cleared.
     */
    public final HttpCallback likeCallback = new HttpCallback() {
        @Override
        public void onHttpSuccessResponse(int tid, String className, Object result) {
            if (result instanceof Integer) {
                videoDetail.setLike(!videoDetail.getLike()); // 更新本地状态
                updateLikeState(videoDetail.getLike(), (int) result, true);
            }
            likeRequest = null;
        }

        @Override
        public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
            likeRequest = null;
        }
    };

    /**
     * Success plays the follow animation, which hides the follow button when it finishes.
     */
    public final HttpCallback followCallback = new HttpCallback() {
        @Override
        public void onHttpSuccessResponse(int tid, String className, Object result) {
            startFollowAnimation();
            followRequest = null;
        }

        @Override
        public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
            followRequest = null;
        }
    };

    public void requestLike(boolean isLiked) {
        // The request is built before the login check, so it uses the ids from the moment of the
        // tap.
        final RequestSpec requestSpec = ShortVideoRepository.likeContent(bizId, ContentType.COMMUNITY.getCode(), getCreatorUserId(), isLiked, getTopicId2());
        if (!UserSession.isLogin()) {
            // When logged out, a listener sends the request once login succeeds, and then the
            // login screen is opened; a failed login sends nothing.
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    if (likeRequest != null) {
                        likeRequest.cancel();
                    }
                    likeRequest = requestSpec.toRequest(likeCallback, false);
                }

                @Override
                public void onLoginFailed() {

                }
            });
            LoginActivity.start(binding.getRoot().getContext());
        } else {
            if (likeRequest != null) {
                likeRequest.cancel();
            }
            likeRequest = requestSpec.toRequest(likeCallback, false);
        }
    }

    /**
     * Liked with animation plays the frames, which end on the final frame; liked without animation
     * jumps to that frame; not liked shows the first frame.
     */
    public final void updateLikeState(boolean isLiked, int num, boolean showLikeAnim) {
        if (binding != null) {
            binding.tvVideoLike.setText(num > 0 ? String.valueOf(num) : "赞");
            if (isLiked) {
                if (showLikeAnim) {
                    startLikeAnimation();
                } else {
                    binding.ivVideoLike.setImageResource(R.mipmap.video_like_19);
                }
            } else {
                binding.ivVideoLike.setImageResource(R.mipmap.video_like_1);
            }
        }
    }

    public final void updateGoodsEntry() {
        // Cleared first so a video with fewer than two items never keeps a previous video's list
        // dialog.
        this.goodsListDialog = null;
        if (getFirstItem() != null) {
            binding.videoGoods.getRoot().setVisibility(View.VISIBLE);
            // The label is formatted with the number of items in the list.
            binding.videoGoods.tvVideoGoods.setText(StringUtils2.format(ResourceUtil.getString(R.string.video_goods_text),
                    videoDetail.getItemList().size()));
            ImageLoader2.with(binding.getRoot().getContext())
                    .load(getFirstItem().getPicUrl())
                    .into(binding.videoGoods.ivVideoGoods);
            if (videoDetail.getItemList().size() > 1) {
                this.goodsListDialog = new ShortVideoGoodsListDialog(binding.getRoot().getContext(), videoDetail.getItemList(), videoId);
            }
        } else {
            // INVISIBLE rather than GONE, so the entry keeps its space in the layout when there
            // are no items.
            binding.videoGoods.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    // 点赞动画帧
    public final ArrayList<Integer> LIKE_ICON_RES_IDS = new ArrayList<Integer>() {{
        // Frames 1 through 18 are added in order by an instance initializer; the resting liked
        // frame 19 is set separately at the end.
        add(R.mipmap.video_like_1);
        add(R.mipmap.video_like_2);
        add(R.mipmap.video_like_3);
        add(R.mipmap.video_like_4);
        add(R.mipmap.video_like_5);
        add(R.mipmap.video_like_6);
        add(R.mipmap.video_like_7);
        add(R.mipmap.video_like_8);
        add(R.mipmap.video_like_9);
        add(R.mipmap.video_like_10);
        add(R.mipmap.video_like_11);
        add(R.mipmap.video_like_12);
        add(R.mipmap.video_like_13);
        add(R.mipmap.video_like_14);
        add(R.mipmap.video_like_15);
        add(R.mipmap.video_like_16);
        add(R.mipmap.video_like_17);
        add(R.mipmap.video_like_18);
    }};

    /**
     * Two 500ms steps run one after the other: the first turns the button up to 90 degrees and
     * fades it to half alpha; the second resets rotation and alpha, shows the finished icon, and
     * hides the button when it ends or is cancelled, about 1s in all.
     */
    public final void startFollowAnimation() {
        binding.ivFollow.setImageResource(R.mipmap.video_follow_author);
        // 创建旋转和特效动画
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0f, 1f);
        rotationAnimator.setDuration(500);
        rotationAnimator.addUpdateListener(animation -> updateFollowAnimation(animation));

        ValueAnimator effectAnimator = ValueAnimator.ofFloat(0f, 1f);
        effectAnimator.setDuration(500);
        effectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.ivFollow.setRotation(0);
                binding.ivFollow.setAlpha(1f);
                binding.ivFollow.setImageResource(R.mipmap.video_follow_author_finished);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.ivFollow.setVisibility(View.GONE);
                followAnimatorSet = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                binding.ivFollow.setVisibility(View.GONE);
                followAnimatorSet = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // 组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationAnimator).before(effectAnimator);
        // Stored before start so that onClick sees a running set and ignores taps.
        followAnimatorSet = animatorSet;
        animatorSet.start();
    }

    public final void startLikeAnimation() {
        // Animates an index from 0 to 17, one value per entry in the frame list.
        ValueAnimator likeAnim = ValueAnimator.ofInt(0, LIKE_ICON_RES_IDS.size() - 1);
        likeAnim.addUpdateListener(animation -> updateLikeAnimation(animation));
        likeAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.ivVideoLike.setImageResource(R.mipmap.video_like_19);
                likeAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                binding.ivVideoLike.setImageResource(R.mipmap.video_like_19);
                likeAnimator = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 18 frames × 50ms = 900ms, about 50ms per frame.
        likeAnim.setDuration((long) LIKE_ICON_RES_IDS.size() * 50);
        likeAnimator = likeAnim;
        likeAnim.start();
    }

    private void updateFollowAnimation(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        // 旋转效果
        binding.ivFollow.setRotation(progress * 90f);
        // 透明度渐变
        binding.ivFollow.setAlpha(1f - progress * 0.5f);
    }

    private void updateLikeAnimation(ValueAnimator animation) {
        int frame = (int) animation.getAnimatedValue();
        // Frames outside the list are skipped, so the update never indexes out of range.
        if (frame > -1 && frame < LIKE_ICON_RES_IDS.size()) {
            binding.ivVideoLike.setImageResource(LIKE_ICON_RES_IDS.get(frame));
        }
    }

    // 获取商品列表第一个商品
    @Nullable
    public final ItemVO getFirstItem() {
        // Null when there is no detail or the item list is null or empty; updateGoodsEntry and
        // onClick branch on this.
        if (videoDetail != null && videoDetail.getItemList() != null && videoDetail.getItemList().size() > 0) {
            return videoDetail.getItemList().get(0);
        }
        return null;
    }

    public final long getTopicId2() {
        // 0 when there is no detail or no topics; otherwise the id of the first topic, sent with
        // like requests.
        return videoDetail != null && !CollectionUtils.isEmpty(videoDetail.getTopicList()) ? videoDetail.getTopicList().get(0).getTopicId() : 0;
    }

    public final long getCreatorUserId() {
        // 0 when the detail or its creator is missing; used as the target of follow and like
        // requests.
        return videoDetail != null && videoDetail.getCreator() != null ? videoDetail.getCreator().getUserId() : 0;
    }

    public final void requestFollow() {
        // Uses the same login handling as requestLike: the request is sent at once when logged in,
        // or from a login listener after login succeeds.
        final RequestSpec requestSpec = ShortVideoRepository.followUser(getCreatorUserId(), false);
        if (!UserSession.isLogin()) {
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    if (followRequest != null) {
                        followRequest.cancel();
                    }
                    followRequest = requestSpec.toRequest(followCallback, false);
                }

                @Override
                public void onLoginFailed() {

                }
            });
            LoginActivity.start(binding.getRoot().getContext());
        } else {
            if (followRequest != null) {
                followRequest.cancel();
            }
            followRequest = requestSpec.toRequest(followCallback, false);
        }
    }
}
