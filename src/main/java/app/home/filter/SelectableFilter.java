/*
 * Adapter item contract for a filter that can be cleared, loaded from a request parameter and
 * exported as one.
 */
package app.home.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import common.adapter.ItemModel;

public interface SelectableFilter<TData> extends ItemModel<TData> {
    void clear();

    void applyParam(CommonFilterParamVO paramVO);

    String getFilterId();

    CommonFilterParamVO getFilterParam();
}
