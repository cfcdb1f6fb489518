/*
 * Holds the selector dialog's launch parameters, title and list items for the activity. init reads
 * the route parameters in one of two modes. In inline mode, a message JSON carrying selector info
 * fills the list at once; in standalone mode, only the type and flow ids are read from the intent.
 * loadSelectorInfo turns a SelectorInfoVO into row models separated by divider items and posts
 * them. The activity reads the getters and public fields when it builds its result.
 */
package com.netease.libs.aicustomer.ui.dialog.select;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.adapter.ItemModel;
import com.netease.hearttouch.router.IntentParamUtil;
import app.bootstrap.ApiLocator;
import com.netease.libs.fennovik.net.model.ChatListModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.BaseSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.item.AfterSaleViewHolderItem;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.item.BuyGoodsViewHolderItem;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.item.DecorationViewHolderItem;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.item.OrderViewHolderItem;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.item.ViewGoodsViewHolderItem;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;
import com.netease.libs.neimodel.fennovik.ItemSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;
import com.netease.libs.neimodel.fennovik.SelectorInfoVO;
import com.qiyukf.nim.uikit.session.yxdata.YXCollectionsUtil;

import java.util.ArrayList;
import java.util.List;

public class AIConsultListDialogModel extends ViewModel {

    /**
     * Defaults to 1, which is also the fallback when the intent has no "seletorType".
     */
    private int mType = 1;

    private String flowId;
    private String flowNodeId;

    /**
     * 存储选项展示用文字
     */
    private String flowNameDesc;

    /**
     * 原始flowNodeId
     */
    private String originFlowNodeId;

    /**
     * 内联选择器/独立选择器
     */
    private boolean standalone = true;

    /**
     * 消息元素列表实体
     */
    public ChatListModel chatList;

    /**
     * 选中的数据实体对象
     */
    public BaseSelectModel selectModel;

    /**
     * 携带选择器信息的消息内容
     */
    public ChatKfContentVO chatContent;

    /**
     * 标题
     */
    public MutableLiveData<String> title = new MutableLiveData<>();

    /**
     * 列表项目
     */
    public MutableLiveData<List<ItemModel>> items = new MutableLiveData<>();

    /**
     * 是否有更多
     */
    private MutableLiveData<Boolean> hasMore = new MutableLiveData<>();

    /**
     * 从intent读取页面参数
     */
    public void init(Intent intent)
    {
        // Starts a fresh empty list; loadSelectorInfo mutates items.getValue(), so init must run
        // before it.
        items.setValue(new ArrayList<ItemModel>());

        flowNameDesc = IntentParamUtil.getString(intent, "flowNameDesc", null);

        // "info_data" is the JSON text of a ChatKfContentVO (startForResult puts it in the route URL).
        String contentJson = IntentParamUtil.getString(intent, "info_data", null);
        // A missing "info_data" gives a null content and leads to the standalone branch.
        ChatKfContentVO contentVO = contentJson == null ? null
                : ApiLocator.jsonUtil.parseObject(contentJson, ChatKfContentVO.class);
        // Inline mode needs both the content and its selectorInfo; content without selectorInfo
        // falls through and chatContent is cleared.
        if (contentVO != null && contentVO.selectorInfo != null) {
            standalone = false;

            chatContent = contentVO;
            chatList = new ChatListModel(contentVO.elementList);

            mType = contentVO.selectorInfo.selectorType;
            // keep=false empties the list first; the flow ids and originFlowNodeId now come from
            // selectorInfo, while flowNameDesc was read from the intent in both modes.
            loadSelectorInfo(contentVO.selectorInfo, false);
            title.postValue(contentVO.selectorInfo.titleDesc);

        } else {
            standalone = true;

            chatContent = null;
            // originFlowNodeId stays unset here until some later call to loadSelectorInfo sets it.
            mType = IntentParamUtil.getInt(intent, "seletorType", 1);
            flowId = IntentParamUtil.getString(intent, "flowId", null);
            flowNodeId = IntentParamUtil.getString(intent, "flowNodeId", null);
        }
    }

    public int getType()
    {
        return mType;
    }

    public String getFlowId()
    {
        return flowId;
    }

    public String getFlowNodeId()
    {
        return flowNodeId;
    }

    public String getFlowText()
    {
        return flowNameDesc;
    }

    public String getOriginFlowNodeId()
    {
        return originFlowNodeId;
    }

    public boolean isStandalone()
    {
        return standalone;
    }

    public void setHasMore(boolean _hasMore)
    {
        // Uses postValue, so callers may be off the main thread.
        hasMore.postValue(_hasMore);
    }

    /**
     * keep=true appends to the current rows, and keep=false replaces them. Row types follow
     * selectorInfo.selectorType, not mType.
     */
    public void loadSelectorInfo(SelectorInfoVO selectorInfo, boolean keep)
    {
        if (selectorInfo == null)
            return;

        originFlowNodeId = selectorInfo.originFlowNodeId;
        flowId = selectorInfo.flowId;
        flowNodeId = selectorInfo.flowNodeId;
        // This is the same list object the activity's adapter holds, so it is changed in place.
        List<ItemModel> list = items.getValue();
        if (!keep)
            list.clear();

        // Each case adds a leading divider, then an item row and a divider per entry. For example,
        // two orders with packages plus one without give divider, order, divider, order, divider:
        // 5 rows.
        switch (selectorInfo.selectorType) {
            case 1:
                list.add(new DecorationViewHolderItem());
                for (OrderSelectorVO order : YXCollectionsUtil.notNull(selectorInfo.orderList)) {
                    // Orders with an empty package list get no row.
                    if (YXCollectionsUtil.isEmpty(order.packageList)) {
                        continue;
                    }

                    OrderViewHolderItem item = new OrderViewHolderItem(order);
                    list.add(item);
                    list.add(new DecorationViewHolderItem());
                }
                break;
            // Types 2 and 5 both render itemList as buy-goods rows.
            case 2:
            case 5:
                list.add(new DecorationViewHolderItem());
                for (ItemSelectorVO afterSale : YXCollectionsUtil.notNull(selectorInfo.itemList)) {
                    BuyGoodsViewHolderItem item = new BuyGoodsViewHolderItem(afterSale);
                    list.add(item);
                    list.add(new DecorationViewHolderItem());
                }
                break;
            case 3:
                list.add(new DecorationViewHolderItem());
                for (AfterSaleSelectorVO afterSale : YXCollectionsUtil.notNull(selectorInfo.aftersaleList)) {
                    AfterSaleViewHolderItem item = new AfterSaleViewHolderItem(afterSale);
                    list.add(item);
                    list.add(new DecorationViewHolderItem());
                }
                break;
            // Any other type renders itemList as view-goods rows.
            default:
                list.add(new DecorationViewHolderItem());
                for (ItemSelectorVO view : YXCollectionsUtil.notNull(selectorInfo.itemList)) {
                    ViewGoodsViewHolderItem item = new ViewGoodsViewHolderItem(view);
                    list.add(item);
                    list.add(new DecorationViewHolderItem());
                }
                break;
        }
        // Re-posting the mutated list triggers the activity's observer, which refreshes the
        // adapter.
        items.postValue(list);
    }
}
