/*
 * Callback for statistic events: implementations receive an event string plus any number of
 * untyped extra values.
 */
package com.qiyukf.unicorn.api;

public interface OnStatisticListener {

    /**
     * String constants that implementations can compare against the event argument.
     */
    String SHOW_AUTO_HELP_FAQ = "show_autohelp_FAQ";

    String SHOW_AUTO_HELP_QF = "show_autohelp_QF";

    String CLICK_AUTO_HELP_FAQ = "click_autohelp_FAQ";

    String CLICK_AUTO_HELP_QF = "click_autohelp_QF";

    /**
     * 统计事件回调
     *
     * @param event  事件类型等
     * @param extras 事件数据
     */
    void onStatisticNotify(String event, Object... extras);
}
