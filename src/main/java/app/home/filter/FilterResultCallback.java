/*
 * Defines a callback that takes a Kotlin function and hands it the resulting list of filter items.
 */
package app.home.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;


public interface FilterResultCallback {

    void observeResult(final Function1<? super List<? extends CommonFilterItemVO>, Unit> callback);

}
