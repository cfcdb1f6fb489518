/*
 * Groups stored records of one message type with the action found for that type; a null action
 * makes ActionHandler skip the whole group.
 */
package app.pacman;

import androidx.annotation.RestrictTo;

import com.netease.epay.logs.pacman.PacManAction;

import java.util.LinkedList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActionBatch {

    public String msgType;

    public PacManAction action;

    public List<PacManRecord> records = new LinkedList<>();


    public void addRecord(PacManRecord record) {
        this.records.add(record);
    }
}
