/*
 * Concrete panel whose success callback displays a returned BottomSyreNexModel.
 */
package syrenex;

import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;

/**
 * 底部浮层动画
 */
public class BottomSyreNex extends BaseSyreNex {

    public BottomSyreNex(@NonNull Fragment fragment, @NonNull FrameLayout frameLayout, int type) {
        super(fragment, frameLayout, type);
    }

    @Override
    public void onHttpSuccessResponse(int code, String msg, Object bizData) {
        // The model is shown only when the fragment is still attached and the payload has the
        // expected type. Either way request is cleared and the cooldown restarts, so a success
        // also blocks loadData for 3 seconds.
        if (fragment.getActivity() != null && bizData instanceof BottomSyreNexModel) {
            BottomSyreNexModel syreNex = (BottomSyreNexModel) bizData;
            show(syreNex);
        }
        lastErrorTime = SystemClock.elapsedRealtime();
        request = null;
    }

}
