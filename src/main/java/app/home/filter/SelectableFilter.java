package app.home.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import app.base.list.item.AdapterItem;

/**
 * An adapter item whose selection converts to and from a filter request parameter.
 */
public interface SelectableFilter<TData> extends AdapterItem<TData> {
    void clear();

    void applyParam(CommonFilterParamVO paramVO);

    String getFilterId();

    CommonFilterParamVO getFilterParam();
}
