/*
 * Contract for deferred queries: execute runs the query, and notifyError reports a failure
 * instead.
 */
package app.login.task;

/**
 * @description 查询执行者
 */

public interface QueryExecutor {
    void execute();

    void notifyError();
}
