/*
 * Walks the home page's Tangram cell JSON to find promotion and countdown modules. Container cells
 * are descended into recursively. Each recognised leaf type is parsed with fastjson into its view
 * model; the CountdownItem registered for that type is reset and given the model or its data, and
 * the module key or recommend tab id is stored for the getters. Holders must be registered first,
 * because most countdown types are skipped without one. parseAsync runs the walk on
 * BackgroundExecutor.
 */
package app.tangram.promo;

import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.IndexGussLikeTabVOModel;
import app.feed.GuessLikeDynamicCardManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.CommonShopGuide515YxCellModel;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.TimePurchaseViewModel;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewUserPromotionListViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;

import app.home.cache.CountdownItem;
import app.task.BackgroundExecutor;
import util.collection.CollectionUtils2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * iterate the data source and identify the promotion modules which are used loading the data
 * 遍历拿到时间购的moduleKey
 *
 */
public class PromotionModuleParser {
    /**
     * Cells with one of these six types are treated as containers whose items are parsed in turn;
     * all other types are matched as leaves.
     */
    public final List<String> containerTypes = Arrays.asList(
            new String[]{
                    "container-oneColumn", "container-twoColumn", "container-threeColumn",
                    "container-fourColumn", "container-fiveColumn", "container-scroll"
            }
    );

    /**
     * Keyed by cell type; a second registerHolder call for the same type replaces the first.
     */
    public Map<String, CountdownItem> holdersByType = new HashMap<>();

    public String timeBuyModuleKey = "";
    public String bigPromModuleKey = "";
    public String newUserModuleKey = "";
    /**
     * Stays 0 until a RecommendTab cell with a non-empty list is parsed.
     */
    public int recommendTabId = 0;

    public void registerHolder(String type, CountdownItem ref) {
        holdersByType.put(type, ref);
    }

    public void parseAsync(final JSONArray array) {
        // A null array schedules no work; otherwise the fields are written later on the executor's
        // thread, so getters called right after this may still return earlier values.
        if (array == null) {
            return;
        }
        BackgroundExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        parseCellArray(array);
                    }
                });
    }

    public final void parseCellArray(JSONArray dataSourceJSON) {
        if (dataSourceJSON == null) {
            return;
        }

        for (int i = 0; i < dataSourceJSON.length(); i++) {
            try {
                JSONObject cellJson = dataSourceJSON.getJSONObject(i);
                parseCell(cellJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void parseCell(JSONObject cellJson) throws JSONException {
        if (cellJson == null) {
            return;
        }
        // org.json's getString throws when type is absent, so such a cell ends in the caller's
        // catch and is skipped.
        String cellType = cellJson.getString("type");
        if (TextUtils.isEmpty(cellType)) {
            return;
        }
        if (containerTypes.contains(cellType)) {
            // getJSONArray throws when items is missing or not an array, so such a container also
            // ends in the caller's catch.
            JSONArray items = cellJson.getJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    // Each inner item has its own catch, so one bad item does not stop its
                    // siblings, and nesting is followed to any depth.
                    try {
                        JSONObject inner = items.getJSONObject(i);
                        parseCell(inner);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return;
        }

        if (cellType.equals("SuperFlashSale") || cellType.equals("SuperFlashSale2")) {
            SuperMemWelfareModuleViewModel vm = JSON.parseObject(cellJson.toString(), SuperMemWelfareModuleViewModel.class);
            // SuperFlashSale2 cells share the holder registered under SuperFlashSale.
            CountdownItem holder = holdersByType.get("SuperFlashSale");
            if (holder != null && vm != null && vm.getYxData() != null) {
                holder.reset();
                holder.offer(vm.getYxData());
                StatisticsPayloadData payload = vm.getYxData().getPayload();
                if (payload != null) {
                    String moduleKey = payload.moduleKey;
                }
            }
        } else if (cellType.equals("TimeBuyCell") || cellType.equals("TimeBuyCell2")) {
            TimePurchaseViewModel vm = JSON.parseObject(cellJson.toString(), TimePurchaseViewModel.class);
            // TimeBuyCell2 also uses the TimeBuyCell holder; this branch and TimeBuyCell3 both
            // write timeBuyModuleKey, so the last such cell parsed decides it.
            CountdownItem holder = holdersByType.get("TimeBuyCell");
            if (holder != null && vm != null && vm.getYxData() != null) {
                holder.reset();
                holder.offer(vm.getYxData());
                StatisticsPayloadData payload = vm.getYxData().getPayload();
                if (payload != null) {
                    timeBuyModuleKey = payload.moduleKey;
                }
            }
        } else if (cellType.equals("TimeBuyCell3")) {
            CommonShopGuide515YxCellModel vm = JSON.parseObject(cellJson.toString(), CommonShopGuide515YxCellModel.class);
            CountdownItem holder = holdersByType.get("TimeBuyCell3");
            if (holder != null && vm != null && vm.getYxData() != null) {
                holder.reset();
                holder.offer(vm.getYxData());
                StatisticsPayloadData payload = vm.getYxData().getPayload();
                if (payload != null) {
                    timeBuyModuleKey = payload.moduleKey;
                }
            }
        } else if (cellType.equals("BigPromMain")) {
            BigPromotionFloorVOViewModel vm = JSON.parseObject(cellJson.toString(), BigPromotionFloorVOViewModel.class);
            CountdownItem holder = holdersByType.get("BigPromMain");
            // 大促页面的倒计时特殊处理
            if (holder != null && vm.getYxData() != null && (CollectionUtils2.size(vm.getYxData().cells) > 0)
                    && vm.getYxData().cells.get(0).leftTime > 0) {
                holder.reset();
                holder.offer(vm);
            }
            // Unlike the other branches, the module key is recorded even when no holder is
            // registered or the countdown condition failed.
            if (vm.getYxData() != null) {
                StatisticsPayloadData payload = vm.getYxData().getPayload();
                if (payload != null) {
                    bigPromModuleKey = payload.moduleKey;
                }
            }
        } else if (cellType.equals("NewUserTimeBuy")) {
            NewUserPromotionListViewModel vm = JSON.parseObject(cellJson.toString(), NewUserPromotionListViewModel.class);
            CountdownItem holder = holdersByType.get("NewUserTimeBuy");
            if (holder != null && vm != null && vm.getYxData() != null) {
                holder.reset();
                // Here too the holder gets the whole view model rather than getYxData().
                holder.offer(vm);
                StatisticsPayloadData payload = vm.getYxData().getPayload();
                if (payload != null) {
                    newUserModuleKey = payload.moduleKey;
                }
            }
        } else if (cellType.equals("RecommendTab")) {
            IndexGussLikeTabVOModel vm = JSON.parseObject(cellJson.toString(), IndexGussLikeTabVOModel.class);
            if (vm.getYxData() != null && vm.getYxData().list != null && vm.getYxData().list.size() > 0) {
                // Only the first tab's id is used; it is stored and also passed to
                // GuessLikeDynamicCardManager.
                recommendTabId = vm.getYxData().list.get(0).id;
                GuessLikeDynamicCardManager.getInstance().setCategoryId(recommendTabId);
            }
        }
    }

    public String getTimeBuyModuleKey() {
        return timeBuyModuleKey;
    }

    public String getBigPromModuleKey() {
        return bigPromModuleKey;
    }

    public String getNewUserModuleKey() {
        return newUserModuleKey;
    }
}
