/*
 * Runs a chat screen over the local list items, which the adapter, the two observers and the send
 * paths all share. onCreateView takes the default shop as the session, wires the input bar and the
 * album action, and loads up to 50 stored messages. onViewCreated registers the receive and status
 * observers, becomes the EventService staff requester and may send the source's product card. New
 * and sent messages are appended to items and matched by isTheSame, so a message is listed only
 * once. refresh redraws the list, and onDestroyView undoes the registrations.
 */
package com.qiyukf.unicorn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qiyukf.nim.uikit.common.fragment.TFragment;
import com.qiyukf.nim.uikit.session.module.Container;
import com.qiyukf.nim.uikit.session.module.input.BottomLayoutHelper;
import com.qiyukf.nim.uikit.session.module.list.MsgAdapter;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.customization.action.YXLocalAlbumAction;
import com.qiyukf.unicorn.api.event.EventService;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleListener;
import com.qiyukf.unicorn.api2.attachment.NewRequestStaffAttachment;
import com.qiyukf.unicorn.api2.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service chat: the messages of the shop's session, and the input bar (BottomLayoutHelper):
 * Send sends the typed text, + opens the panel of actions (a picture from the album). Messages that
 * arrive, and the status of the ones sent, show as they come.
 */
public class ServiceMessageFragment extends TFragment implements MsgAdapter.ViewHolderEventListener,
        EventService.StaffRequester {

    /**
     * How many stored messages are loaded when the view is created.
     */
    private static final int HISTORY_LIMIT = 50;

    private String title;
    private ConsultSource source;
    /**
     * Set in onCreateView from the default shop id. When it is null, no history loads and sendText
     * and requestStaff do nothing.
     */
    private String sessionId;
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    private ListView listView;
    private EditText input;
    private final List<BaseAction> actions = new ArrayList<>();
    private BottomLayoutHelper bottomLayoutHelper;

    /**
     * Adds only messages of this session that are not already listed, then scrolls to the bottom
     * even if none were added.
     */
    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (TextUtils.equals(message.getSessionId(), sessionId) && indexOf(message) < 0) {
                    items.add(message);
                }
            }
            refresh(true);
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // A message already in the list is replaced in place, so its new status shows without
            // scrolling.
            int index = indexOf(message);
            if (index >= 0) {
                items.set(index, message);
                refresh(false);
            } else if (TextUtils.equals(message.getSessionId(), sessionId)) {
                // Sent from outside the input line (an action's picture through MessageService).
                items.add(message);
                refresh(true);
            }
        }
    };

    /**
     * Sets title and source directly on the new fragment's fields.
     */
    public static ServiceMessageFragment newInstance(String title, ConsultSource source) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        fragment.title = title;
        fragment.source = source;
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The session is picked first because the action container and the history query below
        // both use it.
        sessionId = UnicornImpl.getDefaultShopId();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getContext());
        listView.setDivider(null);
        // A weight of 1 with zero height lets the list take all the space the bar leaves.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = (LinearLayout) inflater.inflate(R.layout.ysf_message_activity_bottom_layout, root, false);
        root.addView(bar);
        input = bar.findViewById(R.id.editTextMessage);
        bar.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> sendText());
        // The panel's actions run in this chat: a result comes back under the action's index.
        actions.clear();
        actions.add(new YXLocalAlbumAction(R.drawable.placeholder_icon, R.string.sdk_picture));
        Container chat = new Container(this, sessionId, SessionTypeEnum.Ysf, null);
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setContainer(chat);
            // This index is what the action encodes into its request code, and what
            // onActivityResult decodes back.
            actions.get(i).setIndex(i);
        }
        bottomLayoutHelper = new BottomLayoutHelper(this, bar, null, actions, 0);
        // Closing the panel changes the list's height, so the list is scrolled back to the newest
        // message.
        bottomLayoutHelper.setHideActionListener(shown -> refresh(true));
        bar.findViewById(R.id.buttonMoreAction).setOnClickListener(v -> bottomLayoutHelper.toggleActionPanelLayout());

        // items is cleared before loading, so a recreated view does not list the history twice.
        items.clear();
        if (sessionId != null) {
            items.addAll(MsgDBHelper.queryMessageList(sessionId, SessionTypeEnum.Ysf, HISTORY_LIMIT));
        }
        adapter = new MsgAdapter(getContext(), items, this);
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        EventService.setStaffRequester(this);
        // The product card is sent each time the view is created, as long as the source carries
        // one.
        if (source != null && source.productDetail != null) {
            Unicorn.sendProductMessage(source.productDetail);
        }
        refresh(true);
    }

    @Override
    public void onDestroyView() {
        // Removes the same observer instances and clears the staff requester, so events stop
        // reaching this view.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        EventService.setStaffRequester(null);
        super.onDestroyView();
    }

    /**
     * Back leaves the chat unless the host asked to be told first (then the chat closes itself
     * through the lifecycle listener).
     */
    public boolean onBackPressed() {
        if (source != null && source.sessionLifeCycleOptions != null
                && source.sessionLifeCycleOptions.getSessionLifeCycleListener() != null) {
            SessionLifeCycleListener listener = source.sessionLifeCycleOptions.getSessionLifeCycleListener();
            listener.onLeaveSession();
            return true;
        }
        return false;
    }

    /**
     * An action's result (BaseAction.makeRequestCode: its index + 1 above the low byte) goes back to
     * that action with its own code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, requestCode 515 (0x203) gives 515 >> 8 = 2, so index 1, and 515 & 0xff = 3
        // is that action's own code. Codes below 256 give index -1 and are ignored.
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    private void sendText() {
        // Surrounding spaces are trimmed. If nothing is left, or there is no session, nothing is
        // sent.
        String text = input.getText().toString().trim();
        if (text.isEmpty() || sessionId == null) {
            return;
        }
        // The input is cleared only when sendMessage accepts the message, so refused text stays
        // for another try.
        if (sendMessage(MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.Ysf, text))) {
            input.setText("");
        }
    }

    private int indexOf(IMMessage message) {
        for (int i = 0; i < items.size(); i++) {
            // Matches with isTheSame rather than equals, scanning items in order.
            if (items.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    private void refresh(boolean toBottom) {
        // Does nothing until onCreateView has made the adapter.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        if (toBottom && !items.isEmpty()) {
            // Selecting the last row scrolls the list to the newest message.
            listView.setSelection(items.size() - 1);
        }
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // When the service is unavailable, the message is neither listed nor sent, and false tells
        // the caller.
        if (!isAllowSendMessage()) {
            return false;
        }
        // The message is listed before sending so it shows at once. The status observer later
        // finds it with isTheSame and replaces it.
        items.add(message);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        refresh(true);
        return true;
    }

    @Override
    public void updateLocalUserMsg(IMMessage message, boolean toLocal) {
        if (toLocal) {
            // With toLocal the message is also saved to the local store. Without it, the message
            // is shown only in this list.
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        }
        items.add(message);
        refresh(true);
    }

    @Override
    public boolean isAllowSendMessage() {
        return Unicorn.isServiceAvailable();
    }

    @Override
    public void shouldCollapseInputPanel() {
        if (bottomLayoutHelper != null) {
            // Closes the input bar's panels, if the view has been built.
            bottomLayoutHelper.hideAll();
        }
    }

    @Override
    public void scrollToBottomIfNeed() {
        refresh(true);
    }

    /**
     * This chat pins no card above its list.
     */
    @Override
    public void hideTopCard() {
    }

    /**
     * Asks the shop's service for a human staff.
     */
    @Override
    public void requestStaff(boolean humanOnly) {
        if (sessionId != null) {
            // The staff request goes to the session as a NewRequestStaffAttachment notification.
            SessionHelper.sendCustomNotification(new NewRequestStaffAttachment(), sessionId, true);
        }
    }
}
