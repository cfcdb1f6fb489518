/*
 * Walks module JSON to pull out a few values used later. It feeds "TimeBuyCell3" and "BigPromMain"
 * data to Countdown handlers registered under those type names and records each floor's payload
 * moduleKey. For "RecommendTab" it takes the first tab id and passes it to
 * GuessLikeDynamicCardManager. Container types are recursed through their items. Handlers should
 * be registered before parsing; parseArrayAsync runs the same walk on a background executor, so
 * the fields and handlers are then touched off the calling thread.
 */
package home.tangram;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.CommonShopGuide515YxCellModel;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.IndexGussLikeTabVOModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import app.feed.GuessLikeDynamicCardManager;
import app.tangram.timer.Countdown;
import app.task.BackgroundExecutor;
import app.util3.CollectionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集首页模块信息并做处理
 * 1.解析时间组件添加到倒计时管理器中
 * 处理moduleKey方便后续创建统计使用
 * 处理'猜你喜欢'的动态分类id
 */
public class HomeModuleParser {

    /**
     * Type names whose items array holds nested modules.
     */
    public final List<String> CONTAINER_TYPES = Arrays.asList("container-oneColumn", "container-twoColumn", "container-threeColumn", "container-fourColumn",
            "container-fiveColumn", "container-scroll");
    /**
     * Keyed by module type. For TimeBuyCell3, the module key is only captured when a handler is
     * registered; BigPromMain captures its key either way.
     */
    public Map<String, Countdown> handlers = new HashMap<>();

    /**
     * Each key field keeps the value from the last matching module parsed.
     */
    public String timeBuyModuleKey = "";

    public String defaultKey = "";

    public String bigPromModuleKey = "";
    public String lastKey = "";
    public int recommendTabId = 0;

    public int getRecommendTabId() {
        return recommendTabId;
    }

    public String getBigPromModuleKey() {
        return bigPromModuleKey;
    }

    public String getTimeBuyModuleKey() {
        return timeBuyModuleKey;
    }

    public final void parseArray(JSONArray array) {
        if (array == null) {
            return;
        }

        // A malformed entry is logged and skipped, so the rest of the array is still parsed.
        for (int i = 0; i < array.length(); i++) {
            try {
                parseModule(array.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void parseModule(JSONObject object) throws JSONException {
        if (object == null) {
            return;
        }

        // A missing "type" throws JSONException, which the caller's loop catches before moving on
        // to the next entry.
        String type = object.getString("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (CONTAINER_TYPES.contains(type)) {
            JSONArray items = object.getJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    try {
                        // Recursion handles containers nested to any depth, and a bad nested item
                        // only skips that item.
                        parseModule(items.getJSONObject(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (type.equals("TimeBuyCell3")) {
            CommonShopGuide515YxCellModel timeBuyCellModel = (CommonShopGuide515YxCellModel) JSON.parseObject(object.toString(), CommonShopGuide515YxCellModel.class);
            Countdown c = handlers.get("TimeBuyCell3");
            if (c != null && timeBuyCellModel != null && timeBuyCellModel.getYxData() != null) {
                // The handler is reset before the new data is offered, so it holds only the last
                // TimeBuyCell3 module parsed.
                c.reset();
                c.offer(timeBuyCellModel.getYxData()); //存入到倒计时管理器中
                IndexCommonEntranceVO indexCommonEntranceVO = timeBuyCellModel.getYxData();
                StatisticsPayloadData payload = indexCommonEntranceVO.getPayload();
                if (null != payload)
                    timeBuyModuleKey = payload.moduleKey;
            }
        } else if (type.equals("BigPromMain")) {
            BigPromotionFloorVOViewModel c = (BigPromotionFloorVOViewModel) JSON.parseObject(object.toString(), BigPromotionFloorVOViewModel.class);
            Countdown handler = handlers.get("BigPromMain");
            if (handler != null) {
                if (c.getYxData() != null) {
                    // Data is only handed to the countdown when the first cell still has time
                    // left. For example, a leftTime of 0 leaves the handler untouched.
                    if (CollectionUtils.sizeOf(c.getYxData().cells) > 0 && c.getYxData().cells.get(0).leftTime > 0) {
                        handler.reset();
                        handler.offer(c);
                    }
                }
            }
            BigPromotionFloorVO bigPromotionFloorVO = c.getYxData();
            if (bigPromotionFloorVO != null) {
                StatisticsPayloadData payload = bigPromotionFloorVO.getPayload();
                if (null != payload) {
                    bigPromModuleKey = payload.moduleKey;
                }
            }

        } else if (type.equals("RecommendTab")) {
            IndexGussLikeTabVOModel c = JSON.parseObject(object.toString(), IndexGussLikeTabVOModel.class);
            if (c.getYxData() != null && c.getYxData().list != null && c.getYxData().list.size() > 0) {
                // Only the first tab's id is used. An empty or missing list keeps the previous
                // value, which starts at 0.
                recommendTabId = c.getYxData().list.get(0).id;
                GuessLikeDynamicCardManager.getInstance().setCategoryId(recommendTabId);
            }
        }
    }

    // 异步处理
    public void parseArrayAsync(final JSONArray array) {
        if (array == null) {
            return;
        }

        // The same parse runs on the background executor, and the method returns before it
        // completes.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                parseArray(array);
            }
        });
    }

    public void registerHandler(String key, Countdown countdown) {
        // A second registration under the same key replaces the first.
        handlers.put(key, countdown);
    }
}
