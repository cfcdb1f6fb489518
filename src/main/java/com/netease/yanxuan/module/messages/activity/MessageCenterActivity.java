/*
 * Hosts the message center list and the bar that prompts the user to turn on notifications, while
 * the presenter owns the data. onCreate wires up the views, hands the settings link's click and
 * the list adapter to the presenter, then starts the first load. onResume checks the notification
 * setting again, and finish asks the presenter for the result before the screen closes.
 */
package com.netease.yanxuan.module.messages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.messages.presenter.MessageCenterPresenter;

import app.push.util.RomUtils;

/**
 * The message center: one row per kind of message with its unread count; a bar asks to turn on
 * notifications while they are off.
 */
@HTRouter(url = MessageCenterActivity.ROUTER_URL)
public class MessageCenterActivity extends BaseActionBarActivity<MessageCenterPresenter> {
    public static final String ROUTER_URL = "talnolor://msgcenter";

    private HTRefreshRecyclerView mRecyclerView;
    private View mOpenPushLayout;

    /**
     * Opened for a result, so the calling fragment receives the read state that the presenter sets
     * when this screen finishes.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MessageCenterActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.mca_title);
        setRealContentView(R.layout.activity_message_center);
        mOpenPushLayout = findViewById(R.id.open_push_layout);
        findViewById(R.id.tv_notification_go_to_set).setOnClickListener(presenter);
        mRecyclerView = findViewById(R.id.rv_message_center);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.enableLoadMore(false);
        // Must come after the recycler setup, because initAdapter calls back into setAdapter,
        // which uses mRecyclerView.
        presenter.initAdapter();
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the system settings with notifications turned
        // on hides the bar.
        mOpenPushLayout.setVisibility(RomUtils.isNotificationEnabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initPresenter() {
        presenter = new MessageCenterPresenter(this);
    }

    public void setAdapter(TRecycleViewAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish, or the caller would not receive it.
        presenter.setResult();
        super.finish();
    }
}
