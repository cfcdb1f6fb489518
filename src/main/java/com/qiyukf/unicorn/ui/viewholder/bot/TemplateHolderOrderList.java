/*
 * Renders a bot order-list message as a chat item whose list flattens each order into a header row
 * followed by its goods rows, and offers a bottom popup that pages through more orders.
 * bindContent fills the inline list from the message attachment. Tapping the footer action opens
 * the popup, which copies the same orders into a second adapter and starts observing custom
 * notifications. onLoadMore sends a request built from the current target and params, and a
 * successful send sets loading. The observer then appends the reply's orders and keeps the reply's
 * action for the next request. Dismissing the popup restores the window alpha, stops observing and
 * clears loading.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotRequestAttachment;
import com.qiyukf.unicorn.api2.msg.attachment.bot.request.GoodsTemplate;
import com.qiyukf.unicorn.api2.session.SessionHelper;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.protocol.attach.bot.NotifyNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.RequestNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderListTemplate;
import com.qiyukf.unicorn.util.ViewUtils;
import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class TemplateHolderOrderList extends TemplateHolderBase implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * The footer action is shown only when the attachment holds at least this many orders. With
     * fewer orders it stays hidden even if an action is present.
     */
    private static final int PAGE_SIZE = 3;

    private TextView tvLabel;
    private ListView lvOrderList;
    private View actionContainer;
    private TextView tvAction;

    /**
     * Backs the inline list in the chat item and holds only the orders carried by the message
     * itself.
     */
    private OrderAdapter orderAdapter;
    /**
     * Backs the popup list and grows as load-more pages arrive. It is reused across popup openings
     * via getPtrAdapter.
     */
    private OrderAdapter ptrAdapter;
    private PopupWindow popupWindow;
    private View vPlaceholder;
    private View vCloseWindow;
    private PullToRefreshLayout ptrLayout;
    private PullableListView plvOrderList;
    /**
     * Target and params for the next load-more request. They are seeded from the message's action
     * when the popup opens and replaced by each non-empty reply's action, so every request asks
     * for the page after the last one received.
     */
    private String ptrTarget;
    private String ptrParams;
    /**
     * True only between a successfully sent load-more request and the reply that answers it. While
     * false, notificationObserver ignores every notification.
     */
    private boolean loading;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_bot_list;
    }

    @Override
    public void inflateContentView() {
        tvLabel = findViewById(R.id.ysf_tv_bot_list_title);
        lvOrderList = findViewById(R.id.ysf_lv_bot_list);
        actionContainer = findViewById(R.id.ysf_bot_footer_layout);
        tvAction = findViewById(R.id.ysf_bot_footer_text);

        orderAdapter = new OrderAdapter();
    }

    @Override
    public void bindContent() {
        OrderListTemplate template = (OrderListTemplate) message.getAttachment();
        tvLabel.setText(template.getLabel());
        orderAdapter.setDataList(template.getOrderList());
        lvOrderList.setAdapter(orderAdapter);
        lvOrderList.setOnItemClickListener(this);

        // Example: with an action and 2 orders the footer is hidden; with an action and 3 orders
        // it shows the action's label. A null action always hides it, so the popup code can rely
        // on a non-null action.
        if (template.getAction() == null || template.getOrderList().size() < PAGE_SIZE) {
            actionContainer.setVisibility(View.GONE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
            tvAction.setText(template.getAction().getLabel());
            tvAction.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvAction) {
            // The popup opens only while the event listener reports that messages may be sent.
            if (getAdapter().getEventListener().isAllowSendMessage()) {
                showPopupWindow();
            }
        } else if (v == vCloseWindow || v == vPlaceholder) {
            // Both the placeholder area and the close button only dismiss the window. The cleanup
            // happens in onDismiss.
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.3 dim applied in showPopupWindow, unregisters the observer and clears
        // loading, so a reopened popup starts with no pending request. The context must be an
        // Activity for this cast.
        ViewUtils.setWindowAlpha(((Activity) context).getWindow(), 1.0f);
        registerObserver(false);
        loading = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This cast holds because isEnabled lets only goods rows be clicked; order header rows
        // never reach this method.
        OrderListTemplate.Order.Goods goods = (OrderListTemplate.Order.Goods) parent.getAdapter().getItem(position);
        // A product URL takes precedence and goes to the app's URL listener. If no listener is
        // set, the tap does nothing.
        if (goods.getP_url() != null) {
            OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
            if (listener != null) {
                listener.onURLClicked(context, goods.getP_url());
            }
        } else {
            // Without a URL, the goods JSON is rebuilt into a GoodsTemplate and paired with a
            // BotRequestAttachment that carries the goods' target and params. The result is then
            // sent as a custom message in this message's session.
            GoodsTemplate template = new GoodsTemplate();
            template.fromJson(goods.getJsonObject());

            BotRequestAttachment attachment = new BotRequestAttachment();
            attachment.setTarget(goods.getTarget());
            attachment.setParams(goods.getParams());
            attachment.setTemplate(template.getTemplate());
            template.setAttachment(attachment);

            IMMessage msg = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.Ysf, template);
            getAdapter().getEventListener().sendMessage(msg);
        }

        // Taps in the popup list close the popup, while taps in the inline list leave the chat as
        // is.
        if (parent == plvOrderList) {
            popupWindow.dismiss();
        }
    }

    /**
     * Pull-down refresh has no effect here; only load-more fetches data.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // When SessionManager returns 0 for this session, the load finishes with result code 1, a
        // toast is shown and no request is sent.
        if (SessionManager.getInstance().getSessionId(message.getSessionId()) == 0) {
            ptrLayout.loadMoreFinish(1);
            ToastUtil.showToast(R.string.ysf_bot_load_more_disabled);
            return;
        }
        RequestNotificationAttachment attachment = new RequestNotificationAttachment();
        attachment.setTarget(ptrTarget);
        attachment.setParams(ptrParams);
        // The callback only reports whether the send succeeded. The orders themselves arrive later
        // through notificationObserver, which acts only if code 200 set loading. Any other code
        // finishes the load with result code 1.
        SessionHelper.sendCustomNotification(attachment, message.getSessionId(), false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable throwable) {
                if (code == 200) {
                    loading = true;
                } else {
                    loading = false;
                    ptrLayout.loadMoreFinish(1);
                }
            }
        });
    }

    /**
     * A new PopupWindow is built on every opening. Example: on a 1920 px tall screen its height is
     * 1536 px. initPopupView must run after setContentView because it looks up views inside that
     * content. The observer is registered last, after ptrAdapter has been filled.
     */
    private void showPopupWindow() {
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight((int) (ScreenUtils.getScreenHeight() * 0.8));
        popupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.ysf_popup_window_bot_list, null));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.ysf_dialog_window_animation_style);
        View container = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ViewUtils.setWindowAlpha(((Activity) context).getWindow(), 0.3f);
        initPopupView();
        registerObserver(true);

        getAdapter().getEventListener().shouldCollapseInputPanel();
    }

    /**
     * Called only from showPopupWindow. template.getAction() is non-null here because tvAction,
     * the only way to open the popup, is visible only when an action exists.
     */
    private void initPopupView() {
        vPlaceholder = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_placeholder);
        TextView tvTitle = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_title);
        vCloseWindow = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_close);
        ptrLayout = popupWindow.getContentView().findViewById(R.id.ysf_ptr_layout_bot_list);
        plvOrderList = popupWindow.getContentView().findViewById(R.id.ysf_lv_bot_list);

        tvTitle.setText(R.string.ysf_bot_order_list_title);
        vPlaceholder.setOnClickListener(this);
        vCloseWindow.setOnClickListener(this);
        plvOrderList.setOnItemClickListener(this);

        OrderListTemplate template = (OrderListTemplate) message.getAttachment();
        ptrTarget = template.getAction().getTarget();
        ptrParams = template.getAction().getParams();
        // setDataList clears any pages loaded during an earlier opening, so each opening starts
        // again from the message's own orders.
        ptrAdapter = getPtrAdapter();
        ptrAdapter.setDataList(template.getOrderList());
        plvOrderList.setAdapter(ptrAdapter);
        plvOrderList.setEnable(false, true);
        ptrLayout.setOnRefreshListener(this);
    }

    private OrderAdapter getPtrAdapter() {
        if (ptrAdapter == null) {
            ptrAdapter = new OrderAdapter();
        }
        return ptrAdapter;
    }

    /**
     * Passing true adds this single observer instance and false removes it. showPopupWindow and
     * onDismiss keep the two calls paired.
     */
    private void registerObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
    }

    /**
     * Accepts a notification only when a request is pending, the session type is Ysf, the
     * attachment is a NotifyNotificationAttachment, and its template is an OrderListTemplate.
     * Anything else returns without side effects.
     */
    private Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            if (!loading) {
                return;
            }
            if (customNotification.getSessionType() != SessionTypeEnum.Ysf) {
                return;
            }
            if (!(customNotification.getAttachment() instanceof NotifyNotificationAttachment)) {
                return;
            }

            NotifyNotificationAttachment attachment = (NotifyNotificationAttachment) customNotification.getAttachment();
            if (!(attachment.getTemplate() instanceof OrderListTemplate)) {
                return;
            }

            // Cleared before handling, so a second matching notification is ignored until the next
            // request succeeds.
            loading = false;
            OrderListTemplate template = (OrderListTemplate) attachment.getTemplate();
            // A reply with no action or no orders ends paging: further loading is disabled and the
            // load finishes with code 2. Otherwise the next target and params are stored, the
            // orders are appended, the list is refreshed and the load finishes with code 0.
            if (template.getAction() == null || template.getOrderList().isEmpty()) {
                plvOrderList.setEnable(false, false);
                ptrLayout.loadMoreFinish(2);
            } else {
                ptrTarget = template.getAction().getTarget();
                ptrParams = template.getAction().getParams();
                ptrAdapter.addDataList(template.getOrderList());
                ptrAdapter.notifyDataSetChanged();
                ptrLayout.loadMoreFinish(0);
            }
        }
    };

    /**
     * Flattens orders into one row list in which each Order is followed by its goods. Example:
     * order A with goods a1 and a2, then order B with b1, gives [A, a1, a2, B, b1] and a count of
     * 5.
     */
    public static class OrderAdapter extends BaseAdapter {

        private static final int TYPE_ORDER = 0;
        private static final int TYPE_GOODS = 1;

        /**
         * Holds a mix of Order and Goods objects. getItemViewType and isEnabled tell them apart
         * with instanceof.
         */
        private List<Object> dataList = new ArrayList<>();

        /**
         * Private, so only the enclosing holder creates adapters.
         */
        private OrderAdapter() {
        }

        public void addDataList(List<OrderListTemplate.Order> orderList) {
            for (int i = 0; i < orderList.size(); i++) {
                OrderListTemplate.Order order = orderList.get(i);
                dataList.add(order);
                dataList.addAll(order.getGoodsList());
            }
        }

        /**
         * Replaces the content, whereas addDataList appends to what is already there.
         */
        public void setDataList(List<OrderListTemplate.Order> orderList) {
            dataList.clear();
            addDataList(orderList);
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Two view types make ListView recycle a convertView only into a row of the same type,
            // so the tag casts in getView match.
            return dataList.get(position) instanceof OrderListTemplate.Order ? TYPE_ORDER : TYPE_GOODS;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows are disabled, so onItemClick only ever receives Goods items.
            return dataList.get(position) instanceof OrderListTemplate.Order.Goods;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            switch (getItemViewType(position)) {
                case TYPE_ORDER:
                    OrderHolder orderHolder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_view_holder_order_list_order_header, null);
                        orderHolder = new OrderHolder(convertView);
                        convertView.setTag(orderHolder);
                    } else {
                        orderHolder = (OrderHolder) convertView.getTag();
                    }
                    // The first row drops its top padding and divider. Every later header gets 10
                    // dp of padding and a visible divider.
                    orderHolder.bind((OrderListTemplate.Order) dataList.get(position), position == 0);
                    break;
                case TYPE_GOODS:
                    GoodsHolder goodsHolder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_view_holder_order_list_goods, null);
                        goodsHolder = new GoodsHolder(convertView);
                        convertView.setTag(goodsHolder);
                    } else {
                        goodsHolder = (GoodsHolder) convertView.getTag();
                    }
                    // True when the next row is an order header. In [A, a1, a2, B, b1], a2 at
                    // position 2 is followed by B, so this is true. b1 at position 4 is the last
                    // row, so isLast is true and this is false.
                    boolean isLastGoods = (position < dataList.size() - 1 && dataList.get(position + 1) instanceof OrderListTemplate.Order);
                    goodsHolder.bind((OrderListTemplate.Order.Goods) dataList.get(position), position == dataList.size() - 1, isLastGoods);
                    break;
            }
            return convertView;
        }

        public static class OrderHolder {

            private View content;
            private View divider;
            private TextView tvShopName;
            private TextView tvState;

            public OrderHolder(View convertView) {
                content = convertView.findViewById(R.id.ysf_order_list_order_header_content);
                divider = convertView.findViewById(R.id.ysf_order_list_header_divider);
                tvShopName = convertView.findViewById(R.id.ysf_tv_order_shop_name);
                tvState = convertView.findViewById(R.id.ysf_tv_order_state);
            }

            public void bind(OrderListTemplate.Order order, boolean isFirst) {
                tvShopName.setText(order.getS_name());
                tvState.setText(order.getS_status());
                content.setPadding(0, isFirst ? 0 : ScreenUtils.dp2px(10), 0, 0);
                divider.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            }
        }

        public static class GoodsHolder {

            private ImageView ivImg;
            private TextView tvName;
            private TextView tvSku;
            private TextView tvPrice;
            private TextView tvCount;
            private TextView tvState;
            private View divider;

            public GoodsHolder(View convertView) {
                ivImg = convertView.findViewById(R.id.ysf_iv_goods_img);
                tvName = convertView.findViewById(R.id.ysf_tv_goods_name);
                tvSku = convertView.findViewById(R.id.ysf_tv_goods_sku);
                tvPrice = convertView.findViewById(R.id.ysf_tv_goods_price);
                tvCount = convertView.findViewById(R.id.ysf_tv_goods_count);
                tvState = convertView.findViewById(R.id.ysf_tv_goods_state);
                divider = convertView.findViewById(R.id.ysf_v_order_list_goods_divider);
            }

            public void bind(OrderListTemplate.Order.Goods goods, boolean isLast, boolean isLastGoods) {
                // Images are requested at a 60 dp square, matching the size passed as width and
                // height.
                int imgSize = ScreenUtils.dp2px(60);
                ImageLoaderKit.displayImage(goods.getP_img(), ivImg, imgSize, imgSize);
                tvName.setText(goods.getP_name());
                tvSku.setText(goods.getP_stock());
                tvPrice.setText(goods.getP_price());
                tvCount.setText(goods.getP_count());
                tvState.setText(goods.getP_status());
                // The divider is hidden only on the final row. It gets zero horizontal padding
                // before the next order's header and 10 dp on each side between goods of the same
                // order.
                divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
                int padding = isLastGoods ? 0 : ScreenUtils.dp2px(10);
                divider.setPadding(padding, 0, padding, 0);
            }
        }
    }
}
