/*
 * Turns cached raw card JSON into Tangram Card lists: the engine parses the data, then
 * IndexDataLoader.decorate processes the result. parseModelList and parseRcmdModels store the
 * cards back on the cache object and do nothing when the data or the engine is missing.
 * parseRcmdCards returns the cards instead.
 */
package app.tangram.support;

import app.tangram.parser.IndexDataLoader;
import com.netease.talnolor.privacycheck.TouristListCardModel;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.List;

import org.json.JSONArray;

/**
 * 缓存数据转换类
 */
public class TangramDataParser {
    /**
     * 传序列化数据转换
     */
    public static void parseModelList(IndexTacRetVO cacheItem, TangramEngine engine) {
        if (cacheItem.getOriginModelList() != null) {
            if (engine != null) {
                // Replaces the cached model list with freshly parsed, decorated cards.
                List<Card> mModelList = IndexDataLoader.decorate(engine.parseData(cacheItem.getOriginModelList()));
                cacheItem.setModelList(mModelList);
            }
        }
    }

    /**
     * 游客态，传序列化数据转换
     */
    public static List<Card> parseRcmdCards(TouristListCardModel cacheItem, TangramBizHelper bizHelper) {
        // This runs before the engine checks, so originRcmdDataList is replaced even when the
        // method returns null.
        cacheItem.originRcmdDataList = new JSONArray(cacheItem.indexRcmdDataList);
        if (bizHelper != null) {
            if (bizHelper.getEngine() != null) {
                List<Card> cardList = IndexDataLoader.decorate(bizHelper.getEngine().parseData(cacheItem.originRcmdDataList));
                return cardList;
            }
        }
        // Null when bizHelper or its engine is missing.
        return null;
    }

    /**
     * 缓存数据转换
     */
    public static void parseRcmdModels(IndexTacRcmdRetVO cacheItem, TangramBizHelper bizHelper) {
        if (cacheItem.originRcmdDataList != null) {
            if (bizHelper != null && bizHelper.getEngine() != null) {
                List<Card> cardList = IndexDataLoader.decorate(bizHelper.getEngine().parseData(cacheItem.originRcmdDataList));
                // Overwrites indexRcmdDataList with the decorated cards.
                cacheItem.indexRcmdDataList = cardList;
            }
        }
    }
}
