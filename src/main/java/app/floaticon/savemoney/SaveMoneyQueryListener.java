/*
 * Receives the numeric status of a promotion query for one page.
 */
package app.floaticon.savemoney;

/**
 * 省赚查询结果接口
 */
public interface SaveMoneyQueryListener {
    void onQuerySuccess(int status);
}
