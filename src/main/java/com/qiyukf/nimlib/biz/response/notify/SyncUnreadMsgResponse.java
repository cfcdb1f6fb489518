/*
 * Decodes a var-int counted list of Property records for service 4, commands 4, 9 and 100. It then
 * sorts them ascending by the long in field 7 before exposing them through getMsgs.
 */
package com.qiyukf.nimlib.biz.response.notify;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@ResponseID(command = {"4", "9", "100"}, service = 4)
public class SyncUnreadMsgResponse extends Response {

    private List<Property> msgs;

    @Override
    public Unpack unpackBody(Unpack data) throws Exception {
        // msgs is replaced on each call; with a size of 0 it ends as an empty list.
        int size = data.popVarInt();
        msgs = new ArrayList<Property>(size);
        for (int i = 0; i < size; i++) {
            msgs.add(PackHelper.unpackProperty(data));
        }
        sort(msgs);
        return null;
    }

    private void sort(List<Property> msgs) {
        Collections.sort(msgs, new Comparator<Property>() {

            @Override
            public int compare(Property p1, Property p2) {
                long t1 = p1.getLong(7);
                long t2 = p2.getLong(7);
                // For example, t1 = 20 and t2 = 15 return 1, so the record holding 15 comes first.
                // Ties keep their decoded order since Collections.sort is stable.
                return t1 == t2 ? 0 : (t1 - t2 > 0 ? 1 : -1);
            }
        });
    }

    public List<Property> getMsgs() {
        return msgs;
    }
}
