/*
 * Drives the full-screen live-stream viewer: player surface, comment input, likes, floating goods
 * cards, the goods list, red-envelope and welfare dialogs, lottery and share entries. onCreate
 * registers for EventBus events, onCreateView inflates the binding once, and onActivityCreated
 * reads the arguments, builds the lottery presenter, chat room, state controller and player
 * presenter, then calls initLiveView before initViews. onResume and onPause attach and detach the
 * keyboard listener, keep-screen-on flag, network listener and shared video surface; onDestroy
 * releases everything. One main-thread Handler runs the repeating like animation, the batched like
 * upload and delayed envelopes, while likeTotal, backupCount and resultCallback carry state
 * between the click, text and callback methods.
 */
package com.netease.yanxuan.module.live.player;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aliyun.player.bean.ErrorCode;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.yanxuan.databinding.FragmentLiveLayoutBinding;
import com.netease.yanxuan.module.live.YXLiveActivity;
import com.netease.yanxuan.module.live.model.LiveIndexVO;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.talnolor.module.live.model.PullUrl;
import com.netease.yanxuan.module.live.model.event.EventStream;
import com.netease.yanxuan.module.live.more.MoreLiveDialog;
import com.netease.yanxuan.module.live.notice.OnGoingLiveGoodListDialog;
import com.netease.yanxuan.module.live.replay.ReplayEvent;
import com.netease.yanxuan.module.live.widget.MeldeBexWidgetEntryView;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryState;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;
import com.netease.yanxuan.module.live.widget.luckybag.LuckyBagEntranceWrapper;
import com.netease.yanxuan.module.live.widget.popupgoods.LivePopupGoodsView;
import com.netease.yanxuan.module.live.widget.redpackage.FetchWelfareDialog;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import app.util.ToastUtils;

import app.config.AppEnvironment;

import app.imagepipeline.ImageLoader2;

import app.live.DebounceClickListener;
import app.live.LiveInputHelper;
import app.live.NetworkMonitor;

import app.live.im.LiveChatRoom;

import app.live.request.ClickItemRequest;

import app.live.tracking.LiveTracker;

import app.track.ClickHookAspect;

import app.account.UserSession;

import app.common.callback.IndexSelectListener;
import app.common.callback.PageActionListener;
import app.common.callback.RetryClickListener;

import app.keyboard.KeyboardHeightPopup;
import app.keyboard.KeyboardListener;

import app.option.NetworkChangeListener;

import app.state.StateViewProvider;

import live.player.LiveStateController;

import live3.LivePlayerManager;

import lottery.LiveLotteryView;
import lottery.LotteryPresenter;

import ui.ViewProvider;
import ui.image.ImageLoadHelper;
import ui.webdialog.BaseFullScreenTransparentWebViewDialog;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import router.SchemeRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 直播视频页面
 * 直播播放器 {@link LivePlayer}
 * 拉流地址管理{@link PullUrl}
 */
public class LiveFragment extends Fragment implements BasePlayer.PlayerMessageListener, KeyboardListener, View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher, StateViewProvider, RetryClickListener, IndexSelectListener, PageActionListener, NetworkChangeListener, LivePopupGoodsView.GoodsViewState,
        OnGoingLiveGoodListDialog.BagCountListener, LivePopupGoodsView.ExplainViewStep, LuckyBagEntranceWrapper.LuckyBagRequester, PageSelectable {
    static {
        // Runs once when the class loads, so clickJoinPoint is set before any instance can receive
        // onClick.
        initJoinPoints();
    }

    /**
     * Computed once at class load from the screen size at that moment: with a 1080 px wide screen
     * where 12dp is 36 px, the chat panel gets round(756 - 36) = 720 px.
     */
    public static final int panelWidth = (int) Math.round(ScreenUtils2.getScreenWidth() * 0.7 - ResourceUtil.getDimension2(R.dimen.size_12dp));
    /**
     * Chat panel height is 24% of the screen height, e.g. round(2400 * 0.24) = 576 px, also fixed
     * at class load.
     */
    public static final int panelHeight = (int) Math.round(ScreenUtils2.getScreenHeight() * 0.24);
    public static final int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_36dp);
    /**
     * Suffix appended by updateLikeCount once the like count passes 100000.
     */
    public static final String tenThousandUnit = ResourceUtil.getString2(R.string.ten_thousand_unit);
    public LivePlayerPresenter presenter;
    public FragmentLiveLayoutBinding binding;
    /**
     * Created in initViews; it gets this fragment as listener in onResume, loses it in onPause and
     * is released in onDestroy.
     */
    public KeyboardHeightPopup playerHelper;
    public LiveStateController netStateManager;
    public BaseFullScreenTransparentWebViewDialog tipDialog;
    public LiveLotteryView lotteryEntranceManager;
    /**
     * Read from the "live_id" argument in onActivityCreated; stays 0 when no arguments were set.
     */
    public long liveId;
    /**
     * Assigned in initLiveView; each run adds one floating like icon and schedules itself again
     * 500 ms later.
     */
    public Runnable hideOverlayTask;
    /**
     * Assigned in initLiveView; reports the batched like taps two seconds after the last tap.
     */
    public Runnable sendLikesTask;
    /**
     * Like taps counted since the last report; sendPendingLikes sends it and resets it to 0.
     */
    public int backupCount;
    /**
     * Running like total shown on screen; updateLikeCount keeps it from going below 0 or below its
     * previous value.
     */
    public int likeTotal;

    /**
     * Set by showCommentInput; when present, the next valid comment goes to it instead of the
     * presenter, and it is cleared after that single use.
     */
    public LuckyBagEntranceWrapper.ResultCallback resultCallback;
    public OnGoingLiveGoodListDialog goodListDialog;
    public LiveChatRoom chatRoom;
    public LiveShareInfoVO shareInfo;

    /**
     * Matches one CR or one LF character, so "\r\n" becomes two spaces in replaceNewlines.
     */
    public final Pattern newlinePattern = Pattern.compile("[\r\n]");
    /**
     * Runs every delayed task of this fragment on the main thread; onDestroy drops all pending
     * callbacks at once by passing null.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Height of the navigation bar area, added to the keyboard height when placing the input bar;
     * 0 until onVirtualBottomHeight reports it.
     */
    public int virtualBottomHeight;
    /**
     * The eight images binding.liveView picks from when it adds a like icon.
     */
    public static final List<Integer> likeIconResIds = Arrays.asList(
            R.mipmap.live_like1, R.mipmap.live_like2, R.mipmap.live_like3, R.mipmap.live_like4,
            R.mipmap.live_like5, R.mipmap.live_like6, R.mipmap.live_like7, R.mipmap.live_like8
    );

    /**
     * One welfare dialog per envelope id, so repeated opens of the same envelope reuse its dialog;
     * emptied in onDestroyView.
     */
    public final Map<Long, FetchWelfareDialog> welfareDialogs = new HashMap<>();

    public long getBaseLikeCount() {
        return presenter.itemId;
    }

    /**
     * Packs the id and the serializable index into the arguments, which onActivityCreated reads
     * back under the same keys.
     */
    public static LiveFragment newInstance(long liveId, LiveIndexVO liveIndex) {
        Bundle bundle = new Bundle();
        bundle.putLong("live_id", liveId);
        bundle.putSerializable("live_index", liveIndex);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 视图就绪后启动键盘高度监听
    private void focusEditText() {
        playerHelper.show();
    }

    /**
     * The player started buffering: the loading spinner shows.
     */
    @Override
    public void onDismiss() {
        binding.videoLoading.setVisibility(View.VISIBLE);
        binding.videoLoading.startAnimation();
    }

    /**
     * The player stopped buffering (or failed): the spinner goes.
     */
    @Override
    public void onConfirm() {
        binding.videoLoading.stopAnimation();
        binding.videoLoading.setVisibility(View.GONE);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps an already inflated binding, so a recreated view reuses the same widgets and their
        // state instead of inflating again.
        if (binding == null) {
            binding = FragmentLiveLayoutBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays null without arguments; handleLiveIndex and initLiveView then receive null, and
        // initLiveView skips its index setup.
        LiveIndexVO liveInfo = null;
        if (getArguments() != null) {
            liveId = getArguments().getLong("live_id", 0);
            liveInfo = (LiveIndexVO) getArguments().getSerializable("live_index");
        }
        // Must exist before initLiveView, which calls setPrizeRecordVisible on it, and before
        // setShareInfo.
        lotteryEntranceManager = new LotteryPresenter(binding, liveId, getParentFragmentManager());
        chatRoom = new LiveChatRoom(getContext(), binding.mivaRiaLayout);
        netStateManager = new LiveStateController(this);
        netStateManager.setRetryListener(this);
        // Player set-up order: create the presenter, attach the player with this fragment as its
        // listeners, subscribe to events, then apply the index data.
        presenter = new LivePlayerPresenter(this);
        presenter.initPlayer(this, this);
        presenter.registerEventListener();
        presenter.handleLiveIndex(liveInfo);
        goodListDialog = new OnGoingLiveGoodListDialog(this);
        binding.editRtmp.setText("http://live.example/demo/stream.flv?auth_key=AUTH_KEY_PLACEHOLDER");
        // initLiveView has to run first because it assigns hideOverlayTask, which initViews
        // immediately posts to mainHandler.
        initLiveView(liveInfo);
        initViews();
        // Warns at start when the device is on a mobile connection; later changes are reported
        // through onNetworkChanged.
        if (NetworkMonitor.getInstance().isMobileNetwork()) {
            NetworkMonitor.showNetworkToast();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The full-screen window flag is set before super.onCreate so the window is already
        // full-screen when the fragment is created.
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // Receives ReplayEvent in onEventMainThread; unregistered again in onDestroy.
        EventBusManager.getInstance().register(this);
    }

    public final void initViews() {
        // Created here but only shown later through the posted focusEditText, once the input field
        // is attached.
        playerHelper = new KeyboardHeightPopup(getActivity());
        binding.liveVideoView.setOnClickListener(this);
        binding.operationLayout.shareIcon.setOnClickListener(this);
        // The goods bag uses the debounced listener, so rapid taps do not open the list several
        // times; every other control routes to onClick.
        binding.operationLayout.goodsPackage.setOnClickListener(goodsPackageClickListener);
        binding.btnStartRtmp.setOnClickListener(this);
        binding.closeLive.setOnClickListener(this);
        binding.reportLive.setOnClickListener(this);
        binding.operationLayout.operationTv.setOnClickListener(this);
        binding.inputLayout.btnSend.setOnClickListener(this);
        binding.inputLayout.editText.setOnEditorActionListener(this);
        binding.operationLayout.likeIcon.setOnClickListener(this);
        binding.operationLayout.goBackLiveBtn.setOnClickListener(this);
        // Posting defers focusEditText until the edit text has been attached and laid out.
        binding.inputLayout.editText.post(this::focusEditText);
        binding.inputLayout.editText.addTextChangedListener(this);
        // Starts the ambient like-icon loop half a second after set-up.
        mainHandler.postDelayed(hideOverlayTask, 500);
    }

    public final void initLiveView(LiveIndexVO liveIndex) {
        binding.liveView.addResourceIds(likeIconResIds);
        // Both tasks are lambdas on this instance, so mainHandler can later remove exactly these
        // objects with removeCallbacks.
        hideOverlayTask = () -> hideLikeHint();
        sendLikesTask = () -> sendPendingLikes();

        // Gives the chat panel the fixed size computed in panelWidth and panelHeight.
        ViewGroup.LayoutParams layoutParams = binding.mivaRiaLayout.getRoot().getLayoutParams();
        layoutParams.height = panelHeight;
        layoutParams.width = panelWidth;
        LiveInputHelper.init(binding.inputLayout.editText);
        if (liveIndex != null) {
            // The more-live button stays in its layout default state unless the index sets
            // moreLive.
            if (liveIndex.moreLive) {
                binding.btnMoreLive.setVisibility(View.VISIBLE);
                if (liveIndex.liveDetail != null) {
                    // The tracker receives the detail's status minus one, together with the live
                    // id.
                    LiveTracker.showMoreLiveEntry(liveIndex.liveDetail.liveId, liveIndex.liveDetail.status - 1);
                }
                binding.btnMoreLive.setOnClickListener(v -> onMoreLiveClick(liveIndex, v));
            }
            if (liveIndex.liveDetail != null) {
                // Whether the prize-record entry shows is taken from the index's
                // lotteryWinnerEntrance flag.
                lotteryEntranceManager.setPrizeRecordVisible(liveIndex.liveDetail.lotteryWinnerEntrance);
            }
        }
    }

    /**
     * Static description of onClick, filled by initJoinPoints and used to build a JoinPoint on
     * every click.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Builds the static join-point description for onClick once; its signature strings name this
     * class, a single View parameter and a void return.
     */
    public static void initJoinPoints() {
        Factory joinPointFactory = new Factory("LiveFragment.java", LiveFragment.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.live.player.LiveFragment", "android.view.View", "v", "", "void"), 437);
    }

    @Override
    public void onClick(View view) {
        // Before any branch runs, the click is wrapped in a JoinPoint and handed to
        // ClickHookAspect, so every click, including ids that fall to default, reaches the hook.
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickHookAspect.getInstance().onClick(makeJP);
        switch (view.getId()) {
            case R.id.like_icon:
                // Each tap adds one to the shown total and to the unreported batch.
                updateLikeCount(++likeTotal);
                backupCount++;
                // Pauses the ambient like loop while the user is tapping and shows one icon for
                // this tap instead.
                mainHandler.removeCallbacks(hideOverlayTask);
                binding.liveView.addLikeIcon();
                mainHandler.removeCallbacks(sendLikesTask);
                // Restarting the two-second timer on every tap batches a burst: five taps within
                // one second produce a single report of 5, two seconds after the fifth tap.
                mainHandler.postDelayed(sendLikesTask, 2000);
                LiveTracker.clickLiveLike(getLiveId());
                break;
            case R.id.share_icon:
                // While a share-type lottery is ongoing the share icon opens the lottery's share
                // dialog; otherwise the stored shareInfo is shared, which is null until
                // setShareInfo runs.
                if (lotteryEntranceManager != null && lotteryEntranceManager.getLotteryState(LotteryType.SHARE) == LotteryState.ONGOING) {
                    lotteryEntranceManager.showShareDialog(view);
                } else {
                    presenter.shareLive(shareInfo);
                }
                break;
            case R.id.btn_send:
                sendComment(binding.inputLayout.editText.getText().toString().trim());
                break;
            case R.id.report_live:
                // Logged-out users go to login and the return skips the feedback route.
                if (!UserSession.isLogin()) {
                    LoginActivity.start(getActivity());
                    return;
                }
                SchemeRouter.route(getActivity(), "talnolor://livefeedback");
                break;
            case R.id.close_live:
                LiveTracker.clickLiveClose(liveId);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            case R.id.go_back_live_btn:
                // Restores the comment entry and hides the go-back button, then follows the scheme
                // that onEventMainThread stored in the tag, if any.
                binding.operationLayout.operationTv.setVisibility(View.VISIBLE);
                binding.operationLayout.goBackLiveBtn.setVisibility(View.GONE);
                if (view.getTag() != null) {
                    ToastUtils.showTip(R.string.goto_live);
                    SchemeRouter.route(getActivity(), view.getTag().toString());
                }

                break;
            case R.id.live_video_view:
                // Tapping the video closes the keyboard.
                KeyboardUtil.hideKeyboard(getActivity());
                break;
            case R.id.operation_tv:
                // Commenting needs a login; otherwise the keyboard opens on the comment field with
                // no delay.
                if (!UserSession.isLogin()) {
                    LoginActivity.start(getContext());
                    return;
                }
                KeyboardUtil.showKeyboard(binding.inputLayout.editText, false, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Self-rescheduling loop: adds an icon now and posts itself again, giving one icon every 500
     * ms until the task is removed.
     */
    private void hideLikeHint() {
        binding.liveView.addLikeIcon();
        mainHandler.postDelayed(hideOverlayTask, 500);
    }

    /**
     * Reports the batched tap count through presenter.queryLiveGoods, resets the batch, then
     * restarts the ambient loop 500 ms later; removing first keeps only one copy of the loop
     * queued.
     */
    private void sendPendingLikes() {
        presenter.queryLiveGoods(backupCount);
        backupCount = 0;
        mainHandler.removeCallbacks(hideOverlayTask);
        mainHandler.postDelayed(hideOverlayTask, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trims the text and cuts it to 30 characters: typing 35 characters leaves the first 30,
        // moves the cursor to the end and shows the limit toast.
        String input = s.toString().trim();
        if (input.length() > 30) {
            input = input.substring(0, 30);
            // setText calls this method again, but the text is then 30 characters long, so the
            // branch does not repeat.
            binding.inputLayout.editText.setText(input);
            binding.inputLayout.editText.setSelection(input.length());
            ToastUtils.showMessage(ResourceUtil.getString2(R.string.live_comment_max_num));
        }
    }

    private void onMoreLiveClick(LiveIndexVO liveIndex, View view) {
        // Without a live detail the more-live tap does nothing.
        if (liveIndex.liveDetail != null) {
            MoreLiveDialog.createForLive(liveIndex.liveDetail.liveId)
                    .requestLives(getActivity());
            LiveTracker.clickMoreLiveEntry(liveIndex.liveDetail.liveId, liveIndex.liveDetail.status - 1);
        }
    }

    private void onGoodsClick(EventStream eventStream, View view) {
        // A popup card without an item ignores taps; otherwise the tap is tracked, the item's
        // scheme URL is opened and a click report is sent with no callback passed.
        if (eventStream.item != null) {
            LiveTracker.clickLiveItemFloat(liveId, eventStream.item.itemId);
            SchemeRouter.route(getActivity(), eventStream.item.schemeUrl);
            ClickItemRequest request = new ClickItemRequest(liveId, eventStream.item.itemId);
            request.query(null);
        }
    }

    @Override
    public ViewStub getStateViewStub() {
        return binding.statusLayout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action submits the comment, and returning true consumes it; other
        // actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendComment(v.getText().toString().trim());
            return true;
        }
        return false;
    }

    @Override
    public void onBagCountChanged(String listSize) {
        // An empty count or "0" hides the badge; the text is still set either way.
        boolean hide = TextUtils.isEmpty(listSize) || "0".equals(listSize);
        binding.operationLayout.goodsCount.setVisibility(hide ? View.GONE : View.VISIBLE);
        binding.operationLayout.goodsCount.setText(listSize);
        if (hide) {
            LiveItemInfoVO itemInfoVO = new LiveItemInfoVO();
            itemInfoVO.picUrl = null;
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A positive height shows the input bar lifted above keyboard and navigation bar: keyboard
        // 800 px plus bar 120 px gives a bottom margin of 920 px; 0 or less hides the bar.
        if (height > 0) {
            binding.inputLayout.getRoot().setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) binding.inputLayout.getRoot().getLayoutParams()).setMargins(0, 0, 0, height + virtualBottomHeight);
            binding.inputLayout.getRoot().requestLayout();
        } else {
            binding.inputLayout.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onVirtualBottomHeight(int height) {
        // Stored for the next onKeyboardHeightChanged; it does not move an input bar that is
        // already shown.
        this.virtualBottomHeight = height;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, keyboard helper, queued handler tasks, presenter, chat room, popup
        // callbacks and envelope, then drops the network monitor and EventBus registrations.
        presenter.getPlayer().release();
        playerHelper.release();
        // Clears pending like, envelope and loop tasks so none runs after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        presenter.release();
        chatRoom.destroy();
        binding.livePopupGoodsView.cancelPendingCallbacks();
        hideEnvelope();
        NetworkMonitor.getInstance().unregister();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing with state loss lets this work after the state has been saved; a failing
        // dismiss is ignored so the others are still dismissed and the map is cleared.
        if (welfareDialogs.size() > 0) {
            for (FetchWelfareDialog dialog : welfareDialogs.values()) {
                try {
                    dialog.dismissAllowingStateLoss();
                } catch (Exception ex) {
                }
            }
            welfareDialogs.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplayEvent replayEvent) {
        // Switching to a replay first closes an open goods list.
        if (goodListDialog != null && goodListDialog.isDialogShowing()) {
            goodListDialog.dismissAllowingStateLoss();
        }
        LivePlayer livePlayer = presenter.getPlayer().getPlayer();
        // The replay plays from a fresh PullUrl holding only the replay URL as its flv address,
        // looped.
        PullUrl pullUrl = new PullUrl();
        pullUrl.flvUrl = replayEvent.getLiveItemInfoVO().replayUrl;
        livePlayer.setUrl(pullUrl);
        livePlayer.setLoop2(true);
        livePlayer.startPlayback();
        binding.operationLayout.operationTv.setVisibility(View.GONE);
        binding.operationLayout.goBackLiveBtn.setVisibility(View.VISIBLE);
        // The tag keeps the scheme that the go-back button routes to when tapped.
        binding.operationLayout.goBackLiveBtn.setTag(replayEvent.getScheme());
        // The animated go-back icon is loaded from the app assets at 24dp square.
        int i = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
        ImageLoader2.with(getContext())
                .load(Uri.parse("asset:///live_float_ic.gif"))
                .override(i, i)
                .into(binding.operationLayout.goBackLiveIcon);
        // Shows the replayed item as the only overlay card.
        showSmartGoodForItem(replayEvent.getLiveItemInfoVO());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the player hook and the keyboard listener while paused; onResume attaches the
        // listener again.
        presenter.getPlayer().clearHook();
        playerHelper.setListener(null);
        if (getActivity() != null) {
            // The keep-screen-on flag only stays set between onResume and onPause.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        NetworkMonitor.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getPlayer().unmute();
        binding.inputLayout.getRoot().setVisibility(View.GONE);
        playerHelper.setListener(this);
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The player surface is shared through LivePlayerManager; when this layout is empty it is
        // taken from its current parent, because a view can have only one parent, then added here
        // with its click listener removed.
        if (binding.liveVideoViewLayout.getChildCount() == 0) {
            View surFaceView = LivePlayerManager.getInstance().getSurfaceView();
            if (surFaceView != null) {
                ViewGroup parent = (ViewGroup) surFaceView.getParent();
                if (parent != null) {
                    parent.removeView(surFaceView);
                }
                binding.liveVideoViewLayout.addView(surFaceView);
                surFaceView.setOnClickListener(null);
            }
        }
        NetworkMonitor.getInstance().addListener(this);
    }

    @Override
    public void onNetworkChanged(boolean connected, int type) {
        // A toast appears only when a change reports connected with type 0.
        if (connected && type == 0) {
            NetworkMonitor.showNetworkToast();
        }
    }

    @Override
    public void onRetryClick(int type) {
        // Retry type 64 reloads the whole page through the hosting YXLiveActivity and does nothing
        // in another host; any other type resumes playback.
        if (type == 64) {
            if ((getActivity() != null) && (getActivity() instanceof YXLiveActivity)) {
                ((YXLiveActivity) getActivity()).loadData();
            }
        } else {
            presenter.getPlayer().resumePlayback();
        }
    }

    public void showTipDialog(String url) {
        // The tip dialog opens only while the app's current activity is a YXLiveActivity.
        if (AppContext.getCurrentActivity() instanceof YXLiveActivity) {
            tipDialog = new BaseFullScreenTransparentWebViewDialog(getActivity(), url);
            tipDialog.show();
        }
    }

    @Override
    public void onItemSelected(int errorCode) {
        // The unknown-network error code resumes playback; every other code shows the state view
        // built for that code.
        if (errorCode == ErrorCode.ERROR_NETWORK_UNKNOWN.getValue()) {
            presenter.getPlayer().resumePlayback();
        } else {
            netStateManager.inflateStateView(errorCode);
        }
    }

    @Override
    public void showCommentInput(@NonNull String content, LuckyBagEntranceWrapper.ResultCallback callback) {
        binding.inputLayout.editText.setText(content);
        // The next valid comment is delivered to this callback instead of being posted; the
        // keyboard opens after 200 ms.
        resultCallback = callback;
        KeyboardUtil.showKeyboard(binding.inputLayout.editText, false, 200);
    }

    public final void sendComment(String input) {
        // Newlines become spaces before the checks, so the length limits count them as characters.
        String content = replaceNewlines(input);
        if (content.length() == 0) {

            ToastUtils.showMessage(ResourceUtil.getString2(R.string.live_comment_empty));
        } else if (content.length() > 30) {
            ToastUtils.showMessage(ResourceUtil.getString2(R.string.live_comment_max_num));
        } else {
            binding.inputLayout.editText.setText("");
            KeyboardUtil.hideKeyboard(getActivity());
            binding.inputLayout.getRoot().setVisibility(View.GONE);
            // A callback from showCommentInput receives the text once and is then cleared, so the
            // following comment goes to the presenter again.
            if (resultCallback != null) {
                resultCallback.onResult(content);
                resultCallback = null;
            } else {
                presenter.sendComment(content);
            }
        }
    }

    public final String replaceNewlines(String input) {
        // Null or empty input yields an empty string, which sendComment rejects with the
        // empty-comment toast.
        return !TextUtils.isEmpty(input) ? newlinePattern.matcher(input).replaceAll(" ") : "";
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void updateLikeCount(int count) {
        // Clamps the count so the shown total never goes below 0 or below likeTotal; a smaller
        // server count leaves the display unchanged.
        count = Math.max(count, 0);
        count = Math.max(count, likeTotal);
        likeTotal = count;
        String countText = String.valueOf(count);
        // Above 100000 the count is shown in units of ten thousand with two decimals: 123456 gives
        // "12.35" plus the unit, while exactly 100000 still shows "100000".
        if (count > 100000) {
            double num = count / 10000.0;
            countText = String.format(Locale.CHINA, "%.2f", num) + tenThousandUnit;
        }
        binding.operationLayout.likeCount.setText(countText);
    }


    public ViewProvider getGoodList() {
        return goodListDialog;
    }

    public void openLiveGoodsFor(long id) {
        // Sets the live id and source on the goods list before opening it at the given item id.
        goodListDialog.setLocalLiveId(liveId);
        goodListDialog.setBusinessFrom(presenter.getBusinessFrom());
        goodListDialog.showBagListAt(getActivity(), id);
    }

    public LiveLotteryView getLotteryEntrance() {
        return lotteryEntranceManager;
    }

    public final void showEnvelope(String prize, long id, boolean backToLive, long delay) {
        LiveTracker.showLiveLotteryEntry(liveId, 0);
        // Shows the envelope entry with its delay and button text; the listener below decides when
        // the welfare dialog opens.
        binding.envelopeLayout.showEntry(prize, delay, getString(R.string.gda_get_right_now));
        binding.envelopeLayout.setVisibility(View.VISIBLE);
        binding.envelopeLayout.setActionListener(new MeldeBexWidgetEntryView.ActionListener() {
            @Override
            public void onEntryClick(boolean isOpen) {
                // A tap opens the dialog once the countdown has finished; before that it only
                // shows a countdown toast. Both cases are tracked.
                if (isOpen) {
                    showWelfareDialog(id);
                } else {
                    ToastUtils.showMessageRes(R.string.live_envelope_countdown_running);
                }
                LiveTracker.clickLiveLotteryEntry(liveId, 0);
            }

            @Override
            public void onTimeout() {
                showWelfareDialog(id);
            }
        });
        // The dialog opens at once only when there is no delay and the user is not returning to
        // the live; otherwise it waits for a tap or onTimeout.
        if (delay > 0 || backToLive) {
            return;
        }
        showWelfareDialog(id);
    }

    public void hideEnvelope() {
        binding.envelopeLayout.hide();
    }

    public void scheduleEnvelope(String prize, long id, boolean backToLive, long delay, long endTime) {
        // The endTime argument is passed as showEnvelope's delay; only the delay argument decides
        // whether showing is immediate or posted on mainHandler.
        if (delay <= 0) {
            showEnvelope(prize, id, backToLive, endTime);
        } else {
            // Posted on mainHandler, so onDestroy cancels an envelope that has not appeared yet.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEnvelope(prize, id, backToLive, endTime);
                }
            }, delay);
        }
    }

    public final void showWelfareDialog(long id) {
        // Does nothing while the fragment is hidden or after its state was saved, since showing a
        // dialog fragment after state save throws.
        if (!isVisible() || getParentFragmentManager().isStateSaved()) {
            return;
        }
        FetchWelfareDialog dialog = null;
        // Reuses the cached dialog for this envelope id so progress in an earlier dialog is kept.
        if (welfareDialogs.containsKey(id)) {
            dialog = welfareDialogs.get(id);
        }

        if (dialog == null) {
            // New dialogs are cached under their envelope id; the listener tracks the request
            // start and hides the envelope entry when the request ends.
            dialog = new FetchWelfareDialog(liveId, id, false, new FetchWelfareDialog.FetchListener() {
                @Override
                public void onRewardGranted() {
                    // After a reward the goods list is created if missing and opened unless it is
                    // already showing.
                    if (goodListDialog == null) {
                        goodListDialog = new OnGoingLiveGoodListDialog(LiveFragment.this);
                    }
                    if (!goodListDialog.isDialogShowing()) {
                        goodListDialog.setLocalLiveId(liveId);
                        goodListDialog.setBusinessFrom(LiveFragment.this.presenter.getBusinessFrom());
                        goodListDialog.showBagList(getActivity());
                    }
                }

                @Override
                public void onRequestStart() {
                    LiveTracker.clickLiveLottery(liveId, 0);
                }

                @Override
                public void onRequestEnd() {
                    hideEnvelope();
                }
            });
            welfareDialogs.put(id, dialog);
        }

        // A dialog already on screen is not shown again, which also avoids a duplicate exposure
        // event.
        if (!dialog.isDialogShowing()) {
            dialog.show(getParentFragmentManager(), null);

            LiveTracker.showLiveLottery(liveId, -1);
        }
    }


    /**
     * Created with the instance, so it exists before initViews attaches it; the id check ignores
     * any other view it is set on.
     */
    public final DebounceClickListener goodsPackageClickListener = new DebounceClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.goods_package) {
                goodListDialog.setLocalLiveId(liveId);
                goodListDialog.setBusinessFrom(presenter.getBusinessFrom());
                goodListDialog.showBagList(getActivity());
            }
        }
    };

    @Override
    public void onExplainStep(EventStream item) {
        // A new explained item is bound and shown; with null, the card reappears only if it
        // already holds an item.
        if (item != null) {
            binding.liveSmartGood.setVisibility(View.VISIBLE);
            binding.liveSmartGood.bindEventStream(liveId, item);
        } else if (binding.liveSmartGood.hasItem()) {
            binding.liveSmartGood.setVisibility(View.VISIBLE);
        }
    }

    public void bindLiveUser(String userImgUrl, String userNick, String numberOfPeople) {
        // A corner radius of half the avatar size on every corner turns the image into a circle,
        // with a default avatar as fallback.
        ImageLoadHelper.loadRoundedCornersWithFallback(binding.liveUserImg, userImgUrl, avatarSize, avatarSize, avatarSize * 0.5f, avatarSize * 0.5f, avatarSize * 0.5f, avatarSize * 0.5f, ResourceUtil.getDrawable2(R.mipmap.live_defaultavatar_ic));
        // An empty nickname falls back to a fixed string resource.
        binding.liveUserName.setText(TextUtils.isEmpty(userNick) ? ResourceUtil.getString2(R.string.app_praise_dialog_title) : userNick);
        updateViewsCount(numberOfPeople);
    }

    public void updateViewsCount(String numberOfPeople) {
        // An empty count leaves the previous value and visibility untouched.
        if (!TextUtils.isEmpty(numberOfPeople)) {
            if (binding.liveViewsCount.getVisibility() == View.GONE) {
                binding.liveViewsCount.setVisibility(View.VISIBLE);
            }
            binding.liveViewsCount.setText(numberOfPeople);
        }
    }

    @Override
    public void onPlayerMessage(String message) {
        // Player messages are shown as an fps line only when forced debug is on.
        if (AppEnvironment.isForceDebug()) {
            binding.fps.setText("fps: " + message);
        }
    }

    public void showPopupGoodsOnce(EventStream item) {
        showPopupGoods(item, false);
    }

    public void showPopupGoodsSticky(EventStream item) {
        showPopupGoods(item, true);
    }

    @Override
    public void onGoodsChanged(LiveItemInfoVO liveItemInfoVO) {
        binding.liveSmartGood.setVisibility(View.GONE);
    }

    public final void showPopupGoods(EventStream item, boolean sticky) {
        // The popup card replaces the smart-good card; it reports explain steps and goods changes
        // back to this fragment.
        binding.liveSmartGood.setVisibility(View.GONE);
        binding.livePopupGoodsView.setVisibility(View.VISIBLE);
        // The sticky flag comes from showPopupGoodsOnce (false) or showPopupGoodsSticky (true).
        binding.livePopupGoodsView.bindEventStream(liveId, item, sticky);
        binding.livePopupGoodsView.setExplainViewStep(this);
        binding.livePopupGoodsView.setGoodsViewState(this);
        binding.livePopupGoodsView.setOnClickListener(v -> onGoodsClick(item, v));

        // An open goods list gets the popped-up item inserted so both stay in step.
        if (goodListDialog != null && goodListDialog.isDialogShowing()) {
            goodListDialog.insertGoodItem(item.item);
        }
    }

    public final void showSmartGoodForItem(LiveItemInfoVO liveItemInfoVO) {
        // Clears every other overlay card so the smart-good card for the item is the only one
        // visible.
        binding.liveShareLotteryIcon.setVisibility(View.GONE);
        binding.envelopeLayout.hide();
        binding.luckyBag.hide();
        binding.livePasterLayout.setVisibility(View.GONE);
        binding.livePopupGoodsView.setVisibility(View.GONE);
        binding.goodsRankLayout.setVisibility(View.GONE);
        binding.liveSmartGood.setVisibility(View.VISIBLE);
        binding.liveSmartGood.bindItem(liveId, liveItemInfoVO);
    }

    public void setShareInfo(LiveShareInfoVO shareInfo) {
        // Sharing is offered only with a non-empty share URL; INVISIBLE keeps the icon's space in
        // the layout.
        boolean canShare = shareInfo != null && !TextUtils.isEmpty(shareInfo.shareUrl);
        this.shareInfo = shareInfo;
        // The lottery presenter receives the same share info, including null.
        binding.operationLayout.shareIcon.setVisibility(canShare ? View.VISIBLE : View.INVISIBLE);
        lotteryEntranceManager.setShareInfo(shareInfo);
    }

    public long getLiveId() {
        return liveId;
    }
}
