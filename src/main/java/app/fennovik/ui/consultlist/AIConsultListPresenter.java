/*
 * Drives the selection dialog: it loads selector data, fills the shared view model and reports the
 * chosen entry back through that model. loadData sends a ChatSelectorRequest with this presenter
 * as the callback, and only in standalone mode. onHttpSuccessResponse fills the view model and
 * updates selectedId, which decides whether more can load. It also shows either the list or a
 * blank view that depends on the selector type. Clicks on the list store the chosen item in
 * model.selectModel and finish the activity. The cancel buttons clear the selection before
 * finishing.
 */
package app.fennovik.ui.consultlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import events.EventNotifier;
import app.http.request.ResponseCallback;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import app.activity.EventActivityDelegate;
import app.fennovik.chat.request.ChatSelectorRequest;
import util.collection.CollectionUtils2;
import com.netease.libs.aicustomer.R;
import com.netease.libs.fennovik.net.model.ChatListModel;
import com.netease.libs.fennovik.net.model.SelectChatModel;
import com.netease.libs.aicustomer.ui.dialog.select.AIConsultListDialogActivity;
import com.netease.libs.aicustomer.ui.dialog.select.AIConsultListDialogModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.BaseSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.view.ViewFactory;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;
import com.netease.libs.neimodel.fennovik.ItemSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;
import com.netease.libs.neimodel.fennovik.SelectorInfoVO;
import com.netease.libs.uibase.view.UIErrorView;

/**
 * AI智能客服
 */
public class AIConsultListPresenter extends EventActivityDelegate<AIConsultListDialogActivity> implements
        android.view.View.OnClickListener, EventNotifier, ResponseCallback, OnLoadMoreListener, UIErrorView.ReloadListener {
    /**
     * Activity-scoped view model created in onCreate; every other method assumes onCreate has run.
     */
    public AIConsultListDialogModel model;
    /**
     * Stays null until a response yields an id; it then serves both as the multi-load flag and as
     * the baseline for detecting new data.
     */
    public String selectedId = null;

    public AIConsultListPresenter(AIConsultListDialogActivity activity) {
        super(activity);
    }

    @Override
    public void onReload(View v) {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Getting the model from ViewModelProvider with the activity as owner ties its lifetime to
        // the activity; init reads its settings from the launching intent.
        model = new ViewModelProvider(activity).get(AIConsultListDialogModel.class);
        model.init(activity.getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewFactory.getInstance().clearCache();
    }

    /**
     * 拉数据
     */
    public void loadData() {
        // Every call asks for the first page (lastId null, size 100), so onLoadMore and onReload
        // repeat the same query.
        if (model.isStandalone()) {
            activity.showProgress(true);
            new ChatSelectorRequest(model.getType(), null,
                    100, model.getFlowNodeId(), model.getFlowText())
                    .queryWith(this);
        }
    }

    /**
     * Picks the id of the last entry in the list that matches the selector type: type 1 uses
     * orderList, type 3 uses aftersaleList, any other type uses itemList. When the list gives no
     * usable entry, selectedId keeps its old value.
     */
    public final void updateSelectedId(final SelectorInfoVO selectorInfo) {
        String oldSelectedId = selectedId;
        switch (selectorInfo.selectorType) {
            // 订单
            case 1:
                OrderSelectorVO orderSelectorVO = CollectionUtils2.last(selectorInfo.orderList);
                if (orderSelectorVO != null) {
                    selectedId = Integer.toString(orderSelectorVO.id);
                }
                break;
            // 售后
            case 3:
                AfterSaleSelectorVO afterSaleSelectorVO = CollectionUtils2.last(selectorInfo.aftersaleList);
                if (afterSaleSelectorVO != null) {
                    selectedId = afterSaleSelectorVO.applyId;
                }
                break;
            // 其余按商品处理
            default:
                ItemSelectorVO itemSelectorVO = CollectionUtils2.last(selectorInfo.itemList);
                if (itemSelectorVO != null && itemSelectorVO.orderSku != null) {
                    selectedId = Long.toString(itemSelectorVO.orderSku.itemId);
                }
                break;
        }
        // More can load only if the id changed; e.g. null to "42" gives true, while "42" to "42"
        // (or an empty list) gives false, which stops further load-more calls.
        model.setHasMore(!TextUtils.equals(oldSelectedId, selectedId));
    }

    @Override
    public void onClick(View view) {
        // Clearing selectModel before finishing tells the caller that nothing was chosen.
        if (view.getId() == R.id.iv_consult_order_cancel || view.getId() == R.id.view_outer_consult_list) {
            model.selectModel = null;
            activity.finish();
        }
    }


    @Override
    public boolean onEventNotify(String eventId, View originView, int position, Object... args) {
        // Maps each known event id to a code from 0 to 4; unknown ids leave -1.
        int type = -1;
        switch (eventId) {
            case "ORDER_PKG_ID":
                type = 1;
                break;
            case "ORDER_ID":
                type = 0;
                break;
            case "AFTER_SALE_ID":
                type = 2;
                break;
            case "VIEW_GOODS_ID":
                type = 3;
                break;
            case "BUY_GOODS_ID":
                type = 4;
                break;
            default:
                break;
        }
        // Only known events store args[0] as the selection, and it is stamped with the dialog's
        // selector type rather than the event code. Any event, known or not, still finishes the
        // activity.
        if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4) {
            model.selectModel = (BaseSelectModel) args[0];
            model.selectModel.selectorType = model.getType();
        }
        activity.finish();
        return true;
    }

    @Override
    public void onHttpErrorResponse(int requestId, String requestName, int errorCode, String errorMsg) {
        // Both handlers ignore responses from other requests by comparing the request class name.
        if (TextUtils.equals(requestName, ChatSelectorRequest.class.getName())) {
            activity.showProgress(false);
            activity.hideBlankView();
            activity.showRv(false);
            activity.showErrorView(R.mipmap.all_no_wifi_ic, R.string.ai_network_broken);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String requestName, Object result) {
        if (TextUtils.equals(requestName, ChatSelectorRequest.class.getName())) {
            activity.showProgress(false);
            SelectChatModel selectChatModel = (SelectChatModel) result;
            // A null result or missing selectorInfo only hides the progress; the list and error
            // views stay as they were.
            if (selectChatModel != null && selectChatModel.selectorInfo != null) {
                model.chatList = new ChatListModel(selectChatModel.elementList);
                SelectorInfoVO selectorInfoVO = selectChatModel.selectorInfo;
                model.title.postValue(selectorInfoVO.titleDesc);
                // isMulti is read before updateSelectedId runs, so it is true only when an earlier
                // response already set an id.
                boolean isMulti= selectedId != null;
                model.loadSelectorInfo(selectorInfoVO,isMulti );
                updateSelectedId(selectorInfoVO);
                activity.hideErrorView();
                // Emptiness is judged from model.items after loadSelectorInfo has filled it.
                boolean isEmpty = CollectionUtils2.isCollectionEmpty(model.items.getValue());
                activity.showRv(!isEmpty);
                if (isEmpty) {
                    // The blank view is chosen by selector type: 3 shows the after-sale empty
                    // text, 4 and 5 show the goods empty texts, and any other type shows the order
                    // empty text.
                    switch (selectorInfoVO.selectorType) {
                        case 3:
                            activity.showBlankView(R.mipmap.all_empty_order_ic, R.string.ai_empty_aftersale);
                            break;
                        case 4:
                            activity.showBlankView(R.mipmap.refund_empty_goods_ic, R.string.ai_empty_view_goods);
                            break;
                        case 5:
                            activity.showBlankView(R.mipmap.refund_empty_goods_ic, R.string.ai_empty_buy_goods);
                            break;
                        default:
                            activity.showBlankView(R.mipmap.all_empty_order_ic, R.string.ai_empty_order);
                    }
                } else {
                    activity.hideBlankView();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
