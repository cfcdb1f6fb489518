/*
 * Base for a player wrapper: the constructor stores the context, then calls createPlayer and
 * bindListeners in that order, so both run before any subclass field is assigned. onUrlsReady
 * ignores the list unless overridden.
 */
package app.live.state;

import android.content.Context;

import com.netease.talnolor.module.live.model.PullUrl;

import java.util.List;

public abstract class PlayerBase<P, C> {
    public final Context context;
    public String url;
    public P player;
    public MessageListener listener;

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public PlayerBase(Context context) {
        this.context = context;
        createPlayer();
        bindListeners();
    }

    public abstract void createPlayer();

    public abstract void bindListeners();

    public void onUrlsReady(List<PullUrl> list) {
    }

    public interface MessageListener {
        void onMessage(String message);
    }
}
