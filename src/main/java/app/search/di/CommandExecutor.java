/*
 * Takes an integer command with any arguments; SearchActivityModule supplies the activity's
 * presenter as the executor.
 */
package app.search.di;

/**
 * 命令执行器接口
 */
public interface CommandExecutor {
    void executeCommand(int command, Object... params);
}
