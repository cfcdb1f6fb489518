/*
 * Runs a live chat list in a RecyclerView, fed by dispatcher events and message batches. Style "4"
 * events and history batches go to a BarrageQueue bound to the enter view, while other messages
 * pile up in incomingItems. run() is a main-thread tick that reschedules itself every second and
 * moves a batch of unrendered items, tracked by renderedCount, into adapterItems. appendItems then
 * notifies the adapter and either scrolls to the newest row or reveals the jump button, depending
 * on autoScroll, which the scroll listener keeps current. An item decoration masks the list edges
 * through an offscreen layer, and release() unregisters and ends the tick.
 */
package app.live.chat.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemMivaRiaLayoutBinding;
import com.netease.yanxuan.databinding.ViewMivaRiaItemLayoutBinding;
import com.netease.talnolor.module.live.im.SmoothScrollLayoutManager;
import com.netease.yanxuan.module.live.model.event.EventStream;
import com.netease.yanxuan.module.live.player.view.MivaRiaItemDecoration;

import app.live.danmaku.BarrageQueue;
import live.scrollfade.ScrollFadeShader;
import app.util3.ResourceUtil;
import live.player.events.LiveEventDispatcher;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveChatRoom implements Runnable, ChatMessageListener, View.OnClickListener {
    public final ItemMivaRiaLayoutBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Backing list shared with ChatAdapter; appendItems grows it and must notify the adapter of
     * each range it adds.
     */
    public List<EventStream> adapterItems = new ArrayList<>();
    /**
     * Collects every non-style-"4" chat message and is not trimmed here; renderedCount indexes
     * into it.
     */
    public List<EventStream> incomingItems = new CopyOnWriteArrayList<>();
    /**
     * Index of the first incomingItems entry not yet appended; everything below it is already in
     * adapterItems.
     */
    public int renderedCount = 0;
    public BarrageQueue presenter;
    /**
     * True while the list sits at its bottom; decides whether appends scroll to the newest row or
     * show the jump button.
     */
    public boolean autoScroll = true;
    public ChatAdapter adapter;
    /**
     * Set by release(); run() then returns before rescheduling, so the tick stops.
     */
    public boolean paused;
    public SmoothScrollLayoutManager layoutManager;

    public LiveChatRoom(Context context, ItemMivaRiaLayoutBinding b) {
        this.binding = b;
        bindViews();
        setupRecyclerView(context);
        // Registered last, after the presenter, lists and layout manager exist, because both
        // callbacks use them.
        LiveEventDispatcher.getInstance().addListener(this);
    }

    @Override
    public boolean handleEvent(EventStream event) {
        // Only command 200 events are handled and answered with true; anything else returns false
        // untouched.
        if (event.command != 200L) return false;
        // Style "4" goes to the enter-view barrage queue instead of the list; other styles wait
        // for run() to render them.
        if ("4".equals(event.style)) {
            addToPresenter(event);
        } else {
            incomingItems.add(event);
        }
        return true;
    }

    @Override
    public void onMessagesUpdated(List<EventStream> newMessages, List<EventStream> allMessages, boolean forceResample) {
        // History is fed to the barrage queue even when allMessages is empty and the method
        // returns next.
        if (!CollectionUtils2.isCollectionEmpty(newMessages)) addHistoryToPresenter(newMessages);
        if (CollectionUtils2.isCollectionEmpty(allMessages)) return;
        incomingItems.addAll(allMessages);
        // Bulk mode renders the whole unrendered queue now at a fast scroll speed and marks it
        // rendered, so run() won't append it again. Posting this starts the tick loop.
        if (forceResample) {
            layoutManager.setMillisecondsPerInch(50);
            // Copying out of subList keeps adapterItems free of a view backed by incomingItems.
            appendItems(new ArrayList<>(incomingItems.subList(renderedCount, incomingItems.size())));
            renderedCount = incomingItems.size();
            handler.post(this);
        }
    }

    public final void setupRecyclerView(Context context) {
        adapter = new ChatAdapter(context, adapterItems);
        layoutManager = new SmoothScrollLayoutManager(context);
        binding.liveRecycler.setLayoutManager(layoutManager);
        // Zeroing every animation stops fast batch inserts from animating row by row; the check
        // guards the cast against other animator types.
        if (binding.liveRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            SimpleItemAnimator animator = (SimpleItemAnimator) binding.liveRecycler.getItemAnimator();
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            animator.setSupportsChangeAnimations(false);
        }
        binding.liveRecycler.setAdapter(adapter);
        addFadeDecoration();
    }

    public final void bindViews() {
        View enterRoot = binding.enterView.getRoot();
        enterRoot.setBackground(ResourceUtil.getDrawable(R.drawable.bg_red_live_im_item));
        // 204 of 255 gives the enter view background roughly 80% opacity.
        enterRoot.getBackground().setAlpha(204);
        binding.liveRecycler.addItemDecoration(new MivaRiaItemDecoration());
        binding.liveRecycler.addOnScrollListener(createScrollListener());
        binding.liveShowNewest.setOnClickListener(this);
        presenter = new BarrageQueue(binding.enterView);
    }

    public void release() {
        try {
            LiveEventDispatcher.getInstance().removeListener(this);
            // Setting paused and removing queued callbacks means a pending tick neither renders
            // nor reschedules; any exception is printed and swallowed.
            paused = true;
            handler.removeCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleTick() {
        // Fixed one-second gap between batches, whatever the batch size.
        handler.postDelayed(this, 1000);
    }

    public final RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the bottom when visible extent plus offset reaches the range, e.g. 400 + 600
                // >= 1000; scrolling up makes it false, so later appends show the button instead
                // of pulling the reader down.
                autoScroll = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
                // Hides the jump button once the user scrolls back to the bottom by hand.
                if (!(autoScroll && binding.liveShowNewest.getVisibility() == View.VISIBLE)) return;
                binding.liveShowNewest.setVisibility(View.GONE);
            }
        };
    }

    public final void updateJumpButton() {
        if (autoScroll) {
            if (binding.liveShowNewest.getVisibility() == View.VISIBLE) {
                binding.liveShowNewest.setVisibility(View.GONE);
            }
            // Posted so the scroll runs after the view has taken in the insert notification;
            // getItemCount() is read when the runnable runs.
            binding.liveRecycler.post(() -> layoutManager.smoothScrollToPosition(binding.liveRecycler, null, adapter.getItemCount() - 1));
        } else if (binding.liveShowNewest.getVisibility() == View.GONE) {
            binding.liveShowNewest.setVisibility(View.VISIBLE);
        }
    }

    public final void addFadeDecoration() {
        Paint paint = new Paint();
        float fadeLength = ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp);
        ScrollFadeShader shader = new ScrollFadeShader(fadeLength, paint);
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // A one-element array lets onDraw and onDrawOver share the save count, since captured
        // locals must be effectively final.
        int[] saveLayerId = new int[1];
        binding.liveRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // onDraw runs before the rows are drawn, so opening a layer here collects the
                    // rows into it.
                    saveLayerId[0] = c.saveLayer(0f, 0f, parent.getWidth(), parent.getHeight(), paint);
                } else {
                    saveLayerId[0] = c.saveLayer(0f, 0f, parent.getWidth(), parent.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
                }
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // DST_IN keeps the layer's pixels only in proportion to the alpha drawn over them,
                // turning the fade into a mask on the rows.
                paint.setXfermode(xfermode);
                paint.setShader(shader.createShader(parent));
                shader.drawFade(c, parent, state);
                // Cleared before the next frame's saveLayer reuses this paint, so the layer is not
                // opened with DST_IN.
                paint.setXfermode(null);
                // Composites the masked layer back onto the list's canvas.
                c.restoreToCount(saveLayerId[0]);
            }
        });
    }

    /**
     * Serialises appends that can come from both onMessagesUpdated and run().
     */
    public final synchronized void appendItems(List<EventStream> newItems) {
        // Read before addAll because the adapter counts this same list, e.g. 10 rows plus 5 new
        // ones notifies positions 10 to 14.
        int oldSize = adapter.getItemCount();
        adapterItems.addAll(newItems);
        adapter.notifyItemRangeInserted(oldSize, newItems.size());
        updateJumpButton();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.live_show_newest) {
            // Set first so the following appends keep tracking the newest row.
            autoScroll = true;
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
            binding.liveShowNewest.setVisibility(View.GONE);
        }
    }

    public final void addToPresenter(EventStream stream) {
        presenter.enqueue(stream);
    }

    public final void addHistoryToPresenter(List<EventStream> historical) {
        presenter.enqueueAll(historical);
    }

    @Override
    public void run() {
        // Returning before scheduleTick ends the loop after release().
        if (paused) return;

        int incomingSize = incomingItems.size();
        int pending = incomingSize - renderedCount;
        if (pending > 0) {
            int batchSize;
            float millisPerInch;
            // Backlog picks batch size and speed. Up to 20 pending renders 1 per tick, 21 to 120
            // renders 5 per tick, and over 120 renders 100 at speed 1. E.g. with 150 incoming and
            // 20 rendered, pending is 130, so items 20 to 119 are appended and renderedCount
            // becomes 120; the next tick sees 30 pending and takes five.
            if (pending > 20 && pending <= 120) {
                batchSize = 5;
                millisPerInch = 300;
            } else if (pending > 120) {
                batchSize = 100;
                millisPerInch = 1;
            } else {
                batchSize = 1;
                millisPerInch = 300;
            }
            // Clamps the batch to what has arrived; incomingSize is read once, so items added
            // during this tick wait for the next one.
            int end = Math.min(renderedCount + batchSize, incomingSize);
            List<EventStream> toRender = new ArrayList<>();
            for (int i = renderedCount; i < end; i++) {
                toRender.add(incomingItems.get(i));
                // Advanced per item so it always names the next index to render.
                renderedCount++;
            }
            // Set before appendItems queues the scroll to the newest row.
            layoutManager.setMillisecondsPerInch(millisPerInch);
            appendItems(toRender);
        }
        // Rescheduled even when nothing was pending, so the loop keeps polling once a second.
        scheduleTick();
    }

    public static class ChatItemHolder extends RecyclerView.ViewHolder {
        public final ViewMivaRiaItemLayoutBinding binding;

        public ChatItemHolder(@NonNull View itemView) {
            super(itemView);
            binding = ViewMivaRiaItemLayoutBinding.bind(itemView);
        }
    }

    public static class ChatAdapter extends RecyclerView.Adapter<ChatItemHolder> {
        public final Context context;
        /**
         * Same list instance as adapterItems, not a copy, so appendItems' additions appear once
         * notified.
         */
        public final List<EventStream> items;
        public final LayoutInflater inflater;

        public ChatAdapter(Context context, List<EventStream> items) {
            this.context = context;
            this.items = items;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void onBindViewHolder(@NonNull ChatItemHolder holder, int position) {
            EventStream item = items.get(position);
            // Null items leave the row's text unchanged; items with an empty nick or text clear it.
            if (item == null) return;

            int nickColor = R.color.live_user_action;
            int valueColor = R.color.live_user_action;
            // Style "1" draws the nick in the name colour and the text in white; every other style
            // uses the user-action colour for both.
            if ("1".equals(item.style)) {
                nickColor = R.color.live_name;
                valueColor = com.qiyukf.unicorn.R.color.white;
            }

            if (TextUtils.isEmpty(item.nick) || TextUtils.isEmpty(item.text)) {
                holder.binding.imValue.setText("");
                return;
            }

            // The placeholder reserves characters in the text for the icon span to draw over.
            String prefix = item.proMember ? "[icon]" : "";
            SpannableStringBuilder message = new SpannableStringBuilder(prefix + item.nick + " " + item.text);

            ForegroundColorSpan nickSpan = new ForegroundColorSpan(ResourceUtil.getColor(nickColor));
            ForegroundColorSpan valueSpan = new ForegroundColorSpan(ResourceUtil.getColor(valueColor));

            // For nick "Amy", text "hi" and a pro member, textStart is 6 and nickEnd is 6 + 3 + 1
            // = 10, so the nick span covers "Amy " and the value span covers "hi".
            int textStart = prefix.length();
            int nickEnd = textStart + item.nick.length() + 1;
            if (item.proMember) {
                ImageSpan userTagSpan = new ProMemberIconSpan(ProMemberIconSpan.createIcon());
                // Spans the placeholder characters, so the icon is drawn in their place.
                message.setSpan(userTagSpan, 0, textStart, 1);
            }
            message.setSpan(nickSpan, textStart, nickEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            message.setSpan(valueSpan, nickEnd, message.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.binding.imValue.setText(message);
        }

        @NonNull
        @Override
        public ChatItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.view_live_im_item_layout, parent, false);
            return new ChatItemHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
