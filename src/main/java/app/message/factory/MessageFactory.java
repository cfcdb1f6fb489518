/*
 * Turns a message list response into adapter rows, with one subclass per message type. A caller
 * gets a factory from create, calls parseContent to replace each message's raw content with an
 * object of the subclass's VO class, and then calls addItems to append rows built by the
 * subclass's createItem. Types other than 1 to 5 yield null.
 */
package app.message.factory;

import com.netease.talnolor.httptask.messages.MessageListVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessageDividerItem;

import common.adapter.ItemModel;
import app.util3.JsonUtil;

import java.util.List;

public abstract class MessageFactory {

    public static MessageFactory create(int type) {
        // Each call creates a new factory instance.
        MessageFactory factory = null;
        switch (type) {
            case 1:
                factory = new MessagePromotionFactory();
                break;
            case 2:
                factory = new MessageDeliveryFactory();
                break;
            case 3:
            case 4:
                factory = new MessageCommonTextFactory();
                break;
            case 5:
                factory = new MessageCommonTextSubFactory();
                break;
            default:
                break;
        }
        return factory;
    }

    /**
     * 处理不同消息类型的消息内容
     *
     * @param vo MessageListVO
     * @return 返回解析结果，表示解析成功\失败
     */
    public boolean parseContent(MessageListVO vo) {
        if (vo == null) {
            return false;
        }

        if (vo.messageList == null) {
            return false;
        }

        Class voClass = getVoClass();

        if (voClass == null) {
            return false;
        }

        for (MessageVO messageVO : vo.messageList) {
            Object obj = messageVO.content;
            // Messages without content are left unchanged; for the others, content is replaced by
            // the object parsed from content.toString().
            if (obj!=null){}else{continue;}
            messageVO.content = JsonUtil.parseObject(obj.toString(), voClass);
        }

        // True means the list was walked, not that every parse produced an object.
        return true;
    }

    /**
     * 处理不同消息类型的MessageListVO
     */
    public void addItems(MessageListVO vo, List<ItemModel> items) {
        for (MessageVO messageVO : vo.messageList) {
            if (messageVO == null) {
                continue;
            }
            ItemModel adapterItem = createItem(messageVO);

            if (adapterItem == null) {
                continue;
            }
            //添加时间分隔线
            items.add(new MessageDividerItem());
            items.add(adapterItem);
        }
    }

    /**
     * 获取此次创建的消息class type对象
     */
    public abstract Class getVoClass();

    /**
     *返回不同消息类型的adapterItem
     */
    public abstract ItemModel createItem(MessageVO messageVO);
}
