package app.tangram.timer;

import app.home.cache.CountdownItem;

/**
 * Countdown contract for a tangram cell. The cell name identifies its template, such as
 * "BigPromMain".
 */
public interface Countdown<T> extends CountdownItem<T> {

    /**
     * 设置计时数据
     * @param t 计时数据
     */
    void onValueChanged(T t);



    /**
     * 获取Cell名
     * @return Cell名
     */
    String getCellName();

    /**
     * The module parser looks countdowns up by their cell name.
     */
    @Override
    default String getTag() {
        return getCellName();
    }

    void reset();


}
