/*
 * Loads the tourist home feed page by page from a guest recommendation endpoint and shows it
 * through a GuessLikeController bound to the fragment's recycler view. Each request's idStr and
 * pageNo come from the paging state: the id list returned by the first page, the index into it,
 * and any next-page string the server returns with hasMore. A success advances that state and
 * updates the cards; a failure rolls the index back so the same page is requested again. Refresh
 * resets every paging field before querying, while load-more queries the next page.
 */
package com.netease.yanxuan.privacycheck;

import android.text.TextUtils;
import android.view.View;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.http.OkHttpHelper;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import app.util3.CollectionUtils;
import app.config.AppEnvironment;
import app.network.ErrorHandler;
import app.network.ResultCallback;
import com.netease.hearttouch.hthttp.BaseUrlProvider;
import com.netease.talnolor.privacycheck.TouristListCardModel;
import app.tangram.support.TangramDataParser;
import app.util.JsonUtil;
import app.util.ResourceUtil;

import com.netease.hearttouch.htrefreshrecyclerview.RefreshListener;
import guesslike.GuessLikeController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class TouristHomePresenter extends BaseFragmentPresenter<TouristHomeFragment> implements RefreshListener, TangramBizHelper.HelperListener {
    private final static String URL = BaseUrlProvider.getBaseUrl() + "/api/tac/execute/guest/rcmd.json";

    private GuessLikeController mRecommendTangramHelper;
    private TangramEngine mEngine;

    /**
     * Ids from the first page's idList; later pages walk it starting at index 1.
     */
    private List<String> rcmdIds = new ArrayList<>();
    /**
     * Index of the next id in rcmdIds; it is sent as pageNo after any increment in getNextPage.
     */
    private int toLoadIndex = 1;
    /**
     * toLoadIndex as of the last success; handleError restores it.
     */
    private int lastToLoadIndex = 1;
    private boolean isFirstPage = true;
    /**
     * The server's extStr while hasMore is true; when set, it takes priority over rcmdIds.
     */
    private String mNextIdStr = "";
    private final int mTabId = 1;

    public TouristHomePresenter(TouristHomeFragment target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Example: mNextIdStr "x" with toLoadIndex 2 returns "x" and leaves toLoadIndex at 3.
     */
    private String getNextPage() {
        if (TextUtils.isEmpty(mNextIdStr)) {
            return getNextPageV2();
        } else {
            toLoadIndex++;
            return mNextIdStr;
        }
    }

    /**
     * Example: after a first page with idList [a, b, c], calls return b (index becomes 2), then c
     * (3), then ""; the first page itself always gets "".
     */
    private String getNextPageV2() {
        if (isFirstPage) {
            return "";
        }
        if (toLoadIndex >= rcmdIds.size()) {
            return "";
        }
        return rcmdIds.get(toLoadIndex++);
    }

    /**
     * True before the first load, while unread ids remain, or while a next-page string is pending.
     */
    public boolean hasNext() {
        return isFirstPage || toLoadIndex < rcmdIds.size() || !TextUtils.isEmpty(mNextIdStr);
    }

    public void setupTangramHelper(HTRefreshRecyclerView htRefreshRecyclerView) {
        // Creates and wires the controller only once; later calls keep the existing one.
        if (mRecommendTangramHelper == null) {
            mRecommendTangramHelper = new GuessLikeController(mTabId);
            mEngine = TangramBizHelper.createEngine(target.getContext());
            mRecommendTangramHelper.setTangramEngine(mEngine);
            mRecommendTangramHelper.setupTangram(AppContext.getContext());
            mRecommendTangramHelper.bindRecyclerView(htRefreshRecyclerView);
            mRecommendTangramHelper.setLoadingState(false);
            mRecommendTangramHelper.setHelperListener(this);
            mRecommendTangramHelper.setLoadMoreEnabled(true);
        }
    }

    private void handleError(int code, String message) {
        target.hideLoading();
        // Rewinds the increment made in getNextPage so the failed page is requested again.
        toLoadIndex = lastToLoadIndex;
        // After the first page, an error message is shown and load-more is finished; on the first
        // page a full error view with a retry that calls loadData is shown instead.
        if (!isFirstPage) {
            ErrorHandler.showError(target, code, message, false, null);
            mRecommendTangramHelper.finishLoadMore(true);
        } else {
            ErrorHandler.showErrorView(target, code, message, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height) + ResourceUtil.getDimensionPixelSize2(R.dimen.recommend_error_view_margin_bottom) * 2);
        }
    }

    private void queryRcmd() {
        String nextIdStr = getNextPage();
        // Example: toLoadIndex 2 with idStr b builds a body with idStr, pageNo "2" and tabId "1";
        // an empty idStr is left out.
        String postParam = "{\n";
        if (!TextUtils.isEmpty(nextIdStr)) {
            postParam += "    \"idStr\":" + JsonUtil.toJsonSafe(nextIdStr) + ",\n";
        }
        postParam += "    \"pageNo\":\"" + toLoadIndex + "\",\n    \"tabId\":\"1\"\n}";

        final String url = URL;
        LogUtil.logVerbose("TouristHomePresenter", "URL is : " + url + ",\n post param is : " + postParam);
        OkHttpHelper.getInstance().postJson(url, TouristListCardModel.class, postParam, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Response response, Object data) {
                target.hideLoading();
                // Other result types are ignored, and the paging state stays as it was.
                if (!(data instanceof TouristListCardModel)) {
                    return;
                }
                TouristListCardModel model = (TouristListCardModel) data;
                // Only the first page supplies the id list, and a null idList keeps the old one.
                if (model.idList != null && isFirstPage) {
                    rcmdIds = model.idList;
                }
                if (model.hasMore) {
                    mNextIdStr = model.extStr;
                } else {
                    mNextIdStr = "";
                }

                List<Card> cards = TangramDataParser.parseRcmdCards(model, mRecommendTangramHelper);

                // The flag is read before isFirstPage is cleared, so updateCards still receives true
                // for the first page, while hasNext() reflects the page just loaded.
                boolean firstPage = isFirstPage;
                isFirstPage = false;
                mRecommendTangramHelper.updateCards(cards, model.originRcmdDataList, hasNext(), firstPage);

                // Records the index reached, so a later failure rewinds only to here.
                lastToLoadIndex = toLoadIndex;
                // An empty indexRcmdDataList ends load-more.
                if (CollectionUtils.isEmpty(model.indexRcmdDataList)) {
                    mRecommendTangramHelper.finishLoadMore(true);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Throwable throwable) {
                handleError(errorCode, throwable == null ? ResourceUtil.getString2(R.string.network_load_fail) : throwable.getMessage());
            }

            @Override
            public void onFailure(Response response, String desc) {
                // Without a response, -900 is reported as the code.
                handleError(response == null ? -900 : response.code(), desc);
            }
        });
    }

    public void loadData() {
        target.showLoading();
        queryRcmd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecommendTangramHelper != null) {
            mRecommendTangramHelper.release();
        }
    }

    @Override
    public void onRefresh() {
        reset();
        queryRcmd();
    }

    /**
     * Returns every paging field to its first-page value; onRefresh calls this before querying.
     */
    public void reset() {
        isFirstPage = true;
        lastToLoadIndex = 1;
        toLoadIndex = 1;
        rcmdIds.clear();
        mNextIdStr = "";
    }

    @Override
    public void onLoadMoreData() {
        queryRcmd();
    }

    @Override
    public void onLoadMore() {
        onLoadMoreData();
    }
}
