/*
 * Overlay showing a central status icon and a caption over the player. A click on the icon is
 * forwarded to the VideoActionListener set through setCenterPlayControlImpl. setPlayStatus swaps
 * icon, caption and clickability by integer status. The icon ids are public fields, so callers can
 * replace them before setPlayStatus picks them up.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.yxabstract.R;

import app.video.listener.VideoActionListener;

public class CenterController extends FrameLayout implements View.OnClickListener {
    // 播放器状态
    public ImageView statusImage;
    // 播放/暂停图片
    public int pauseIcon = R.mipmap.video_ic_full_pause;
    /**
     * Each drawable id is read only inside setPlayStatus, so changing one affects the next call,
     * not the icon already shown.
     */
    public int playIcon = R.mipmap.video_ic_full_play;
    public int returnIcon = R.mipmap.video_ic_full_return;
    public int noInternetIcon = R.mipmap.video_ic_full_internet;
    public int loadFailIcon = R.mipmap.video_ic_full_loadfail;
    // 播放器状态文案
    public TextView replayText;
    public VideoActionListener playControlListener;

    public CenterController(Context context) {
        this(context, null);
    }

    public CenterController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化播放中间按钮
     */
    public final void initView(Context context) {
        // Inflates into this view; the two lookups below depend on it.
        inflate(context, R.layout.view_video_player_center_controller, this);
        statusImage = findViewById(R.id.img_video_center_status);
        replayText = findViewById(R.id.tv_video_replay);
        // Starts with the pause icon until the first setPlayStatus call.
        statusImage.setImageResource(pauseIcon);
        statusImage.setOnClickListener(this);
    }

    public void setCenterPlayControlImpl(VideoActionListener playControlImpl) {
        this.playControlListener = playControlImpl;
    }

    @Override
    public void onClick(View v) {
        // Only the status image uses this listener; with no listener set, the click is ignored.
        if (v.getId() == R.id.img_video_center_status) {
            if (playControlListener != null) {
                playControlListener.onAction();
            }
        }
    }

    /**
     * 设置当前播放状态
     */
    public void setPlayStatus(int status) {
        // Status 5 shows the return icon with the replay caption, 2 and 3 show the pause and play
        // icons and hide the caption, and 7 and 6 show error icons with captions. Any other value
        // leaves the view unchanged.
        if (status == 5) {
            statusImage.setImageResource(returnIcon);
            replayText.setText(R.string.video_click_replay);
            replayText.setVisibility(VISIBLE);
            statusImage.setEnabled(true);
        } else if (status == 2) {
            statusImage.setImageResource(pauseIcon);
            replayText.setVisibility(GONE);
            statusImage.setEnabled(true);
        } else if (status == 3) {
            statusImage.setImageResource(playIcon);
            replayText.setVisibility(GONE);
            statusImage.setEnabled(true);
        } else if (status == 7) {
            statusImage.setImageResource(noInternetIcon);
            replayText.setText(R.string.video_no_internet);
            replayText.setVisibility(VISIBLE);
            statusImage.setEnabled(true);
        } else if (status == 6) {
            statusImage.setImageResource(loadFailIcon);
            // A disabled view delivers no clicks, so in status 6 the listener is not reached until
            // another status re-enables the icon.
            statusImage.setEnabled(false);
            replayText.setText(R.string.video_file_error);
            replayText.setVisibility(VISIBLE);
        }
    }

}
