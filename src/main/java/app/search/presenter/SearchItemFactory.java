/*
 * Declares how search result rows are made: each row is a SearchItem. One method per row kind
 * builds it from its model, or takes no arguments for fixed spacer, divider and empty rows.
 * SearchAdapterDelegateProvider supplies the adapter delegate for these items, and its nested
 * Factory builds a provider from an ItemEventListener. SearchItemFactoryImpl implements the item
 * methods.
 */
package app.search.presenter;

import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.search.model.CorrectedWordModel;
import com.netease.yanxuan.module.search.model.SearchEmptyModel;
import com.netease.yanxuan.module.search.model.SearchGoodModel;
import com.netease.yanxuan.module.search.model.SearchTopicModel;

import app.recycler.event.ItemEventListener;
import e.a.a.a.a_2;
import e.a.a.a.c_2;

import java.util.List;

/**
 * DESC：搜索结果列表 item 的工厂
 */

public interface SearchItemFactory {

    interface SearchItem extends c_2 {

    }

    interface SearchAdapterDelegateProvider {
        a_2<SearchItem> adapterDelegate();

        interface Factory {
            SearchAdapterDelegateProvider create(ItemEventListener itemEventListener);
        }
    }

    SearchItem goodItem(SearchGoodModel model);

    SearchItem spaceItem();

    SearchItem correctedWordItem(CorrectedWordModel correctedWordModel);

    SearchItem otherGoodsItem();

    SearchItem shortEmptyItem();

    SearchItem recommendWordItem(String description);

    SearchItem emptyItem(SearchEmptyModel searchEmptyModel);

    SearchItem categorySpaceItem();

    SearchItem keywordsItem(List<KeywordVO> associateKeywords);

    SearchItem topicOneItem(TopicVO topic);

    SearchItem topicDividerItem();

    SearchItem topicFourGoodsItem(SearchTopicModel searchTopicModel);

    SearchItem topicTwoGoodsItem(SearchTopicModel searchTopicModel);
}
