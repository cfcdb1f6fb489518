/*
 * Places groups of suggested search terms into the search result list as keyword rows.
 * insertSuggestions runs on a result page and stores the response's terms. It may insert a group a
 * fixed distance after the first direct good. It appends a group at the end when there are no more
 * pages, and otherwise marks one as pending. insertPendingSuggestions later appends that pending
 * group. buildSuggestionGroup consumes terms from the front of suggestTerms, so each insertion
 * shows the next terms not yet placed.
 */
package app.search.presenter;

import android.content.Context;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.search.SearchQueryModel;
import com.netease.yanxuan.module.search.model.SearchGoodModel;

import e.a.a.a.c_2;
import app.search.presenter.SearchItemFactory.SearchItem;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import util.collection.CollectionUtils2;

import java.util.Collections;
import java.util.List;

/**
 * DESC：搜索建议插入器
 */

public class SearchSuggestionInserter {

    public final SearchItemFactory itemFactory;
    /**
     * Pixel width of the search_try_search label at medium text size, reserved at the start of the
     * first line of every group.
     */
    public final int searchTryWidth;
    /** 推荐词 */
    @NonNull
    public List<KeywordVO> suggestTerms = Collections.emptyList();
    /** 标记是否有待插入的推荐词组 */
    public boolean hasPendingSuggest = false;

    public SearchSuggestionInserter(Context context, SearchItemFactory itemFactory) {
        this.itemFactory = itemFactory;
        String s = context.getString(R.string.search_try_search);
        TextPaint paint = new TextPaint();
        paint.setTextSize(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_text_size_m));
        searchTryWidth = (int) paint.measureText(s);
    }

    /**
     * Returns the index of the first SearchGoodModel marked direct, or -1 if there is none.
     */
    public final int findDirectGoodIndex(List<SearchItem> items) {
        for (int i = 0; i < items.size(); i++) {
            c_2 item = items.get(i);
            if (item.getData() instanceof SearchGoodModel && ((SearchGoodModel) item.getData()).isDirect()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 在合适位置插入推荐词
     * @param items 商品列表数据源
     * @param resp 请求响应模型
     */
    public void insertSuggestions(@NonNull List<SearchItem> items, SearchQueryModel resp) {
        // A null term list keeps the stored terms, including any left over from earlier groups.
        if (resp.suggestTermList != null) {
            suggestTerms = resp.suggestTermList;
        }
        if (suggestTerms.isEmpty()) {
            return;
        }
        if (resp.suggestTermsSplitFlag == 1) { // 推荐词分段插入
            int i = findDirectGoodIndex(items);
            int j = i + 12;
            // Example: a direct good at index 2 in a 20-item list gives j = 14. The group goes in
            // at 14, pushing the former item 14 down. With only 10 items, nothing is inserted
            // here.
            if (i >= 0 && j < items.size()) { // 插入到直达商品之后第 12 项的位置
                insertSuggestionsAt(items, j);
            }
            if (!resp.hasMore) {
                appendSuggestions(items);
            } else {
                hasPendingSuggest = true;
            }
        } else if (!resp.hasMore) {
            appendSuggestions(items);
        } else {
            hasPendingSuggest = true;
        }
    }

    /**
     * 分页加载后，如有挂起的推荐词，在最后一页或没有直达卡片时追加到列表末尾
     * @param items 商品列表数据源
     * @param resp 请求响应模型
     */
    public void insertPendingSuggestions(@NonNull List<SearchItem> items, SearchQueryModel resp) {
        if (suggestTerms.isEmpty()) {
            return;
        }
        // Appends at most once per pending mark, either on the last page or on a page whose
        // response has no direct cards.
        if (hasPendingSuggest && (!resp.hasMore || CollectionUtils2.isCollectionEmpty(resp.directCardList))) {
            appendSuggestions(items);
            hasPendingSuggest = false;
        }
    }

    public final void appendSuggestions(List<SearchItem> items) {
        List<KeywordVO> group = buildSuggestionGroup();
        if (!group.isEmpty()) {
            items.add(itemFactory.keywordsItem(group));
        }
    }

    public final void insertSuggestionsAt(List<SearchItem> items, int i) {
        List<KeywordVO> group = buildSuggestionGroup();
        if (!group.isEmpty()) {
            items.add(i, itemFactory.keywordsItem(group));
        }
    }

    public final List<KeywordVO> buildSuggestionGroup() {
        List<KeywordVO> terms = suggestTerms;
        if (terms.isEmpty()) {
            return Collections.emptyList();
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_text_size_s));
        int listWidth = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_margin) * 2;
        int marginLeft = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
        int paddingHorizontal = ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp);
        // The first line starts shorter by the label width; a wrapped line gets the full
        // listWidth.
        int remainWidth = listWidth - searchTryWidth;
        boolean lineEmpty = true;
        // Counts wraps so far. A group may wrap once, and any second overflow ends it.
        int lineItemCount = 0;
        // Example with listWidth 1000, label 100, padding 12 and margin 15: remainWidth starts at
        // 900. Terms of item width 400 and 400 fit, leaving 485 and then 70. A 300 term overflows
        // on a non-empty line with no wrap yet, so it opens the second line with 1000 - 300 - 15 =
        // 685 left. A 700 term then overflows, so the group is the first three terms, and
        // suggestTerms keeps the rest starting from the 700 one.
        for (int i = 0; i < terms.size(); i++) {
            int textWidth = (int) paint.measureText(terms.get(i).getKeyword());
            int itemWidth = paddingHorizontal * 2 + textWidth;
            if (itemWidth > remainWidth) {
                if (lineEmpty) {
                    // 行首的项目，特别长，也要加进来
                    if (lineItemCount != 0) {
                        suggestTerms = terms.subList(i + 1, terms.size());
                        return Collections.unmodifiableList(terms.subList(0, i + 1));
                    }
                    lineItemCount += 1;
                    remainWidth = listWidth;
                } else {
                    // 当前行已满，剩余项留待下一组
                    if (lineItemCount != 0) {
                        suggestTerms = terms.subList(i, terms.size());
                        return Collections.unmodifiableList(terms.subList(0, i));
                    } else {
                        lineItemCount += 1;
                        // 新的一行从该项开始计算剩余宽度
                        remainWidth = listWidth - itemWidth - marginLeft;
                    }
                }
            } else {
                lineEmpty = false;
                remainWidth = remainWidth - itemWidth - marginLeft;
            }
        }
        // 列表填充不足，直接用完
        suggestTerms = Collections.emptyList();
        // Every term fit, so the whole remaining list forms this group and nothing is left for
        // later insertions.
        return Collections.unmodifiableList(terms);
    }
}
