/*
 * Runs the home TAC requests and answers them as their ResponseCallback. The first request returns
 * every module id and how many of them still need loading, and loadedModuleCount then serves as a
 * cursor into totalModules. Each later batch asks for all ids past the cursor until none are left,
 * when onAllModulesLoaded fires. Single-module refreshes go through moduleRequest,
 * pendingModuleQueue and currentModuleId. extStr and personalizedFactor from each result go out
 * with the next request, and cancelRequests resets the batch state.
 */
package app.tangram.tac;

import android.text.TextUtils;

import com.netease.volley.Request;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.tmall.wireless.tangram.TangramEngine;

import app.http.request.ResponseCallback;
import app.util3.JsonUtil;
import app.tangram.tac.request.IndexTacRequest;
import app.tangram.tac.request.RefreshTacRequest;
import app.festival.icon.FestivalIconManager;
import abtest.manager.ABTestConfigStore;
import tangram.util.TangramErrorLog;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TacResponseHandler implements ResponseCallback {
    public Request tacRequest;
    public Request moduleRequest;
    public TangramEngine engine;
    public List<String> totalModules = new ArrayList<>();
    /**
     * Cursor into totalModules: ids before this index have been asked for.
     */
    public int loadedModuleCount = 0;
    /**
     * Cursor value saved after the last applied result; a failed batch request puts the cursor
     * back to it so the same ids are asked for again.
     */
    public int loadedBeforeCount = 0;
    public IndexTacCallback callback;
    public String extStr, personalizedFactor;
    public Map<String, Object> requestParams;
    public String currentModuleId;
    public ConcurrentLinkedQueue<RefreshTacRequest> pendingModuleQueue = new ConcurrentLinkedQueue<>();
    /**
     * firstLoad goes to onTacLoaded as its fresh flag and is true again after cancelRequests;
     * newUser is used for the empty result built in requestNextBatch.
     */
    public boolean firstLoad = true, newUser = false;

    /**
     * 首页tac接口请求结果处理类
     * @param engine tangram engine
     */
    public TacResponseHandler(TangramEngine engine) {
        this.engine = engine;
        requestParams = new HashMap<>();
        // Every request sends these params as JSON, with hasGuideTitle always false.
        requestParams.put("hasGuideTitle", false);
    }

    /**
     * @return 获取要加载的模块
     */
    public final List<String> collectPendingModules() {
        // Takes every id from the cursor to the end and moves the cursor to the end. Example: 8
        // modules and cursor 3 give 5 ids and cursor 8; a cursor already at the end gives an empty
        // list.
        List<String> res = new ArrayList<>();
        while (loadedModuleCount < totalModules.size()) {
            String moduleStr = totalModules.get(loadedModuleCount);
            res.add(moduleStr);
            loadedModuleCount++;
        }
        return res;
    }

    /**
     * 请求首页模块数据
     */
    public void requestIndexTac(boolean altInterface) {
        // cancelRequests clears totalModules and zeroes the cursor, so this request sends an empty
        // module list and a null extStr; personalizedFactor is not cleared and still goes out.
        cancelRequests();
        List<String> pendingModules = collectPendingModules();
        if (altInterface) {
            tacRequest = IndexTacRequest.queryIndexAlt(pendingModules, JsonUtil.toJsonWithBigInteger(requestParams), extStr, personalizedFactor, this, engine);
        } else {
            tacRequest = IndexTacRequest.queryIndex(pendingModules, JsonUtil.toJsonWithBigInteger(requestParams), extStr, personalizedFactor, this, engine);
        }
    }

    /**
     * 加载单模块
     * @param listId 模块id
     */
    public void requestSingleModule(String listId) {
        if (TextUtils.isEmpty(listId)) {
            return;
        }
        // Only one single-module request runs at a time. Later ids are queued and sent one by one
        // as each single-module request answers.
        if (moduleRequest == null) {
            moduleRequest = RefreshTacRequest.createRefresh(listId, JsonUtil.toJsonWithBigInteger(requestParams), engine).query(this);
            // The id is kept because the answer is reported through onModuleLoaded under the id
            // recorded here.
            currentModuleId = listId;
        } else {
            pendingModuleQueue.add(RefreshTacRequest.createRefresh(listId, JsonUtil.toJsonWithBigInteger(requestParams), engine));
        }
    }

    /**
     * 加载下一批
     * @return 是否还有更多
     */
    public boolean loadNextModules() {
        //模块请求进行中
        if (tacRequest != null) {
            return false;
        }

        //已经加载完了所有模块
        if (loadedModuleCount >= totalModules.size()) {
            return false;
        }

        return requestNextBatch();
    }

    public final void applyIndexTacResult(IndexTacRetVO vo) {
        // The clone is taken before any state changes and is what onAllModulesLoaded receives.
        IndexTacRetVO clone = vo.clone();
        //提前加载的模块数量
        if (vo.getTotalModules() != null && vo.getToLoadModules() != null) {
            totalModules.clear();
            totalModules.addAll(vo.getTotalModules());
            // The module list is replaced only when the result carries both lists. Example: 12
            // total and 7 to load set the cursor to 5, so the next batch asks for ids 5 to 11.
            // Batch results without the lists keep the cursor as it was.
            loadedModuleCount = vo.getTotalModules().size() - vo.getToLoadModules().size();
        }
        loadedBeforeCount = loadedModuleCount;

        this.extStr = vo.getExtStr();
        this.personalizedFactor = vo.getPersonalizedFactor();

        if (vo.isAbtRefresh()) {
            // A result flagged as an AB refresh clears the stored experiments.
            ABTestConfigStore.getInstance().setExperiments(null);
        }

        if (callback != null) {
            // hasNext is computed before loadNextModules moves the cursor, and onAllModulesLoaded
            // fires only when no further batch was started.
            callback.onTacLoaded(loadedModuleCount < totalModules.size(), firstLoad, vo);
            //请求下一组模块
            if (!loadNextModules()) {
                //所有模块加载完毕
                callback.onAllModulesLoaded(clone);
            }
        }

        if (firstLoad) {
            // Festival icons are hidden only on the first result after a reset.
            FestivalIconManager.getInstance().hideAllIcons();
        }
        firstLoad = false;

        newUser = vo.isNewUser();
    }

    /**
     * 发起下一组模块的加载请求
     * @return true 下一组中有要加载的
     *         false 全部加载完毕
     */
    public final boolean requestNextBatch() {
        // Follow-up batches always use the alternate index query, whatever interface the first
        // request used.
        List<String> models = collectPendingModules();

        if (!CollectionUtils2.isCollectionEmpty(models)) {
            tacRequest = IndexTacRequest.queryIndexAlt(models, JsonUtil.toJsonWithBigInteger(requestParams), extStr, personalizedFactor, this, engine);
            return true;
        } else {
            //所有模块加载完毕
            applyIndexTacResult(new IndexTacRetVO(newUser));
        }

        return false;
    }

    /**
     * Cancels both requests and resets the cursor, extStr, the module list, the single-module
     * queue and firstLoad; personalizedFactor stays until clearPersonalizedFactor.
     */
    public final void cancelRequests() {
        if (tacRequest != null) {
            tacRequest.cancel();
        }

        if (moduleRequest != null) {
            moduleRequest.cancel();
            moduleRequest = null;
        }

        loadedModuleCount = 0;
        extStr = null;
        pendingModuleQueue.clear();
        totalModules.clear();

        firstLoad = true;
    }

    public void clearPersonalizedFactor() {
        this.personalizedFactor = null;
    }

    public void setCallback(IndexTacCallback callback) {
        this.callback = callback;
    }

    public void setEngine(TangramEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onHttpErrorResponse(int tid, String requestName, int responseCode, String responseErrMsg) {
        // Responses are matched to their request by the request class name.
        if (IndexTacRequest.class.getName().equals(requestName)) {
            if (callback != null) {
                callback.onTacError(responseCode, responseErrMsg);
            }
            // Clearing tacRequest lets loadNextModules start again, and the cursor goes back to
            // loadedBeforeCount. Example: cursor 5 moved to 12 by a batch that failed goes back to
            // 5.
            tacRequest = null;
            loadedModuleCount = loadedBeforeCount;
            TangramErrorLog.logError("refresh Index Tac failed : params %d , %s , %d ,%s", tid, requestName, responseCode, responseErrMsg);
        } else if (RefreshTacRequest.class.getName().equals(requestName)) {
            TangramErrorLog.logError("refresh Index single module Tac failed : params %d , %s , %d ,%s", tid, requestName, responseCode, responseErrMsg);
            // A failed single-module request still sends the next queued one, so queued ids do not
            // wait forever.
            moduleRequest = null;
            if (pendingModuleQueue.size() != 0) {
                RefreshTacRequest req = pendingModuleQueue.poll();
                currentModuleId = req.getFirstId();
                moduleRequest = req.query(this);
            }
        } else
            TangramErrorLog.logError("error response type, params %d , %s , %d ,%s", tid, requestName, responseCode, responseErrMsg);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onHttpSuccessResponse(int tid, String requestName, Object response) {
        if (IndexTacRequest.class.getName().equals(requestName)) {
            // Cleared before the result is applied so that loadNextModules, called inside
            // applyIndexTacResult, can start the next batch.
            tacRequest = null;
            if (response instanceof IndexTacRetVO) {
                applyIndexTacResult((IndexTacRetVO) response);
            }
        } else if (RefreshTacRequest.class.getName().equals(requestName)) {
            moduleRequest = null;
            if (response instanceof IndexTacRetVO) {//模块
                IndexTacRetVO retVo = (IndexTacRetVO) response;
                if (callback != null) {
                    // Sent under the id recorded when this request went out.
                    callback.onModuleLoaded(currentModuleId, retVo.getOriginModelList());
                }
            } else {
                //error 返回体类型错误
                TangramErrorLog.logError("refresh model, return obj null, params %d , %s , %s", tid, requestName, response != null ? response.toString() : "null");
            }
            //请求下一个模块
            if (pendingModuleQueue.size() != 0) {
                RefreshTacRequest req = pendingModuleQueue.poll();
                currentModuleId = req.getFirstId();
                moduleRequest = req.query(this);
            }
        } else {
            TangramErrorLog.logError("error response type, params %d , %s , %s", tid, requestName, response != null ? response.toString() : "null");
        }
    }
}
