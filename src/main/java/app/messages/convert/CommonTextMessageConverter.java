/*
 * Converter that MessageConverter.create returns for types 3 and 4: parseContents turns each
 * content into a MessageCommonTextVO, and createItem wraps the message in a MessageCommonTextItem.
 */
package app.messages.convert;

import com.netease.talnolor.httptask.messages.MessageCommonTextVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessageCommonTextItem;

import common.adapter.ItemModel;

public class CommonTextMessageConverter extends MessageConverter {

    @Override
    public Class getVoClass() {
        return MessageCommonTextVO.class;
    }

    @Override
    public ItemModel createItem(MessageVO vo) {
        return new MessageCommonTextItem(vo);
    }
}
