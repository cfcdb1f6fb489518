/*
 * Drives the info panel laid over a short video: author name and avatar, a collapsible
 * description, a follow icon, like and comment counters, and a goods card. setVideoDetail stores a
 * VideoDetailVO, binds the views from it, builds the comment dialog and registers with the event
 * bus. release reverses this by cancelling requests and animators, clearing state and
 * unregistering, so the two calls are meant to be paired. Taps arrive through onClick and start
 * like or follow requests, whose HttpCallbacks update the shared videoDetail and play frame or
 * rotation animations. Comment send and delete events from the bus adjust videoDetail.replyNum and
 * the counter.
 */
package com.netease.talnolor.module.shortvideo.yxvideo.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import app.account.UserSession
import app.retrofit.request.RequestSpec
import app.shortvideo.ShortVideoRepository
import util.ScreenUtils2
import app.util.ResourceUtil
import app.imagepipeline.ImageLoader2
import app.imagepipeline.ImageResizeOptions
import app.view.ext.orEmpty
import app.view.ext.trackEvent
import app.view.ext.trackExposure
import account.login.LoginCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.volley.Request
import com.netease.yanxuan.application.PageSelectable
import com.netease.yanxuan.databinding.ViewYxShortVideoShoppingInfoPanelBinding
import com.netease.yanxuan.module.login.activity.LoginActivity
import com.netease.talnolor.module.shortvideo.ShortVideoCommentDialog
import com.netease.yanxuan.module.shortvideo.ShortVideoScene
import com.netease.talnolor.module.shortvideo.task.vo.DeleteCommentSuccess
import com.netease.talnolor.module.shortvideo.task.vo.ItemVO
import com.netease.talnolor.module.shortvideo.task.vo.SendCommentSuccess
import com.netease.talnolor.module.shortvideo.task.vo.VideoDetailVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoUserInfoVO
import events.EventNotifier
import router.SchemeRouter
import login.callback.LoginCallbackManager
import ht.org.greenrobot.eventbus2.Subscribe
import ht.org.greenrobot.eventbus2.ThreadMode

/**
 * The panel is its own click listener for every tappable child, and PageSelectable ties it to a
 * page that can be selected.
 */
class YXShortVideoInfoPanelView : View.OnClickListener, PageSelectable {
    /**
     * Data for the current video, mutated in place: likeCallback changes like and likeNum, and
     * comment events change replyNum. It is null before setVideoDetail and after release, and then
     * those callbacks and events leave the counters alone.
     */
    private var videoDetail: VideoDetailVO? = null

    //是否需要展开详情
    private var descExpanded = false

    //关注状态
    private var followAnimator: AnimatorSet? = null
    /**
     * Set before the like frames start and cleared by the listener on end or cancel; onClick reads
     * it to ignore like taps while it runs.
     */
    private var likeAnimator: Animator? = null

    //消息中心
    private val eventListener: EventNotifier?

    //评论弹窗
    private var commentDialog: BottomSheetDialog? = null
    private var loaded = false

    //打开评论区的时间戳
    private var commentOpenTime: Long = 0
    /**
     * Copied from videoInfo.vid in bindVideoDetail and used in tracking payloads and the comment
     * dialog, so createCommentDialog has to run after binding, as setVideoDetail does.
     */
    private var videoId = ""

    private val binding: ViewYxShortVideoShoppingInfoPanelBinding
    /**
     * At most one like request is kept: each new one cancels the previous one, and both callbacks
     * clear this field.
     */
    private var likeRequest: Request<*>? = null
    private var followRequest: Request<*>? = null
    /**
     * release cancels and clears these while holding a lock on the list itself.
     */
    private val pendingRequests: MutableList<Request<*>> = ArrayList()

    /**
     * Binds to a root view that is already inflated and wires the listeners at once; the bottom
     * panel starts hidden until setVideoDetail shows it.
     */
    constructor(root: View, eventListener: EventNotifier?) {
        this.eventListener = eventListener
        binding = ViewYxShortVideoShoppingInfoPanelBinding.bind(root)
        initClickListeners()
    }

    /**
     * Reports how long the comment dialog was open, in milliseconds since commentOpenTime was set
     * in toggleComment; for example, opened at 1000 and dismissed at 4500 gives 3500.
     */
    private fun onCommentDismiss(dialogInterface: DialogInterface?) {
        if (eventListener != null) {
            eventListener.onEventNotify(
                "onCommentDismiss",
                null,
                0,
                System.currentTimeMillis() - commentOpenTime
            )
        }
    }

    /**
     * On success it flips the local like flag and moves the count one step the same way, then
     * refreshes with animation, which only plays when the new state is liked; like=false with
     * likeNum=9 becomes like=true with likeNum=10. An error changes no local state and only drops
     * the request handle.
     */
    private val likeCallback: HttpCallback = object : HttpCallback {
        override fun onHttpErrorResponse(requestCode: Int, httpTaskName: String, statusCode: Int, errorMsg: String) {
            likeRequest = null
        }

        override fun onHttpSuccessResponse(requestCode: Int, httpTaskName: String, data: Any?) {
            val videoDetail = videoDetail
            if (videoDetail != null) {
                videoDetail.like = !videoDetail.like
                val likeCount = videoDetail.likeNum + if (videoDetail.like) 1 else -1
                videoDetail.likeNum = likeCount
                updateLikeState(videoDetail.like, videoDetail.likeNum, true)
            }
            likeRequest = null
        }
    }
    /**
     * Success only plays the follow animation, which ends by hiding the icon;
     * videoDetail.following is not changed here.
     */
    private val followCallback: HttpCallback = object : HttpCallback {
        override fun onHttpErrorResponse(requestCode: Int, httpTaskName: String, statusCode: Int, errorMsg: String) {
            followRequest = null
        }

        override fun onHttpSuccessResponse(requestCode: Int, httpTaskName: String, result: Any) {
            playFollowAnimation()
            followRequest = null
        }
    }

    /**
     * Maps the animated fraction from 0 to 1 onto rotation and fade: at 0.5 the icon is turned 45
     * degrees with alpha 0.75, and at 1 it is turned 90 degrees with alpha 0.5.
     */
    private fun updateFollowAnimation(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding.ivFollow.rotation = 90 * value
        binding.ivFollow.alpha = 1 - 0.5f * value
    }

    /**
     * Uses the animated Int as an index into likeFrames; the bounds check skips values outside 0
     * to 17, so no index can throw.
     */
    private fun updateLikeAnimation(animation: ValueAnimator) {
        val currentPlayTime = animation.animatedValue as Int
        if (currentPlayTime > -1 && currentPlayTime < likeFrames.size) {
            binding.ivVideoLike.setImageResource(likeFrames[currentPlayTime])
        }
    }

    /**
     * Eighteen frames at indices 0 to 17, matching ValueAnimator.ofInt(0, 17) in
     * playLikeAnimation; the resting image video_like_19 is set on its own when the animation
     * ends.
     */
    private val likeFrames: List<Int> =
        listOf(
            com.netease.talnolor.R.mipmap.video_like_1,
            com.netease.talnolor.R.mipmap.video_like_2,
            com.netease.talnolor.R.mipmap.video_like_3,
            com.netease.talnolor.R.mipmap.video_like_4,
            com.netease.talnolor.R.mipmap.video_like_5,
            com.netease.talnolor.R.mipmap.video_like_6,
            com.netease.talnolor.R.mipmap.video_like_7,
            com.netease.talnolor.R.mipmap.video_like_8,
            com.netease.talnolor.R.mipmap.video_like_9,
            com.netease.talnolor.R.mipmap.video_like_10,
            com.netease.talnolor.R.mipmap.video_like_11,
            com.netease.talnolor.R.mipmap.video_like_12,
            com.netease.talnolor.R.mipmap.video_like_13,
            com.netease.talnolor.R.mipmap.video_like_14,
            com.netease.talnolor.R.mipmap.video_like_15,
            com.netease.talnolor.R.mipmap.video_like_16,
            com.netease.talnolor.R.mipmap.video_like_17,
            com.netease.talnolor.R.mipmap.video_like_18
        )

    /**
     * Fills the views from the given detail without storing it; a null detail leaves every view as
     * it was.
     */
    fun bindVideoDetail(videoDetail: VideoDetailVO?) {
        if (videoDetail == null) {
            return
        }
        videoId = videoDetail.videoInfo?.vid.orEmpty()
        //用户信息
        val user: VideoUserInfoVO? = videoDetail.creator
        if (user != null) {
            binding.tvVideoAuthor.text = user.getName()
            val resizeOptions: ImageResizeOptions =
                ImageResizeOptions.of(AVATAR_SIZE, AVATAR_SIZE)
            ImageLoader2.with(
                binding.root.context
            ).load(user.getAvatar())
                .resize(resizeOptions)
                .circleCrop(true)
                .border(Color.WHITE, ScreenUtils2.dpToPx(1f))
                .placeholder(
                    com.netease.talnolor.R.mipmap.live_defaultavatar_ic
                )
                .error(com.netease.talnolor.R.mipmap.live_defaultavatar_ic)
                .into(binding.sdvVideoAvatar)
        }

        //详情
        var desExpandBtnView: View? = null
        var desExpandMarginLayout: LinearLayout.LayoutParams? = null
        val desc = videoDetail.videoDesc
        // A null or empty description hides both the text and the expand row.
        if (desc.isNullOrEmpty()) {
            binding.tvVideoDescWrap.visibility = View.GONE
            binding.tvVideoOpenLayout.visibility = View.GONE
        } else {
            binding.tvVideoDescWrap.visibility = View.VISIBLE
            binding.tvVideoDesc.maxLines = 1
            binding.tvVideoDesc.text = desc
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android P 及以上通过 lineHeight 设置行高
                binding.tvVideoDesc.lineHeight = ScreenUtils2.dpToPx(21f)
                binding.tvVideoTitle.lineHeight = ScreenUtils2.dpToPx(21f)
            }
            binding.tvVideoOpen.setText(com.netease.talnolor.R.string.latest_check_more)
            // Width of the whole description laid out on one line with the view's own paint.
            val textSize: Float = binding.tvVideoDesc.paint.measureText(desc)
            val supportLocation = desc != null && desc.contains("\n") && desc.lastIndexOf("\n") != desc.length
            // Expansion is offered when that one-line width is greater than 540dp in pixels, or
            // when the text contains a newline; at 3 px per dp, a width of 1700 px is over the
            // limit of 1620 px and needs expanding.
            val needExpand = textSize > ScreenUtils2.dpToPx(540f) || supportLocation
            binding.tvVideoDesc.maxLines = 2
            binding.tvVideoOpenLayout.visibility = if (needExpand) View.VISIBLE else View.GONE
            if (needExpand) {
                // The description text becomes a toggle only when it can expand; onClick treats
                // tv_video_desc and the open layout alike.
                binding.tvVideoDesc.setOnClickListener(this)
            }
            // Only a description that fits gets the bottom margin below; when the expand row is
            // shown, its layout is left alone.
            desExpandBtnView = if (needExpand) null else binding.tvVideoDescWrap
        }

        // Resets the background to transparent, matching the collapsed description.
        binding.clVideoPanel.setBackgroundColor(Color.TRANSPARENT)
        // 描述无需展开时设置底部间距
        if (desExpandBtnView != null) {
            desExpandMarginLayout = desExpandBtnView.layoutParams as LinearLayout.LayoutParams
            desExpandMarginLayout.setMargins(0, 0, 0, ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.size_5dp))
            desExpandBtnView.layoutParams = desExpandMarginLayout
        }

        // 关注作者
        val authorTid = videoDetail.creator?.authorTid
        // Hides the follow icon on the viewer's own videos and for authors already followed.
        val isSelf = authorTid.orEmpty() == UserSession.getUserId()
        binding.ivFollow.visibility = if (isSelf || videoDetail.following) View.GONE else View.VISIBLE
        binding.ivFollow.setImageResource(com.netease.talnolor.R.mipmap.ic_short_video_follow_author)

        // 评论数量 点赞数量
        updateCommentCount(videoDetail.replyNum)
        // Passes false so that binding shows the still liked or unliked image without playing the
        // frames.
        updateLikeState(videoDetail.like, videoDetail.likeNum, false)
    }

    /**
     * Entry point for a new video: it stores the detail, shows the bottom panel and its
     * background, binds the views, sets up the goods card and builds a new comment dialog.
     * Registration with the bus happens even for null, so release should follow every call.
     */
    fun setVideoDetail(videoDetail: VideoDetailVO?) {
        this.videoDetail = videoDetail
        if (videoDetail != null) {
            setBottomPanelVisible(true, true)
            bindVideoDetail(this.videoDetail)
            loadGoodsInfo()
            createCommentDialog()
        }

        //注册事件
        EventBusManager.getInstance().register(this)
    }

    /**
     * Sets the panel and its background separately; initClickListeners hides both and
     * setVideoDetail shows both.
     */
    fun setBottomPanelVisible(visible: Boolean, bgVisible: Boolean) {
        binding.clBottomPanel.visibility = if (visible) View.VISIBLE else View.GONE
        binding.viewBottomBg.visibility = if (bgVisible) View.VISIBLE else View.GONE
    }

    /**
     * Runs two 500 ms phases in a row, about one second in total. First the icon turns to 90
     * degrees and fades to half alpha. Then the second animator's start resets rotation and alpha
     * and switches to the finished icon, and its end or cancel hides the icon.
     */
    fun playFollowAnimation() {
        binding.ivFollow.setImageResource(com.netease.talnolor.R.mipmap.ic_short_video_follow_author)
        val followIconRotateAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        followIconRotateAnimator.setDuration(500)
        followIconRotateAnimator.addUpdateListener { valueAnimator ->
            updateFollowAnimation(
                valueAnimator
            )
        }

        // 显示关注完成图标，结束后隐藏
        val followIconZoomAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        followIconZoomAnimator.setDuration(500)
        followIconZoomAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.ivFollow.rotation = 0f
                binding.ivFollow.alpha = 1f
                binding.ivFollow.setImageResource(com.netease.talnolor.R.mipmap.video_follow_author_finished)
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.ivFollow.visibility = View.GONE
                followAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.ivFollow.visibility = View.GONE
                followAnimator = null
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        val animatorSet = AnimatorSet()
        // before() makes the second phase start only once the rotation is done, so its reset in
        // onAnimationStart comes after the last rotation frame.
        animatorSet.play(followIconRotateAnimator).before(followIconZoomAnimator)
        // Kept so that onClick ignores follow taps while the set runs and release can cancel it.
        followAnimator = animatorSet
        animatorSet.start()
    }

    /**
     * Steps through frame indices 0 to 17 over 900 ms, about 50 ms a frame, then settles on
     * video_like_19; a cancel lands on the same image, so a cut-off animation still shows the
     * liked state.
     */
    fun playLikeAnimation() {
        val animator: ValueAnimator = ValueAnimator.ofInt(0, 17)
        animator.addUpdateListener { valueAnimator -> updateLikeAnimation(valueAnimator) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.ivVideoLike.setImageResource(com.netease.talnolor.R.mipmap.video_like_19)
                likeAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.ivVideoLike.setImageResource(com.netease.talnolor.R.mipmap.video_like_19)
                likeAnimator = null
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.setDuration(900)
        likeAnimator = animator
        animator.start()
    }

    /**
     * A logged-out user is sent to login with no retry afterwards. Otherwise the dialog built by
     * createCommentDialog is shown, the open time is stored for the dismiss report and an exposure
     * is tracked. If no dialog exists yet, nothing happens.
     */
    fun toggleComment(showEditor: Boolean = false) {
        if (!UserSession.isLogin()) {
            LoginActivity.start(binding.root.context)
        } else if (commentDialog != null) {
            commentDialog!!.show()
            commentOpenTime = System.currentTimeMillis()
            if (showEditor) {
                // The cast expects a ShortVideoCommentDialog; any exception from the cast or the
                // call is printed, and the dialog stays open without the editor.
                try {
                    (commentDialog as ShortVideoCommentDialog).showEditCommentDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            trackExposure("show_shortvideotab_panel", "shortvideotab") { putSafely("videoId", videoId) }
        }
    }

    /**
     * With skipWhenLiked set, a video that is already liked is left as it is; onClick uses the
     * default false, so taps toggle. The current state goes to requestLikeAction, which picks the
     * request from it.
     */
    fun toggleLike(skipWhenLiked: Boolean = false) {
        if (skipWhenLiked && isLiked) {
            return
        }
        requestLikeAction(isLiked)
        trackEvent("click_shortvideotab_like", "shortvideotab") { putSafely("videoId", videoId) }
    }

    /**
     * Counts over 10000 are formatted from likeNum / 10000f, and counts of zero or less show no
     * text. The image becomes the still liked frame, the frame animation when animation is true,
     * or the first frame when not liked.
     */
    fun updateLikeState(liked: Boolean, likeNum: Int, animation: Boolean) {
        if (binding == null) {
            return
        }
        val text: String
        text = if (likeNum > 10000) {
            String.format(
                "",
                likeNum / 10000f
            )
        } else {
            likeNum.toString()
        }
        binding.tvVideoLike.text = if (likeNum <= 0) "" else text
        if (liked) {
            if (animation) {
                playLikeAnimation()
            } else {
                binding.ivVideoLike.setImageResource(com.netease.talnolor.R.mipmap.video_like_19)
            }
        } else {
            binding.ivVideoLike.setImageResource(com.netease.talnolor.R.mipmap.video_like_1)
        }
    }

    /**
     * Above 10000 the text is formatted from commentNum / 10000f, so 25000 passes 2.5; 1 to 10000
     * are shown as plain digits, and zero or less leaves the label empty.
     */
    fun updateCommentCount(commentNum: Int) {
        var text = ""
        if (commentNum > 10000) {
            text = String.format("", commentNum / 10000f)
        } else if (commentNum > 0) {
            text = commentNum.toString()
        }
        binding.tvVideoComment.text = text
    }

    override fun onClick(v: View) {
        when (v.id) {

            //点赞 取消点赞
            com.netease.talnolor.R.id.iv_video_like,
            com.netease.talnolor.R.id.tv_video_like -> {
                // Taps during the like frames start no new request.
                if (likeAnimator != null && likeAnimator!!.isRunning) {
                    return
                }
                toggleLike()
            }

            //关注
            com.netease.talnolor.R.id.iv_follow,
            com.netease.talnolor.R.id.v_follow_click -> {
                // Taps during the follow animation start no new follow request.
                if (followAnimator != null && followAnimator!!.isRunning) {
                    return
                }
                followUser()
            }

            //点击头像跳转
            com.netease.talnolor.R.id.sdv_video_avatar -> {
                // Routes to the author's scheme URL and tracks the author id; with no creator the
                // tap does nothing.
                val author = videoDetail?.creator
                if (author != null) {
                    SchemeRouter.route(binding.root.context, author.schemeUrl.orEmpty())
                    trackEvent("click_shortvideotab_avatar", "shortvideotab") { putSafely("authorid", author.authorTid.orEmpty()) }
                }
            }

            com.netease.talnolor.R.id.iv_video_comment, com.netease.talnolor.R.id.tv_video_comment -> {
                toggleComment()
            }

            //展开/收起描述
            com.netease.talnolor.R.id.tv_video_desc, com.netease.talnolor.R.id.tv_video_open_layout -> {
                // Collapsed means two lines, the "more" label and the arrow at 0 degrees. Expanded
                // lifts the line limit, turns the arrow 180 degrees and darkens the panel
                // background. The flag flips after the views are updated.
                if (descExpanded) {
                    binding.tvVideoDesc.maxLines = 2
                    binding.tvVideoOpen.setText(com.netease.talnolor.R.string.latest_check_more)
                    binding.tvVideoOpenArrow.rotation = 0f
                    binding.clVideoPanel.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    binding.tvVideoDesc.maxLines = Int.MAX_VALUE
                    binding.tvVideoOpen.setText(com.netease.talnolor.R.string.latest_check_less)
                    binding.tvVideoOpenArrow.rotation = 180f
                    binding.clVideoPanel.setBackgroundColor(ResourceUtil.getColor2(com.netease.talnolor.R.color.color_CC12161C))
                }
                descExpanded = !descExpanded
                // Re-measures both views so that the new line limit and label take effect.
                binding.tvVideoOpenLayout.requestLayout()
                binding.tvVideoDesc.requestLayout()
            }
        }
    }

    //发送评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(claxx: SendCommentSuccess?) {
        // Runs on the main thread. The event object is not inspected, so every send event adds one
        // to the reply count of the video bound here.
        val v = videoDetail
        if (v != null) {
            v.replyNum = v.replyNum + 1
            updateCommentCount(v.replyNum)
        }
    }

    /**
     * Builds a new dialog from the current reply count, video id and reply id, and replaces the
     * field; its dismiss listener feeds onCommentDismiss.
     */
    fun createCommentDialog() {
        val replyNum = if (videoDetail != null) videoDetail!!.replyNum else 0
        commentDialog = ShortVideoCommentDialog(
            binding.root.context,
            replyCount = replyNum,
            scene = ShortVideoScene.YXVIDEO.value,
            videoId = videoId,
            replyId = videoDetail?.videoInfo?.replyId.orEmpty(),
            listener = DialogInterface.OnDismissListener { dialog -> onCommentDismiss(dialog) })
    }

    /**
     * Reverses setVideoDetail: it cancels the like, follow and pending requests, cancels running
     * animators, clears the video state and unregisters from the bus. The dialog reference is
     * dropped, and dismissCommentDialog is what closes it.
     */
    fun release() {
        if (likeRequest != null) {
            likeRequest!!.cancel()
            likeRequest = null
        }
        if (followRequest != null) {
            followRequest!!.cancel()
            followRequest = null
        }

        synchronized(pendingRequests) {
            for (request in pendingRequests) {
                request.cancel()
            }
            pendingRequests.clear()
        }

        if (followAnimator != null && followAnimator!!.isRunning) {
            followAnimator!!.cancel()
            followAnimator = null
        }
        // Cancelling runs the listener's cancel and end callbacks, which show video_like_19 and
        // also clear the field.
        if (likeAnimator != null && likeAnimator!!.isRunning) {
            likeAnimator!!.cancel()
            likeAnimator = null
        }
        videoDetail = null
        videoId = ""
        commentDialog = null
        descExpanded = false
        loaded = false
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Picks queryVideoLike when like is false and queryVideoCollect when it is true. The spec is
     * built before the login check, so the same spec is sent after a login succeeds. With no
     * session it adds a login listener, opens login and returns.
     */
    fun requestLikeAction(like: Boolean) {
        val id = videoDetail?.videoInfo?.vid
        val likeSpec = if (!like) {
            ShortVideoRepository.queryVideoLike(id.orEmpty())
        } else {
            ShortVideoRepository.queryVideoCollect(id.orEmpty())
        }
        if (!UserSession.isLogin()) {
            LoginCallbackManager.getInstance().addListener(object : LoginCallback {
                override fun onLoginSuccess() {
                    likeRequest?.apply { cancel() }
                    likeRequest = likeSpec.toRequest(likeCallback, false)
                }

                override fun onLoginFailed() {}
            })
            LoginActivity.start(binding.root.context)
            return
        }
        // Cancels any earlier like request so that only the latest one reaches likeCallback.
        likeRequest?.apply { cancel() }
        likeRequest = likeSpec.toRequest(likeCallback, false)
    }

    /**
     * Same login-then-send flow as requestLikeAction, aimed at the creator's authorTid; the click
     * is tracked only on the path where the user is already logged in.
     */
    fun followUser() {
        val hostTid = videoDetail?.creator?.authorTid.orEmpty()
        val followSpec: RequestSpec<*> = ShortVideoRepository.queryAuthorFollow(hostTid)
        if (!UserSession.isLogin()) {
            LoginCallbackManager.getInstance().addListener(object : LoginCallback {
                override fun onLoginSuccess() {
                    followRequest?.apply { cancel() }
                    followRequest = followSpec.toRequest(followCallback, false)
                }

                override fun onLoginFailed() {}
            })
            LoginActivity.start(binding.root.context)
            return
        }
        trackEvent("click_shortvideotab_follow", "shortvideotab") { putSafely("authorid", hostTid) }
        followRequest?.apply { cancel() }
        followRequest = followSpec.toRequest(followCallback, false)
    }

    /**
     * False when no detail is bound.
     */
    val isLiked: Boolean
        get() = videoDetail?.like ?: false

    /**
     * 删除评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(claxx: DeleteCommentSuccess?) {
        // Each delete event takes one from the local reply count; a count of zero or less shows as
        // an empty label.
        val v = videoDetail
        if (v != null) {
            val replyNum = v.replyNum - 1
            v.replyNum = replyNum
            updateCommentCount(v.replyNum)
        }
    }

    /**
     * Points every tappable child at onClick and puts the panel in its empty state, with the
     * title, the description, the bottom panel and its background hidden.
     */
    fun initClickListeners() {
        binding.ivVideoComment.setOnClickListener(this)
        binding.tvVideoComment.setOnClickListener(this)
        binding.ivVideoLike.setOnClickListener(this)
        binding.tvVideoLike.setOnClickListener(this)
        binding.sdvVideoAvatar.setOnClickListener(this)
        binding.tvVideoOpen.setText(com.netease.talnolor.R.string.latest_check_more)
        binding.tvVideoOpenLayout.setOnClickListener(this)
        binding.tvVideoTitle.visibility = View.GONE
        binding.tvVideoDescWrap.visibility = View.GONE
        binding.ivFollow.setOnClickListener(this)
        binding.vFollowClick.setOnClickListener(this)
        setBottomPanelVisible(false, false)
    }

    /**
     * Shows a card for the first item only and tracks its exposure, including whether the root is
     * attached to a window. A tap routes to the item's scheme URL; with no items the card is
     * hidden.
     */
    fun loadGoodsInfo() {
        val itemVO: ItemVO? = firstItem
        if (itemVO != null) {
            trackExposure("show_shortvideotab_goodscard", "shortvideotab") {
                putSafely("itemId", itemVO.itemId)
                putSafely("isAttach", binding.root.isAttachedToWindow)
            }
            binding.videoGoods.setShortVideoGoodsCard(itemVO) {
                SchemeRouter.route(binding.root.context, itemVO.schemeUrl?.let { it.orEmpty() })
                trackEvent("click_shortvideotab_goodscard", "shortvideotab") {
                    putSafely("itemId", itemVO.itemId)
                }
            }
            binding.videoGoods.visibility = View.VISIBLE
        } else {
            binding.videoGoods.visibility = View.GONE
        }
    }

    /**
     * getOrNull gives null for a missing or empty list instead of throwing.
     */
    val firstItem: ItemVO?
        get() = videoDetail?.itemList?.getOrNull(0)

    fun dismissCommentDialog() {
        if (commentDialog != null) {
            commentDialog!!.dismiss()
        }
    }

    companion object {
        /**
         * 44dp in pixels, worked out once when the companion initialises, and used for both resize
         * dimensions of the avatar.
         */
        private val AVATAR_SIZE = ScreenUtils2.dpToPx(44f)
    }
}
