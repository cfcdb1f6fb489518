/*
 * Single method that callers ask for the current second-level category data.
 */
package app.category.popup;

import com.netease.talnolor.httptask.category.CategoryL2VO;

/**
 * 获取CategoryL2VO数据的接口
 */
public interface CategoryL2Provider {
    CategoryL2VO getCategoryL2VO();
}
