package app.pacman;

/**
 * Settings read by the handlers and the database; maxSize is compared with the database file
 * length in bytes.
 */
public interface PacManConfig {

    /**
     * 存储数据允许的最大空间
     */
    long maxSize();

    /**
     * 读取和组织数据的间隔时长，单位MS
     */
    long executeInterval();

    /**
     * 每一批数据的大小
     */
    int batchSize();

    /**
     * 执行Action时的异常捕获处理逻辑
     *
     * @param e 捕获到的异常
     */
    void handleException(Exception e);

}
