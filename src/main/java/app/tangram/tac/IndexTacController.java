/*
 * Controls home-page TAC loading: TacResponseHandler fetches module batches and single modules,
 * while IndexRecommendLoader pages recommendations and tracks scroll. When abTestEnabled,
 * front-page and recommendation requests skip the network and are answered from mock JSON parsed
 * by the current engine. Recommendation responses can be merged into rcmdCache while rcmdRequested
 * is set. setEngine keeps both loaders on the same engine, and setCallback hands the same callback
 * to the handler and to this controller.
 */
package app.tangram.tac;

import app.tangram.parser.IndexDataLoader;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import app.http.request.ResponseCallback;
import app.util3.ThreadUtil;
import app.userconfig.ServerEnvironment;
import app.prefs.accessors.TestPrefs;
import app.tangram.tac.mock.MockDataReader;
import app.tangram.tac.request.RcmdTacRequest;
import app.tangram.guesslike.GuessLikePresenterFactory;
import com.netease.yanxuan.application.AppContext;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 首页tac接口请求/处理管理类
 */
public class IndexTacController {
    /**
     * 首页模块加载器
     */
    public TacResponseHandler tacLoader;
    public IndexRecommendLoader rcmdLoader;
    public TangramEngine engine;

    /**
     * Read once when the controller is built; true only in the test environment with the Tangram
     * mock preference on.
     */
    public boolean abTestEnabled = ServerEnvironment.isTestEnv() && TestPrefs.isTangramMock();

    /**
     * Page number sent with each recommendation query through query2.
     */
    public int pageIndex = 0;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean rcmdRequested = false;

    public IndexTacCallback listener;

    public IndexTacRcmdRetVO rcmdCache;

    public IndexTacController(TangramEngine engine) {
        tacLoader = new TacResponseHandler(engine);
        this.engine = engine;
        rcmdLoader = new IndexRecommendLoader(engine);
    }

    /**
     * Ignored unless rcmdRequested. The first response is kept as it is; later ones add their
     * items to its list and overwrite idList, rcmdVer, extStr and retainField with the newest
     * values. Example: a cache of 10 items plus a response of 8 holds 18 items, with paging fields
     * from the 8-item response.
     */
    public void mergeRcmd(IndexTacRcmdRetVO vo) {
        if (!rcmdRequested) {
            return;
        }

        if (rcmdCache == null) {
            rcmdCache = vo;
        } else {
            rcmdCache.indexRcmdDataList.addAll(vo.indexRcmdDataList);
            rcmdCache.idList = vo.idList;
            rcmdCache.rcmdVer = vo.rcmdVer;
            rcmdCache.extStr = vo.extStr;
            rcmdCache.retainField = vo.retainField;
        }
    }

    public void bindView(HTRefreshRecyclerView recyclerView) {
        if (rcmdLoader != null) {
            rcmdLoader.bindScrollListener(recyclerView);
        }
    }


    public void setRcmdRequested(boolean rcmdRequested) {
        this.rcmdRequested = rcmdRequested;
    }

    /**
     * 请求首页推荐接口
     *
     * @param callback interface
     */
    public void requestRcmd(final ResponseCallback callback) {
        if (abTestEnabled) {
            // The mock answer is posted to the main thread with tid 1 and the real request's class
            // name, so the callback handles it as a normal recommendation response; it may be null
            // if the mock JSON is malformed.
            ThreadUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpSuccessResponse(1, RcmdTacRequest.class.getName(), loadRcmd());
                }
            });
        } else if (!(rcmdLoader.query2(pageIndex, callback))) {
            if (callback != null) {
                // When query2 answers false, a made-up error is sent with the main thread's id as
                // tid and code -444, and a Crashlytics log line is left.
                callback.onHttpErrorResponse((int) (Looper.getMainLooper().getThread().getId()), RcmdTacRequest.class.getName(), -444, "error_get_rcmd");
                //发送异常
                try {
                    FirebaseCrashlytics.getInstance().log("index_rcmdFailed, null mTypeAbTester");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the front-page mock, parses and decorates it with the current engine, and keeps both
     * the cards and the raw array; null if the mock is not valid JSON.
     */
    public final IndexTacRetVO loadIndexTac() {
        try {
            String mockTac = MockDataReader.readFrontPageMock(AppContext.getContext());
            JSONArray array = new JSONArray(mockTac);
            List<Card> cards = IndexDataLoader.decorate(engine.parseData(array));
            IndexTacRetVO retVO = new IndexTacRetVO();
            retVO.setModelList(cards);
            retVO.setOriginModelList(array);
            return retVO;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final IndexTacRcmdRetVO loadRcmd() {
        try {
            String mock = MockDataReader.readRcmdMock(AppContext.getContext());
            JSONArray array = new JSONArray(mock);
            List<Card> cards = IndexDataLoader.decorate(engine.parseData(array));
            IndexTacRcmdRetVO vo = new IndexTacRcmdRetVO();
            vo.indexRcmdDataList = cards;
            vo.originRcmdDataList = array;
            return vo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 刷新首页数据
     */
    @SuppressWarnings("ConstantConditions")
    public void refreshIndexTac(boolean altMode) {
        if (abTestEnabled && listener != null) {
            IndexTacRetVO front = loadIndexTac();
            // onAllModulesLoaded gets a clone, not the same instance that onTacLoaded got, as in
            // TacResponseHandler.applyIndexTacResult.
            IndexTacRetVO clone = front == null ? null : front.clone();
            listener.onTacLoaded(false, true, front);
            listener.onAllModulesLoaded(clone);
        } else {
            tacLoader.requestIndexTac(altMode);
        }

        // The recommendation loader is reset on every refresh, mock or not.
        rcmdLoader.reset();
    }

    /**
     * 单模块请求
     * @param moduleId 模块id
     */
    public void requestModule(String moduleId) {
        tacLoader.requestSingleModule(moduleId);
    }

    /**
     * 首页加载更多模块
     */
    public void loadMoreRcmd() {
        if (abTestEnabled && listener != null) {
            // In mock mode the whole mock front page is loaded again and reported as fresh with no
            // next page, in place of a next batch.
            listener.onTacLoaded(false, true, loadIndexTac());
            return;
        }

        tacLoader.loadNextModules();
    }

    public void onRefreshDone(boolean refreshHeader, boolean isFromWeb) {
        // Only a refresh that came from the web clears the personalized factor and the guess-like
        // cache.
        if (isFromWeb) {
            if (tacLoader != null) {
                tacLoader.clearPersonalizedFactor();
            }

            GuessLikePresenterFactory.getInstance().clearCache();
        }
    }

    /**
     * 是否还有更多模块
     */
    public boolean hasMoreRcmd() {
        // Mock mode always reports more recommendations.
        return abTestEnabled || rcmdLoader.hasMore();
    }

    /**
     * Clears only the loader's retain fields; resetAll below also resets the loader and drops
     * rcmdCache.
     */
    public void resetRcmd() {
        rcmdLoader.clearRetainFields();
    }

    public void resetAll() {
        rcmdLoader.reset();
        clearRcmdCache();
    }

    public void clearRcmdCache() {
        rcmdCache = null;
    }

    public void setCallback(IndexTacCallback callback) {
        tacLoader.setCallback(callback);
        this.listener = callback;
    }

    public IndexTacRcmdRetVO getRcmdCache() {
        return rcmdCache;
    }

    public void setEngine(@NonNull TangramEngine engine) {
        // Passing the current engine again does nothing; a new engine is handed to both loaders.
        if (this.engine != engine) {
            this.engine = engine;
            if (tacLoader != null) {
                tacLoader.setEngine(engine);
            }

            if (null != rcmdLoader) {
                rcmdLoader.setEngine(engine);
            }
        }
    }
}
