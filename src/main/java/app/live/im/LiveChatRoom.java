/*
 * Runs a live chat list. Events from LiveEventDispatcher or onStreamsReceived are split: style "4"
 * entries go to the entrance animator, and the rest accumulate in pendingMessages. A main-looper
 * Handler runs this object every second. Each run copies the next batch from pendingMessages,
 * starting at displayedCount, into messages, which the adapter reads directly. The scroll position
 * decides whether new rows smooth-scroll to the bottom or reveal the show-newest button. A layer
 * saved in onDraw and masked in onDrawOver fades the list's top edge once it leaves the top.
 * destroy unregisters the handler and stops the timer.
 */
package app.live.im;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemMivaRiaLayoutBinding;
import com.netease.yanxuan.databinding.ViewMivaRiaItemLayoutBinding;
import com.netease.yanxuan.module.live.im.MivaRiaItemDecoration;
import com.netease.talnolor.module.live.im.SmoothScrollLayoutManager;
import com.netease.yanxuan.module.live.model.event.EventStream;

import app.live.LiveEventDispatcher;
import app.mivaria.MivaRiaMessageAnimator;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * - 进场消息走单独逻辑，放在view动画处理。
 * - 普通消息先缓存，再定时分批添加到聊天室。
 */
public class LiveChatRoom implements Runnable, EventStreamListener, View.OnClickListener {
    public final ItemMivaRiaLayoutBinding binding;
    public MessageAdapter adapter;
    public SmoothScrollLayoutManager layoutManager;
    /**
     * True while the list is scrolled to its end. It starts true, is recomputed on every
     * onScrolled, and is set true again by the show-newest button.
     */
    public boolean autoScroll;
    public MivaRiaMessageAnimator enterHelper;
    /**
     * Count of leading pendingMessages entries already copied into messages, so the next batch
     * starts at this index. It only grows, and nothing here removes from pendingMessages, so it
     * never passes that list's size.
     */
    public int displayedCount = 0;
    /**
     * Bound to the main looper, so run() and its adapter notifications execute on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The rows actually shown. This same list object is passed to MessageAdapter, so every change
     * to it must be paired with an adapter notify call, as appendMessages does.
     */
    public List<EventStream> messages = new ArrayList<>();
    /**
     * Every chat message received, in arrival order, including those already displayed.
     * Copy-on-write, so each add copies the array and index reads see a consistent snapshot.
     */
    public List<EventStream> pendingMessages = new CopyOnWriteArrayList<>();
    public boolean detached;

    /**
     * setupEnterView runs first so its decoration precedes the fading one. Registration with the
     * dispatcher comes last, after enterHelper and pendingMessages are ready. The batching timer
     * is not started here; it first runs when onStreamsReceived posts it.
     */
    public LiveChatRoom(Context context, ItemMivaRiaLayoutBinding binding) {
        autoScroll = true;
        this.binding = binding;
        setupEnterView();
        setupRecyclerView(context);
        LiveEventDispatcher.getInstance().addHandler(this);
    }

    /**
     * Claims only command 200 events, returning false for all others. Style "4" entries are
     * animated right away; any other style waits in pendingMessages for run().
     */
    @Override
    public boolean handleEvent(EventStream eventStream) {
        if (eventStream.command != 200) {
            return false;
        } else {
            if ("4".equals(eventStream.style)) {
                handleEnterEvent(eventStream);
            } else {
                pendingMessages.add(eventStream);
            }
            return true;
        }
    }

    /**
     * The layout manager is kept in a field because run() changes its scroll speed and the scroll
     * helpers use it directly.
     */
    public final void setupRecyclerView(Context context) {
        adapter = new MessageAdapter(context, messages);
        layoutManager = new SmoothScrollLayoutManager(context);
        binding.rvMivaRia.setLayoutManager(layoutManager);
        // All item animation durations are zeroed, so batched inserts appear at once and do not
        // fight the smooth scroll to the bottom.
        if (binding.rvMivaRia.getItemAnimator() instanceof SimpleItemAnimator) {
            SimpleItemAnimator animator = (SimpleItemAnimator) binding.rvMivaRia.getItemAnimator();
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            animator.setSupportsChangeAnimations(false);
        }
        binding.rvMivaRia.setAdapter(adapter);

        // Added after MivaRiaItemDecoration, so this decoration's onDrawOver runs last and the fade
        // also covers what that one draws.
        addFadingDecoration();
    }

    /**
     * Besides the entrance view, this adds the first item decoration, the autoScroll tracking
     * listener, and the click handler for the show-newest button.
     */
    public final void setupEnterView() {
        View view = binding.imUserEnterView.getRoot();
        view.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_red_live_im_item));
        view.getBackground().setAlpha(204);// 0.8透明度
        binding.rvMivaRia.addItemDecoration(new MivaRiaItemDecoration());
        binding.rvMivaRia.addOnScrollListener(createScrollListener());
        binding.liveShowNewest.setOnClickListener(this);
        enterHelper = new MivaRiaMessageAnimator(binding.imUserEnterView);
    }

    /**
     * Setting detached makes any run() that still executes return without appending or
     * rescheduling. removeCallbacks drops the queued one.
     */
    public void destroy() {
        try {
            LiveEventDispatcher.getInstance().removeHandler(this);
            detached = true;
            handler.removeCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called after every append. When following the bottom it hides the button and scrolls;
     * otherwise it only reveals the button and leaves the position alone.
     */
    public final void updateNewestButton() {
        if (autoScroll) {
            if (binding.liveShowNewest.getVisibility() == View.VISIBLE) {
                binding.liveShowNewest.setVisibility(View.GONE);
            }
            // The scroll is posted, so the target index is read when the runnable runs, after the
            // insert notification has been queued.
            binding.rvMivaRia.post(() -> this.scrollToBottom());
        } else {
            if (binding.liveShowNewest.getVisibility() == View.GONE) {
                binding.liveShowNewest.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The last index is itemCount minus 1. It is only reached after an append, so the adapter is
     * not empty.
     */
    private void scrollToBottom() {
        layoutManager.smoothScrollToPosition(binding.rvMivaRia, null, adapter.getItemCount() - 1);
    }


    /**
     * Masks the list's top edge. onDraw saves an offscreen layer before the rows draw. The rows
     * and the other decoration render into that layer. onDrawOver then multiplies the layer by the
     * gradient's alpha and composites it back.
     */
    public final void addFadingDecoration() {
        Paint paint = new Paint();
        float fadeLength = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
        FadingEdgeEffect effect = new FadingEdgeEffect(fadeLength, paint);
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // A one-element array carries the saveLayer result from onDraw to onDrawOver, since the
        // anonymous class cannot assign a captured local.
        final int[] layerId = new int[1];
        binding.rvMivaRia.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // When this is saved, paint has no xfermode, so the layer is later composited
                // normally.
                layerId[0] = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // DST_IN keeps the existing pixels scaled by the source alpha. Where the gradient
                // is transparent at y 0 the rows vanish, and from fadeLength down they are
                // untouched.
                paint.setXfermode(xfermode);
                paint.setShader(effect.createShader(parent));
                effect.drawEdge(c, parent, state);
                // The xfermode is cleared before the restore, so the next frame's saveLayer, which
                // reuses this paint, does not use DST_IN.
                paint.setXfermode(null);
                c.restoreToCount(layerId[0]);
            }
        });
    }

    /**
     * Example: with 10 rows and a 5-element list, the new rows land at positions 10..14 and the
     * adapter is told that exact range. begin must be read before addAll.
     */
    public final synchronized void appendMessages(List<EventStream> list) {
        int begin = adapter.getItemCount();
        messages.addAll(list);
        adapter.notifyItemRangeInserted(begin, list.size());
        updateNewestButton();
    }

    @Override
    public void onClick(View v) {
        // Jumps to the last row without animation, rather than smooth-scrolling, and resumes
        // following the bottom.
        if (v.getId() == R.id.live_show_newest) {
            autoScroll = true;
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
            binding.liveShowNewest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStreamsReceived(List<EventStream> enterStreamEvents, List<EventStream> messageStreamEvents, boolean bTranscript) {
        if (!CollectionUtils.isEmpty(enterStreamEvents)) {
            handleBatch(enterStreamEvents);
        }

        if (!CollectionUtils.isEmpty(messageStreamEvents)) {
            pendingMessages.addAll(messageStreamEvents);
            // In transcript mode, everything not yet shown is appended in one batch, including
            // entries handleEvent queued earlier. Then the timer is started.
            if (bTranscript) {
                layoutManager.setMILLISECONDS_PER_INCH(50);
                int total = pendingMessages.size();
                // The copy is needed because subList is a view backed by pendingMessages.
                appendMessages(new ArrayList<>(pendingMessages.subList(displayedCount, total)));
                displayedCount = total;
                handler.post(this);
            }
        }
    }

    /**
     * Drains pendingMessages in batches sized by the backlog. Up to 20 waiting means 1 row per
     * tick; 21..120 means 5; more than 120 means 100 with speed 1. Example: 150 waiting gives 100
     * now, leaving 50, and the next ticks take 5 each.
     */
    @Override
    public void run() {
        if (detached) {
            return;
        }
        int totalCount = pendingMessages.size();//消息总数
        int pendingCount = totalCount - displayedCount;//剩余未展示的消息数
        if (pendingCount > 0) {
            List<EventStream> toAppend = new ArrayList<>();
            float speed = 300;
            if (pendingCount <= 20) {
                // The Math.min bound is for safety only; pendingCount is positive, so at least one
                // entry exists past displayedCount.
                int end = Math.min(displayedCount + 1, totalCount);
                while (displayedCount < end) {
                    toAppend.add(pendingMessages.get(displayedCount));
                    displayedCount++;
                }
            } else if (pendingCount <= 120) {
                int end = Math.min(displayedCount + 5, totalCount);
                while (displayedCount < end) {
                    toAppend.add(pendingMessages.get(displayedCount));
                    displayedCount++;
                }
            } else {
                int end = Math.min(displayedCount + 100, totalCount);
                while (displayedCount < end) {
                    toAppend.add(pendingMessages.get(displayedCount));
                    displayedCount++;
                }
                // A large backlog is added in 100-row batches and passed speed 1 instead of 300.
                speed = 1;
            }
            layoutManager.setMILLISECONDS_PER_INCH(speed);
            appendMessages(toAppend);
        }

        // Rescheduled even when nothing was appended, so polling continues once a second until
        // detached is set.
        scheduleNext();
    }

    /**
     * 开始下一次扫描（延迟1s）
     */
    public final void scheduleNext() {
        handler.postDelayed(this, 1000);
    }

    /**
     * 处理scroll事件
     */
    public final RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with range 1000 and extent 400, offset 600 gives 1000 >= 1000, which is
                // true. Offset 590 gives false, so later appends show the button instead of
                // scrolling.
                autoScroll = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
                if (autoScroll && binding.liveShowNewest.getVisibility() == View.VISIBLE) {
                    binding.liveShowNewest.setVisibility(View.GONE);
                }
            }
        };
    }

    public final void handleEnterEvent(EventStream eventStream) {
        enterHelper.enqueue(eventStream);
    }

    public final void handleBatch(List<EventStream> enterStreamEvents) {
        enterHelper.enqueueAll(enterStreamEvents);
    }


    /**
     * Binds rows straight from the shared messages list. The list is not copied, so the adapter
     * sees appends as soon as notify is called.
     */
    public static class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        public final Context context;
        public final List<EventStream> items;
        public final LayoutInflater inflater;

        public MessageAdapter(Context context, List<EventStream> messages) {
            this.context = context;
            this.items = messages;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(inflater.inflate(R.layout.view_live_im_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            EventStream event = items.get(position);
            if (event != null) {
                // The default uses the user-action color for both parts. Style "1" uses the name
                // color with white text, and style "5" uses white with the red-bag value color.
                int nick = R.color.live_user_action;
                int value = R.color.live_user_action;
                switch (event.style) {
                    case "1":
                        nick = R.color.live_name;
                        value = R.color.white;
                        break;
                    case "5":
                        nick = R.color.white;
                        value = R.color.live_im_red_bag_value_color;
                        break;
                }

                // The text is cleared when nick or text is empty, so a recycled holder does not
                // keep showing the previous message.
                if (!TextUtils.isEmpty(event.nick) && !TextUtils.isEmpty(event.text)) {
                    SpannableStringBuilder builder;
                    String icon = event.proMember ? "[icon]" : "";
                    builder = new SpannableStringBuilder(icon + event.nick + " " + event.text);
                    ForegroundColorSpan nickSpan = new ForegroundColorSpan(ResourceUtil.getColor2(nick));
                    ForegroundColorSpan valueSpan = new ForegroundColorSpan(ResourceUtil.getColor2(value));
                    // Example: a pro member named "Amy" saying "hi" gives "[icon]Amy hi". Here
                    // start is 6 and end is 6+3+1=10, so the nick span covers "Amy " and the value
                    // span covers 10..12.
                    int start = icon.length();
                    int end = start + event.nick.length() + 1;
                    if (event.proMember) {
                        Drawable drawable = ProMemberIcon.createIcon();
                        ProMemberIcon proMemberIcon = new ProMemberIcon(drawable);
                        // The badge span covers exactly the six placeholder characters at the
                        // front.
                        builder.setSpan(proMemberIcon, 0, start, 1);
                    }
                    builder.setSpan(nickSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(valueSpan, end, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.binding.imValue.setText(builder);
                } else {
                    holder.binding.imValue.setText("");
                }
            }
        }

    }

    /**
     * Binds the inflated row once at creation, so onBindViewHolder can reach imValue without
     * another lookup.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public final ViewMivaRiaItemLayoutBinding binding;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ViewMivaRiaItemLayoutBinding.bind(itemView);
        }
    }

}
