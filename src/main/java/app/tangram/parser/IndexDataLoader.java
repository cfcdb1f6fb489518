/*
 * Turns JSON text into ApiResponse objects. parseJson reads the code field and, on success, fills
 * the data for the two tac return types. To do so it parses the raw module list into Tangram cards
 * with the engine and passes every cell through the shared static decorator. parseResponse parses
 * a primary text and, if that fails, a fallback text chained onto it. The async methods hand this
 * loader and the array flag to RequestExecutor. In a test environment with the save pref on, each
 * text is also written to a debug file on a background thread by DebugJsonWriter.
 */
package app.tangram.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.netease.yanxuan.tangram.extend.dataparser.YxCellDataDecorator;
import com.netease.yanxuan.tangram.extend.dataparser.vo.IndexTacRcmdRetDecodeVO;
import com.netease.yanxuan.tangram.extend.dataparser.vo.IndexTacRetDecodeVO;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.task.BackgroundExecutor;
import app.http.request.HttpStatus;
import app.prefs.accessors.TestPrefs;
import app.userconfig.ServerEnvironment;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.RequestExecutor;
import net.rentarex.ResponseCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The loader of tangram data
 */
public class IndexDataLoader implements ApiClient {
    /**
     * Static, so one decorator serves every loader; it is read and set only inside the
     * synchronized ensureDecorator.
     */
    public static boolean decoratorInitialized;
    /**
     * Used only to turn the data arrays into cards; if it is null, parsing a tac type throws and
     * the catch in parseJson yields a -400 response.
     */
    public TangramEngine engine;

    public IndexDataLoader(TangramEngine engine) {
        this.engine = engine;
    }

    /**
     * Gives each parsed cell its model. The served Tangram has no decorator hook of its own, so the
     * cards of every engine parse (this loader's and the cache, tac and promotion parsers') are
     * decorated in decorate().
     */
    public static YxCellDataDecorator decorator;

    /**
     * Synchronized so concurrent callers create the decorator only once.
     */
    public static synchronized void ensureDecorator() {
        if (decoratorInitialized) {
            return;
        }
        decorator = new YxCellDataDecorator();
        decoratorInitialized = true;
    }

    /**
     * Replaces each parsed cell by the decorator's cell that carries its model.
     */
    public static List<Card> decorate(List<Card> cards) {
        // Must run first so decorator is non-null below. Each card gets a new cell list in the
        // same order, and the same card list is returned.
        ensureDecorator();
        for (Card card : cards) {
            List<BaseCell> cells = new ArrayList<>();
            for (BaseCell cell : card.getCells()) {
                cells.add(decorator.decorate(cell));
            }
            card.setCells(cells);
        }
        return cards;
    }

    @Override
    public ApiResponse fetchArray(String primaryUrl, String fallbackUrl, Class type) {
        return parseResponse(primaryUrl, fallbackUrl, type, true);
    }

    @Override
    public ApiResponse fetchObject(String primaryUrl, String fallbackUrl, Class type) {
        return parseResponse(primaryUrl, fallbackUrl, type, false);
    }

    @Override
    public void fetchObjectAsync(String primaryUrl, String fallbackUrl, Class type, ResponseCallback callback) {
        // The executor gets this loader itself plus the flag (false here, true for arrays), so the
        // later work comes back to these parse methods.
        RequestExecutor.enqueueRequestWithParam(this, primaryUrl, fallbackUrl, type, false, callback);
    }

    @Override
    public void fetchArrayAsync(String primaryUrl, String fallbackUrl, Class type, ResponseCallback callback) {
        RequestExecutor.enqueueRequestWithParam(this, primaryUrl, fallbackUrl, type, true, callback);
    }

    public final ApiResponse parseResponse(String primaryUrl, String fallbackUrl, Class type, boolean array) {
        // An empty or null primary gives null, not a failed response, so callers must check for
        // null.
        if (TextUtils.isEmpty(primaryUrl)) {
            return null;
        }

        if (ServerEnvironment.isTestEnv() && TestPrefs.isSaveIndexJsonData()) {
            BackgroundExecutor.getInstance().execute(new DebugJsonWriter(primaryUrl));
        }
        // parseJson never returns null, since failures become a response with success false, so
        // isSuccess below always has an object.
        ApiResponse response = parseJson(primaryUrl, type, array);
        // The fallback is parsed only when it is non-empty and the primary failed. The primary
        // response is still the one returned, with the fallback attached through setChained.
        if (!TextUtils.isEmpty(fallbackUrl) && !response.isSuccess()) {
            ApiResponse fallbackResponse = parseJson(fallbackUrl, type, array);
            response.setChained(fallbackResponse);
        }
        return response;
    }

    /**
     * The string passed as json is parsed as JSON text and is also stored as the response url.
     */
    public final ApiResponse parseJson(String json, Class type, boolean array) {
        ApiResponse response = new ApiResponse();

        try {
            if (ServerEnvironment.isTestEnv() && TestPrefs.isSaveIndexJsonData()) {
                BackgroundExecutor.getInstance().execute(new DebugJsonWriter(json));
            }

            JSONObject jsonObject = JSON.parseObject(json);
            response.setJson(jsonObject);
            response.setUrl(json);
            // fastjson's getIntValue gives 0 when code is absent, and HttpStatus.isSuccessCode
            // then decides whether 0 counts as success.
            int code = jsonObject.getIntValue("code");
            response.setCode(code);
            if (HttpStatus.isSuccessCode(code)) {
                response.setSuccess(true);

                BaseModel model = null;
                // A null type, or one that matches neither tac class, still counts as success,
                // with null data.
                if (type == null) {
                    response.setData(null);
                } else {
                    if (type == IndexTacRetVO.class) {
                        // A missing data field leaves decodeVO null; the exception that follows is
                        // caught below and gives a -400 response.
                        IndexTacRetDecodeVO decodeVO = jsonObject.getObject("data", IndexTacRetDecodeVO.class);
                        List<Object> data = decodeVO.modelList;
                        // The raw list is kept as the origin list next to the parsed cards, so
                        // both forms reach the caller.
                        JSONArray dataArray = new JSONArray(data);
                        List<Card> cards = decorate(engine.parseData(dataArray));
                        IndexTacRetVO retVO = new IndexTacRetVO();
                        retVO.setModelList(cards);
                        retVO.setOriginModelList(dataArray);
                        retVO.setExtStr(decodeVO.extStr);
                        retVO.setNavibarBackgroundUrl(decodeVO.navibarBackgroundUrl);
                        retVO.setNewUser(decodeVO.newUser);
                        retVO.setRefreshBackgroundUrl(decodeVO.refreshBackgroundUrl);
                        retVO.setZoomInImage(decodeVO.zoomInImage);
                        retVO.setToLoadModules(decodeVO.toLoadModules);
                        retVO.setTotalModules(decodeVO.totalModules);
                        retVO.setPersonalizedFactor(decodeVO.personalizedFactor);
                        retVO.setAbtRefresh(decodeVO.abtRefresh);
                        model = retVO;
                    } else if (type == IndexTacRcmdRetVO.class) {
                        IndexTacRcmdRetDecodeVO decodeVO = jsonObject.getObject("data", IndexTacRcmdRetDecodeVO.class);
                        List<Object> data = decodeVO.indexRcmdDataList;
                        JSONArray dataArray = new JSONArray(data);
                        List<Card> cards = decorate(engine.parseData(dataArray));
                        IndexTacRcmdRetVO retVO = new IndexTacRcmdRetVO();
                        retVO.indexRcmdDataList = cards;
                        retVO.idList = decodeVO.idList;
                        retVO.floatingLayer = decodeVO.floatingLayer;
                        retVO.rcmdVer = decodeVO.rcmdVer;
                        retVO.retainField = decodeVO.retainField;
                        retVO.originRcmdDataList = dataArray;
                        retVO.extStr = decodeVO.extStr;
                        retVO.hasMore = decodeVO.hasMore;
                        model = retVO;
                    }
                    response.setData(model);
                }
            } else {
                // On a failure code the response carries errorMsg and scheme from the JSON and no
                // data.
                response.setErrorMessage(jsonObject.getString("errorMsg"));
                response.setTag(jsonObject.getString("scheme"));
            }
        } catch (Throwable e) {
            response.setCode(-400);
            response.setSuccess(false);
            response.setErrorMessage(e.toString());
        }
        return response;
    }

    /**
     * write debug json data, for testing
     */
    public static class DebugJsonWriter implements Runnable {
        /**
         * firstRun is checked once outside writeLock and again inside it, so only one writer
         * registers the file for deletion at exit.
         */
        public static boolean firstRun = true;
        public static final Object writeLock = new Object();
        public String content;

        public DebugJsonWriter(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            try {
                File debugJsonFile = new File("/sdcard/app_index_data.json");
                if (firstRun) {
                    synchronized (writeLock) {
                        if (firstRun) {
                            debugJsonFile.deleteOnExit();
                            firstRun = false;
                        }
                    }
                }
                // createNewFile does nothing when the file exists. FileOutputStream then
                // overwrites it without appending, so the file holds only the last text written.
                debugJsonFile.createNewFile();
                if (debugJsonFile.exists()) {
                    FileOutputStream fos = new FileOutputStream(debugJsonFile);
                    try {
                        // getBytes uses the platform default charset.
                        fos.write(content.getBytes());
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
