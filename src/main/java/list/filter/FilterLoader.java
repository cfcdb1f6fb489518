/*
 * Declares one operation that loads filter items and passes the list to a callback.
 */
package list.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import j.f_2;
import j.i.b.b_2;

import java.util.List;

/**
 *
 * 过滤器加载接口
 */
public interface FilterLoader {
    void loadFilters(b_2<? super List<? extends CommonFilterItemVO>, f_2> callback);
}
