/*
 * Runs grouped records through their registered actions on the looper it is given, and reports
 * each outcome back to StomachHandler by message. A 1816 message carries ActionBatch groups, and
 * each group is cut into sub-lists of at most actionMode records. The record ids of each sub-list
 * go back as 1817 on success or 1818 on failure, and as 1822 when the group has no action. After
 * all groups are done, a 1820 message echoes arg1 so StomachHandler can end the round.
 */
package app.pacman;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RestrictTo;

import com.netease.epay.logs.pacman.MirrorPacManAction;
import com.netease.epay.logs.pacman.PacManAction;
import com.netease.epay.logs.pacman.PacManException;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import util.ValueUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActionHandler extends Handler {

    public StomachHandler handler;

    public PacManConfig config;

    public ActionHandler(StomachHandler handler, PacManConfig config, Looper looper) {
        super(looper);
        this.config = config;
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 执行分组后的数据
        if (msg.what == 1816) {
            // The 1820 message is sent after the try block, so an exception caught here still ends
            // the round.
            int code = msg.arg1;
            try {
                Collection<ActionBatch> actionBatches = (Collection<ActionBatch>) msg.obj;
                executeBatches(actionBatches);
            } catch (Exception e) {
                config.handleException(PacManException.of(e));
            }
            // 通知本轮执行结束
            handler.obtainMessage(1820, code, 0).sendToTarget();
        }
    }

    public void executeBatches(Collection<ActionBatch> actionBatches) {
        for (ActionBatch batch : actionBatches) {
            executeGroup(batch);
        }
    }

    public void executeGroup(ActionBatch group) {
        if (ValueUtils.isNull(group.action)) {
            sendSkip(group.records);
            return;
        }
        PacManAction action = group.action;
        int actionMode = action.actionMode();

        // A zero or negative limit means no limit, so all records go into one sub-list.
        if (actionMode <= 0) {
            actionMode = Integer.MAX_VALUE;
        }

        // This is the number of sub-lists, rounded up: 7 records with actionMode 3 give 3
        // sub-lists of 3, 3 and 1 records. With no records the do-while still runs once and passes
        // an empty list to the action.
        int times = (int) Math.ceil(group.records.size() * 1.0f / actionMode);

        int round = 0;

        List<PacManRecord> all = group.records;

        int recordsCount = all.size();

        List<List<PacManRecord>> fullLists = new LinkedList<>();

        do {
            List<PacManRecord> filledRecords = new LinkedList<>();
            for (int i = 0; i < actionMode; i++) {
                if (round * actionMode + i < recordsCount) {
                    // 按照批量处理的限制构造若干子list
                    filledRecords.add(group.records.get(round * actionMode + i));
                } else {
                    break;
                }
            }
            fullLists.add(filledRecords);
            round++;
        } while (round < times);

        for (List<PacManRecord> ele : fullLists) {
            executeBatch(action, (LinkedList<PacManRecord>) ele);
        }
    }

    public final void sendSkip(List<PacManRecord> records) {
        sendResult(1822, records);
    }

    public final void executeBatch(PacManAction action, LinkedList<PacManRecord> batch) {
        if (action == null) {
            return;
        }
        LinkedList<String> dataList = new LinkedList<>();
        for (PacManRecord r : batch) {

            String data = r.data;

            // Mirror actions rebuild the payload from the stored bytes. Records that yield null or
            // empty text are left out of the call, but their ids still go into this batch's
            // result.
            if (action instanceof MirrorPacManAction) {
                data = ((MirrorPacManAction) action).origin(r.rawData);
                // 数据为null或者空的串直接忽略
                if (data == null || data.length() <= 0) {
                    continue;
                }
            }
            dataList.add(data);
        }
        boolean executeResult = false;

        try {
            // A thrown exception leaves executeResult false, so the records are requeued rather
            // than deleted.
            executeResult = action.execute(dataList);
        } catch (Exception e) {
            config.handleException(PacManException.of(e));
        }

        if (executeResult) {
            sendSuccess(batch);
        } else {
            sendFailure(batch);
        }
        batch.clear();
    }

    public final void sendFailure(List<PacManRecord> batch) {
        sendResult(1818, batch);
    }

    public final void sendSuccess(List<PacManRecord> batch) {
        sendResult(1817, batch);
    }

    /**
     * Only record ids cross threads; StomachHandler maps the code to delete, requeue or rescore.
     */
    public final void sendResult(int msgCode, List<PacManRecord> batch) {
        List<Long> recordIds = new LinkedList<>();
        for (PacManRecord r : batch) {
            recordIds.add(r.recordId);
        }
        handler.obtainMessage(msgCode, recordIds).sendToTarget();
    }
}
