/*
 * Builds one chat cell in code and binds a message to it, with subclasses supplying the content
 * inside the bubble. getView runs once per holder. It builds the time line, the name line and a
 * row holding the left avatar, failure mark, progress spinner, weighted content area and right
 * avatar, then calls addContentLayout and inflateContentView. refresh runs on every bind from the
 * adapter and fills the shared parts before calling bindContentView, so subclasses bind their own
 * content last. The hooks isMiddleItem, showAvatar, leftBackground and rightBackground let
 * subclasses change where the bubble sits and how it looks.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.common.ui.imageview.HeadImageView;
import com.qiyukf.nim.uikit.session.module.list.MsgAdapter;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.OnStatisticListener;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;

/**
 * One cell of the chat's message list: the time, the sender's avatar and name, the bubble with the
 * message's own content (its subclass's layout), and the sending state (progress, failed mark).
 */
public abstract class MsgViewHolderBase {

    /**
     * Set by refresh; onEntryClick reaches the chat's event listener through it.
     */
    protected MsgAdapter adapter;
    /**
     * The host app's options and statistics listener, as they are when the cell is bound.
     */
    protected YSFOptions options;
    /**
     * Null whenever the options are null at bind time.
     */
    protected OnStatisticListener statisticListener;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected int position;

    protected TextView timeTextView;
    protected TextView nameTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected FrameLayout contentContainer;
    protected ProgressBar progressBar;
    protected ImageView alertButton;
    /**
     * The content view itself; the bot answers keep their rating buttons in it.
     */
    protected View thumbUpLayout;

    /**
     * Its gravity, not the order of its children, moves the bubble to the left, the right or the
     * centre.
     */
    private LinearLayout bubbleRow;

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    /**
     * Builds the cell for the message it is made for: a content layout may depend on the message.
     */
    public View getView(LayoutInflater inflater, ViewGroup parent, IMMessage message) {
        context = inflater.getContext();
        this.message = message;
        // Avatars are 40 dp; the progress spinner gets half of that, 20 dp.
        int avatarSize = ScreenUtils.dp2px(40);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(ScreenUtils.dp2px(10), ScreenUtils.dp2px(5), ScreenUtils.dp2px(10), ScreenUtils.dp2px(5));

        timeTextView = new TextView(context);
        timeTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(timeTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        nameTextView = new TextView(context);
        root.addView(nameTextView);

        bubbleRow = new LinearLayout(context);
        bubbleRow.setOrientation(LinearLayout.HORIZONTAL);
        bubbleRow.setGravity(Gravity.CENTER_VERTICAL);
        avatarLeft = new HeadImageView(context);
        avatarRight = new HeadImageView(context);
        contentContainer = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        alertButton = new ImageView(context);
        alertButton.setImageResource(android.R.drawable.ic_dialog_alert);
        bubbleRow.addView(avatarLeft, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        bubbleRow.addView(alertButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bubbleRow.addView(progressBar, new LinearLayout.LayoutParams(avatarSize / 2, avatarSize / 2));
        // Width 0 with weight 1: the content area takes whatever width the avatars and status
        // views leave.
        bubbleRow.addView(contentContainer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bubbleRow.addView(avatarRight, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        root.addView(bubbleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        view = root;
        // The content is added first so that inflateContentView can find the subclass's views
        // inside it.
        addContentLayout();
        inflateContentView();
        return view;
    }

    /**
     * Puts the subclass's content layout into the bubble.
     */
    public void addContentLayout() {
        // Inflated against contentContainer but not attached, so the layout root's own layout
        // parameters are resolved for a FrameLayout; it is then added by hand.
        thumbUpLayout = LayoutInflater.from(context).inflate(getContentResId(), contentContainer, false);
        contentContainer.addView(thumbUpLayout);
    }

    public void refresh(MsgAdapter adapter, IMMessage message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
        // The options are read again on each bind, so changes the host app makes show up on the
        // next refresh.
        this.options = UnicornImpl.getOptions();
        this.statisticListener = options == null ? null : options.onStatisticListener;
        bindTime();
        bindBubble();
        setHeadImageView();
        bindStatus();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // Runs last, so a subclass can override anything the shared bind steps set on the cell.
        bindContentView();
    }

    private void bindTime() {
        // Every cell shows both the date and the time of its message.
        timeTextView.setText(DateUtils.formatDateTime(context, message.getTime(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
    }

    private void bindBubble() {
        // The name line is hidden for every message here.
        nameTextView.setVisibility(View.GONE);
        // Middle items drop the bubble drawable and centre the row; the avatar and status steps
        // check the same flag.
        if (isMiddleItem()) {
            contentContainer.setBackgroundResource(0);
            bubbleRow.setGravity(Gravity.CENTER);
            return;
        }
        // A resource id of 0 clears the background, and 0 is what the default left and right hooks
        // return.
        int background = isReceivedMessage() ? leftBackground() : rightBackground();
        contentContainer.setBackgroundResource(background);
        bubbleRow.setGravity(isReceivedMessage() ? Gravity.START : Gravity.END);
    }

    private void bindStatus() {
        MsgStatusEnum status = message.getStatus();
        // Only the user's own bubbles show the sending state: the spinner while sending, the alert
        // mark after a failure, and neither otherwise.
        boolean mine = !isReceivedMessage() && !isMiddleItem();
        progressBar.setVisibility(mine && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(mine && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
    }

    /**
     * The avatar on the sender's side; none for middle items or when showAvatar says no.
     */
    public void setHeadImageView() {
        // Received messages use the left avatar and all others the right; the avatar on the other
        // side is always hidden.
        HeadImageView show = isReceivedMessage() ? avatarLeft : avatarRight;
        HeadImageView hide = isReceivedMessage() ? avatarRight : avatarLeft;
        hide.setVisibility(View.GONE);
        if (isMiddleItem() || !showAvatar()) {
            show.setVisibility(View.GONE);
        } else {
            show.setVisibility(View.VISIBLE);
            // Passes the sender's account and the message id to HeadImageView to load the picture.
            show.loadBuddyAvatar(message.getFromAccount(), message.getUuid());
        }
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public boolean isReceivedMessage() {
        // Any direction other than In counts as the user's own message.
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public boolean showAvatar() {
        return true;
    }

    /**
     * A notice shown across the list's middle, without avatar or bubble.
     */
    public boolean isMiddleItem() {
        return false;
    }

    /**
     * The bubble drawable of a received message (0: none).
     */
    public int leftBackground() {
        return 0;
    }

    public int rightBackground() {
        return 0;
    }

    public void onItemClick() {
    }

    /**
     * A tapped entry of a card: its link is opened by the host app; without a link its text is
     * sent as the user's question.
     */
    public void onEntryClick(int type, String url, String text, long faqId) {
        // A non-empty url takes precedence over the text; with a url but no click listener, the
        // tap does nothing.
        if (!TextUtils.isEmpty(url)) {
            OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
            if (listener != null) {
                listener.onURLClicked(context, url);
            }
        } else if (!TextUtils.isEmpty(text) && getAdapter().getEventListener().isAllowSendMessage()) {
            getAdapter().getEventListener().sendMessage(
                    MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(), text));
        }
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(int id) {
        // Searches the whole cell, not just the content, and casts to whatever type the caller
        // assigns the result to.
        return (T) view.findViewById(id);
    }
}
