/*
 * Defines a factory that builds a filter result callback from a list of filter parameters.
 */
package app.home.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import java.util.List;

public interface FilterCallbackFactory {

    FilterResultCallback buildCallback(final List<? extends CommonFilterParamVO> source);

}
