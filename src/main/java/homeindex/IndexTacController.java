/*
 * Coordinates home-page TAC loading by delegating main and single-module loads to
 * IndexTacModuleLoader and recommendation paging to RecommendTacLoader; all three hold the same
 * TangramEngine, and updateEngine swaps it in all of them. When useNewTac is set and a listener
 * exists, refreshTac and loadMore skip the network and hand the listener data parsed from
 * MockDataReader through the engine. requestRcmd likewise posts a parsed mock recommendation
 * instead of paging. Recommendation pages are collected in mRcmd by mergeRcmd, but only after
 * setRcmdAccepted(true). setListener must come before refreshTac, because with no listener even
 * mock mode falls back to the module loader.
 */
package homeindex;

import app.tangram.parser.IndexDataLoader;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import app.config.AppEnvironment;
import app.account.TestPrefs;
import app.util.HandlerUtil;
import tangram.cache.TangramCellCache;
import tac.TacRcmdRequest;

import app.tangram.tac.mock.MockDataReader;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 调用入口
 */

public class IndexTacController {

    /**
     * Evaluated once per instance, at construction. It is true only on debug builds with the mock
     * preference on, and switches refreshTac, loadMore, requestRcmd and hasMore to mock data.
     */
    public boolean useNewTac = AppEnvironment.isDebugBuild() && TestPrefs.isTangramMock();
    //是否允许解析recommend
    public boolean mRcmdAccept = false;
    /**
     * Passed to RecommendTacLoader.requestMore as the request index; callers change it through
     * setPageIndex.
     */
    public int mPageIndex = 0;
    //tac 引擎
    public TangramEngine mEngine;
    //首页回调入口
    public IndexTacListener mListener;
    //所有加载的模块
    public IndexTacRcmdRetVO mRcmd;
    //tac加载
    public IndexTacModuleLoader mModuleLoader;
    //recycler 加载
    public RecommendTacLoader mRcmdLoader;

    /**
     * Both loaders get this same engine; updateEngine keeps the three references in step.
     */
    public IndexTacController(TangramEngine engine) {
        mEngine = engine;
        mModuleLoader = new IndexTacModuleLoader(engine);
        mRcmdLoader = new RecommendTacLoader(engine);
    }

    public void setRcmdAccepted(boolean accepted) {
        this.mRcmdAccept = accepted;
    }

    public IndexTacRcmdRetVO getRcmd() {
        return mRcmd;
    }

    /**
     * Pages are dropped while mRcmdAccept is false. The first accepted page is kept as is. Each
     * later page appends its cards and replaces idList, rcmdVer, extStr and retainField with its
     * own. Example: pages of 10 and then 8 cards leave 18 cards with the second page's idList.
     */
    public void mergeRcmd(IndexTacRcmdRetVO rcmdVO) {
        if (!mRcmdAccept) {
            return;
        }
        if (mRcmd == null) {
            mRcmd = rcmdVO;
        } else {
            mRcmd.indexRcmdDataList.addAll(rcmdVO.indexRcmdDataList);
            //一函下发 替换
            mRcmd.idList = rcmdVO.idList;
            mRcmd.rcmdVer = rcmdVO.rcmdVer;
            mRcmd.extStr = rcmdVO.extStr;
            mRcmd.retainField = rcmdVO.retainField;
        }

    }

    public void bindRecyclerView(HTRefreshRecyclerView ptrRecyclerView) {
        if (mRcmdLoader != null) {
            mRcmdLoader.bindRecyclerView(ptrRecyclerView);
        }
    }

    /**
     * In mock mode this posts a success to the main thread with request code 1, TacRcmdRequest's
     * class name as the type, and the parsed mock recommendation. Otherwise it asks the loader for
     * the page at mPageIndex. When no request is started, the callback gets an error carrying the
     * main thread id, error code -444 and message error_get_rcmd.
     */
    public void requestRcmd(final HttpCallback callback) {
        if (useNewTac) {
            HandlerUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpSuccessResponse(1, TacRcmdRequest.class.getName(), IndexTacController.fetchRcmdFromCache(IndexTacController.this));
                }
            });
        } else {
            if (!mRcmdLoader.requestMore(mPageIndex, callback)) {
                //所有加载完毕
                if (callback != null) {
                    callback.onHttpErrorResponse((int) Looper.getMainLooper().getThread().getId(), TacRcmdRequest.class.getName(), -444, "error_get_rcmd");
                }
            }
        }
    }

    /**
     * Static bridge so the anonymous Runnable reads through the enclosing controller instance.
     */
    public static IndexTacRcmdRetVO fetchRcmdFromCache(IndexTacController controller) {
        return controller.readRcmdFromCache();
    }

    /**
     * Reads the front-page mock text and parses it into cards with the current engine. The cards
     * are decorated and stored alongside the raw array. Returns null when the text is not a valid
     * JSON array.
     */
    public final IndexTacRetVO readTacFromCache() {
        JSONArray array;
        try {
            String json = MockDataReader.readFrontPageMock(AppContext.getContext());
            array = new JSONArray(json);
            List<Card> cards = IndexDataLoader.decorate(mEngine.parseData(array));
            IndexTacRetVO retVO = new IndexTacRetVO();
            retVO.setModelList(cards);
            retVO.setOriginModelList(array);
            return retVO;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same steps as readTacFromCache with the recommendation mock, filling
     * indexRcmdDataList and originRcmdDataList.
     */
    public final IndexTacRcmdRetVO readRcmdFromCache() {
        JSONArray array;
        try {
            String json = MockDataReader.readRcmdMock(AppContext.getContext());
            array = new JSONArray(json);
            List<Card> cards = IndexDataLoader.decorate(mEngine.parseData(array));
            IndexTacRcmdRetVO retVO = new IndexTacRcmdRetVO();
            retVO.indexRcmdDataList = cards;
            retVO.originRcmdDataList = array;
            return retVO;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    /**
     * Mock mode always reports more, so paging never ends there.
     */
    public boolean hasMore() {
        return useNewTac || mRcmdLoader.hasMore();
    }

    //清空mRetainField
    public void resetLoader() {
        // This also sets the loader's firstPage back to true, so its next successful response
        // replaces idList.
        mRcmdLoader.clearRetainFields();
    }

    public void clearRcmd() {
        mRcmd = null;
    }

    public void setRcmdListener(HttpCallback listener) {
        mRcmdLoader.setListener(listener);
    }

    /**
     * tac的入口，所有的功能都收敛到该controller
     */
    public void refreshTac(boolean allowPrefetch) {
        // The mock branch needs a listener; without one, the module loader runs even in mock mode.
        // The clone is made before onTacLoaded, so onTacCached gets a copy taken before the
        // listener sees the data.
        if (useNewTac && mListener != null) {
            IndexTacRetVO tacRetVO = readTacFromCache();
            if (tacRetVO != null) {
                IndexTacRetVO rawVO = tacRetVO.clone();
                mListener.onTacLoaded(false, true, tacRetVO);
                mListener.onTacCached(rawVO);
            }
        } else {
            mModuleLoader.loadTac(allowPrefetch);
        }
        // Recommendation paging restarts on every refresh, in both modes.
        mRcmdLoader.reset();
    }

    public void loadModule(String key) {
        mModuleLoader.queryModule(key);
    }

    public void loadMore() {
        // Mock mode re-delivers the whole mock page as a first screen. Otherwise the module loader
        // requests any modules still pending, unless a main request is in flight.
        if (useNewTac && mListener != null) {
            IndexTacRetVO tacRetVO = readTacFromCache();
            mListener.onTacLoaded(false, true, tacRetVO);
        } else {
            mModuleLoader.hasMorePending();
        }
    }

    /**
     * True once the time since the last successful main load reaches the configured refresh
     * interval.
     */
    public boolean isModulesPending() {
        return mModuleLoader.shouldRefresh();
    }

    /**
     * Only recovery has an effect. It drops the personalized factor, so the next request sends
     * none, and empties the shared cell cache.
     */
    public void onPageEnd(boolean autoLogin, boolean recovery) {
        if (recovery) {
            if (mModuleLoader != null) {
                mModuleLoader.resetPersonalFactor();
            }
            TangramCellCache.getInstance().clearCache();
        }
    }

    /**
     * Cancels any in-flight recommendation request, restarts paging and drops the collected pages.
     */
    public void reset() {
        mRcmdLoader.reset();
        clearRcmd();
    }

    public void setAllowPrefetch(boolean prefetch) {
        mModuleLoader.setCacheAllowed(prefetch);
    }

    /**
     * The module loader uses the listener for network results; the controller keeps its own
     * reference for the mock branches.
     */
    public void setListener(IndexTacListener listener) {
        mModuleLoader.setListener(listener);
        this.mListener = listener;
    }

    /**
     * 更新mEngine，所有以controller为引擎的都更新engine
     */
    public void updateEngine(@NonNull TangramEngine engine) {
        // The identity check makes a repeat call with the same engine do nothing. Collected
        // recommendation data is also rebound through updateServiceManager.
        if (this.mEngine != engine) {
            this.mEngine = engine;
            if (mModuleLoader != null) {
                mModuleLoader.setEngine(engine);
            }
            if (this.mRcmdLoader != null) {
                mRcmdLoader.setEngine(engine);
            }
            if (this.mRcmd != null) {
                mRcmd.updateServiceManager(engine);
            }
        }
    }

    /**
     * 转发httpclient错误信息
     */

    public void forwardHttpError(int what, String type, int code, String message) {
        // Sends a result from a request made elsewhere through the recommendation loader's own
        // state handling and listener forwarding.
        mRcmdLoader.onHttpErrorResponse(what, type, code, message);
    }

    public void forwardHttpSuccess(int what, String type, Object obj) {
        mRcmdLoader.onHttpSuccessResponse(what, type, obj);
    }
}
