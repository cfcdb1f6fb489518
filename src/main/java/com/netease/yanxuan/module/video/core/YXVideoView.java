/*
 * Pairs one VideoPlayer with this view and keeps the pairing consistent from both sides: setPlayer
 * unhooks the player from any other view and moves this view's controllers onto its listeners. The
 * texture's surface reaches the player either at once in setPlayer or later through
 * onSurfaceTextureAvailable. The player calls setVideoSize and onPlaybackStateChanged, which
 * resize the texture and show or hide the cover. onMeasure then sizes the texture from the video's
 * dimensions and the player's aspectMode.
 */
package com.netease.yanxuan.module.video.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a VideoPlayer's picture on a TextureView, with a cover image until the first frame is
 * drawn.
 */
public class YXVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * The application context that PlayerFactory builds players with; set once at start.
     */
    public static Context appContext;

    /**
     * The application context outlives any one screen, so holding it statically does not keep an
     * activity alive.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public final TextureView textureView;
    public final SimpleDraweeView coverView;
    public VideoPlayer player;
    public int videoWidth;
    public int videoHeight;

    /**
     * Controller views over the video; each that is a PlayerListener hears the player.
     */
    public final List<View> controllers = new ArrayList<>();

    public YXVideoView(Context context) {
        this(context, null);
    }

    public YXVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // Centred so that the size onMeasure gives it is centred in the view, which crops evenly
        // when it overflows.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new SimpleDraweeView(context);
        // Added after the texture, so the cover is drawn over the video until it is hidden.
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    /**
     * Moves the player onto this view; the old player, if any, is detached first.
     */
    public void setPlayer(VideoPlayer player) {
        // The old player loses this view's controllers and its renderView before onViewDetached,
        // so it no longer reports to them.
        if (this.player != null && this.player != player) {
            for (View controller : controllers) {
                if (controller instanceof PlayerListener) {
                    this.player.removeListener((PlayerListener) controller);
                }
            }
            this.player.renderView = null;
            this.player.onViewDetached();
        }
        this.player = player;
        if (player != null) {
            // A player shown elsewhere is taken from that view: its controllers stop listening and
            // that view's player is cleared, so only one view ever holds it.
            if (player.renderView != null && player.renderView != this) {
                for (View controller : player.renderView.controllers) {
                    if (controller instanceof PlayerListener) {
                        player.removeListener((PlayerListener) controller);
                    }
                }
                player.renderView.player = null;
            }
            player.renderView = this;
            for (View controller : controllers) {
                if (controller instanceof PlayerListener) {
                    player.addListener((PlayerListener) controller);
                }
            }
            // A surface that is already available will not trigger onSurfaceTextureAvailable
            // again, so it is handed over here.
            if (textureView.isAvailable()) {
                player.onSurfaceAvailable(2, textureView.getSurfaceTexture(), null);
            }
        }
    }

    public void addController(View controller) {
        addController(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Lays the controller over the video and, when it is a PlayerListener, adds it to the
     * player's listeners (now, or when a player is set).
     */
    public void addController(View controller, ViewGroup.LayoutParams params) {
        controllers.add(controller);
        addView(controller, params);
        // Without a player the controller is only kept in the list; setPlayer adds it as a
        // listener later.
        if (player != null && controller instanceof PlayerListener) {
            player.addListener((PlayerListener) controller);
        }
    }

    /**
     * A controller that listens to the player, under the goods banner's name.
     */
    public <T extends View & PlayerListener> void addListener(T controller) {
        addController(controller);
    }

    public void setController(View controller) {
        setController(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the controllers with this one.
     */
    public void setController(View controller, ViewGroup.LayoutParams params) {
        // Each old controller leaves both the view tree and the player's listeners before the list
        // is cleared.
        for (View old : controllers) {
            removeView(old);
            if (player != null && old instanceof PlayerListener) {
                player.removeListener((PlayerListener) old);
            }
        }
        controllers.clear();
        addController(controller, params);
    }

    public View getController(int index) {
        // An index past the end gives null rather than throwing.
        return index < controllers.size() ? controllers.get(index) : null;
    }

    public SimpleDraweeView getCoverView() {
        return coverView;
    }

    public void setCover(String url) {
        coverView.setImageURI(url);
        coverView.setVisibility(VISIBLE);
    }

    public void setCover(@DrawableRes int resId) {
        coverView.setActualImageResource(resId);
        coverView.setVisibility(VISIBLE);
    }

    public void setCoverBackground(@DrawableRes int resId) {
        coverView.setBackgroundResource(resId);
    }

    /**
     * 1 crops the cover to fill the view, 2 fits it inside.
     */
    public void setCoverScaleType(int type) {
        // Any type other than 1 fits the cover.
        coverView.getHierarchy().setActualImageScaleType(type == 1
                ? ScalingUtils.ScaleType.CENTER_CROP : ScalingUtils.ScaleType.FIT_CENTER);
    }

    /**
     * Shows the cover again, as before the first frame.
     */
    public void reset() {
        coverView.setVisibility(VISIBLE);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // Requests a layout so onMeasure recomputes the texture's size for the new dimensions.
        requestLayout();
    }

    public void onPlaybackStateChanged(VideoPlayer.PlaybackState state) {
        // The cover hides only once a frame is drawn and the player is playing, paused or
        // buffering; idle and error bring it back, and preparing or prepared leave it as it was.
        if (state.firstFrameRendered && (state.status == 3 || state.status == 4 || state.status == 6)) {
            coverView.setVisibility(GONE);
        } else if (state.status == 0 || state.status == -1) {
            coverView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The picture keeps its aspect ratio: inside the view, or covering it (centred, the
        // overflow cropped) when the player's aspect mode is 1.
        if (videoWidth > 0 && videoHeight > 0 && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            boolean fill = player != null && player.aspectMode == 1;
            int width = getMeasuredWidth();
            // For a 1080x1920 view and a 1920x1080 video the height is 1080*1080/1920 = 607.
            // Fitting keeps 1080x607; filling finds 607 < 1920 and uses 1920 high by
            // 1920*1920/1080 = 3413 wide, cropped at the sides.
            int height = width * videoHeight / videoWidth;
            if (fill ? height < getMeasuredHeight() : height > getMeasuredHeight()) {
                height = getMeasuredHeight();
                width = height * videoWidth / videoHeight;
            }
            LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
            // Setting the params only on a change avoids requesting another layout from every
            // measure pass.
            if (lp.width != width || lp.height != height) {
                lp.width = width;
                lp.height = height;
                textureView.setLayoutParams(lp);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            // Lets the player react to losing its surface; the pairing itself stays until
            // setPlayer changes it.
            player.onViewDetached();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player != null) {
            // Type 2 passes the SurfaceTexture, with no SurfaceHolder.
            player.onSurfaceAvailable(2, surface, null);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
