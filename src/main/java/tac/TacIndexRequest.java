/*
 * Request for the tac index endpoint. Its body is built from TacParams: personalized flag, source,
 * keys, and optionally retainField and personalizedFactor. It is sent as JSON at high priority and
 * its response is parsed through a ResponseParser2 whose divider flag depends on whether keys were
 * given. The request forces native cache use, declares a strong A/B test dependency, and notifies
 * A/B test listeners just before a native cache is used. TacRefreshRequest reuses this body with
 * its own endpoint and caching choice.
 */
package tac;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.neimodel.BaseModel;
import com.netease.volley.Request;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.netease.yanxuan.tangram.extend.dataparser.ResponseParser2;

import abtest.ABTestManager;

import app.util3.CollectionUtils;

import java.util.ArrayList;

/**
 * tac接口
 */
public class TacIndexRequest extends BaseWzpCommonRequestTask {
    public boolean personalized;
    public ResponseParser2 dataParser;

    /**
     * tacParams must be non-null. All body entries are fixed here, before query is called.
     */
    public TacIndexRequest(@NonNull TacParams tacParams) {
        super();
        personalized = tacParams.isPersonalized();
        dataParser = new ResponseParser2();
        mBodyMap.put("personalized", personalized);
        mBodyMap.put("source", tacParams.getSource());
        // Null or empty keys are sent as an empty list rather than omitted, and they switch the
        // parser's divider on. Any non-empty list switches it off.
        if (CollectionUtils.isEmpty(tacParams.getKeys())) {
            dataParser.setAddDivider(true);
            mBodyMap.put("keys", new ArrayList<>());
        } else {
            dataParser.setAddDivider(false);
            mBodyMap.put("keys", tacParams.getKeys());
        }
        // Optional fields are left out of the body entirely when null or empty.
        if (!TextUtils.isEmpty(tacParams.getRetainField())) {
            mBodyMap.put("retainField", tacParams.getRetainField());
        }
        if (!TextUtils.isEmpty(tacParams.getPersonalizedFactor())) {
            mBodyMap.put("personalizedFactor", tacParams.getPersonalizedFactor());
        }
        mHeaderMap.put("Content-Type", "application/json;charset=UTF-8");
        setPriority(Request.Priority.HIGH);
    }

    @Override
    public String getApi() {
        return "/api/tac/execute/index.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return IndexTacRetVO.class;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    /**
     * Builds and sends in one step, returning the queued Request from query.
     */
    public static Request create(TacParams tacParams, HttpCallback callback) {
        return new TacIndexRequest(tacParams).query(callback);
    }

    @Override
    public void onBeforeUserNativeCache() {
        super.onBeforeUserNativeCache();
        // The parent's handling runs first, then A/B test listeners are notified with these
        // literal arguments.
        ABTestManager.getInstance().notifyListeners(false, 400, "");
    }

    @Override
    public boolean isApiStrongDependOnABTest() {
        return true;
    }

    @Override
    public Request<String> query(HttpCallback callback) {
        // Passes dataParser so that the divider setting chosen in the constructor applies to the
        // response.
        return super.query(callback, dataParser);
    }

    @Override
    public boolean shouldForceNativeCache() {
        // TacRefreshRequest overrides this to false.
        return true;
    }


}
