/*
 * Abstract base for a player that keeps the Android context, its data and name, the pull URLs for
 * the stream, and a listener that receives player messages as plain strings.
 */
package com.netease.yanxuan.module.live.player;

import android.content.Context;

import com.netease.talnolor.module.live.model.PullUrl;

import java.util.List;

public abstract class BasePlayer<T, O> {
    public final Context context;
    public T data;
    public String name;
    public List<PullUrl> pullUrls;
    public PlayerMessageListener listener;
    /**
     * Calls initViews and then initData from the constructor, so both hooks run before any
     * subclass field initializer or subclass constructor body.
     */
    public BasePlayer(Context context) {
        this.context = context;
        initViews();
        initData();
    }

    public void setListener(PlayerMessageListener listener) {
        this.listener = listener;
    }

    public interface PlayerMessageListener {
        void onPlayerMessage(String msg);
    }
    public void setPullUrls(List<PullUrl> pullUrls) {
        this.pullUrls = pullUrls;
    }

    public abstract void initViews();

    public abstract void initData();
}
