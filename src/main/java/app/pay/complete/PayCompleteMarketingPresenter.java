/*
 * Decides whether, and in which form, to insert an operation-position item into the pay-complete
 * list once two independent inputs settle. flags[0] tracks the marketing list and flags[1] the
 * resource picture. setMarketing and setResource start each side, and onResult or skipMarketing
 * settle it. When both are ready, updateMarketingType sets a type from 1 to 4 on marketingVO and,
 * for 1 to 3, posts the insertion to the main thread. attachMarketing instead inserts the item
 * directly before the first PayInfoItem.
 */
package app.pay.complete;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.talnolor.httptask.orderpay.paycomplete.OrderWithdrawVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingItemVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteResourceVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardVO;
import com.netease.yanxuan.module.pay.viewholder.item.OperationPositionItem;
import com.netease.talnolor.module.pay.viewholder.item.PayInfoItem;
import com.netease.talnolor.module.pay.viewholder.item.WeChatSubscribePayItem;

import common.adapter.ItemModel;
import app.util3.ThreadUtil;
import util.collection.CollectionUtils2;

import java.util.List;

public class PayCompleteMarketingPresenter implements UploadCallback {

    public PayCompleteMarketingVO marketingVO;

    public PayCompleteResourceVO resourceVO;

    /**
     * Index 0 is the marketing side and index 1 the resource side; the constructor fills both, so
     * the flags are never null.
     */
    public MarketingFlags[] flags = new MarketingFlags[2];

    public List<ItemModel> itemList;

    public TRecycleViewAdapter adapter;

    public long orderId;

    /**
     * Insertion index for the operation item; becomes 2 when the list starts with a WeChat
     * subscribe item.
     */
    public int position = 1;

    public PayCompleteMarketingPresenter(List<ItemModel> itemList,
                                         TRecycleViewAdapter adapter,
                                         long orderId) {
        this.itemList = itemList;
        this.adapter = adapter;
        this.orderId = orderId;
        flags[0] = new MarketingFlags();
        flags[1] = new MarketingFlags();
    }

    /**
     * Requires a non-empty itemList, since it reads index 0. The check is repeated inside the
     * posted runnable because another call may insert the item before it runs; without it the item
     * could be added twice.
     */
    public final void addOperationItem() {
        if (itemList.size() > position && itemList.get(position) instanceof OperationPositionItem) {
            return;
        }
        if(itemList.get(0) instanceof WeChatSubscribePayItem){
            position = 2;
        }
        // The runnable reads marketingVO when it runs; updateMarketingType creates one first if it
        // is null.
        ThreadUtil.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (itemList.size() > position && itemList.get(position) instanceof OperationPositionItem) {
                    return;
                }
                marketingVO.resourceVO = resourceVO;
                marketingVO.resourcePicDefault = flags[1].selected;
                marketingVO.orderId = orderId;
                itemList.add(position, new OperationPositionItem(marketingVO));
                adapter.notifyItemInserted(position);
            }
        }, 1L);
    }

    /**
     * Does nothing until both sides are ready. Example: marketing failed and resource succeeded
     * gives type 3 and an insertion; both failed gives type 4 and returns without inserting.
     */
    public final void updateMarketingType() {
        if (isReady()) {
            if (null == marketingVO) {
                marketingVO = new PayCompleteMarketingVO();
            }
            if (flags[0].success && flags[1].success) {
                marketingVO.type = 1;
            } else if (flags[0].success && !flags[1].success) {
                marketingVO.type = 2;
            } else if (!flags[0].success && flags[1].success) {
                marketingVO.type = 3;
            } else {
                // 两者都不可用时不插入运营位
                marketingVO.type = 4;
                return;
            }
            addOperationItem();
        }
    }

    public final boolean isReady() {
        return flags[0].ready && flags[1].ready;
    }

    /**
     * Marks the marketing side settled but unusable, so the resource side alone decides the type.
     */
    public final void skipMarketing() {
        flags[0].ready = true;
        flags[0].success = false;
        updateMarketingType();
    }

    /**
     * Needs at least two list entries. Types 1 then 2 mean a scratch card, whose prize and miss
     * pictures are uploaded first, with this presenter as the callback. Types 3 then 4 count as
     * usable at once. Any other pair, a missing card or a short list skips marketing.
     */
    public void setMarketing(PayCompleteMarketingVO marketingVO) {
        this.marketingVO = marketingVO;

        if (null == marketingVO || CollectionUtils2.isCollectionEmpty(marketingVO.list) || marketingVO.list.size() < 2) {
            skipMarketing();
        } else {
            if (!CollectionUtils2.isCollectionEmpty(marketingVO.list) && marketingVO.list.size() >= 2) {
                PayCompleteMarketingItemVO first = marketingVO.list.get(0);
                PayCompleteMarketingItemVO second = marketingVO.list.get(1);

                if (1 == first.type
                        && 2 == second.type) {
                    ScratchCardVO card = second.scratchCard;
                    if (card == null) {
                        skipMarketing();
                    } else {
                        ImageUploader.uploadPair(card.prizePic, card.missPic, this);
                    }
                } else if (3 == first.type
                        && 4 == second.type) {
                    flags[0].ready = true;
                    flags[0].success = true;
                    updateMarketingType();
                } else {
                    skipMarketing();
                }
            }
        }
    }

    /**
     * marketingVO must be non-null. The item goes before the first PayInfoItem only when that item
     * is past index 0; if it sits at 0 or is absent, index stays 0 and the item is appended at the
     * end.
     */
    public void attachMarketing(OrderWithdrawVO orderWithdrawVO, PayCompleteMarketingVO marketingVO, PayCompleteResourceVO resourceVO) {
        this.marketingVO = marketingVO;

        this.resourceVO = resourceVO;
        marketingVO.resourceVO = resourceVO;
        marketingVO.resourcePicDefault = flags[1].selected;
        marketingVO.orderId = orderId;
        marketingVO.orderWithdrawVO = orderWithdrawVO;
        int index = 0;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof PayInfoItem) {
                index = i;
                break;
            }
        }
        if (index > 0) {
            itemList.add(index, new OperationPositionItem(this.marketingVO));
        } else {
            itemList.add(new OperationPositionItem(this.marketingVO));
        }
    }

    /**
     * A null resource settles the resource side as unusable at once; otherwise its picture is
     * uploaded and onResult settles it.
     */
    public void setResource(PayCompleteResourceVO resourceVO) {
        this.resourceVO = resourceVO;
        if (resourceVO == null) {
            flags[1].ready = true;
            flags[1].success = false;
            updateMarketingType();
        } else {
            ImageUploader.uploadSingle(resourceVO.picUrl, this);
        }
    }

    /**
     * Type 1 settles the marketing flag and counts as success only when result is 1. Type 2 settles
     * the resource flag, always usable, and result of 2 marks the default picture.
     */
    @Override
    public void onResult(int type, int result) {
        if (type == 1) {
            flags[0].ready = true;
            flags[0].success = result == 1;
            updateMarketingType();
        } else if (type == 2) {
            flags[1].ready = true;
            flags[1].success = true;
            flags[1].selected = (result == 2);
            updateMarketingType();
        }
    }

    /**
     * ready means the side has settled and success that it can be shown; selected is set only on
     * the resource side, when the default picture applies.
     */
    public class MarketingFlags {
        public boolean ready;

        public boolean success;

        public boolean selected;

        public MarketingFlags() {
        }
    }
}
