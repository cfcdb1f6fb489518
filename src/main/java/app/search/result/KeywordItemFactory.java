/*
 * Contract for turning one suggested search keyword into an adapter item of type KeywordItem.
 */
package app.search.result;

import com.netease.talnolor.httptask.search.KeywordVO;

import e.a.a.a.c_2;

/**
 * 搜索联想关键词ITEM工厂
 */
public interface KeywordItemFactory {
    KeywordItem createItem(KeywordVO keyword);

    interface KeywordItem extends c_2 {}
}
