/*
 * Wraps an AliPlayer for one live room. It configures the native player, picks a stream URL from
 * the pull list, drives prepare and start, and binds the player to a SurfaceView's surface. Player
 * callbacks become view state codes for viewCallback, loading show/hide calls on
 * pageActionListener, frame-rate sampling and metrics reports. LiveDegradationStrategy shares the
 * pull list, is fed loading stalls and loading timeouts, and calls back onUrlSelected to switch to
 * a lower-quality URL. One streamStats object collects counters over the session and is reported
 * at first render, on stalls and errors, and once more in destroy, which releases the player.
 */
package com.netease.yanxuan.module.live.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.live.AlbeNix;
import app.live.FpsReporter;
import app.live.LiveEventDispatcher;
import app.live.UrlTemplateParser;
import app.common.callback.IndexSelectListener;
import app.common.callback.PageActionListener;
import app.config.AppEnvironment;
import app.live.metrics.LiveMetricsReporter;
import app.live.metrics.LiveStreamStats;
import app.livelog.ErrorReporter;
import app.serverconfig.NamePair;
import model.RequestInfo;
import app.util3.CollectionUtils;
import live.player.PlayerErrorHandler;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.netease.talnolor.module.live.model.PullUrl;
import com.netease.yanxuan.module.live.model.event.EventStream;
import com.netease.yanxuan.module.live.utils.LiveDegradationStrategy;
import com.netease.yanxuan.module.live.utils.LivePasterUtils;
import com.netease.yanxuan.wzptools.manager.ChromeInterceptManger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.netease.yanxuan.module.live.player.model.ConnectInfo;

/**
 * Acts as the listener for every player event it overrides, as the surface callback and as the
 * degradation listener, so all of these work on the same inherited player handle, data.
 */
public class LivePlayer extends BasePlayer<AliPlayer, PlayerConfig> implements IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnPreparedListener,
        IPlayer.OnVideoSizeChangedListener, IPlayer.OnRenderingStartListener, IPlayer.OnInfoListener, IPlayer.OnLoadingStatusListener, IPlayer.OnTrackChangedListener,
        IPlayer.OnStateChangedListener, IPlayer.OnSeiDataListener, SurfaceHolder.Callback, LiveDegradationStrategy.DegradationListener {

    public SurfaceView surfaceView;

    public IndexSelectListener viewCallback;

    public PageActionListener pageActionListener;

    /**
     * Set each time prepare is issued; onRenderingStart subtracts it to get the first-render cost.
     */
    public long startTime;

    public final long liveId;
    /**
     * Holds the raw int from the last onStateChanged call, with no mapping applied.
     */
    public int playerState;//直播流状态

    public final AlbeNix albeNix;//帧率
    public final FpsReporter eventReporter;//帧率异常事件上报
    public final LiveStreamStats streamStats;//数据上报
    public final LiveDegradationStrategy degradationStrategy;//降级策略

    public LivePlayer(long mLiveId, Context context, SurfaceView surfaceView) {
        super(context);
        this.surfaceView = surfaceView;
        this.liveId = mLiveId;
        this.surfaceView.getHolder().addCallback(this);
        // AlbeNix and FpsReporter receive data right after super(context), so the player handle
        // must already exist at this point; the strategy gets this object so its downgrades come
        // back through onUrlSelected.
        this.albeNix = new AlbeNix(data, listener);
        this.eventReporter = new FpsReporter(data);
        this.streamStats = new LiveStreamStats(mLiveId);
        this.degradationStrategy = new LiveDegradationStrategy(this);
    }

    @Override
    public void initData() {
        // Each register call dereferences data, so the player created in initViews must exist
        // before this runs.
        data.setOnCompletionListener(this);
        data.setOnErrorListener(this);
        data.setOnPreparedListener(this);
        data.setOnVideoSizeChangedListener(this);
        data.setOnRenderingStartListener(this);
        data.setOnInfoListener(this);
        data.setOnLoadingStatusListener(this);
        data.setOnTrackChangedListener(this);
        data.setOnStateChangedListener(this);
        data.setOnSeiDataListener(this);
    }

    @Override
    public void initViews() {

        // Built from the application context, so the native player keeps no reference to the
        // context passed in.
        data = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        data.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // buildConfig starts from data.getConfig(), so it can only run after the player above is
        // created.
        data.setConfig(buildConfig());
    }

    @Override
    public void setPullUrls(List<PullUrl> pullUrls) {
        super.setPullUrls(pullUrls);
        // A non-empty list is shared with the degradation strategy and a URL is set, but nothing
        // is prepared here; startPlayback or prepareAndPlay has to follow. View code 2 means URLs
        // are present, and 1 means the list is empty.
        if (!CollectionUtils.isEmpty(pullUrls)) {
            //可降级
            degradationStrategy.setPullUrls(pullUrls);
            if (viewCallback != null) {
                viewCallback.onItemSelected(2);
            }
            // pickUrl prefers the ytud template and otherwise takes the last entry, which also
            // sets currentQuality's starting point of ytud in the strategy.
            PullUrl pullUrl = LivePasterUtils.pickUrl(pullUrls);
            setUrl(pullUrl);
        } else {
            if (viewCallback != null) {
                viewCallback.onItemSelected(1);
            }
        }
    }

    public void destroy() {
        ErrorReporter.logErrorMessage("destroy");
        //上报统计
        streamStats.averageFps = albeNix.averageFps();
        ConnectInfo info = getConnectInfo();
        if (info != null) {
            streamStats.connectInfo = info;
        }
        LiveMetricsReporter.reportStatistics(streamStats);
        //资源回收
        albeNix.stop();
        eventReporter.stop();
        surfaceView.getHolder().removeCallback(this);
        data.release();
        // Cancels the pending recheck message so the strategy's handler does not fire after the
        // player is gone.
        degradationStrategy.stop();
    }

    public ConnectInfo getConnectInfo() {
        String connectInfo = data.getPropertyString(IPlayer.PropertyKey.CONNECT_INFO);
        ConnectInfo info = null;
        // A null or empty property yields null, and every caller then keeps the connectInfo
        // already stored in streamStats.
        if (!TextUtils.isEmpty(connectInfo)) {
            info = JSON.parseObject(connectInfo, ConnectInfo.class);
            ErrorReporter.logErrorMessage("onRenderingStart: " + connectInfo);
        }
        return info;
    }

    //切到后台时计数
    public void notifyAppBackground() {
        long index = streamStats.backgroundTimes.incrementAndGet();
        ErrorReporter.logErrorMessage("onAppBackground: " + index);
    }

    //开始缓冲时回调
    public final void loadingCallback() {
        // Loading start is sent as onDismiss and loading end as onConfirm on the page listener.
        if (pageActionListener != null) {
            pageActionListener.onDismiss();
        }
    }

    //缓冲结束时回调
    public final void notifyLoadingEnd() {
        if (pageActionListener != null) {
            pageActionListener.onConfirm();
        }
    }

    public PlayerConfig buildConfig() {
        PlayerConfig config = data.getConfig();
        // All durations are in milliseconds. Playback starts once 4 s is buffered, 5 s counts as a
        // healthy buffer and at most 30 s is held. After a network timeout, up to 5 s of live
        // delay is allowed, with 5 retries of a 10 s timeout each.
        config.mNetworkTimeout = 10 * 1000;//网络超时时间
        config.mNetworkRetryCount = 5;//网络重试次数
        config.mMaxDelayTime = 5000;//网络超时时，允许直播最大延迟时间
        config.mMaxBufferDuration = 30 * 1000;//播放器缓存数据最大时长
        config.mHighBufferDuration = 5 * 1000;//认为播放器缓存数据充足的时长
        config.mStartBufferDuration = 4 * 1000;//播放器启播所需缓存数据时长
        // SEI must be enabled for onSeiData to receive in-stream event payloads.
        config.mEnableSEI = true;
        return config;
    }

    @Override
    public void onCompletion() {
        ErrorReporter.logErrorMessage("onCompletion");
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // An unknown network error passes its own ErrorCode value to the view as the state code;
        // every other code is left to PlayerErrorHandler.
        if (errorInfo.getCode() == ErrorCode.ERROR_NETWORK_UNKNOWN) {
            if (viewCallback != null) {
                viewCallback.onItemSelected(ErrorCode.ERROR_NETWORK_UNKNOWN.getValue());
            }
        } else {
            PlayerErrorHandler.handleError(errorInfo, viewCallback);
        }

        // Only loading timeouts feed the degradation strategy; each one is counted in the stats
        // and may trigger an immediate downgrade.
        if (errorInfo.getCode() == ErrorCode.ERROR_LOADING_TIMEOUT) {
            streamStats.networkTimeOutTimes.incrementAndGet();
            degradationStrategy.onTimeout();
        }

        // Clears the loading indicator, because an error ends any buffering that was in progress.
        if (pageActionListener != null) {
            pageActionListener.onConfirm();
        }

        ConnectInfo info = getConnectInfo();
        // The failing code is stored before the diagnose report, so the report tells this error
        // apart from a stall, which writes -1.
        streamStats.errorCode = errorInfo.getCode().getValue();
        if (info != null) {
            streamStats.connectInfo = info;
        }
        LiveMetricsReporter.reportDiagnose(streamStats);
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        if (listener != null) {
            // Called for every info event; it samples the current render FPS and sends it to the
            // listener rounded to an int string, for example 24.6 becomes "25".
            float renderFps = (Float) (data.getOption(IPlayer.Option.RenderFPS));
            String value = String.valueOf(Math.round(renderFps));
            listener.onPlayerMessage(value);
        }
    }

    @Override
    public void onLoadingBegin() {
        loadingCallback();
        // Each stall counts toward the five that force a downgrade within one recheck period.
        degradationStrategy.onFrozen();
        ErrorReporter.logErrorMessage("onLoadingBegin");
        ConnectInfo info = getConnectInfo();
        // An errorCode of -1 marks this diagnose report as a buffering stall rather than a player
        // error.
        streamStats.errorCode = -1;
        streamStats.bufferTimes.incrementAndGet();
        if (info != null) {
            streamStats.connectInfo = info;
        }
        LiveMetricsReporter.reportDiagnose(streamStats);
    }

    @Override
    public void onLoadingEnd() {
        notifyLoadingEnd();
        ErrorReporter.logErrorMessage("onLoadingEnd");
    }

    @Override
    public void onLoadingProgress(int percent, float v) {
        // Reaching 100 percent is treated as loading end, the same as onLoadingEnd, so the
        // indicator is cleared even if only this callback arrives.
        if (percent == 100) {
            notifyLoadingEnd();
        }
        ErrorReporter.logErrorMessage("onLoadingProgress:" + percent + ",kbps:" + v);
    }

    @Override
    public void onPrepared() {
        // Playback only begins here: startPlayback and prepareAndPlay call prepare, and this
        // callback starts the player and the frame-rate sampler.
        data.start();
        albeNix.start();
        ErrorReporter.logErrorMessage("onPrepared");
    }

    @Override
    public void onRenderingStart() {
        ErrorReporter.logErrorMessage("onRenderingStart");
        if (viewCallback != null) {
            // View code 0 signals that the first frame is on screen.
            viewCallback.onItemSelected(0);
        }

        notifyLoadingEnd();

        // Measured from the last prepare call; for example, prepare at t=1000 ms and first frame
        // at t=2500 ms give 1500 ms.
        streamStats.firstRenderCost = System.currentTimeMillis() - startTime;
        ConnectInfo info = getConnectInfo();
        if (info != null) {
            streamStats.connectInfo = info;
        }
        LiveMetricsReporter.reportFirstRender(streamStats);
        //开始监听异常事件
        eventReporter.start(streamStats);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onSeiData(int type, byte[] bytes) {
        try {
            // The bytes are decoded with the platform default charset and trimmed before
            // UrlTemplateParser splits them into a version and an event payload; a null result
            // drops the frame.
            String raw = new String(bytes).trim();
            ErrorReporter.logErrorMessage("onSeiData: raw sei: " + raw);
            Pair<Integer, String> versionPrefixUrl = UrlTemplateParser.parseVersionedPrefix(raw);
            if (versionPrefixUrl != null) {
                int version = versionPrefixUrl.first;
                String eventString = versionPrefixUrl.second;
                EventStream event = JSON.parseObject(eventString, EventStream.class);
                if (event != null) {
                    LiveEventDispatcher.getInstance().dispatch(event);
                    reportSei(event, versionPrefixUrl.second);
                    ErrorReporter.logErrorMessage("onSeiData: version: " + version + ", events: " + event.toString());
                }
            }
        } catch (Exception e) {
            // Any parse or dispatch exception is caught here, so a malformed SEI payload is only
            // printed and never reaches the player's callback thread.
            e.printStackTrace();
        }
    }


    @Override
    public void onStateChanged(int playState) {
        ErrorReporter.logErrorMessage("onStateChanged: " + playState);
        playerState = playState;
    }

    public void startPlayback() {
        // Does nothing until setUrl has stored a non-empty flv URL in name.
        if (!TextUtils.isEmpty(name)) {
            data.prepare();
            startTime = System.currentTimeMillis();
        }
    }

    public void prepareAndPlay() {
        if (!TextUtils.isEmpty(name)) {
            data.prepare();
            startTime = System.currentTimeMillis();
            if (viewCallback != null) {
                // Same as startPlayback, but also sends view code 128 to the view.
                viewCallback.onItemSelected(128);
            }
        }
    }

    public final void reportSei(EventStream event, String raw) {
        // Only runs in debug builds: the event command and the raw payload are handed to the
        // intercept manager as a request on "/yx_live".
        if (AppEnvironment.isDebugBuild()) {
            Map<String, String> map = new HashMap<>();
            map.put("sei", String.valueOf(event.command));
            RequestInfo request = RequestInfo.builder
                    .create(map, null, null, null, "/yx_live");
            NamePair pair = new NamePair();
            pair.setFirst(raw);
            ChromeInterceptManger.Companion.getINSTANCE().intercept(request, pair);

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player draws only while a surface exists; surfaceDestroyed clears it with null so it
        // never renders into a released surface.
        data.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        data.redraw();
        ErrorReporter.logErrorMessage("surfaceChanged: " + format);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        data.setDisplay(null);
    }

    @Override
    public void onChangedSuccess(TrackInfo trackInfo) {
    }

    @Override
    public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
    }

    public void setViewCallback(IndexSelectListener viewCallback) {
        this.viewCallback = viewCallback;
    }

    public void setLoadingCallback(PageActionListener pageActionListener) {
        this.pageActionListener = pageActionListener;
    }

    public void setLoop2(boolean isloop) {
        if (data != null) {
            data.setLoop(isloop);
        }
    }

    public void setUrl(PullUrl pullUrl) {
        if (pullUrl != null) {
            // Only the flv URL is used. An empty one reports an error and sends view code 64,
            // leaving name and the data source unchanged.
            if (!TextUtils.isEmpty(pullUrl.flvUrl)) {
                name = pullUrl.flvUrl;
                ErrorReporter.logErrorMessage("setPath: " + pullUrl.flvUrl);
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(pullUrl.flvUrl);
                data.setDataSource(urlSource);
            } else {
                ErrorReporter.reportError(-1, "live path is null");
                if (viewCallback != null) {
                    viewCallback.onItemSelected(64);
                }
            }
        } else {
            ErrorReporter.reportError(-1, "PullUrl is null");
        }
    }

    @Override
    public void onUrlSelected(PullUrl pullUrl) {
        // Called by the degradation strategy, which can pass null when no URL has the target
        // template; null is ignored. If the new URL's flv field is empty, name still holds the old
        // URL, so startPlayback prepares the previous source again.
        if (pullUrl != null) {
            data.stop();
            setUrl(pullUrl);
            startPlayback();
        }
    }

    public long getLiveId() {
        return liveId;
    }

    public AliPlayer getPlayer() {
        return data;
    }

    public int getPlayerState() {
        return playerState;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }


}
