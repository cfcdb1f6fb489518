/*
 * Command 800 attachment for self-service cards. afterParse turns the card_list JSON string into
 * SelfCardEntry objects, copying type, faqId, text, icon, backgroundColor and url from each array
 * element. As a CopyableAttachment, it reports the fixed content text 自助服务 and an empty copy text.
 */
package com.qiyukf.unicorn.api2.attachment;

import android.content.Context;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.api2.model.SelfCardEntry;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(800)
public class SelfServiceCardAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @AttachTag("card_list")
    private String cardList;

    /**
     * Stays null when card_list does not parse as an array, so readers must check for null as well
     * as for an empty list.
     */
    private List<SelfCardEntry> cards;

    @Override
    public void afterParse(JSONObject jsonObject) {
        JSONArray listArray = JSONHelper.parseArray(cardList);
        if (listArray != null) {
            // Sized to the array length. An empty array gives an empty list rather than null.
            cards = new ArrayList<>(listArray.length());
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject jsonObj = JSONHelper.getJSONObject(listArray, i);
                // A new entry for each element starts with hasShown unset, so a fresh parse makes
                // every card count as unreported again.
                SelfCardEntry selfCardEntry = new SelfCardEntry();
                selfCardEntry.setType(JSONHelper.getInt(jsonObj, "type"));
                selfCardEntry.setFaqId(JSONHelper.getLong(jsonObj, "faqId"));
                selfCardEntry.setText(JSONHelper.getString(jsonObj, "text"));
                selfCardEntry.setIcon(JSONHelper.getString(jsonObj, "icon"));
                selfCardEntry.setBackgroundColor(JSONHelper.getString(jsonObj, "backgroundColor"));
                selfCardEntry.setUrl(JSONHelper.getString(jsonObj, "url"));
                cards.add(selfCardEntry);
            }
        }
    }

    public List<SelfCardEntry> getCardList() {
        return cards;
    }

    @Override
    public String getContent(Context context) {
        return "自助服务";
    }

    @Override
    public String getCopyText(Context context) {
        return "";
    }
}
