/*
 * Turns JSON response text into ApiResponse objects for the index page. parseResponse reads the
 * status code. On success it decodes "data" into a decode VO and copies the fields into
 * IndexTacRetVO or IndexTacRcmdRetVO, wrapping the module list in an org.json JSONArray. On
 * failure it records errorMsg and scheme. parseWithFallback chains a second parse when the first
 * fails; the synchronous fetch methods call it directly, while the async ones hand this parser to
 * HttpExecutor.
 */
package com.netease.yanxuan.tangram.extend.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hthttp.StatusCodes;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.netease.yanxuan.tangram.extend.dataparser.vo.IndexTacRcmdRetDecodeVO;
import com.netease.yanxuan.tangram.extend.dataparser.vo.IndexTacRetDecodeVO;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.tangram.parser.IndexDataLoader;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import java.util.List;

import net.rentarex.ApiResponse;
import net.rentarex.HttpExecutor;
import net.rentarex.HttpRequester;
import net.rentarex.ResponseCallback;

import org.json.JSONArray;

public class ResponseParser2 implements HttpRequester {
    /**
     * Header height in dp: the action bar dimension plus the status bar height converted from px,
     * truncated to int. For example, 48 dp plus 24.7 dp gives 72. It is computed once, when the
     * class loads.
     */
    public static final int HEADER_OFFSET = (int) (ResourceUtil.getDimensionDp(R.dimen.new_action_bar_height_810) + ScreenUtils2.pxToDp(ScreenUtils2.getStatusBarHeight()));
    /**
     * Only affects IndexTacRetVO parsing, where a spacer cell is put before the modules.
     */
    public boolean addDivider;
    /**
     * Static, so it is shared by every parser instance. It is only written inside the synchronized
     * initDecorator.
     */
    public static boolean decoratorInitialized = false;

    /**
     * Returns this so it can be chained onto construction.
     */
    public ResponseParser2 setAddDivider(boolean addDivider) {
        this.addDivider = addDivider;
        return this;
    }

    /**
     * Class-level synchronization means concurrent first calls call ensureDecorator only once.
     */
    public static synchronized void initDecorator() {
        if (decoratorInitialized) {
            return;
        }
        // The served Tangram has no static decorator hook: the index loader decorates the cells
        // it parses with its one decorator. The flag makes repeat calls no-ops.
        IndexDataLoader.ensureDecorator();
        decoratorInitialized = true;
    }


    public final ApiResponse parseWithFallback(String jsonStr, String fallbackUrl, Class clazz, boolean parseList) {
        // Null or empty text returns null instead of an ApiResponse, so callers of fetch and
        // fetchList must handle null.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        ApiResponse response = parseResponse(jsonStr, clazz, parseList);

        // The fallback runs only when it is non-empty and the first result failed. A local parse
        // error counts as a failure, since it sets success to false.
        if (!TextUtils.isEmpty(fallbackUrl) && !response.isSuccess()) {
            // The fallback string is parsed as JSON text exactly like the first one. Its result is
            // chained onto the failed response instead of replacing it.
            ApiResponse fallbackResponse = parseResponse(fallbackUrl, clazz, parseList);
            response.setChained(fallbackResponse);
        }

        return response;

    }

    @SuppressWarnings("unchecked")
    public final ApiResponse parseResponse(String data, Class clazz, boolean parseList) {
        ApiResponse response = new ApiResponse();

        try {
            // Any failure while parsing or reading fields here ends in the catch below.
            JSONObject json = JSON.parseObject(data);

            response.setJson(json);
            response.setRawJson(data);

            // A missing "code" reads as 0.
            int code = json.getIntValue("code");
            response.setCode(code);

            if (StatusCodes.isSuccess(code)) {
                response.setSuccess(true);
                BaseModel obj = null;
                // On a success code, a null class, or any class other than the two below, gives a
                // successful response with null data.
                if (clazz == null) {
                    obj = null;
                } else if (clazz == IndexTacRetVO.class) {
                    IndexTacRetDecodeVO tacRetDecodeVO = json.getObject("data", IndexTacRetDecodeVO.class);
                    List<Object> modelList = tacRetDecodeVO.modelList;
                    if (addDivider) {
                        // Inserts the spacer at index 0 of the decoded list itself. If "data" or
                        // its modelList is missing, this throws and the response becomes the -400
                        // failure.
                        modelList.add(0, createDividerCell());
                    }
                    // Converts the decoded list into an org.json JSONArray, which is the form
                    // setOriginModelList takes.
                    JSONArray jsonArrayModelList = new JSONArray(modelList);
                    IndexTacRetVO indexTacRetVO = new IndexTacRetVO();
                    indexTacRetVO.setOriginModelList(jsonArrayModelList);
                    indexTacRetVO.setExtStr(tacRetDecodeVO.extStr);
                    indexTacRetVO.setNavibarBackgroundUrl(tacRetDecodeVO.navibarBackgroundUrl);
                    indexTacRetVO.setNewUser(tacRetDecodeVO.newUser);
                    indexTacRetVO.setRefreshBackgroundUrl(tacRetDecodeVO.refreshBackgroundUrl);
                    indexTacRetVO.setZoomInImage(tacRetDecodeVO.zoomInImage);
                    indexTacRetVO.setToLoadModules(tacRetDecodeVO.toLoadModules);
                    indexTacRetVO.setTotalModules(tacRetDecodeVO.totalModules);
                    indexTacRetVO.setPersonalizedFactor(tacRetDecodeVO.personalizedFactor);
                    indexTacRetVO.setAbtRefresh(tacRetDecodeVO.abtRefresh);
                    indexTacRetVO.setAtmosphereWholeBackgroundColor(tacRetDecodeVO.atmosphereWholeBackgroundColor);
                    indexTacRetVO.setAtmosphereTopMode(tacRetDecodeVO.atmosphereTopMode);
                    indexTacRetVO.setAtmosphereTopPicUrl(tacRetDecodeVO.atmosphereTopPicUrl);
                    indexTacRetVO.setHeaderConfig(tacRetDecodeVO.headerConfig);
                    indexTacRetVO.setAtmosphereSearchBorderColor(tacRetDecodeVO.atmosphereSearchBorderColor);
                    indexTacRetVO.setComplianceUrl(tacRetDecodeVO.complianceUrl);
                    obj = indexTacRetVO;
                } else if (clazz == IndexTacRcmdRetVO.class) {
                    // The recommendation path never adds the spacer, whatever addDivider is set
                    // to.
                    IndexTacRcmdRetDecodeVO tacRetDecodeVO = json.getObject("data", IndexTacRcmdRetDecodeVO.class);
                    List<Object> indexRcmdDataList = tacRetDecodeVO.indexRcmdDataList;
                    JSONArray jsonArrayModelList = new JSONArray(indexRcmdDataList);

                    IndexTacRcmdRetVO indexTacRcmdRetVO = new IndexTacRcmdRetVO();
                    indexTacRcmdRetVO.idList = tacRetDecodeVO.idList;
                    indexTacRcmdRetVO.floatingLayer = tacRetDecodeVO.floatingLayer;
                    indexTacRcmdRetVO.rcmdVer = tacRetDecodeVO.rcmdVer;
                    indexTacRcmdRetVO.retainField = tacRetDecodeVO.retainField;
                    indexTacRcmdRetVO.originRcmdDataList = jsonArrayModelList;
                    indexTacRcmdRetVO.extStr = tacRetDecodeVO.extStr;
                    indexTacRcmdRetVO.hasMore = tacRetDecodeVO.hasMore;
                    obj = indexTacRcmdRetVO;
                }

                response.setData(obj);
            } else {
                // On a non-success code the data stays unset, and the server's message and scheme
                // are kept for the caller.
                response.setErrorMessage(json.getString("errorMsg"));
                response.setTag(json.getString("scheme"));
            }

        } catch (Throwable tr) {
            // -400 marks a local parse failure. If the failure happened after setJson, the json
            // and raw text set above remain on the response.
            response.setCode(-400);
            response.setSuccess(false);
            response.setErrorMessage(tr.toString());
        }
        return response;
    }

    @Override
    public ApiResponse fetch(String jsonStr, String fallbackUrl, Class clazz) {
        return parseWithFallback(jsonStr, fallbackUrl, clazz, false);
    }

    @Override
    public ApiResponse fetchList(String jsonStr, String fallbackUrl, Class clazz) {
        return parseWithFallback(jsonStr, fallbackUrl, clazz, true);
    }

    @Override
    public void fetchAsync(String jsonStr, String fallbackUrl, Class clazz, ResponseCallback callback) {
        // Hands this parser, the inputs and the callback to HttpExecutor with parseList set to
        // false. The list variant below passes true.
        HttpExecutor.enqueueWithKey(this, jsonStr, fallbackUrl, clazz, false, callback);
    }

    @Override
    public void fetchListAsync(String jsonStr, String fallbackUrl, Class clazz, ResponseCallback callback) {
        HttpExecutor.enqueueWithKey(this, jsonStr, fallbackUrl, clazz, true, callback);
    }

    public final Object createDividerCell() {
        // One-column container holding a single Image whose yxData has a fully transparent ARGB
        // background and a height of HEADER_OFFSET. This reserves header space at the top of the
        // module list.
        return JsonUtil.parseJsonObject("{\"loadType\":0,\"id\":\"divider10dpcard\",\"type\":\"container-oneColumn\",\"items\":[{\"id\":\"divider10\",\"type\":\"Image\",\"yxData\":{\"bgColor\":\"#00000000\",\"type\":\"Image\",\"height\":" + HEADER_OFFSET + "},\"defaultType\":\"Image\"}],\"defaultType\":\"\"}");
    }

}
