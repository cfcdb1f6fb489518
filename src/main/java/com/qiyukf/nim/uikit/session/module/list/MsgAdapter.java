/*
 * Backs a ListView with the list of IMMessage items passed in, keeping that list itself rather
 * than a copy. Each item becomes a cell through the MsgViewHolderBase subclass that
 * MsgViewHolderFactory picks for the message. getView reuses a recycled row only when its tag
 * holds a holder of that same class; otherwise it builds a new holder and view. refresh then binds
 * the message on every call. Cells call back into the chat through the listener returned by
 * getEventListener.
 */
package com.qiyukf.nim.uikit.session.module.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The chat's message list: each message is shown by the view holder its attachment is
 * registered with; the holders reach the chat through the event listener.
 */
public class MsgAdapter extends BaseAdapter {

    /**
     * What the message cells ask of the chat.
     */
    public interface ViewHolderEventListener {

        boolean sendMessage(IMMessage message);

        void updateLocalUserMsg(IMMessage message, boolean toLocal);

        boolean isAllowSendMessage();

        void shouldCollapseInputPanel();

        void scrollToBottomIfNeed();

        /**
         * Hides the card pinned above the list, if the chat shows one.
         */
        void hideTopCard();
    }

    private final Context context;
    private final List<IMMessage> items;
    private final ViewHolderEventListener eventListener;

    public MsgAdapter(Context context, List<IMMessage> items, ViewHolderEventListener eventListener) {
        this.context = context;
        this.items = items;
        this.eventListener = eventListener;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IMMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when items are inserted or removed above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMMessage message = items.get(position);
        Class<? extends MsgViewHolderBase> holderClass = MsgViewHolderFactory.getViewHolderByType(message);
        // A recycled row carries its holder in its tag, which is set below when the row is built.
        MsgViewHolderBase holder = convertView == null ? null : (MsgViewHolderBase) convertView.getTag();
        if (holder == null || holder.getClass() != holderClass) {
            try {
                // Every holder class needs an accessible no-argument constructor; any failure here
                // is rethrown as an IllegalStateException that names the class.
                holder = holderClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + holderClass, e);
            }
            convertView = holder.getView(LayoutInflater.from(context), parent, message);
            convertView.setTag(holder);
        }
        // Runs for new and reused rows alike, so per-message state has to be bound in refresh, not
        // in the holder's getView.
        holder.refresh(this, message, position);
        return convertView;
    }
}
