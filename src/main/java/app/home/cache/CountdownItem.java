package app.home.cache;

/**
 * 倒计时条目
 */
public interface CountdownItem<T> {
    /**
     * 重置数据
     */
    void reset();

    /**
     * 分发数据
     */
    void offer(T data);

    /**
     * 获取Tag
     *
     * @return Tag
     */
    String getTag();
}
