/*
 * Runs a chat screen. On create it registers for events, reads the launch intent into a view model
 * and opens a chat session over HTTP. Server responses, the send button, list-item events and
 * results from a selector screen all append models to the shared items list, which the adapter
 * renders and which is stored as history on destroy. Each outgoing request's id is mapped in
 * requestIdMap to the list position of the item that triggered it, so a failure callback can flag
 * that exact item. Content carrying selector info is not shown inline; it opens a selector screen
 * with request code 101, whose result comes back through onActivityResult.
 */
package app.fennovik.chat.interceptor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.event.FennoVikCloseEvent;
import com.netease.libs.aicustomer.model.FennoVikHistoryDataManager;
import com.netease.libs.fennovik.net.model.ChatKfContentWrapperVO;
import com.netease.libs.fennovik.net.model.ChatListModel;
import com.netease.libs.fennovik.net.model.ChatModel;
import com.netease.libs.fennovik.net.model.FeedbackModel;
import com.netease.libs.aicustomer.net.model.GoodsCardModel;
import com.netease.libs.fennovik.net.model.OpenChatModel;
import com.netease.libs.fennovik.net.model.SelectChatModel;
import com.netease.libs.fennovik.net.model.StartDialogInfoModel;
import com.netease.libs.fennovik.net.model.StartDialogParamModel;
import com.netease.libs.fennovik.net.model.UserTextModel;
import com.netease.libs.aicustomer.ui.FennoVikActivity;
import com.netease.libs.aicustomer.ui.FennoVikDataModel;
import com.netease.libs.aicustomer.ui.dialog.select.AIConsultListDialogActivity;
import com.netease.libs.aicustomer.ui.dialog.select.model.AfterSaleSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.ItemSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.OrderSelectModel;
import com.netease.libs.aicustomer.ui.viewholder.FennoVikOnlyTextAdaptiveWidthViewHolder;
import com.netease.libs.aicustomer.ui.viewholder.FennoVikResponseBaseViewHolder;
import com.netease.libs.aicustomer.ui.viewholder.ChatDecorationItemViewHolder;
import com.netease.libs.aicustomer.ui.viewholder.GoodsCardViewHolder;
import com.netease.libs.aicustomer.ui.viewholder.NetworkErrorViewHolder;
import com.netease.libs.aicustomer.ui.viewholder.SystemTimeViewHolder;
import com.netease.libs.aicustomer.ui.viewholder.SystemWelcomeViewHolder;
import com.netease.libs.aicustomer.ui.viewholder.UserTextViewHolder;
import com.netease.libs.aicustomer.ui.viewholder.ViewFactory;
import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikDecorationItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikErrorItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikGoodsCardItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikOnlyTextAdaptiveWidthItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikResponseBaseItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikTimeItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikUserTextItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikWelcomeItem;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;
import com.netease.libs.neimodel.fennovik.ChatKfCardContentVO;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;
import com.netease.libs.neimodel.fennovik.ChatKfElementVO;
import com.netease.libs.neimodel.fennovik.FeedbackDownVoteReasonVO;
import com.netease.libs.neimodel.fennovik.ItemSelectorVO;
import com.netease.libs.neimodel.fennovik.KefuFaqVO;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;
import com.netease.libs.neimodel.fennovik.SelectorInfoVO;
import com.netease.libs.uibase.view.UIErrorView;

import common.adapter.ItemModel;
import events.EventNotifier;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import app.activity.EventActivityDelegate;
import app.bootstrap.ApiLocator;
import app.fennovik.chat.request.ChatElementConverter;
import app.fennovik.chat.request.ChatMessageRequest;
import app.fennovik.chat.request.ChatSelectorRequest;
import app.fennovik.chat.request.CloseChatRequest;
import app.fennovik.chat.request.FeedbackRequest;
import app.fennovik.chat.request.OpenChatRequest;
import yxs.core.Tracker;
import util.collection.CollectionUtils2;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes", "MismatchedQueryAndUpdateOfCollection"})
public class ChatPresenter extends EventActivityDelegate<FennoVikActivity> implements EventNotifier, ResponseCallback, View.OnClickListener, UIErrorView.ReloadListener {

    // Obtained in onCreate from a ViewModelProvider scoped to the activity. It is null before
    // that, so onNewIntent and loadOpenChat rely on onCreate having run first.
    public FennoVikDataModel dataModel;
    // Height used for the spacer item appended after every message bubble and card. This puts each
    // message at items.size() - 2 right after it is appended.
    public int decorationHeight = ApiLocator.resourcesUtil.getDimen(R.dimen.ai_out_decoration_item_h);
    // Created by initAdapter and null until then. Every refresh path dereferences it, so
    // initAdapter must run before the first append that refreshes.
    public TRecycleViewAdapter adapter;
    // Backing list for the adapter; all appends mutate it in place and then notify the adapter. It
    // is written to FennoVikHistoryDataManager in onDestroy and read back by restoreHistory on the
    // next open.
    public List<ItemModel> items = new ArrayList<>();
    // 请求id -> 对应消息在列表中的位置
    public SparseIntArray requestIdMap = new SparseIntArray();
    // Registry of view-holder classes by item view type, handed to the adapter in initAdapter.
    // Each item kind appended below (text, welcome, time, card, response, adaptive text, error,
    // spacer) needs its type registered here to be rendered.
    public final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(ViewItemType.ITEM_CHAT_DECORATION, ChatDecorationItemViewHolder.class);
        put(ViewItemType.ITEM_USER_TEXT, UserTextViewHolder.class);
        put(ViewItemType.ITEM_SYSTEM_WELCOME, SystemWelcomeViewHolder.class);
        put(ViewItemType.ITEM_SYSTEM_TIME, SystemTimeViewHolder.class);
        put(ViewItemType.ITEM_USER_GOODS_CARD, GoodsCardViewHolder.class);
        put(ViewItemType.ITEM_COMMON_RESPONSE, FennoVikResponseBaseViewHolder.class);
        put(ViewItemType.ITEM_ONLY_TEXT_ADAPTIVE_WIDTH, FennoVikOnlyTextAdaptiveWidthViewHolder.class);
        put(ViewItemType.ITEM_NETWORK_ERROR, NetworkErrorViewHolder.class);
    }};

    // Reports the manual-help click with the id of the newest message from getLastMsgId, or an
    // empty string when there is none. The type is 2 when the flag is true and 1 otherwise.
    // onClick passes false and event code 10 in onEventNotify passes true.
    public final void trackAutoHelpClick(boolean isHandleByUserClick) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("id", getLastMsgId());
        extra.put("type", isHandleByUserClick ? 2 : 1);
        Tracker.getInstance().trackToPageEventWithExtras("click_autohelp_manual", "autohelp", extra);
    }

    // The activity passed here is the view the presenter drives through the delegate's activity
    // field.
    public ChatPresenter(FennoVikActivity viewAccess) {
        super(viewAccess);
    }

    @Override
    public void onReload(View errorView) {
        // Called from the error view shown when OpenChatRequest fails, so a reload simply repeats
        // the open-session request.
        loadOpenChat();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a second onCreate on the same presenter from registering twice.
        // onDestroy unregisters, and onEvent only receives close events in between.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        // Scoping to the activity makes this the same view model instance that the activity and
        // its other components get for FennoVikDataModel.
        dataModel = new ViewModelProvider(activity).get(FennoVikDataModel.class);

        // Must run before loadOpenChat, because the open request reads the entrance type and
        // business id from dataModel.
        dataModel.parseIntent(activity.getIntent());
        loadOpenChat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        // Releases pooled views held by ViewFactory once the screen is gone.
        ViewFactory.clearPool();
        // Saves the full current list so restoreHistory can put it back when the next session
        // opens with an empty list.
        FennoVikHistoryDataManager.store(items);
        // Tells the server the session ended. The null callback means neither success nor failure
        // of this request is handled.
        new CloseChatRequest().queryWith(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results count; a cancelled selector leaves the chat unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //只处理选择器页面返回的结果
        if (requestCode != 101
                && requestCode != 102) {
            return;
        }
        // With a null intent there are no extras to read, so nothing can be appended.
        if (data == null) {
            return;
        }

        // Every extra may be absent. The Serializable ones then come back null, the selector type
        // defaults to 0 and the flow strings are null.
        ChatListModel chatListModel = (ChatListModel) data.getSerializableExtra("selector_response");
        Serializable selectModel = data.getSerializableExtra("selector_select");
        ChatKfContentVO alreadyHaveChatKfContentVO = (ChatKfContentVO) data.getSerializableExtra("already_have_selector_info");
        int selectorType = data.getIntExtra("selector_type", 0);
        String flowId = data.getStringExtra("selector_flow_id");
        String flowNodeId = data.getStringExtra("selector_flow_node_id");
        String flowNameDesc = data.getStringExtra("selector_flow_text");

        //选择器返回了回复内容
        if (chatListModel != null && requestCode == 101) {
            // The selector was opened with content that already existed, so that content is shown
            // again as is with no flow parameters. The re-choose option is offered only when the
            // user made no selection.
            if (alreadyHaveChatKfContentVO != null) { //已经点过
                List<ChatKfContentWrapperVO> contentList = new ArrayList<>();
                ChatKfContentWrapperVO chatKfContentWrapperVO = new ChatKfContentWrapperVO();
                chatKfContentWrapperVO.isNeedShowRechoose = selectModel == null;
                chatKfContentWrapperVO.param = null;
                chatKfContentWrapperVO.chatKfContentVO = alreadyHaveChatKfContentVO;
                contentList.add(chatKfContentWrapperVO);
                appendContentItems(contentList, true);
            } else {
                // A fresh service-side message is built from the returned elements. msgPerson 2
                // makes appendContentItems render it as a reply, and the null selectorInfo keeps
                // handleContentList-style logic from reopening the selector. The null msgId means
                // getLastMsgId returns null if this becomes the newest wrapper.
                List<ChatKfContentWrapperVO> contentList = new ArrayList<>();
                ChatKfContentWrapperVO chatKfContentWrapperVO = new ChatKfContentWrapperVO();
                chatKfContentWrapperVO.isNeedShowRechoose = selectModel == null;
                // The flow context read from the result is kept on the wrapper alongside the
                // content, together with the selector type.
                StartDialogParamModel startDialogParamModel = new StartDialogParamModel();
                startDialogParamModel.selectorType = selectorType;
                startDialogParamModel.flowNodeId = flowNodeId;
                startDialogParamModel.flowId = flowId;
                startDialogParamModel.flowNameDesc = flowNameDesc;
                chatKfContentWrapperVO.param = startDialogParamModel;

                ChatKfContentVO chatKfContentVO = new ChatKfContentVO();
                chatKfContentVO.elementList = chatListModel.mChatKfElementVO;
                chatKfContentVO.feedbackOption = 0;
                chatKfContentVO.msgPerson = 2;
                chatKfContentVO.selectorInfo = null;
                chatKfContentVO.msgId = null;
                chatKfContentWrapperVO.chatKfContentVO = chatKfContentVO;
                contentList.add(chatKfContentWrapperVO);
                appendContentItems(contentList, true);
            }
        }
        //点选选项的卡片
        if (selectModel != null) {
            final GoodsCardModel goodsCardModel = new GoodsCardModel();
            goodsCardModel.setShowChooseAgain(true);
            // When a specific package was picked, the card shows that package's name and status
            // under the order number. The order's package list is then cut down to just that
            // package, so the order object sent by appendSelectorCard carries only the chosen one.
            if (selectModel instanceof OrderSelectModel) {
                if (((OrderSelectModel) selectModel).pkg != null) {//存在子单插入订单子单
                    goodsCardModel.setType(16);
                    goodsCardModel.setC1(String.valueOf(((OrderSelectModel) selectModel).order.no));
                    goodsCardModel.setC2(((OrderSelectModel) selectModel).pkg.name);
                    goodsCardModel.setC3(((OrderSelectModel) selectModel).pkg.statusDesc);
                    goodsCardModel.setSchemeUrl(((OrderSelectModel) selectModel).pkg.schemeUrl);
                    goodsCardModel.setPicUrl((CollectionUtils2.isCollectionEmpty(((OrderSelectModel) selectModel).pkg.picUrlList)) ? null : ((OrderSelectModel) selectModel).pkg.picUrlList.get(0));
                    ((OrderSelectModel) selectModel).order.packageList.clear();
                    ((OrderSelectModel) selectModel).order.packageList.add(((OrderSelectModel) selectModel).pkg);
                    appendSelectorCard(goodsCardModel, 1, ((OrderSelectModel) selectModel).order, data);
                } else {
                    // Whole-order selection: with exactly one package the card names it (type 32),
                    // and with several it shows only the order number (type 64). An empty package
                    // list matches neither branch, so the card is still appended with no type or
                    // text set.
                    if (((OrderSelectModel) selectModel).order.packageList.size() == 1) {
                        goodsCardModel.setType(32);
                        goodsCardModel.setC1(((OrderSelectModel) selectModel).order.no);
                        goodsCardModel.setC2(((OrderSelectModel) selectModel).order.packageList.get(0).name);
                        goodsCardModel.setSchemeUrl(((OrderSelectModel) selectModel).order.packageList.get(0).schemeUrl);
                        goodsCardModel.setPicUrl((CollectionUtils2.isCollectionEmpty(((OrderSelectModel) selectModel).order.packageList.get(0).picUrlList)) ? null : ((OrderSelectModel) selectModel).order.packageList.get(0).picUrlList.get(0));
                    } else if (((OrderSelectModel) selectModel).order.packageList.size() > 1) {
                        goodsCardModel.setType(64);
                        goodsCardModel.setC1(((OrderSelectModel) selectModel).order.no);
                        goodsCardModel.setSchemeUrl(((OrderSelectModel) selectModel).order.packageList.get(0).schemeUrl);
                        goodsCardModel.setPicUrl((CollectionUtils2.isCollectionEmpty(((OrderSelectModel) selectModel).order.packageList.get(0).picUrlList)) ? null :
                                ((OrderSelectModel) selectModel).order.packageList.get(0).picUrlList.get(0));
                    }
                    appendSelectorCard(goodsCardModel, 1, ((OrderSelectModel) selectModel).order, data);
                }
            } else if (selectModel instanceof AfterSaleSelectModel) {
                // After-sale selection uses the same card type as a single chosen package. C1 is
                // taken from the order id and C2 from the name.
                goodsCardModel.setType(16);
                goodsCardModel.setC1(String.valueOf(((AfterSaleSelectModel) selectModel).vo.orderId));
                goodsCardModel.setC2(((AfterSaleSelectModel) selectModel).vo.name);
                goodsCardModel.setC3(((AfterSaleSelectModel) selectModel).vo.statusDesc);
                goodsCardModel.setSchemeUrl(((AfterSaleSelectModel) selectModel).vo.schemeUrl);
                goodsCardModel.setPicUrl((CollectionUtils2.isCollectionEmpty(((AfterSaleSelectModel) selectModel).vo.picUrlList)) ? null
                        : ((AfterSaleSelectModel) selectModel).vo.picUrlList.get(0));
                appendSelectorCard(goodsCardModel, 2, ((AfterSaleSelectModel) selectModel).vo, data);
            } else if (selectModel instanceof ItemSelectModel) {
                // Item selection uses card type 128. Selector type 5 shows the actual price and
                // every other selector type shows the retail price.
                goodsCardModel.setType(128);
                goodsCardModel.setC1(((ItemSelectModel) selectModel).vo.orderSku.name);
                goodsCardModel.setC2(((ItemSelectModel) selectModel).vo.orderSku.itemDesc);
                if (((ItemSelectModel) selectModel).selectorType == 5) {
                    goodsCardModel.setC3(((ItemSelectModel) selectModel).vo.orderSku.showActualPrice);
                } else {
                    goodsCardModel.setC3(((ItemSelectModel) selectModel).vo.orderSku.showRetailPrice);
                }
                goodsCardModel.setSchemeUrl(((ItemSelectModel) selectModel).vo.orderSku.schemeUrl);
                goodsCardModel.setPicUrl(((ItemSelectModel) selectModel).vo.orderSku.picUrl);
                appendSelectorCard(goodsCardModel, 5, ((ItemSelectModel) selectModel).vo, data);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent re-parses the entry parameters and reopens the session without clearing
        // items. Because the list is non-empty, restoreHistory then adds only a new time header
        // and welcome below the existing messages.
        super.onNewIntent(intent);
        dataModel.parseIntent(intent);
        loadOpenChat();
    }

    // Shows the chosen down-vote reason as a user bubble that carries the message id and reason
    // object, with mode 1. The caller maps the feedback request to items.size() - 2, which is this
    // bubble because the spacer follows it.
    public final void appendFeedbackText(String msgId, FeedbackDownVoteReasonVO vo) {
        UserTextModel userTextModel = new UserTextModel(vo.reasonDesc, false, vo, msgId, null, 1);
        items.add(new FennoVikUserTextItem(userTextModel));
        items.add(new FennoVikDecorationItem(decorationHeight));
        refreshAndScrollBottom();
    }

    // Plain typed text uses mode 0 with no feedback or flow data attached.
    public final void appendUserText(String content) {
        UserTextModel userTextModel = new UserTextModel(content, false, null, null, null, 0);
        items.add(new FennoVikUserTextItem(userTextModel));
        items.add(new FennoVikDecorationItem(decorationHeight));
        refreshAndScrollBottom();
    }

    // The flow node and mode are stored on the bubble; onEventNotify passes mode 4 for node
    // messages and mode 3 for node selector requests.
    public final void appendFlowUserText(String content, KefuFlowNodeVO vo, int type) {
        UserTextModel userTextModel = new UserTextModel(content, false, null, null, vo, type);
        items.add(new FennoVikUserTextItem(userTextModel));
        items.add(new FennoVikDecorationItem(decorationHeight));

        refreshAndScrollBottom();
    }

    // Nothing is added when the response has no entrance text. This method does not refresh the
    // adapter; the new rows appear on the next notify, such as the one in appendContentItems.
    public final void appendWelcome(@NonNull ChatModel chatModel) {
        if (TextUtils.isEmpty(chatModel.enterDesc)) {
            return;
        }
        FennoVikWelcomeItem FennoVikWelcomeItem = new FennoVikWelcomeItem(chatModel.enterDesc);
        items.add(FennoVikWelcomeItem);
        items.add(new FennoVikDecorationItem(ApiLocator.resourcesUtil.getDimen(R.dimen.ai_out_decoration_welcome_top)));
    }

    // Saved history is only restored into an empty list, so a reopen after onNewIntent keeps the
    // current messages instead of duplicating them. A time header framed by two spacers and a
    // welcome row are always appended, even when enterDesc is empty, unlike appendWelcome. No
    // refresh happens here; the caller's handleContentList refreshes only if it appends content.
    public final void restoreHistory(@NonNull OpenChatModel chatModel) {
        List<ItemModel> historyList = FennoVikHistoryDataManager.restore();
        if (items.isEmpty() && !CollectionUtils2.isCollectionEmpty(historyList)) {
            items.addAll(historyList);
        }
        items.add(new FennoVikDecorationItem(ApiLocator.resourcesUtil.getDimen(R.dimen.ai_out_decoration_time_top)));
        items.add(new FennoVikTimeItem(getCurrentTimeText()));
        items.add(new FennoVikDecorationItem(ApiLocator.resourcesUtil.getDimen(R.dimen.ai_out_decoration_time_bottom)));

        FennoVikWelcomeItem FennoVikWelcomeItem = new FennoVikWelcomeItem(chatModel.enterDesc);
        items.add(FennoVikWelcomeItem);
        items.add(new FennoVikDecorationItem(ApiLocator.resourcesUtil.getDimen(R.dimen.ai_out_decoration_welcome_top)));
    }

    @Override
    public void onClick(final View v) {
        // The top-right button records the click and hands off to manual service.
        if (v.getId() == com.netease.libs.uibase.R.id.nav_right_container) {
            trackAutoHelpClick(false);
            ApiLocator.fennoVikAbTester.startManualService(activity);
        } else if (v.getId() == R.id.btn_send) {
            // The text to send is carried in the button's tag, which must be a non-null String.
            // Whitespace-only input is dropped.
            if (((String) v.getTag()).trim().isEmpty()) {
                return;
            }
            // Starts the waiting indicator that both ChatMessageRequest callbacks stop.
            activity.countBeforeInputting();
            appendUserText((String) v.getTag());
            // appendUserText has already added the bubble and a spacer, so items.size() - 2 is the
            // bubble. For example, with 10 items before sending, the bubble sits at 10 and the map
            // stores 10 under the new request id.
            requestIdMap.put(sendMessage(1, (String) v.getTag()), items.size() - 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FennoVikCloseEvent event) {
        activity.finish();
    }

    @Override
    public boolean onEventNotify(String tag, View view, int position, Object... args) {
        if (position < 0 || position >= items.size()) {
            return true;
        }
        // Codes 0, 1, 3 and 4 resend for the item at the given position and clear its failed flag.
        // Codes 6 to 9 first append a new user bubble and map the request to that bubble. Codes 2,
        // 5 and 10 have their own handling.
        switch ((int) args[0]) {
            case 0: {
                // Sends a down-vote (mode 2) with the given reason for the message id in args[1],
                // tracked against the tapped item.
                FeedbackDownVoteReasonVO reason = (FeedbackDownVoteReasonVO) args[2];
                FeedbackRequest request = new FeedbackRequest((String) args[1], 2, 0, reason);
                request.queryWith(this);
                requestIdMap.put(request.getTid2(), position);
                markItemSendState(position, false);
                break;
            }
            case 3: {
                // Re-requests the selector for a flow node, and any failure marks the tapped item.
                int requestId = requestFlowNode((KefuFlowNodeVO) args[1]);
                requestIdMap.put(requestId, position);
                markItemSendState(position, false);
                break;
            }
            case 4: {
                // Resends a flow node as a type 2 message whose body is the node serialized to
                // JSON.
                KefuFlowNodeVO node = (KefuFlowNodeVO) args[1];
                int requestId = sendMessage(2, ApiLocator.jsonUtil.toJson(node, true));
                requestIdMap.put(requestId, position);
                markItemSendState(position, false);
                break;
            }
            case 2: {
                // Only goods cards can be resent this way, using their stored card content as a
                // type 4 message. A card without content sends nothing but still has its failed
                // flag cleared.
                ItemModel curItem = items.get(position);
                if (curItem instanceof FennoVikGoodsCardItem) {
                    GoodsCardModel model = ((GoodsCardModel) curItem.getDataModel());
                    if (model.getVo() != null) {
                        int requestId = sendMessage(4, ApiLocator.jsonUtil.toJson(model.getVo(), true));
                        requestIdMap.put(requestId, position);
                    }
                    markItemSendState(position, false);
                }
                break;
            }
            case 1: {
                // Resends the text in args[1] as a type 1 message for the tapped item.
                int requestId = sendMessage(1, (String) args[1]);
                requestIdMap.put(requestId, position);
                markItemSendState(position, false);
                break;
            }
            case 5: {
                // Sends a feedback option (mode 1, with the option from args[2]). No item state
                // changes, but a failure is still mapped back to the tapped item.
                int feedbackOption = (int) args[2];
                FeedbackRequest request = new FeedbackRequest((String) args[1], 1, feedbackOption, null);
                request.queryWith(this);
                requestIdMap.put(request.getTid2(), position);
                break;
            }
            case 6: {
                // The reason bubble is appended before the request, so items.size() - 2 points at
                // that new bubble rather than at the tapped item.
                FeedbackDownVoteReasonVO reason = (FeedbackDownVoteReasonVO) args[2];
                appendFeedbackText((String) args[1], reason);
                FeedbackRequest request = new FeedbackRequest((String) args[1], 2, 0, reason);
                request.queryWith(this);
                requestIdMap.put(request.getTid2(), items.size() - 2);
                break;
            }
            case 7: {
                // Shows the node's description as a mode 4 user bubble, then sends the node as a
                // type 2 message tracked against that bubble.
                KefuFlowNodeVO node = (KefuFlowNodeVO) args[1];

                appendFlowUserText(node.flowNameDesc, node, 4);

                int requestId = sendMessage(2, ApiLocator.jsonUtil.toJson(node, true));
                requestIdMap.put(requestId, items.size() - 2);
                break;
            }
            case 8: {
                // Shows the node's description as a mode 3 user bubble, then requests the node's
                // selector, tracked against that bubble.
                KefuFlowNodeVO node = (KefuFlowNodeVO) args[1];

                appendFlowUserText(node.flowNameDesc, node, 3);

                int requestId = requestFlowNode(node);
                requestIdMap.put(requestId, items.size() - 2);
                break;
            }
            case 9: {
                // The FAQ is sent as a type 3 message before its bubble is appended. The position
                // is read afterwards, so it still points at the new bubble.
                KefuFaqVO faqVO = (KefuFaqVO) args[1];

                int requestId = sendMessage(3, ApiLocator.jsonUtil.toJson(faqVO, true));
                appendUserText(faqVO.faqDesc);
                requestIdMap.put(requestId, items.size() - 2);
                break;
            }
            case 10: {
                trackAutoHelpClick(true);
                break;
            }
        }
        return true;
    }


    // Walks backward and returns the msgId of the newest item whose data model is a content
    // wrapper, skipping user bubbles, cards and spacers. It returns an empty string when the list
    // is empty or holds no wrapper. A wrapper built locally with a null msgId yields null.
    public final String getLastMsgId() {
        if (CollectionUtils2.isCollectionEmpty(items)) {
            return "";
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemModel item = items.get(i);
            if (item.getDataModel() instanceof ChatKfContentWrapperVO) {
                return ((ChatKfContentWrapperVO) item.getDataModel()).chatKfContentVO.msgId;
            }
        }
        return "";
    }

    // The pattern comes from a string resource. SimpleDateFormat built this way uses the device's
    // default locale.
    public final String getCurrentTimeText() {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(ApiLocator.resourcesUtil.getString(R.string.ai_enter_time_format));
        return sdf.format(now);
    }

    public final void loadOpenChat() {
        // The progress dialog shown here is dismissed in both the success and error branches for
        // OpenChatRequest.
        ApiLocator.progressDialogUtil.show(activity, true);
        new OpenChatRequest(dataModel.getEntranceType(), dataModel.getBusId()).queryWith(this);
    }

    @Override
    public void onHttpErrorResponse(int callId, String apiName, int errCode, String errMsg) {
        if (TextUtils.equals(OpenChatRequest.class.getName(), apiName)) {
            ApiLocator.progressDialogUtil.dismiss(activity);
            // Shows the offline error view, whose reload action calls onReload.
            activity.showErrorView(R.mipmap.all_no_wifi_ic, R.string.ai_network_broken);
        } else if (TextUtils.equals(ChatMessageRequest.class.getName(), apiName)) {
            // Stops the waiting indicator started on send before the originating item is flagged
            // as failed.
            activity.stopCountBeforeInputting();
            markItemSendState(requestIdMap.get(callId), true);
        } else if (TextUtils.equals(FeedbackRequest.class.getName(), apiName)) {
            markItemSendState(requestIdMap.get(callId), true);
        } else if (TextUtils.equals(ChatSelectorRequest.class.getName(), apiName)) {
            markItemSendState(requestIdMap.get(callId), true);
        }
    }

    @Override
    public void onHttpSuccessResponse(int callId, String apiName, Object rspData) {
        // The opening response restores history and the welcome, then appends the initial content
        // with isFromHttp false. That path ends in refreshAndToBottom rather than the scrolling
        // variant.
        if (TextUtils.equals(OpenChatRequest.class.getName(), apiName) && rspData instanceof OpenChatModel) {
            ApiLocator.progressDialogUtil.dismiss(activity);
            activity.hideErrorView();
            OpenChatModel model = (OpenChatModel) rspData;
            restoreHistory(model);

            handleContentList(model.contentList, false);

            activity.showKeyBoard();
        } else if (TextUtils.equals(ChatMessageRequest.class.getName(), apiName) && rspData instanceof ChatModel) {
            activity.stopCountBeforeInputting();

            ChatModel model = (ChatModel) rspData;
            // A reply may carry entrance text, which is added as a welcome row ahead of the reply
            // content.
            appendWelcome(model);
            handleContentList(model.kfContent, true);
        } else if (TextUtils.equals(FeedbackRequest.class.getName(), apiName) && rspData instanceof FeedbackModel) {
            // Feedback replies are wrapped without flow parameters and appended like any server
            // reply.
            appendContentItems(wrapContents(((FeedbackModel) rspData).kfContent), true);
        } else if (TextUtils.equals(ChatSelectorRequest.class.getName(), apiName) && rspData instanceof SelectChatModel) {
            // The selector response is turned into a service-side message (msgPerson 2) with no
            // related flows. Without selector info it is shown inline; with it, the selector
            // screen opens and the chosen result returns through onActivityResult with code 101.
            SelectChatModel selectChatModel = (SelectChatModel) rspData;
            ChatKfContentVO chatKfContentVO = new ChatKfContentVO();
            chatKfContentVO.feedbackOption = 0;
            chatKfContentVO.msgId = selectChatModel.msgId;
            SelectorInfoVO vo = selectChatModel.selectorInfo;
            chatKfContentVO.selectorInfo = vo;
            chatKfContentVO.elementList = selectChatModel.elementList;
            chatKfContentVO.msgPerson = 2;
            chatKfContentVO.relatedFlowList = null;
            if (vo == null) {
                List<ChatKfContentVO> contentList = new ArrayList<>();
                contentList.add(chatKfContentVO);
                handleContentList(contentList, true);
            } else {
                AIConsultListDialogActivity.startForResult(activity, chatKfContentVO, null,
                        101);
            }
        }
    }

    public final void refreshAndScrollBottom() {
        // Both refresh helpers rebuild the whole list with notifyDataSetChanged. They differ only
        // in which activity method moves to the end.
        adapter.notifyDataSetChanged();
        activity.scrollToBottom(adapter);
    }

    public final void refreshAndToBottom() {
        adapter.notifyDataSetChanged();
        activity.toBottom(adapter);
    }

    public void initAdapter() {
        // The adapter renders the items list with the registered holder types. Registering this
        // presenter as the item event listener routes every item action to onEventNotify.
        adapter = new TRecycleViewAdapter(activity, viewHolderTypes, items);
        adapter.setItemEventListener(this);

        activity.setAdapter(adapter);
    }

    // Null entries are skipped. Any related flow list is posted to the view model's flow-node
    // LiveData; with postValue, only the last value posted before the main thread runs is
    // delivered. Entries with selector info each open the selector screen instead of being shown.
    // The rest are appended in one batch, and nothing is refreshed when none remain. contentList
    // itself must not be null.
    public final void handleContentList(List<ChatKfContentVO> contentList, boolean isFromHttp) {
        List<ChatKfContentVO> needAddList = new ArrayList<>();
        for (ChatKfContentVO model : contentList) {
            if (model == null) {
                continue;
            } else if (model.relatedFlowList != null) {
                dataModel.getFlowNodes().postValue(model.relatedFlowList);
            }
            if (model.selectorInfo != null) {
                AIConsultListDialogActivity.startForResult(activity, model, null, 101);
            } else {
                needAddList.add(model);
            }
        }
        if (!CollectionUtils2.isCollectionEmpty(needAddList)) {
            appendContentItems(wrapContents(needAddList), isFromHttp);
        }
    }

    // Each content gets a bare wrapper: no flow parameters, and the re-choose flag keeps its
    // default.
    public final List<ChatKfContentWrapperVO> wrapContents(List<ChatKfContentVO> contentList) {
        List<ChatKfContentWrapperVO> list = new ArrayList<>();
        for (ChatKfContentVO contentVO : contentList) {
            ChatKfContentWrapperVO content = new ChatKfContentWrapperVO();
            content.chatKfContentVO = contentVO;
            list.add(content);
        }
        return list;
    }

    // Entries that are null or have no elements are skipped. For msgPerson 2, a message whose
    // elements are all type 1 and whose feedbackOption is 0 gets the adaptive-width text row; any
    // other element type or a non-zero feedbackOption gets the full response row. For example,
    // elements of types [1, 1] with feedbackOption 0 give the adaptive-width row.
    public final void appendContentItems(List<ChatKfContentWrapperVO> list, boolean isFromHttp) {
        for (ChatKfContentWrapperVO vo : list) {
            if (vo == null || vo.chatKfContentVO == null || CollectionUtils2.isCollectionEmpty(vo.chatKfContentVO.elementList)) {
                continue;
            }
            int currentMessagePerson = vo.chatKfContentVO.msgPerson;
            if (currentMessagePerson == 2) {
                if (allTextElements(vo.chatKfContentVO.elementList)
                        && vo.chatKfContentVO.feedbackOption == 0) {//客服发的只有文本消息，用能自适应宽度的控件
                    FennoVikOnlyTextAdaptiveWidthItem FennoVikOnlyTextAdaptiveWidthItem = new FennoVikOnlyTextAdaptiveWidthItem(vo);
                    items.add(FennoVikOnlyTextAdaptiveWidthItem);
                } else {
                    FennoVikResponseBaseItem FennoVikResponseBaseItem = new FennoVikResponseBaseItem(vo);
                    items.add(FennoVikResponseBaseItem);
                }
            } else if (currentMessagePerson == 1) {
                // msgPerson 1 content is rebuilt as a goods card from its first element. Any other
                // msgPerson adds only the spacer.
                GoodsCardModel goodsCardModel = buildGoodsCardModel(vo.chatKfContentVO);
                items.add(new FennoVikGoodsCardItem(goodsCardModel));
            }
            items.add(new FennoVikDecorationItem(decorationHeight));
        }
        // The list is refreshed even when every entry was skipped.
        if (isFromHttp) {
            refreshAndScrollBottom();
        } else {
            refreshAndToBottom();
        }
    }


    @NonNull
    public final GoodsCardModel buildGoodsCardModel(ChatKfContentVO vo) {
        ChatKfElementVO element = vo.elementList.get(0);
        ChatKfCardContentVO cardContent = (ChatKfCardContentVO) ChatElementConverter.toElementEx(element).contentObj;
        final GoodsCardModel goodsCardModel = new GoodsCardModel();
        goodsCardModel.setShowChooseAgain(false);
        switch (cardContent.entranceType) {
            case 1: {
                // One package gives type 2 with its name and status. Any other count gives type 64
                // with only the order number. For example, three packages give type 64, C1 set to
                // the order number, and the picture and link taken from package 0. An empty list
                // gives type 64 with no picture or link.
                if (cardContent.orderInfo.packageList.size() == 1) {
                    goodsCardModel.setType(2);
                    goodsCardModel.setC1(cardContent.orderInfo.no);
                    goodsCardModel.setC2(cardContent.orderInfo.packageList.get(0).name);
                    goodsCardModel.setC3(cardContent.orderInfo.packageList.get(0).statusDesc);
                } else {
                    goodsCardModel.setType(64);
                    goodsCardModel.setC1(cardContent.orderInfo.no);
                }
                if (!CollectionUtils2.isCollectionEmpty(cardContent.orderInfo.packageList)) {
                    goodsCardModel.setPicUrl(CollectionUtils2.isCollectionEmpty(cardContent.orderInfo.packageList.get(0).picUrlList) ? null : cardContent.orderInfo.packageList.get(0).picUrlList.get(0));
                    goodsCardModel.setSchemeUrl(cardContent.orderInfo.packageList.get(0).schemeUrl);
                }
                break;
            }
            case 2: {
                // After-sale cards show the apply id, apply type and status.
                goodsCardModel.setType(4);
                goodsCardModel.setC1(String.valueOf(cardContent.aftersaleInfo.applyId));
                goodsCardModel.setC2(cardContent.aftersaleInfo.applyTypeDesc);
                goodsCardModel.setC3(cardContent.aftersaleInfo.statusDesc);
                goodsCardModel.setPicUrl(CollectionUtils2.isCollectionEmpty(cardContent.aftersaleInfo.picUrlList) ? null : cardContent.aftersaleInfo.picUrlList.get(0));
                goodsCardModel.setSchemeUrl(cardContent.aftersaleInfo.schemeUrl);
                break;
            }
            case 5: {
                // The retail price is shown, falling back to the actual price when the retail
                // string is empty.
                goodsCardModel.setType(8);
                goodsCardModel.setC1(cardContent.itemInfo.orderSku.name);
                goodsCardModel.setC2(cardContent.itemInfo.orderSku.itemDesc);
                goodsCardModel.setC3(TextUtils.isEmpty(cardContent.itemInfo.orderSku.showRetailPrice) ? cardContent.itemInfo.orderSku.showActualPrice : cardContent.itemInfo.orderSku.showRetailPrice);
                goodsCardModel.setPicUrl(cardContent.itemInfo.orderSku.picUrl);
                goodsCardModel.setSchemeUrl(cardContent.itemInfo.orderSku.schemeUrl);
            }
        }
        return goodsCardModel;
    }

    // Returns true only if every element has type 1, and also for an empty list.
    // appendContentItems filters out empty lists before calling it.
    public final boolean allTextElements(List<ChatKfElementVO> elementList) {
        for (ChatKfElementVO element : elementList) {
            if (element.type != 1) {
                return false;
            }
        }
        return true;
    }

    // Passed as the third argument of every ChatSelectorRequest made by requestFlowNode.
    private static final int DEFAULT_SELECTOR_TYPE = 100;

    // Asks for the selector of a flow node, sending its selector type, node id and description.
    // The returned id is what callers store in requestIdMap and what the callbacks look up by
    // callId.
    public final int requestFlowNode(KefuFlowNodeVO vo) {
        ChatSelectorRequest request = new ChatSelectorRequest(vo.selectorType, null, DEFAULT_SELECTOR_TYPE, vo.flowNodeId, vo.flowNameDesc);
        request.queryWith(this);
        return request.getTid2();
    }

    // Callers use type 1 for typed text, 2 for a flow node as JSON, 3 for an FAQ as JSON and 4 for
    // card content as JSON. The returned id keys requestIdMap.
    public final int sendMessage(int type, String message) {
        ChatMessageRequest request = new ChatMessageRequest(type, message);
        request.queryWith(this);
        return request.getTid2();
    }

    // Reads the same flow extras as onActivityResult, plus the origin flow node id, and builds
    // user-side card content (msgPerson 1) around the selected object. The entranceType copies
    // pageSelectType, which must be 1, 2 or 5 with a matching object type; these are the values
    // buildGoodsCardModel switches on.
    public final void appendSelectorCard(GoodsCardModel goodsCardModel, int pageSelectType, Object selectorObject,
                                    Intent data) {
        int selectorType = data.getIntExtra("selector_type", 0);
        String flowId = data.getStringExtra("selector_flow_id");
        String flowNodeId = data.getStringExtra("selector_flow_node_id");
        String flowNameDesc = data.getStringExtra("selector_flow_text");
        String originFlowNodeId = data.getStringExtra("selector_origin_flow_node_id");
        ChatKfContentVO alreadyHaveChatKfContentVO = (ChatKfContentVO) data.getSerializableExtra("already_have_selector_info");

        ChatKfCardContentVO chatKfCardContentVO = new ChatKfCardContentVO();
        chatKfCardContentVO.msgPerson = 1;
        chatKfCardContentVO.selectorType = selectorType;
        chatKfCardContentVO.flowId = flowId;
        chatKfCardContentVO.flowNodeId = flowNodeId;
        chatKfCardContentVO.originFlowNodeId = originFlowNodeId;
        switch (pageSelectType) {
            case 1: {
                chatKfCardContentVO.entranceType = 1;
                chatKfCardContentVO.orderInfo = (OrderSelectorVO) selectorObject;
                break;
            }
            case 2: {
                chatKfCardContentVO.entranceType = 2;
                chatKfCardContentVO.aftersaleInfo = (AfterSaleSelectorVO) selectorObject;
                break;
            }
            case 5: {
                chatKfCardContentVO.entranceType = 5;
                chatKfCardContentVO.itemInfo = (ItemSelectorVO) selectorObject;
                break;
            }
        }

        // The content is attached so the card can be resent as is by event code 2 in
        // onEventNotify.
        goodsCardModel.setVo(chatKfCardContentVO);
        //如果已经选过，就复用
        if (alreadyHaveChatKfContentVO == null) {
            StartDialogParamModel startDialogParamModel = new StartDialogParamModel();
            startDialogParamModel.selectorType = selectorType;
            startDialogParamModel.flowId = flowId;
            startDialogParamModel.flowNodeId = flowNodeId;
            startDialogParamModel.flowNameDesc = flowNameDesc;
            goodsCardModel.setJumpParam(startDialogParamModel);
        } else {
            StartDialogInfoModel startDialogInfoModel = new StartDialogInfoModel();
            startDialogInfoModel.contentVO = alreadyHaveChatKfContentVO;
            goodsCardModel.setJumpParam(startDialogInfoModel);
        }
        FennoVikGoodsCardItem FennoVikGoodsCardItem = new FennoVikGoodsCardItem(goodsCardModel);
        items.add(FennoVikGoodsCardItem);
        items.add(new FennoVikDecorationItem(decorationHeight));

        // The card is shown before it is sent. A failed send then flags this card through the
        // position stored just after.
        refreshAndScrollBottom();

        //把卡片作为消息发出去
        int requestId = sendMessage(4,
                ApiLocator.jsonUtil.toJson(chatKfCardContentVO, true));
        // The card and its spacer were just appended, so items.size() - 2 is the card's position.
        requestIdMap.put(requestId, items.size() - 2);
    }

    // The position must be a valid index into items. For user bubbles and cards it sets or clears
    // the failed flag and scrolls to that item. A response row cannot be flagged, so it is marked
    // with feedbackType 4 and a network-error row plus spacer is appended at the end. Other item
    // types are only refreshed.
    public final void markItemSendState(int position, boolean failed) {
        ItemModel currentItem = items.get(position);

        // The failed flag lives on each row's own data model, so the holder shows it after the
        // refresh below.
        if (currentItem instanceof FennoVikUserTextItem) {
            ((UserTextModel) currentItem.getDataModel()).setSendFailed(failed);
        } else if (currentItem instanceof FennoVikGoodsCardItem) {
            ((GoodsCardModel) currentItem.getDataModel()).setSendFailed(failed);
        } else if (currentItem instanceof FennoVikResponseBaseItem) {
            ((ChatKfContentWrapperVO) currentItem.getDataModel()).feedbackType = 4;
            items.add(new FennoVikErrorItem(activity.getResources().getString(R.string.ai_network_error)));
            items.add(new FennoVikDecorationItem(decorationHeight));
            refreshAndScrollBottom();
            return;
        }
        // Unlike the bottom-scrolling helpers, this scrolls to the affected item so the user can
        // see its changed send state.
        adapter.notifyDataSetChanged();
        activity.scrollToBottom(adapter, position);
    }

}
