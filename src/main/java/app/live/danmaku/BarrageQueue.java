/*
 * Shows queued live events one at a time in a single item view. enqueue and enqueueAll add to an
 * unbounded queue and start a handler message if none is pending. Each message hides the view,
 * takes the next event if there is one, renders the nickname and text with an optional member
 * icon, slides the view in, and schedules the next message 2700 ms later. The loop keeps running
 * while the binding is reachable and stops once the weak reference clears.
 */
package app.live.danmaku;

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

import app.live.chat.ui.ProMemberIconSpan;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class BarrageQueue {
    private static final int DELAY_SCROLL_TIME = 400;
    public Queue<EventStream> queue = new LinkedBlockingQueue<>();
    public final Handler handler;

    public BarrageQueue(ViewMivaRiaItemLayoutBinding binding) {
        // Handler() binds to the looper of the constructing thread, so this queue must be created
        // on a thread that has a looper.
        handler = new ScrollHandler(binding, queue);
    }

    public void enqueue(EventStream stream) {
        queue.offer(stream);
        scheduleNext();
    }

    public void enqueueAll(List<EventStream> streams) {
        for (EventStream stream : streams) {
            queue.offer(stream);
        }
        scheduleNext();
    }

    public final void scheduleNext() {
        // Only one message-100 chain runs at a time: if one is already pending, new items wait in
        // the queue for it.
        if (!handler.hasMessages(100)) {
            handler.sendEmptyMessageDelayed(100, DELAY_SCROLL_TIME);
        }
    }

    public static class ScrollHandler extends Handler {
        public WeakReference<ViewMivaRiaItemLayoutBinding> bindingRef;
        public Queue<EventStream> queue;

        public ScrollHandler(ViewMivaRiaItemLayoutBinding binding, Queue<EventStream> queue) {
            bindingRef = new WeakReference<>(binding);
            this.queue = queue;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ViewMivaRiaItemLayoutBinding binding = bindingRef.get();
            if (binding != null) {
                View root = binding.getRoot();
                if (root.getContext() == null) {
                    return;
                }
                // Because the view is hidden first, an empty queue leaves it invisible, so the
                // last event disappears at the next tick.
                root.setVisibility(View.INVISIBLE);
                if (queue.peek() != null) {
                    EventStream imItem = queue.poll();
                    String proImgHolder = imItem.proMember ? "[icon]" : "";

                    //昵称过长缩略
                    if (!TextUtils.isEmpty(imItem.nick)) {
                        // Nicknames of 10 or more characters keep their first 9 characters plus
                        // "..."; for example, a 12-character nickname becomes 9 characters and the
                        // ellipsis.
                        if (imItem.nick.length() >= 10) {
                            imItem.nick = imItem.nick.substring(0, 9) + "...";
                        }
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder("" + proImgHolder + imItem.nick + " " + imItem.text);
                    if (imItem.proMember) {
                        // The span starts at offset 0 and ends at the placeholder's length, so it
                        // replaces exactly the placeholder prefix.
                        ssb.setSpan(new ProMemberIconSpan(ProMemberIconSpan.createIcon()), 0, proImgHolder.length(), 1);
                    }
                    binding.imValue.setText(ssb);
                    root.setVisibility(View.VISIBLE);
                    Animation showAnim = AnimationUtils.loadAnimation(root.getContext(), R.anim.slide_left_in);
                    root.startAnimation(showAnim);
                }
                // 队列为空时也继续轮询
                sendEmptyMessageDelayed(100, 2700);
            }
        }
    }
}
