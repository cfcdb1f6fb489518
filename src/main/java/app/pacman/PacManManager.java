/*
 * Entry point of a persistent batch processor. Callers register a PacManAction per message type
 * and enqueue string records. Each record is posted to a background "Stomach" thread, where
 * StomachHandler stores it and later executes it. A single instance is created by initialize, and
 * getInstance falls back to an inert emptyInstance whose enqueue and processActions return without
 * doing any work. The action registry is static, so actions registered before or after initialize
 * are both seen at execution time.
 */
package app.pacman;

import app.logging.LogFacade;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.netease.epay.logs.pacman.PacManAction;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util2.ProcessUtils;
import util.ValueUtils;

/**
 * 这是个支持批量处理、持久化的处理组件，内置数据库来持久数据，处理逻辑只在主进程中执行。
 * 使用前需要通过{@link #initialize(Context,PacManConfig)}
 * 初始化组件，之后需要通过{@link #registerAction(String,PacManAction)}
 * 注册需要批量处理的逻辑，最后将相关数据提交给组件执行，组件就会在后台按照PacManConfig进行定时批量处理。
 */
public class PacManManager {
    /**
     * Started when the class loads; its looper runs all storage and scheduling work.
     */
    public static final HandlerThread stomachThread = createThread("Stomach");
    public volatile static PacManManager instance = null;
    /**
     * Built with a null context, so the constructor returns early and its config and handler stay
     * null.
     */
    public static final PacManManager emptyInstance = new PacManManager(null, null);
    public static boolean debugEnabled = false;
    public static InitCallback globalConfig;

    public Context context;

    public PacManConfig config;

    public StomachHandler handler;

    public PacManManager(Context context, PacManConfig config) {
        if (context == null) {
            return;
        }
        this.config = config;
        this.context = context;
        // The handler created here gets message 1814 right away, so the database opens and a first
        // execution check runs on the Stomach thread.
        this.handler = new StomachHandler(this.context, stomachThread.getLooper(), config);
        // 预热数据库
        handler.obtainMessage(1814).sendToTarget();
    }

    public static HandlerThread createThread(String name) {
        HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread;
    }

    /**
     * 通过此方法初始化组件，重复调用时返回已创建的实例
     *
     * @param context 上下文
     * @param config  组件配置
     * @return 组件实例
     */
    public static PacManManager initialize(Context context, PacManConfig config) {
        // Later calls return the first instance and ignore their arguments. If getInstance has
        // already stored emptyInstance, that is returned and nothing is created.
        if (instance == null) {
            synchronized (PacManManager.class) {
                if (instance == null) {
                    instance = new PacManManager(context, config);
                }
            }
        }
        return instance;
    }

    /**
     * 获取已初始化的组件，若尚未初始化，会先执行通过setGlobalConfig设置的回调
     *
     * @return 组件实例，若从未初始化，该实例不会执行任何有效操作
     */
    public static PacManManager getInstance() {
        if (instance == null) {
            // The callback runs under the class lock and can set the instance, for example through
            // initialize. If it leaves instance null, emptyInstance is stored.
            if (globalConfig != null) {
                synchronized (PacManManager.class) {
                    globalConfig.run();
                }
            }
            if (instance == null) {
                instance = emptyInstance;
            }
        }
        return instance;
    }

    public static boolean registerAction(String msgType, PacManAction action) {

        // A second registration for the same type replaces the first, but a copy already in
        // StomachHandler's LruCache can still serve the old action.
        actionRegistry.put(msgType, action);

        return true;
    }

    public static synchronized void setGlobalConfig(InitCallback callback) {
        // Only the first callback is kept.
        if (globalConfig == null) {
            globalConfig = callback;
        }
    }

    /**
     * 获取配置
     */
    public PacManConfig getConfig() {
        return config;
    }

    /**
     * 本进程是否应该执行工作
     */
    public boolean isMainProcess() {
        return ProcessUtils.isMainProcess(context);
    }

    /**
     * 投递待处理的数据，组件会后续自动对这些数据进行批量处理
     *
     * @param msgType 批处理的数据类型（Action注册的名称）
     * @param data    数据本身
     * @return true 成功投递，组件未初始化时为false
     */
    public boolean enqueue(String msgType, String data) {
        if (this == emptyInstance) {
            LogFacade.error("PM.Main", "No instance created!!!");
            return false;
        }
        // Empty data or type is logged and the record is not queued.
        if (ValueUtils.isEmpty(data) || ValueUtils.isEmpty(msgType)) {
            LogFacade.info("PM.Main", "data or messageType is empty! omit!!");
            return false;
        }
        // Storage and any execution happen later on the Stomach thread; true only means the
        // message was posted.
        Message message = handler.obtainMessage(1815, new PacManRecord(data, msgType));
        handler.sendMessage(message);
        return true;
    }

    /**
     * 立即处理这些类型在本地积压的全部数据，处理完成后注销对应的Action
     *
     * @param messageTypes action name
     */
    public void processActions(String[] messageTypes) {
        if (messageTypes == null || messageTypes.length == 0) {
            return;
        }
        if (this == emptyInstance) {
            return;
        }
        // StomachHandler runs every stored record of these types and then unregisters their
        // actions.
        Message msg = handler.obtainMessage(1821, Arrays.asList(messageTypes));
        msg.sendToTarget();
    }

    /**
     * 挂载逻辑的列表，此处不设置上限
     */
    public static final Map<String, PacManAction> actionRegistry = new ConcurrentHashMap<>();

    /**
     * 初始化回调，getInstance时若组件尚未初始化会被调用
     */
    public interface InitCallback {
        void run();
    }

}
