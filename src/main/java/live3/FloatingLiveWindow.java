/*
 * Keeps the live stream's video on screen in a small floating window over other screens.
 * showInRoom is the entry point: it clears the pending-permission flag and returns unless the
 * shared LivePlayerManager reports playing and no float is showing. It then either asks for
 * overlay permission or moves the player's SurfaceView into an inflated layout and hands it to
 * FloatWindowHelper near the screen's lower right. A tap on the video opens the live room by id,
 * and the close button dismisses the window and mutes. State is shared through the single
 * instance, the static permissionPending flag and a stored time of the last declined prompt.
 */
package live3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.lifecycle.ActivityTrackers;

import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.databinding.ViewFloatingLiveVideoBinding;
import com.netease.talnolor.httptask.goods.ItemDetailLiveVO;
import com.netease.yanxuan.module.live.model.LiveInfoVO;

import app.util.ScreenUtils2;
import app.util.ViewMeasureUtil;
import app.util.date.DateUtils;
import app.dialog.DialogUtil;
import app.dialog3.MessageAlertBuilder;
import app.setting.PrefsUtils;
import app.live.tracking.LiveTracker;
import floatwindow.FloatWindowHelper;
import router.SchemeRouter;

import java.util.Locale;

public class FloatingLiveWindow {

    /**
     * Width is 21% of the screen width rounded, and height is 1.75 times that, e.g. a 1080 px
     * screen gives 226.8 → 227 px wide and 397.25 → 397 px high.
     */
    public static final int WINDOW_WIDTH = (int) Math.round(ScreenUtils2.getScreenWidth() * 0.21);
    public static final int WINDOW_HEIGHT = (int) Math.round(WINDOW_WIDTH * 1.75);

    /**
     * Set to true once the close button is tapped.
     */
    public boolean closed = false;

    public boolean hidden = false;

    public boolean enabled = true;

    public static FloatingLiveWindow instance;

    /**
     * Static so the dialog callbacks can set it; true from a confirmed permission prompt until the
     * next showInRoom, and while true, dismiss keeps liveInfo.
     */
    public static boolean permissionPending = false;

    /**
     * Built from the application context when the instance is created; being final, it is never
     * null afterwards.
     */
    public final FloatWindowHelper floatHelper = new FloatWindowHelper(AppContext.getContext());

    public ViewFloatingLiveVideoBinding binding;
    public ItemDetailLiveVO liveDetail;

    public LiveInfoVO liveInfo;

    /**
     * Double-checked locking creates the one instance on first use, and every later call returns
     * that instance.
     */
    public static FloatingLiveWindow getInstance() {
        if (instance == null) {
            synchronized (FloatingLiveWindow.class) {
                if (instance == null) {
                    instance = new FloatingLiveWindow();
                }
            }
        }
        return instance;
    }


    /**
     * The player is released only when liveDetail is set, which showInRoom clears to null.
     */
    private void onCloseClicked(View v) {
        if (liveDetail != null) {
            LivePlayerManager.getInstance().release();
        }
        dismiss();
        closed = true;
        // Mask 8 passes the setMuted test (8 & 0xa == 8), so closing always mutes any player still
        // held.
        setMuted(8);
        // If the player was released above, getPosition returns 0, so the close event is tracked
        // with id 0.
        LiveTracker.clickCloseMeldeBex(LivePlayerManager.getInstance().getPosition());
    }

    /**
     * Ids of 0 or less, including the 0 returned when no player is held, make the tap do nothing.
     */
    public static void onWindowClicked(View v) {
        long id = LivePlayerManager.getInstance().getPosition();
        if (id > 0) {
            // to the live room
            final String format = "talnolor://liveroom?roomId=%d";
            SchemeRouter.open(AppContext.getContext(), String.format(Locale.CHINA, format, id));
            // track
            LiveTracker.clickMeldeBex(id);
        }
    }

    /**
     * Releases the float window first; liveInfo is cleared only when no permission request is
     * pending, and the player is released only when liveDetail is set.
     */
    public void dismiss() {
        if (floatHelper != null) {
            floatHelper.release();
            if (!permissionPending) {
                setLiveInfo(null);
            }
            if (liveDetail != null) {
                LivePlayerManager.getInstance().release();
            }
        }
    }

    /**
     * A null surface makes this a no-op; otherwise the window is built anew on every call.
     */
    public final void show(SurfaceView surfaceView) {
        if (surfaceView == null) {
            return;
        }
        final FrameLayout superContainer = new FrameLayout(AppContext.getContext());
        final View viewWindow;
        // With attachToRoot true, inflate returns superContainer itself, so viewWindow and
        // superContainer are the same view.
        viewWindow = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.view_floating_live_video, superContainer, true);

        binding = ViewFloatingLiveVideoBinding.bind(viewWindow);
        binding.btnClose.setOnClickListener(v ->
                onCloseClicked(v)
        );

        // A view can have only one parent, so the surface is detached from the room's layout
        // first; addView would throw IllegalStateException otherwise.
        ViewGroup videoParent = (ViewGroup) surfaceView.getParent();
        if (videoParent != null) {
            videoParent.removeView(surfaceView);
        }

        // The size is set before measuring below, so the computed position uses the fixed window
        // size.
        binding.meldeBexRoundContainer.getLayoutParams().width = WINDOW_WIDTH;
        binding.meldeBexRoundContainer.getLayoutParams().height = WINDOW_HEIGHT;

        binding.flVideo.addView(surfaceView);

        surfaceView.setOnClickListener(v ->
                onWindowClicked(v)
        );
        // x and y are the screen size minus the measured window size minus a margin of 3 dp and 65
        // dp, e.g. a 1080 px screen, a 240 px window and 3 dp = 9 px give x = 831.
        int x = ScreenUtils2.getScreenWidth() -
                ViewMeasureUtil.measureWidth(viewWindow, 0)
                - ScreenUtils2.dp2px(3.0F);
        int y = ScreenUtils2.getScreenHeight() -
                ViewMeasureUtil.measureHeight(viewWindow, 0)
                - ScreenUtils2.dp2px(65.0F);
        floatHelper.setGravityOffset(x, y)
                .setContentView(superContainer)
                .setEdgeSnap(true)
                .show();
    }


    /**
     * t is passed straight to setMuted, so its bits decide whether the floating video starts
     * muted.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showInRoom(int t) {
        // Clearing the flag here lets a later dismiss clear liveInfo again.
        permissionPending = false;
        liveDetail = null;
        boolean isPlaying = LivePlayerManager.getInstance().isPlaying();
        // 判断当前悬浮窗是否开启
        if (!isPlaying || floatHelper.isFloatShowing()) {
            return;
        }
        // Without overlay permission the window is not shown; the method asks through the last
        // created activity and returns.
        if (!FloatWindowHelper.canDrawOverlays(AppContext.getContext())) {
            // 如果没有悬浮窗权限，主动拉起
            requestOverlayPermission(ActivityTrackers.getLastCreatedActivity());
            return;
        }
        // isPlaying has already confirmed that a player exists, so this surface comes from the
        // current player.
        show(LivePlayerManager.getInstance().getSurfaceView());
        setMuted(t);
        LiveTracker.showDefaultMeldeBex(LivePlayerManager.getInstance().getPosition());
    }

    /**
     * 请求打开悬浮窗口权限
     */
    public final void requestOverlayPermission(Context context) {
        // These keys hold the time of the last declined prompt; only onPermissionCancel writes it.
        String key = "live_request_overlay_permission";
        String subKey = "live_request_time";
        // A default of 0 applies when nothing is stored.
        long raw = PrefsUtils.getLongRaw(key, subKey, 0);
        // The prompt is skipped whenever DateUtils.isSameDay accepts the stored time.
        boolean b = DateUtils.isSameDay(raw);
        if (b) {
            // 已经请求过
            return;
        }
        // The day check runs before the context check, so a null context is tolerated either way.
        if (context == null) {
            return;
        }
        ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(context)
                .setMessage(context.getString(R.string.live_premissiont_tip))
                .setGravity(Gravity.START)
                .setHideConfirm(false))
                .setConfirmText("是")
                .setCanceledOnTouchOutside(false)
                .setConfirmListener((dialog, v1, v2) -> onPermissionConfirm(dialog, v1, v2))
                .setCancelable(false)
                .setCancelText("否")
                .setCancelListener((dialog, v1, v2) ->
                        onPermissionCancel(dialog, v1, v2)
                )
                .show();
    }

    /**
     * Starts the system overlay-permission request from the last created activity and marks it
     * pending, which stops dismiss from clearing liveInfo until showInRoom runs again.
     */
    public static boolean onPermissionConfirm(AlertDialog dialog, int v1, int v2) {
        FloatWindowHelper.requestOverlayPermission(
                ActivityTrackers.getLastCreatedActivity(),
                1231);
        permissionPending = true;
        return true;
    }

    /**
     * Recording the current time makes requestOverlayPermission skip the prompt while isSameDay
     * accepts that time.
     */
    public static boolean onPermissionCancel(AlertDialog dialog, int v1, int v2) {
        String key = "live_request_overlay_permission";
        String subKey = "live_request_time";
        PrefsUtils.putLongRaw(key, subKey, System.currentTimeMillis());
        return true;
    }

    public void setLiveInfo(LiveInfoVO info) {
        this.liveInfo = info;
    }

    /**
     * Mutes when t has no bits outside 0xa (binary 1010), so 0, 2, 8 and 10 mute while 1 gives 1 &
     * 0xa = 0 ≠ 1 and leaves sound on.
     */
    public final void setMuted(int t) {
        LivePlayerManager.getInstance().setMuted((t & 0xa) == t);
    }

}
