/*
 * Loads the home page's TAC modules over two channels that share params and use this object as the
 * HttpCallback, telling responses apart by request class name. On the main channel, loadTac sends
 * a TacIndexRequest; the first call waits on HomePagePrefetchHelper instead. Each main response is
 * parsed through the engine, and applyTacResult records the full and still-to-load module ids and
 * notifies the listener. It then sends follow-up batches through hasMorePending until loadedCount
 * reaches loadedModules.size(), and at that point caches the result and posts GetIndexDataEvent.
 * On the single-module channel, queryModule runs one TacRefreshRequest at a time, keeps further
 * keys in pendingQueue and sends the next one when each response or error arrives.
 */
package homeindex;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.GetIndexDataEvent;
import com.netease.talnolor.tangram.domain.repository.prefetch.HomePagePrefetchHelper;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.tmall.wireless.tangram.TangramEngine;

import app.util.JsonUtil;
import app.util3.CollectionUtils;
import festival.IconEntranceManager;
import app.meldebex.MeldeBexManager;
import home.ui.HomeStatsTracker;
import abtest.AbtConfigHolder;
import app.tangram.support.TangramDataParser;
import app.tangram.support.TangramErrorReporter;
import tac.TacIndexRequest;
import tac.TacParams;
import tac.TacRefreshRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class IndexTacModuleLoader implements HttpCallback {
    public TangramEngine tangramEngine;

    //index接口返回回调
    public IndexTacListener listener;
    //请求tac的请求对象
    public Request mainRequest;
    //模块请求对象 由于所有模块请求排队的，所以只有1个
    public Request moduleRequest;
    //所有加载的模块ID
    public List<String> loadedModules = new ArrayList<>();
    //加载到的index
    public int loadedCount = 0;
    //记录上一条
    public int lastLoadedCount = 0;
    //是否允许预加载
    public boolean cacheAllowed = true;
    //后台加载模块队列，按顺序加载模块
    public ConcurrentLinkedQueue<TacRefreshRequest> pendingQueue = new ConcurrentLinkedQueue<>();
    /**
     * Taken from each main response and sent back in every later main request; resetPersonalFactor
     * clears it.
     */
    public String personalizedFactor;
    //第一次加载
    public boolean firstLoad = true;
    //个性化参数用的
    public Map<String,Object> params;
    //是否新用户
    public boolean newUser = false;

    public boolean mainLoadSucceeded = false;

    /**
     * Guards the one-time registration with HomePagePrefetchHelper. cancelRequests does not reset
     * it, so only the first loadTac goes through the prefetch listener.
     */
    public boolean loaded =false;

    /**
     * params starts empty and is serialized as the retain field of both main and module requests.
     */
    public IndexTacModuleLoader(TangramEngine engine) {
        this.tangramEngine = engine;
        this.params = new HashMap<>();
    }

    // 最后加载的模块
    public String currentModuleId;

    /**
     * cancelRequests runs first and clears loadedModules, so getPendingModules returns an empty
     * key list for this request. The first call registers a prefetch listener: onReady sends a
     * fresh request, while onSuccess and onError pass the prefetched result through the same
     * callbacks a network response uses.
     */
    public void loadTac(final boolean allowPrefetch) {
        cancelRequests();
        if(!loaded) {
            loaded = true;
            FeedbackLog.reportCrash("mainpage load start   ");
            HomePagePrefetchHelper.INSTANCE.addIndexListener(new HomePagePrefetchHelper.OnIndexReadyListener() {
                @Override
                public void onReady() {
                    FeedbackLog.reportCrash("mainpage load start  重新请求   ");
                    sendRequest(buildRequest(allowPrefetch, cacheAllowed, getPendingModules()));
                }

                @Override
                public void onError(int code, String taskName, int errorCode, String errorMsg) {
                    IndexTacModuleLoader.this.onHttpErrorResponse(code, taskName, errorCode, errorMsg);
                    FeedbackLog.reportCrash(" \n ************************ \n  mainpage load end erro    \n ******************************\n ");
                }

                @Override
                public void onSuccess(int code, String taskName, Object data) {
                    FeedbackLog.reportCrash(" \n ************************ \n  mainpage load end 预加载成功    \n ******************************\n ");
                    IndexTacModuleLoader.this.onHttpSuccessResponse(code, taskName, data);
                }
            });
        }else {
            // Here allowPrefetch becomes the source flag (1 when true), and cacheAllowed becomes
            // the personalized flag.
            sendRequest(buildRequest(allowPrefetch, cacheAllowed, getPendingModules()));
        }
    }

    /**
     * 查询模块
     *
     * @param key
     */
    public void queryModule(String key) {
        // Null or empty keys are ignored and nothing is queued.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Only one module request runs at a time. Later keys queue and are sent one by one as
        // each module request answers.
        if (moduleRequest == null) {
            //当前没有模块在加载
            moduleRequest = TacRefreshRequest.create(key, JsonUtil.toJsonSafe(params)).query(this);
            // Module responses are matched by type only, so this key tells the listener which
            // module a response belongs to.
            currentModuleId = key;
        } else {
            //动态模块在主动加载排队
            pendingQueue.add(TacRefreshRequest.create(key, JsonUtil.toJsonSafe(params)));
        }

    }

    /**
     * 继续加载剩余模块，返回是否发起了请求
     */
    public boolean hasMorePending() {
        // Returns false while a main request is in flight or when every module id has already been
        // requested. Otherwise loadNextBatch sends the rest. Example: 10 total with loadedCount 6
        // sends ids 6 to 9.
        if (mainRequest != null) {
            return false;
        }
        if (loadedCount >= loadedModules.size()) {
            return false;
        }
        return loadNextBatch();
    }

    /**
     * 距上次加载超过刷新间隔时返回true
     */
    public boolean shouldRefresh() {
        // The interval is in seconds and is compared with elapsedRealtime milliseconds. Zero or
        // less disables the refresh, and smaller values are raised to 3600. Example: 1800 becomes
        // 3600, so a refresh starts after 3,600,000 ms.
        int timeout = GlobalInfo.getBackToIndexRefreshInterval();
        //返回0，不走刷新,小于等于0，不走刷新
        if (timeout <= 0) {
            return false;
        }
        //最短间隔一个小时
        timeout = Math.max(timeout, 60 * 60);

        // lastLoadTime starts at 0, so before the first successful main response the interval is
        // the time since boot.
        final long interval = SystemClock.elapsedRealtime() - lastLoadTime;
        boolean refresh = interval >= timeout * 1000;
        if (refresh) {
            HomeStatsTracker.trackBackRefresh(String.valueOf(interval));
        }
        return refresh;
    }

    /**
     * 加载下一批
     *
     * @return 是否有新的加载任务
     */
    public final boolean loadNextBatch() {
        // Takes the remaining ids and advances loadedCount. When none are left, it delivers an
        // empty result built with the last newUser flag, so the listener still gets a final
        // callback and the cache is written.
        List<String> modules = getPendingModules();
        if (!CollectionUtils.isEmpty(modules)) {
            sendRequest(buildTacRequest(cacheAllowed, modules));
            return true;
        }
        //没有了
        applyTacResult(new IndexTacRetVO(newUser));
        return false;
    }

    public long lastLoadTime;


    /**
     * 结果处理，分发
     */
    public final void applyTacResult(IndexTacRetVO retVO) {
        // The clone is taken before the listener sees retVO, so the cache gets the data as it came
        // from the request.
        final IndexTacRetVO cacheVO = retVO.clone();

        //如果存在ajax的模块，把所有的模块也拢上
        if (retVO.getTotalModules() != null && retVO.getToLoadModules() != null) {
            // When the response lists both sets, loadedModules becomes the full list and
            // loadedCount marks those already delivered. Example: 12 total and 5 to load give
            // loadedCount 7, so entries 7 to 11 are pending.
            loadedModules.clear();
            loadedModules.addAll(retVO.getTotalModules());
            loadedCount = retVO.getTotalModules().size() - retVO.getToLoadModules().size();
        }
        // Snapshot that a main error restores, so the ids of a failed batch are requested again.
        lastLoadedCount = loadedCount;

        this.personalizedFactor = retVO.getPersonalizedFactor();

        if (retVO.isAbtRefresh()) {
            //重置abt实验
            AbtConfigHolder.getInstance().setExperiments(null);
        }

        if (listener != null) {
            // hasMore is computed before hasMorePending may send the next batch. mainRequest was
            // already cleared by the success handler, so the follow-up can start here. Only when
            // nothing more is sent are the clone cached and the event posted.
            listener.onTacLoaded(loadedCount < loadedModules.size(), firstLoad, retVO);
            if (!hasMorePending()) {
                //缓存数据
                listener.onTacCached(cacheVO);
                EventBusManager.getInstance().post(new GetIndexDataEvent(retVO.getComplianceUrl()));
            }
        }

        // These loads start only after the first result delivered since the last cancelRequests.
        if (firstLoad) {
            IconEntranceManager.getInstance().startLoading();
            MeldeBexManager.INSTANCE.fetchLiveInfo();
        }
        firstLoad = false;
        // Kept for the empty result that loadNextBatch builds once no modules remain.
        newUser = retVO.isNewUser();
    }


    /**
     * Stops both channels and drops queued module keys. It also resets progress, so the next main
     * response rebuilds the module list from scratch.
     */
    public final void cancelRequests() {
        if (mainRequest != null) {
            mainRequest.cancel();
        }
        if (moduleRequest != null) {
            moduleRequest.cancel();
            moduleRequest = null;
        }
        loadedCount = 0;
        pendingQueue.clear();
        loadedModules.clear();
        // With firstLoad reset, the next delivered result is reported as a first screen again.
        firstLoad = true;
    }

    public void setListener(IndexTacListener listener) {
        this.listener = listener;
    }

    public void setEngine(TangramEngine engine) {
        this.tangramEngine = engine;
    }

    public void setCacheAllowed(boolean cacheAllowed) {
        this.cacheAllowed = cacheAllowed;
    }

    public void resetPersonalFactor() {
        this.personalizedFactor = null;
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String reqType, int errorCode, String message) {

        // On a main failure the listener is told, loadedCount rewinds to lastLoadedCount and
        // mainRequest is cleared, so hasMorePending can resend the same ids.
        if (TacIndexRequest.class.getName().equals(reqType)) {
            FeedbackLog.reportCrash(" \n ************************ \n  mainpage load end erro    \n ******************************\n ");

            if (listener != null) {
                listener.onTacError(errorCode, message);
            }

            loadedCount = lastLoadedCount;
            mainRequest = null;

            TangramErrorReporter.reportError("refresh Index Tac failed : params %d , %s , %d ,%s", requestCode, reqType, errorCode, message);
        } else if (TacRefreshRequest.class.getName().equals(reqType)) {

            // A failed module still advances the queue, so one failure does not stall the keys
            // queued after it.
            TangramErrorReporter.reportError("refresh Index single module Tac failed : params %d , %s , %d ,%s", requestCode, reqType, errorCode, message);

            moduleRequest = null;
            if (pendingQueue.size() != 0) {
                TacRefreshRequest request = pendingQueue.poll();
                currentModuleId = request.getFirstKey();
                moduleRequest = request.query(this);
            }
        } else {
            TangramErrorReporter.reportError("error response type, params %d , %s , %d ,%s", requestCode, reqType, errorCode, message);
        }
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    @Override
    public void onHttpSuccessResponse(int requestCode, String reqType, Object responseVO) {

        // The timestamp set here feeds shouldRefresh. A response that is not an IndexTacRetVO is
        // ignored once mainRequest has been cleared.
        if (TacIndexRequest.class.getName().equals(reqType)) {
            mainLoadSucceeded = true;
            FeedbackLog.reportCrash(" \n ************************ \n  mainpage load end 成功   开始渲染  \n ******************************\n ");
            mainRequest = null;
            lastLoadTime = SystemClock.elapsedRealtime();
            if (responseVO instanceof IndexTacRetVO) {
                IndexTacRetVO retVO = (IndexTacRetVO) responseVO;
                //json解析
                TangramDataParser.parseModelList(retVO, tangramEngine);
                applyTacResult(retVO);
            }
        } else if (TacRefreshRequest.class.getName().equals(reqType)) {
            // The queue advances whatever the payload is. A valid one is reported to the listener
            // under currentModuleId with its raw model array.
            moduleRequest = null;
            if (responseVO instanceof IndexTacRetVO) {
                IndexTacRetVO retVO = (IndexTacRetVO) responseVO;
                if (listener != null) {
                    listener.onModelRefreshed(currentModuleId, retVO.getOriginModelList());
                }
            } else {
                TangramErrorReporter.reportError("refresh model, return obj null, params %d , %s , %s", requestCode, reqType, responseVO != null ? responseVO.toString() : "null");
            }
            if (pendingQueue.size() != 0) {
                //取出队列，继续请求
                TacRefreshRequest request = pendingQueue.poll();
                currentModuleId = request.getFirstKey();
                moduleRequest = request.query(this);
            }
        } else {
            TangramErrorReporter.reportError("error response type, params %d , %s , %s", requestCode, reqType, responseVO != null ? responseVO.toString() : "null");
        }
    }

    /**
     * 取出剩余待加载的模块
     *
     * @return 可以加载的模块ID list
     */
    public final List<String> getPendingModules() {
        // Consumes ids by moving loadedCount to the end, so a second call returns an empty list
        // until applyTacResult or a main error moves it back. Example: 10 ids with loadedCount 6
        // return ids 6 to 9 and leave loadedCount at 10.
        List<String> data = new ArrayList<>();
        while (loadedCount < loadedModules.size()) {
            data.add(loadedModules.get(loadedCount));
            loadedCount++;
        }
        return data;
    }

    /**
     * Follow-up batches always go out with source 1; the flag passed in becomes the personalized
     * flag.
     */
    public final TacParams buildTacRequest(boolean allowPrefetch, List<String> modules) {
       return buildRequest(true,allowPrefetch,modules);
    }
    /**
     * 构建请求参数
     */
    public final TacParams buildRequest(boolean isAutoLoad, boolean allowPrefetch, List<String> list) {
        // personalizedFactor is null before the first main response and after resetPersonalFactor.
        TacParams.Builder builder = new TacParams.Builder();
        builder.setKeys(list)
                .setRetainField(JsonUtil.toJsonSafe(params))
                .setSource(isAutoLoad ? 1 : 0)
                .setPersonalized(allowPrefetch)
                .setPersonalizedFactor(personalizedFactor);
        return builder.build();
    }

    public final void sendRequest(TacParams tacParams) {
        // Each send replaces mainRequest, and that reference is the in-flight marker
        // hasMorePending checks.
        mainRequest = TacIndexRequest.create(tacParams, this);
    }


}
