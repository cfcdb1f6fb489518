/*
 * Wraps an AliPlayer for one live stream: it picks a pull URL, prepares and starts playback, draws
 * into a SurfaceView, and turns player callbacks into status codes for a PageSelectListener,
 * show/hide calls for a loading StateListener, and statistics reports. A stream arrives through
 * onUrlsReady or onUrlChanged, setPullUrl sets the data source, prepare starts loading, onPrepared
 * starts playback and onRenderingStart records the time to the first frame. Buffering and
 * loading-timeout events go to the degradation strategy, which can call back onUrlChanged to
 * switch URLs and prepare again. Counters and connection details build up in statsData, which
 * destroy reports before releasing the player.
 */
package app.live.state;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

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
import com.netease.yanxuan.module.live.player.model.ConnectInfo;
import com.netease.yanxuan.module.live.utils.LiveDegradationStrategy;

import app.main.module.media.live.state.listener.PageSelectListener;
import app.main.module.media.live.state.listener.StateListener;
import app.live.state.stats.LiveStatsData;
import app.live.state.stats.LiveStatsReporter;
import util.collection.CollectionUtils2;
import live.log.LiveErrorReporter;
import live.player.events.AlbeNix;
import live.player.events.LiveEventDispatcher;
import live.player.events.LivePasterHelper;
import live.player.events.PayloadParser;
import live.player.events.RenderFpsReporter;

import java.util.List;

/**
 * Serves as the listener for every player callback registered in bindListeners and for its own
 * surface holder, so all events for this stream come back to one object.
 */
public class LivePlayer extends PlayerBase<AliPlayer, PlayerConfig>
        implements
        IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener,
        IPlayer.OnPreparedListener,
        IPlayer.OnVideoSizeChangedListener,
        IPlayer.OnRenderingStartListener,
        IPlayer.OnInfoListener,
        IPlayer.OnLoadingStatusListener,
        IPlayer.OnTrackChangedListener,
        IPlayer.OnStateChangedListener,
        IPlayer.OnSeiDataListener,
        SurfaceHolder.Callback,
        LiveDegradationStrategy.UrlListener {
    /**
     * Started in onPrepared and stopped in destroy; its averageFps supplies the FPS figure in the
     * final statistics.
     */
    public final AlbeNix playbackTracker;
    /**
     * Started with statsData once the first frame renders, and stopped in destroy.
     */
    public final RenderFpsReporter renderReporter;
    /**
     * Shared statistics record for this stream; callbacks update its counters, error code and
     * connection info, and each report call sends its current contents.
     */
    public final LiveStatsData statsData;
    public final long liveId;
    /**
     * Receives the URL list and the buffering and timeout signals; it is built with this player as
     * its listener, so URL switches arrive through onUrlChanged.
     */
    public final LiveDegradationStrategy degradationStrategy;

    public PageSelectListener statusListener;
    public SurfaceView surfaceView;
    public StateListener loadingListener;
    /**
     * Set on every prepare or retryPrepare and subtracted in onRenderingStart, so firstRenderTime
     * counts from the latest prepare call; e.g. prepare at 1000 and first frame at 2800 gives
     * 1800.
     */
    public long startTime;
    /**
     * Last value passed to onStateChanged; LivePlayerHolder.isPlaying compares it with 3.
     */
    public int state;


    /**
     * The superclass constructor has already created the player and bound its listeners when this
     * body runs, so player is non-null here; the surface callback added here is removed in
     * destroy.
     */
    public LivePlayer(long liveId, Context context, SurfaceView surfaceView) {
        super(context);
        this.surfaceView = surfaceView;
        this.liveId = liveId;
        surfaceView.getHolder().addCallback(this);
        playbackTracker = new AlbeNix(player, listener);
        renderReporter = new RenderFpsReporter(player);
        this.statsData = new LiveStatsData(liveId);
        this.degradationStrategy = new LiveDegradationStrategy(this);
    }

    @Override
    public void onUrlChanged(PullUrl url) {
        if (url != null) {
            setPullUrl(url);
            prepare();
        }
    }

    @Override
    public void bindListeners() {
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnRenderingStartListener(this);
        player.setOnInfoListener(this);
        player.setOnLoadingStatusListener(this);
        player.setOnTrackChangedListener(this);
        player.setOnStateChangedListener(this);
        player.setOnSeiDataListener(this);
    }

    @Override
    public void createPlayer() {
        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        player.setConfig(createConfig());
    }

    @Override
    public void onUrlsReady(List<PullUrl> list) {
        super.onUrlsReady(list);
        if (!CollectionUtils2.isCollectionEmpty(list)) {
            degradationStrategy.setUrls(list);
            if (statusListener != null) {
                statusListener.onPageSelected(2);
            }
            setPullUrl(LivePasterHelper.pickPullUrl(list));
        } else {
            if (statusListener != null) {
                statusListener.onPageSelected(1);
            }
        }
    }

    public void destroy() {
        // Final statistics are gathered first, while the tracker and player are still active, and
        // reported once; only then are both reporters stopped, the surface detached, the player
        // released and the strategy stopped.
        LiveErrorReporter.logError("destroy");
        statsData.averageFPS = playbackTracker.averageFps();
        ConnectInfo connectInfo = getConnectInfo();
        if (connectInfo != null) {
            statsData.connectInfo = connectInfo;
        }
        LiveStatsReporter.reportStatistics(statsData);
        playbackTracker.stop();
        renderReporter.stop();
        surfaceView.getHolder().removeCallback(this);
        player.release();
        degradationStrategy.stop();
    }

    /**
     * Reads the player's connection-info property as JSON and parses it with fastjson, giving null
     * when the property is empty. Callers overwrite statsData.connectInfo only on a non-null
     * result, so the last known value is kept.
     */
    public ConnectInfo getConnectInfo() {
        String json = player.getPropertyString(IPlayer.PropertyKey.CONNECT_INFO);
        ConnectInfo info = null;
        if (!TextUtils.isEmpty(json)) {
            info = JSON.parseObject(json, ConnectInfo.class);
            LiveErrorReporter.logError("onRenderingStart: " + json);
        }
        return info;
    }

    public long getLiveId() {
        return liveId;
    }

    public AliPlayer getPlayer() {
        return player;
    }

    public int getState() {
        return state;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * Only counts and logs the move to the background; playback is not paused here.
     */
    public void onAppBackground() {
        LiveErrorReporter.logError("onAppBackground: " + statsData.backgroundTimes.incrementAndGet());
    }

    /**
     * Both notify methods do nothing until setLoadingListener has been called.
     */
    public final void notifyLoadingStart() {
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    public final void notifyLoadingEnd() {
        if (loadingListener != null) {
            loadingListener.onDismiss();
        }
    }

    /**
     * Starts from the player's own config and overrides the timeout, retry count, delay and buffer
     * limits; mEnableSEI must stay true for onSeiData to receive the in-stream event payloads.
     */
    public PlayerConfig createConfig() {
        PlayerConfig config = player.getConfig();
        config.mNetworkTimeout = 10000;
        config.mNetworkRetryCount = 5;
        config.mMaxDelayTime = 5000;
        config.mMaxBufferDuration = 30000;
        config.mHighBufferDuration = 5000;
        config.mStartBufferDuration = 4000;
        config.mEnableSEI = true;
        return config;
    }

    @Override
    public void onCompletion() {
        LiveErrorReporter.logError("onCompletion");
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Network-unknown errors pass their raw code value straight to the status listener and
        // skip PlayerErrorHandler, so they are not sent to LiveErrorReporter.report; other errors
        // are reported and mapped to 16, 32 or 64.
        if (errorInfo.getCode() == ErrorCode.ERROR_NETWORK_UNKNOWN) {
            if (statusListener != null) {
                statusListener.onPageSelected(ErrorCode.ERROR_NETWORK_UNKNOWN.getValue());
            }
        } else {
            PlayerErrorHandler.handleError(errorInfo, statusListener);
        }
        // Independently of the branch above, a loading timeout also bumps the timeout counter and
        // tells the strategy, which may switch URLs.
        if (errorInfo.getCode() == ErrorCode.ERROR_LOADING_TIMEOUT) {
            statsData.networkTimeOutTimes.incrementAndGet();
            this.degradationStrategy.onTimeout();
        }
        // The loading indicator is dismissed for every error, then the error code and connection
        // info go into a diagnose report.
        if (loadingListener != null) {
            loadingListener.onDismiss();
        }
        ConnectInfo info = getConnectInfo();
        statsData.errorCode = errorInfo.getCode().getValue();
        if (info != null) {
            statsData.connectInfo = info;
        }
        LiveStatsReporter.reportDiagnose(statsData);
    }


    @Override
    public void onInfo(InfoBean infoBean) {
        float fps = (Float) player.getOption(IPlayer.Option.RenderFPS);
        listener.onMessage(String.valueOf(Math.round(fps)));
    }

    @Override
    public void onLoadingBegin() {
        // A stall shows the loading indicator and notifies the strategy, which may switch to
        // another URL.
        notifyLoadingStart();
        this.degradationStrategy.onFrozen();
        LiveErrorReporter.logError("onLoadingBegin");
        ConnectInfo info = getConnectInfo();
        // Resets the shared error code so this buffering report does not carry the code of an
        // earlier error, then counts the buffer event.
        statsData.errorCode = -1;
        statsData.bufferTimes.incrementAndGet();
        if (info != null) {
            statsData.connectInfo = info;
        }
        LiveStatsReporter.reportDiagnose(statsData);
    }

    @Override
    public void onLoadingEnd() {
        notifyLoadingEnd();
        LiveErrorReporter.logError("onLoadingEnd");
    }

    @Override
    public void onLoadingProgress(int progress, float kbps) {
        // Full progress hides the indicator too, so onDismiss may be called again when
        // onLoadingEnd follows.
        if (progress == 100) {
            notifyLoadingEnd();
        }
        LiveErrorReporter.logError("onLoadingProgress:" + progress + ",kbps:" + kbps);
    }

    @Override
    public void onPrepared() {
        // Playback starts as soon as preparation finishes; there is no separate start call.
        player.start();
        playbackTracker.start();
        LiveErrorReporter.logError("onPrepared");
    }

    @Override
    public void onRenderingStart() {
        LiveErrorReporter.logError("onRenderingStart");
        if (statusListener != null) {
            statusListener.onPageSelected(0);
        }
        notifyLoadingEnd();
        statsData.firstRenderTime = System.currentTimeMillis() - startTime;
        ConnectInfo info = getConnectInfo();
        if (info != null) {
            statsData.connectInfo = info;
        }
        LiveStatsReporter.reportFirstRender(statsData);
        renderReporter.start(statsData);
    }

    @Override
    public void onSeiData(int type, byte[] data) {
        try {
            String rawText = new String(data).trim();
            LiveErrorReporter.logError("onSeiData: raw sei: " + rawText);
            Pair<Integer, String> versionedPayload = PayloadParser.parseVersionedPayload(rawText);
            if (versionedPayload != null) {
                int version = versionedPayload.first;
                String jsonPayload = versionedPayload.second;
                EventStream stream = JSON.parseObject(jsonPayload, EventStream.class);
                if (stream != null) {
                    LiveEventDispatcher.getInstance().dispatch(stream);
                    LiveErrorReporter.logError("onSeiData: version: " + version + ", events: " + stream.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStateChanged(int newState) {
        LiveErrorReporter.logError("onStateChanged: " + newState);
        this.state = newState;
    }

    /**
     * Does nothing until setPullUrl has accepted a non-empty flvUrl; otherwise prepares the
     * current data source and restarts the first-render timer.
     */
    public void prepare() {
        if (!TextUtils.isEmpty(url)) {
            player.prepare();
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

    }

    @Override
    public void onChangedSuccess(TrackInfo trackInfo) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    /**
     * Same as prepare, but also reports status 128 to the status listener.
     */
    public void retryPrepare() {
        if (!TextUtils.isEmpty(url)) {
            player.prepare();
            startTime = System.currentTimeMillis();
            if (statusListener != null) {
                statusListener.onPageSelected(128);
            }
        }
    }

    public void setLoadingListener(StateListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Only flvUrl is used. A PullUrl without one reports status 64 and leaves url and the data
     * source as they were; a null PullUrl is only reported. A new source takes effect on the next
     * prepare.
     */
    public void setPullUrl(PullUrl data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.flvUrl)) {
                url = data.flvUrl;
                LiveErrorReporter.logError("setPath: " + data.flvUrl);
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(data.flvUrl);
                player.setDataSource(urlSource);
            } else {
                LiveErrorReporter.report(-1, "live path is null");
                if (statusListener != null) {
                    statusListener.onPageSelected(64);
                }
            }
        } else {
            LiveErrorReporter.report(-1, "PullUrl is null");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        // Asks the player to redraw into the resized surface.
        player.redraw();
        LiveErrorReporter.logError("surfaceChanged: " + format);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        player.setDisplay(surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        player.setDisplay(null);
    }

    public void setStatusListener(PageSelectListener listener) {
        this.statusListener = listener;
    }
}
