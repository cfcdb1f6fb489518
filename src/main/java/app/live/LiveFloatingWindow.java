/*
 * Moves the shared live player's video into a system overlay window that floats over other
 * screens, and takes it down again. show() needs overlay permission and asks for it through a
 * dialog when it is missing. With permission, it re-parents the player's SurfaceView into the
 * inflated layout, unmutes it and shows the window near the bottom-right corner. Tapping the video
 * opens the live room, and hide() dismisses the window and mutes the player.
 */
package app.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.live.model.LiveInfoVO;

import com.netease.yanxuan.application.AppContext;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import live.track.LiveTracker;
import app.util3.ScreenUtil;
import app.util3.ViewMeasureUtil;
import live.player.holder.LivePlayerHolder;
import floatwindow.FloatWindow;
import router.SchemeRouter;

import java.util.Locale;

public class LiveFloatingWindow {

    public static LiveFloatingWindow instance;

    /**
     * Lazily creates the one shared window. The second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static LiveFloatingWindow getInstance() {
        if (instance == null) {
            synchronized (LiveFloatingWindow.class) {
                if (instance == null) {
                    instance = new LiveFloatingWindow();
                }
            }
        }
        return instance;
    }

    public LiveFloatingWindow() {
        floatingWindow = new FloatWindow(AppContext.getContext());
    }

    public FloatWindow floatingWindow;

    // set once the overlay permission has been requested from the dialog
    public static boolean dismissed = false;

    /**
     * Dismisses the overlay and mutes the player so sound stops with the window. Live info is
     * cleared only when the dialog has not just sent the user off to grant overlay permission.
     */
    public void hide() {
        if (floatingWindow != null) {
            floatingWindow.dismiss();
            if (!dismissed) {
                updateLiveInfo(null);
            }
            LivePlayerHolder.getInstance().setMute(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show() {
        dismissed = false;
        // Acts only while the player is playing and the window is hidden, so repeated calls never
        // stack a second window.
        if (LivePlayerHolder.getInstance().isPlaying() && !floatingWindow.isShowing()) {
            // Without overlay permission nothing is shown. The user is asked on the top activity,
            // and show() has to be called again afterwards.
            if (!FloatWindow.canDrawOverlays(AppContext.getContext())) {
                showPermissionDialog(AppContext.getTopActivity());
                return;
            }
            FrameLayout floatingLayout = new FrameLayout(AppContext.getContext());
            LayoutInflater layoutInflater = LayoutInflater.from(AppContext.getContext());
            // With attachToRoot true, inflate returns floatingLayout itself, so rootView and the
            // window anchor are the same view.
            View rootView = layoutInflater.inflate(R.layout.view_floating_live_video, floatingLayout, true);

            // 关闭按钮
            rootView.findViewById(com.qiyukf.unicorn.R.id.btn_close).setOnClickListener(v -> {
                hide();
                LivePlayerHolder.getInstance().setMute(true);
                long liveId = LivePlayerHolder.getInstance().getLiveId();
                if (liveId > 0) {
                    LiveTracker.closeMeldeBex(liveId);
                }
            });

            FrameLayout videoContainer = rootView.findViewById(R.id.fl_video);
            SurfaceView surfaceView = LivePlayerHolder.getInstance().getSurfaceView();
            // Without a player surface the window is never shown and the inflated layout is
            // discarded.
            if (surfaceView == null) {
                return;
            }
            ViewGroup parent = (ViewGroup) surfaceView.getParent();
            // A view can have only one parent, so adding the surface while it is still attached
            // elsewhere would make addView throw IllegalStateException.
            if (parent != null) {
                parent.removeView(surfaceView);
            }
            // The floating window now carries the playback, so sound is turned back on.
            LivePlayerHolder.getInstance().setMute(false);
            videoContainer.addView(surfaceView);// 将播放器放进去

            surfaceView.setOnClickListener(v -> {
                long liveId = LivePlayerHolder.getInstance().getLiveId();
                if (liveId > 0) {
                    SchemeRouter.open(AppContext.getContext(), String.format(Locale.CHINA, "talnolor://liveroom?roomId=%d", liveId));
                    LiveTracker.clickMeldeBex(liveId);
                }
            });

            // Places the window's top-left so its right edge sits 3 dp from the screen edge and
            // its bottom 65 dp above the screen bottom. For example, a 1080 px screen, a 300 px
            // wide view and 3 dp as 9 px give x = 1080 - 300 - 9 = 771.
            floatingWindow.setPosition(ScreenUtil.getScreenWidth() - ViewMeasureUtil.measureWidth(rootView, 0) - ScreenUtil.dpToPx(3.0F),
                    ScreenUtil.getScreenHeight() - ViewMeasureUtil.measureHeight(rootView, 0) - ScreenUtil.dpToPx(65.0F));
            floatingWindow.setAnchor(floatingLayout);
            floatingWindow.setSnapToEdge(true);
            floatingWindow.show();
            long liveId = LivePlayerHolder.getInstance().getLiveId();
            if (liveId > 0) {
                LiveTracker.showMeldeBex(liveId);
            }
        }
    }

    public final void showPermissionDialog(Context context) {
        if (context != null) {
            MessageAlertBuilder builder = DialogUtil.newTitledBuilder(context);
            builder.setMessageText(context.getString(R.string.live_premissiont_tip));
            builder.setGravity(Gravity.LEFT);
            BaseAlertBuilder baseBuilder = builder;
            baseBuilder.setSingleButton(false);
            CommonAlertBuilder commonBuilder = (CommonAlertBuilder) baseBuilder;
            commonBuilder.setConfirmTextAlias("是");
            // The dialog cannot be cancelled or closed by touching outside it, so the user must
            // press one of the two buttons.
            commonBuilder.setCanceledOnTouchOutside(false)
                    .setConfirmListener((dialog, which, text) -> {
                        // Confirm sends the top activity to the overlay-permission request and
                        // sets dismissed, so the next hide() leaves live info in place.
                        FloatWindow.requestOverlayPermission(AppContext.getTopActivity(), 1231);
                        dismissed = true;
                        return true;
                    })
                    .setCancelable(false)
                    .setCancelTextAlias("否")
                    .showRaw();
        }

    }

    public void updateLiveInfo(LiveInfoVO liveInfoVO) {
    }
}
