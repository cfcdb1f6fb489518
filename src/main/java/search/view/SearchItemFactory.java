package search.view;

import com.netease.yanxuan.httptask.search.CateSimpleVO;
import com.netease.yanxuan.httptask.search.HotSearchRankCardVO;
import com.netease.yanxuan.httptask.search.KeywordVO;

import java.util.List;

import registry.ResultItemViewHolder;

/**
 * Builds one adapter item per section. Each whole list becomes a single row.
 */
public interface SearchItemFactory {

    interface SearchItem extends ResultItemViewHolder {
    }

    SearchItem createHistoryItem(List<String> histories);

    SearchItem createCategoryItem(List<CateSimpleVO> categories);

    SearchItem createKeywordItem(List<KeywordVO> keywords);

    SearchItem createRankItem(List<HotSearchRankCardVO> ranks);
}
