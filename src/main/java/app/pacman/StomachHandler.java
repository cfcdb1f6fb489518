/*
 * Drives storage and scheduling on the Stomach looper: it saves records, decides when a round
 * runs, and applies the result of each batch. checkExecute starts a round when the interval has
 * passed and no round is running. executeNow sets executing, re-arms a 1819 timer and hands
 * grouped records to ActionHandler on another thread. ActionHandler's 1817, 1818, 1822 and 1820
 * replies delete rows, rescore them or end the round. executing, lastExecuteTime and pendingNames
 * are read and written by these message handlers on one thread.
 */
package app.pacman;

import app.logging.LogFacade;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

import com.netease.epay.logs.pacman.MirrorPacManAction;
import com.netease.epay.logs.pacman.PacManAction;
import com.netease.epay.logs.pacman.PacManException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import util.ValueUtils;

public class StomachHandler extends Handler {

    /**
     * ActionHandler执行Action所用的线程
     */

    public static final HandlerThread sharedThread = PacManManager.createThread("samsara");

    public PacManConfig config;

    /**
     * Set while a round is in flight; it blocks checkExecute until a 1820 or 1818 reply, or an
     * empty fetch, clears it.
     */
    public boolean executing = false;

    public List<String> pendingNames;

    /**
     * Caches up to five actions in front of the static registry.
     */
    public LruCache<String, PacManAction> actionCache = new LruCache<>(5);

    /**
     * -1 makes the first check due.
     */
    public long lastExecuteTime = -1;

    public Context context;

    public ActionHandler actionHandler;

    public StomachHandler(Context context, Looper looper, PacManConfig config) {
        super(looper);
        this.context = context;
        this.config = config;
        actionHandler = new ActionHandler(this, config, sharedThread.getLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            switch (msg.what) {
                case 1814:
                    warmUp();
                    break;
                case 1815:
                    PacManRecord record = (PacManRecord) msg.obj;
                    saveRecord(record);
                    break;
                case 1821:
                    onNamesChanged((List<String>) msg.obj);
                    break;
                case 1819:
                    checkExecute();
                    break;
                case 1818:
                    // A failed batch also clears executing, before the round's 1820 arrives.
                    executing = false;
                    if (msg.obj instanceof List) {
                        requeueRecords((List<Long>) msg.obj);
                    }
                    break;
                case 1817:
                    if (msg.obj instanceof List) {
                        deleteRecords((List<Long>) msg.obj);
                    }
                    break;
                case 1822:
                    if (msg.obj instanceof List) {
                        boostScores((List<Long>) msg.obj);
                    }
                    break;
                case 1820:
                    executing = false;
                    onSuccess(msg.arg1);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            config.handleException(PacManException.of(e));
        }
    }

    public final void onSuccess(int code) {
        if (PacManManager.debugEnabled) {
            LogFacade.info("PM.St.handler", "onSuccess: " + code);
        }
        // 1572 表示由 processActions 触发的执行，结束后注销对应的Action
        if (pendingNames != null && !pendingNames.isEmpty() && code == 1572) {

            // Removing each name from both the cache and the registry means later records of these
            // types find no action and are skipped with +2 scores.
            for (String  name : pendingNames) {
                actionCache.remove(name);
                PacManManager.actionRegistry.remove(name);
            }
            pendingNames.clear();
            pendingNames = null;
        }
    }

    public final void boostScores(List<Long> ids) {
        // Skipped records get +2, so they fall behind failed rows (+1) and fresh rows.
        PacManDatabase.getInstance(context).updateScores(ids, 2);
    }

    /**
     * 保存数据，随后检查是否需要执行逻辑
     */

    public final void saveRecord(PacManRecord record) throws IOException {
        PacManAction action = lookupAction(record.msgType);
        // Mirror actions store bytes instead of text; data becomes "" because pm_data is NOT NULL.
        if (action instanceof MirrorPacManAction && record.rawData == null) {
            byte[] ret = ((MirrorPacManAction) action).mirror(record.data);
            if (ret != null) {
                record.rawData = ret;
                record.data = "";
            }
        }
        PacManDatabase.getInstance(context).insertRecord(record);
        // Each save can start a round, but only once the interval has passed.
        checkExecute();
    }

    public final PacManAction lookupAction(String action) {
        PacManAction instance = actionCache.get(action);
        if (instance == null) {
            instance = PacManManager.actionRegistry.get(action);
            if (instance != null) {
                actionCache.put(action, instance);
            }
        }
        return instance;
    }

    public boolean isExecuting() {
        return executing;
    }

    public final void requeueRecords(List<Long> failureMessage) {
        PacManDatabase.getInstance(context).updateScores(failureMessage, 1);
    }

    public boolean isDueForExecution() {
        // For example, interval 5000, last run at 10000 and now 16000 give 6000 > 5000, so a round
        // is due.
        return (System.currentTimeMillis() - lastExecuteTime) > config.executeInterval();
    }

    public final Collection<ActionBatch> groupByMessageType(List<PacManRecord> list) {

        // LinkedHashMap keeps first-seen order: types A, B, A give batch A with 2 records, then
        // batch B with 1.
        HashMap<String, ActionBatch> map = new LinkedHashMap<>();

        for (PacManRecord r : list) {
            ActionBatch batch = map.get(r.msgType);
            if (batch == null) {
                batch = new ActionBatch();
                batch.msgType = r.msgType;
                // The action is looked up once per type, so a null here makes ActionHandler skip
                // the whole group.
                batch.action = lookupAction(batch.msgType);
                map.put(r.msgType, batch);
            }
            batch.addRecord(r);
        }
        return map.values();
    }

    public final void checkExecute() {
        if (PacManManager.debugEnabled) {
            LogFacade.debug("PM.St.handler", "checkExecute: " + isExecuting());
        }

        boolean ikemen = isDueForExecution() && !isExecuting();

        if (!ikemen) {
            return;
        }

        boolean isMain = PacManManager.getInstance().isMainProcess();
        // 若本进程无需执行逻辑，则进入单纯的入库模式，
        if (!isMain) {
            // In other processes executing is set and no round is dispatched, so later checks stop
            // here and records are only stored.
            this.executing = true;
        } else {
            executeNow();
            if (PacManManager.debugEnabled) {
                LogFacade.debug("PM.St.handler", "end executeNow");
            }
        }
    }

    /**
     * 立即尝试组织幻化结构,注意一次将尽可能将足够条数的数据进行处理
     */
    public final void executeNow() {
        if (PacManManager.debugEnabled) {
            LogFacade.info("PM.St.handler", "-------executeNow-------");
        }
        this.executing = true;
        this.lastExecuteTime = System.currentTimeMillis();
        // Replaces any pending timer so that a single 1819 stays queued; it re-runs checkExecute
        // after the interval.
        if (this.hasMessages(1819)) {
            this.removeMessages(1819);
        }
        this.sendEmptyMessageDelayed(1819, config.executeInterval());

        try {
            int batchSize = config.batchSize();

            List<PacManRecord> recordList = null;
            try {
                recordList = PacManDatabase.getInstance(this.context).fetchBatch(batchSize);
            } catch (Exception e) {
                config.handleException(PacManException.of(e));
            }

            // A failed fetch leaves recordList null, which is treated the same as no rows.
            if (ValueUtils.isEmpty(recordList)) {
                this.executing = false;
                return;
            }
            Collection<ActionBatch> batches = this.groupByMessageType(recordList);
            // arg1 stays 0 here, so onSuccess unregisters nothing after this round.
            actionHandler.obtainMessage(1816, batches).sendToTarget();
        } catch (Exception e) {
            config.handleException(e);
        }
    }

    public final void deleteRecords(List<Long> ids) {
        if (ValueUtils.isEmpty(ids)) {
            return;
        }
        PacManDatabase database = PacManDatabase.getInstance(context);
        database.deleteByIds(ids);
    }

    public final void warmUp() {
        PacManDatabase.getInstance(context);
        checkExecute();
    }

    public final void onNamesChanged(List<String> names) {
        if (!PacManManager.getInstance().isMainProcess()) {
            LogFacade.info("PM.St.handler", "Only work in main process!");
            return;
        }
        // Stored before the busy check, so a delayed retry and onSuccess both see the latest
        // names.
        pendingNames = new ArrayList<>(names);
        // Cancels the periodic timer; only executeNow re-arms it, for example after the next saved
        // record.
        removeMessages(1819);
        boolean queued = isExecuting();
        removeMessages(1821);
        // A running round is waited out by retrying this message after one second. The earlier
        // removeMessages(1821) keeps only the newest retry queued.
        if (queued) {
            sendMessageDelayed(this.obtainMessage(1821, names), 1000);
        } else {
            try {
                executing = true;
                // Takes every row of these types whatever their state or score, not a set limited
                // to batchSize; with no rows, the types are unregistered at once.
                List<PacManRecord> pooledList = PacManDatabase.getInstance(context).queryByMessageTypes(names);
                if (pooledList.isEmpty()) {
                    LogFacade.info("PM.St.handler", "Nothing should be done when game is over!");
                    executing = false;
                    onSuccess(1572);
                    return;
                }
                Collection<ActionBatch> lovesculpt = groupByMessageType(pooledList);
                // arg1 1572 comes back in the 1820 reply, so onSuccess unregisters these types
                // once all their batches finish.
                actionHandler.obtainMessage(1816, 1572, 0, lovesculpt).sendToTarget();
            } catch (Exception e) {
                executing = false;
                config.handleException(PacManException.of(e));
            }
        }
    }
}
