/*
 * Chosen for type 5; it keeps the parent's MessageCommonTextVO parsing and builds the same
 * MessageCommonTextItem as the parent.
 */
package app.messages.convert;

import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessageCommonTextItem;

import common.adapter.ItemModel;

public class FallbackCommonTextMessageConverter extends CommonTextMessageConverter {

    @Override
    public ItemModel createItem(MessageVO vo) {
        return new MessageCommonTextItem(vo);
    }
}
