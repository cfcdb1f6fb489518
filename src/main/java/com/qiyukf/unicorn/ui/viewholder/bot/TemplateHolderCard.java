/*
 * Shows a card-list message inline, as a list of groups with an optional footer action, and can
 * open a bottom popup that pages in more groups from the server. onActionFloat opens the popup: it
 * dims the activity, fills a pull-to-load list from the current template and registers a
 * custom-notification observer. A pull-up sends a request notification with the stored target and
 * params, and sets loading once it is sent with code 200. While loading, the observer accepts the
 * next card template reply, appends its groups, and either stores the next page's target and
 * params or ends paging. Dismissal undoes the dim, unregisters the observer and clears loading.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api2.session.SessionHelper;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.protocol.attach.bot.NotifyNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.RequestNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.ui.activity.CardPopupActivity;
import com.qiyukf.unicorn.util.ViewUtils;
import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class TemplateHolderCard extends TemplateHolderBase implements View.OnClickListener, AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener, PullToRefreshLayout.OnRefreshListener {

    private TextView tvLabel;

    private ListView lvCard;

    private View actionContainer;

    private TextView tvAction;

    private CardAdapter cardAdapter;

    /**
     * The last bound template. The popup reads its action and groups, so it can only open after
     * bindContent.
     */
    private CardTemplate cardTemplate;

    private PopupWindow popupWindow;

    private View vPlaceholder;

    private PullToRefreshLayout ptrLayout;

    private PullableListView plvCard;

    private View vCloseWindow;

    /**
     * Created lazily and reused across popups; setDataList resets its contents each time a popup
     * opens.
     */
    private CardAdapter ptrAdapter;

    /**
     * True only between a request sent with code 200 and the reply the observer accepts; it gates
     * that observer.
     */
    private boolean loading;

    /**
     * ptrTarget and ptrParams describe the next page request. They start from the template's
     * action and are replaced by each reply that carries an action.
     */
    private String ptrTarget;

    private String ptrParams;

    /**
     * The popup adapter uses thumb false, so its images size against the full screen width instead
     * of the bubble width.
     */
    private CardAdapter getPtrAdapter() {
        if (ptrAdapter == null) {
            ptrAdapter = new CardAdapter(false);
        }
        return ptrAdapter;
    }

    @Override
    public void inflateContentView() {
        tvLabel = findViewById(R.id.ysf_tv_bot_list_title);
        lvCard = findViewById(R.id.ysf_lv_bot_list);
        actionContainer = findViewById(R.id.ysf_bot_footer_layout);
        tvAction = findViewById(R.id.ysf_bot_footer_text);

        // The inline list uses thumb true, so its images size against the bubble width.
        cardAdapter = new CardAdapter(true);
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_bot_list;
    }

    @Override
    public void bindContent() {
        cardTemplate = (CardTemplate) message.getAttachment();

        tvLabel.setText(cardTemplate.getLabel());
        cardAdapter.setDataList(cardTemplate.getGroupList());
        lvCard.setAdapter(cardAdapter);
        lvCard.setOnItemClickListener(this);

        // Without an action the footer is hidden and tvAction gets no click listener.
        if (cardTemplate.getAction() != null) {
            actionContainer.setVisibility(View.VISIBLE);
            tvAction.setText(cardTemplate.getAction().getLabel());
            tvAction.setOnClickListener(this);
        } else {
            actionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the footer, the popup's close button and its placeholder, told apart
        // by view identity.
        if (v == tvAction) {
            ActionClick.onClick(cardTemplate.getAction(), this);
        } else if (v == vCloseWindow || v == vPlaceholder) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onActionPopup(String label, String target) {
        // Both popup actions do nothing while the event listener does not allow sending messages.
        if (!getAdapter().getEventListener().isAllowSendMessage()) {
            return;
        }
        CardPopupActivity.start(context, message.getSessionId(), label, target);
    }

    @Override
    public void onActionFloat() {
        if (!getAdapter().getEventListener().isAllowSendMessage()) {
            return;
        }
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is 80% of the screen height, for example 1600px on a 2000px screen.
        popupWindow.setHeight((int) (ScreenUtils.getScreenHeight() * 0.8));

        View contentView = LayoutInflater.from(context).inflate(R.layout.ysf_popup_window_bot_list, null, false);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

        popupWindow.setAnimationStyle(R.style.ysf_dialog_window_animation_style);

        // This cast requires the holder's context to be an Activity; its content view serves as
        // the anchor for the popup.
        ViewGroup parent = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity window to 0.3 alpha; onDismiss brings it back to 1.0.
        ViewUtils.setWindowAlpha(((Activity) context).getWindow(), 0.3f);

        // initPopupView reads popupWindow's content view, so it has to run after the window is
        // created and given that view.
        initPopupView();
        registerObserver(true);
        getAdapter().getEventListener().shouldCollapseInputPanel();
    }

    private void initPopupView() {
        vPlaceholder = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_placeholder);

        TextView tvTitle = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_title);
        vCloseWindow = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_close);
        ptrLayout = popupWindow.getContentView().findViewById(R.id.ysf_ptr_layout_bot_list);
        plvCard = popupWindow.getContentView().findViewById(R.id.ysf_lv_bot_list);

        // This requires cardTemplate's action to be non-null, since its title, target and params
        // seed the popup.
        tvTitle.setText(cardTemplate.getAction().getTitle());
        vPlaceholder.setOnClickListener(this);
        vCloseWindow.setOnClickListener(this);
        plvCard.setOnItemClickListener(this);

        ptrTarget = cardTemplate.getAction().getTarget();
        ptrParams = cardTemplate.getAction().getParams();
        ptrAdapter = getPtrAdapter();
        // The popup starts with the same groups as the inline list, and later pages are appended
        // after them.
        ptrAdapter.setDataList(cardTemplate.getGroupList());

        plvCard.setAdapter(ptrAdapter);
        // The same call with both arguments false is made once the last page arrives.
        plvCard.setEnable(false, true);
        ptrLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDismiss() {
        // Every way of dismissing the popup goes through here, so restoring alpha, unregistering
        // and clearing loading happen once, in one place.
        ViewUtils.setWindowAlpha(((Activity) context).getWindow(), 1.0f);
        registerObserver(false);
        loading = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both the inline list and the popup list are given a CardAdapter, so this cast holds for
        // clicks from either.
        CardTemplate.Action action = ((CardAdapter) parent.getAdapter()).getItem(position).getAction();

        ActionClick.onClick(action, this);

        // A click in the popup closes it unless the action type is "popup"; clicks in the inline
        // list never touch the popup.
        if (parent == this.plvCard && !TextUtils.equals(action.getType(), "popup")) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // When the session manager returns 0 for this session, nothing is sent: the load ends as
        // failed and a toast is shown.
        if (SessionManager.getInstance().getSessionId(message.getSessionId()) == 0) {
            // 1: load failed
            ptrLayout.loadMoreFinish(1);
            ToastUtil.showToast(R.string.ysf_bot_load_more_disabled);
            return;
        }

        RequestNotificationAttachment notificationAttachment = new RequestNotificationAttachment();
        notificationAttachment.setTarget(ptrTarget);
        notificationAttachment.setParams(ptrParams);
        SessionHelper.sendCustomNotification(notificationAttachment, message.getSessionId(), false)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Code 200 only means the request went out; the load stays open until the
                        // observer gets the reply. Any other code ends it as failed.
                        if (code == 200) {
                            loading = true;
                        } else {
                            loading = false;
                            ptrLayout.loadMoreFinish(1);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    private void registerObserver(boolean register) {
        // Registered when the popup opens and unregistered on dismiss, so notifications reach this
        // holder only while its popup is showing.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
    }

    private Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // A notification is ignored unless a request is pending, the session type is Ysf and
            // the attachment carries a card template.
            if (!loading) {
                return;
            }
            if (notification.getSessionType() != SessionTypeEnum.Ysf) {
                return;
            }
            if (!(notification.getAttachment() instanceof NotifyNotificationAttachment)) {
                return;
            }
            NotifyNotificationAttachment attachment = (NotifyNotificationAttachment) notification.getAttachment();
            if (!(attachment.getTemplate() instanceof CardTemplate)) {
                return;
            }
            // Cleared before the reply is applied, so later notifications are ignored until the
            // next request is sent.
            loading = false;

            CardTemplate cardTemplate = (CardTemplate) attachment.getTemplate();
            // A reply with no action or with no groups is the last page: its groups, if any, are
            // appended, load-more is turned off and the footer finishes with code 2.
            if (cardTemplate.getAction() == null || cardTemplate.getGroupList().isEmpty()) {
                ptrAdapter.addDataList(cardTemplate.getGroupList());
                ptrAdapter.notifyDataSetChanged();
                plvCard.setEnable(false, false);
                // 2: finished, nothing more to load
                ptrLayout.loadMoreFinish(2);
            } else {
                ptrTarget = cardTemplate.getAction().getTarget();
                ptrParams = cardTemplate.getAction().getParams();
                ptrAdapter.addDataList(cardTemplate.getGroupList());
                ptrAdapter.notifyDataSetChanged();

                // 0: finished successfully
                ptrLayout.loadMoreFinish(0);
            }
        }
    };

    /**
     * Holds its own list of groups. setDataList replaces the contents and addDataList appends;
     * neither one notifies the list, so callers call notifyDataSetChanged or set the adapter
     * afterwards.
     */
    public static class CardAdapter extends BaseAdapter {

        private List<CardTemplate.Group> mGroupList = new ArrayList<>();

        private boolean thumb;

        public CardAdapter(boolean thumb) {
            this.thumb = thumb;
        }

        public void setDataList(List<CardTemplate.Group> groupList) {
            mGroupList.clear();
            addDataList(groupList);
        }

        public void addDataList(List<CardTemplate.Group> groupList) {
            mGroupList.addAll(groupList);
        }

        @Override
        public CardTemplate.Group getItem(int position) {
            return mGroupList.get(position);
        }

        @Override
        public int getCount() {
            return mGroupList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CardHolder holder;
            // New rows get a CardHolder stored in the view's tag; recycled rows reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_view_holder_card, parent, false);
                holder = new CardHolder(convertView, thumb);
                convertView.setTag(holder);
            } else {
                holder = (CardHolder) convertView.getTag();
            }
            holder.bindData(mGroupList.get(position));
            // The divider shows under every group but the last: with 3 groups, positions 0 and 1
            // show it and 2 hides it.
            holder.setDividerVisible(position < mGroupList.size() - 1);
            return convertView;
        }
    }

    /**
     * Turns one group into rows: each inner list becomes one inflated line layout, and each of its
     * items is rendered into that line.
     */
    public static class CardHolder {

        private boolean thumb;

        private LinearLayout mContainer;

        private View divider;

        public CardHolder(View rootView, boolean needThumb) {
            thumb = needThumb;
            mContainer = rootView.findViewById(R.id.ysf_holder_card_container);
            divider = rootView.findViewById(R.id.ysf_holder_card_divider);
        }

        public void bindData(CardTemplate.Group group) {
            // Recycled rows still hold the views of their previous group, so they are removed
            // before rebuilding.
            mContainer.removeAllViews();

            for (List<CardTemplate.CardItem> line : group.getList()) {
                LinearLayout lineContainer = (LinearLayout) LayoutInflater.from(mContainer.getContext())
                        .inflate(R.layout.ysf_message_item_card_layout, mContainer, false);
                for (CardTemplate.CardItem item : line) {
                    // The line's size is the divisor for image widths, so 3 images share a row in
                    // thirds; an empty line renders nothing, and no division happens.
                    CardRender.render(item, lineContainer, line.size(), thumb);
                }
                mContainer.addView(lineContainer);
            }
        }

        public void setDividerVisible(boolean visible) {
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
