package app.tangram.timer;

/**
 * Countdown contract for a tangram cell. The cell name identifies its template, such as
 * "BigPromMain".
 */
public interface Countdown<T> {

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

    void reset();


}
