/*
 * Converter chosen for message type 1: parseContents turns contents into MessagePromotionVO, and
 * createItem wraps each message in a MessagePromotionItem row.
 */
package app.messages.convert;

import com.netease.talnolor.httptask.messages.MessagePromotionVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessagePromotionItem;

import common.adapter.ItemModel;

public class PromotionMessageConverter extends MessageConverter {

    @Override
    public Class getVoClass() {
        return MessagePromotionVO.class;
    }

    @Override
    public ItemModel createItem(MessageVO vo) {
        return new MessagePromotionItem(vo);
    }
}
