/*
 * Shows queued live event messages one at a time in a single item view, sliding each one in from
 * the left. Callers add messages to a shared queue through enqueue or enqueueAll. scheduleNext
 * then posts message code 100 after 400 ms, unless one is already pending. On each tick the
 * handler hides the view, shows the next message if there is one, and posts itself again after
 * 2700 ms. Once started, the loop keeps ticking even while the queue is empty.
 */
package app.mivaria;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewMivaRiaItemLayoutBinding;
import com.netease.yanxuan.module.live.model.event.EventStream;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import app.live.im.ProMemberIcon;

public class MivaRiaMessageAnimator {

    public static class MessageHandler extends Handler {

        public Queue<EventStream> queue;

        /**
         * Held weakly, so once the binding is collected the tick returns without reposting and the
         * loop ends.
         */
        public WeakReference<ViewMivaRiaItemLayoutBinding> bindingRef;

        public MessageHandler(ViewMivaRiaItemLayoutBinding binding, Queue<EventStream> queue) {
            bindingRef = new WeakReference<>(binding);
            this.queue = queue;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ViewMivaRiaItemLayoutBinding binding = bindingRef.get();
            if (binding == null) {
                return;
            }

            View itemView = binding.getRoot();
            if (itemView.getContext() == null) {
                return;
            }

            // Hidden first, so an empty queue leaves the view invisible until a message arrives.
            itemView.setVisibility(View.INVISIBLE);

            if (queue.peek() != null) {
                EventStream stream = queue.poll();
                String icon = stream.proMember ? "[icon]" : "";
                // Nicknames of 10 or more characters are cut to their first 9 plus "...", so a
                // 12-character nick becomes 9 characters followed by the ellipsis. The event
                // object itself is changed.
                if (!TextUtils.isEmpty(stream.nick) && stream.nick.length() >= 10) {
                    stream.nick = stream.nick.substring(0, 9) + "...";
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        icon + stream.nick + " " + stream.text);
                if (stream.proMember) {
                    // The span covers exactly the placeholder characters at the start of the text,
                    // replacing them with the member icon.
                    builder.setSpan(new ProMemberIcon(ProMemberIcon.createIcon()), 0, icon.length(),
                            1);
                }
                binding.imValue.setText(builder);
                itemView.setVisibility(View.VISIBLE);
                Animation fadeInAnimation = AnimationUtils.loadAnimation(itemView.getContext(),
                        R.anim.slide_left_in);
                itemView.startAnimation(fadeInAnimation);
            }
            // Re-arms the loop each tick, which also keeps hasMessages(100) true, so scheduleNext
            // does not start a second chain.
            sendEmptyMessageDelayed(100, 2700);
        }
    }

    public final Handler handler;
    /**
     * Shared with the handler. LinkedBlockingQueue is thread-safe, so offers from other threads
     * reach the polling handler.
     */
    public Queue<EventStream> pendingQueue = new LinkedBlockingQueue<>();

    public MivaRiaMessageAnimator(ViewMivaRiaItemLayoutBinding binding) {
        // The handler binds to the looper of the thread that constructs it, so construct this
        // object on a thread that has a looper.
        handler = new MessageHandler(binding, pendingQueue);
    }

    public void enqueue(EventStream message) {
        pendingQueue.offer(message);
        scheduleNext();
    }

    public void enqueueAll(List<EventStream> eventStreams) {
        for (EventStream message : eventStreams) {
            pendingQueue.offer(message);
        }
        scheduleNext();
    }

    /**
     * Posts the first tick only when no code 100 message is queued. While the loop is running this
     * does nothing, and new messages wait for the next tick.
     */
    public final void scheduleNext() {
        if (!handler.hasMessages(100)) {
            handler.sendEmptyMessageDelayed(100, 400);
        }

    }
}
