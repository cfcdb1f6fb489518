package app.home.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import functions.Function1;

import java.util.List;

import app.kotlin.UnitObject;

/**
 * Receives the filter items built from a filter parameter list.
 */
public interface FilterResultCallback {

    void observeResult(final Function1<? super List<? extends CommonFilterItemVO>, UnitObject> callback);

}
