/*
 * Turns a page of messages into list rows. create picks a subclass by message type, parseContents
 * replaces each raw content with an object of that subclass's VO class, and addItems appends a
 * divider and an item for each message. addItems reads data.messageList without a check, so it
 * relies on parseContents having returned true for the same data.
 */
package app.messages.convert;

import com.netease.talnolor.httptask.messages.MessageListVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessageDividerItem;

import app.util.JsonUtil;
import common.adapter.ItemModel;

import java.util.List;

public abstract class MessageConverter {

    // Picks the converter for a message type; unknown types get null.
    public static MessageConverter create(int type) {
        switch (type) {
            case 1:
                return new PromotionMessageConverter();
            case 2:
                return new DeliveryMessageConverter();
            case 3:
            case 4:
                return new CommonTextMessageConverter();
            case 5:
                return new FallbackCommonTextMessageConverter();
        }
        return null;
    }

    public abstract Class getVoClass();

    public abstract ItemModel createItem(MessageVO vo);

    public boolean parseContents(MessageListVO data) {
        if (data == null || data.messageList == null) {
            return false;
        }
        Class clazz = getVoClass();
        if (clazz == null) {
            return false;
        }
        for (MessageVO vo : data.messageList) {
            if (vo == null || vo.content == null) {
                continue;
            }
            // The content is replaced in place by what JsonUtil parses from its string form into
            // clazz.
            vo.content = JsonUtil.parseObject(vo.content.toString(), clazz);
        }
        // True even when some messages were skipped for being null or having no content.
        return true;
    }

    public void addItems(MessageListVO data, List<ItemModel> items) {
        for (MessageVO vo : data.messageList) {
            if (vo == null) {
                continue;
            }
            ItemModel item = createItem(vo);
            if (item == null) {
                continue;
            }

            // Each kept message adds two entries, divider first: three messages where one
            // createItem returns null add four items.
            items.add(new MessageDividerItem());
            items.add(item);
        }
    }
}
