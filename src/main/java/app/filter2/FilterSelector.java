/*
 * Common contract for filter panel items: each has a filter id, can be cleared, and converts its
 * selection to and from a CommonFilterParamVO.
 */
package app.filter2;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import common.adapter.ItemModel;

/**
 * @description 封装通用和品类的筛选方法，组装筛选参数
 */

public interface FilterSelector<TData> extends ItemModel<TData> {

    String getFilterId();

    void clear();

    void setFilter(CommonFilterParamVO vo);

    CommonFilterParamVO getFilter();
}
