/*
 * Picks a FilterLoader for a given list of filter parameters, one loader per call.
 */
package list.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import java.util.List;

/**
 * 根据参数结构决定使用哪种过滤
 */
public interface FilterLoaderFactory {
    FilterLoader createLoader(List<? extends CommonFilterParamVO> params);
}
