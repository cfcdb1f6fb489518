/*
 * Handles a successful panel query by showing the returned model while the fragment is still
 * attached. Like the error path, it then records the end time and clears request, so the 3-second
 * wait applies after every reply.
 */
package app.home.syrenex;

import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;

public class HttpSyreNex extends BottomSyreNex {

    public HttpSyreNex(@NonNull Fragment fragment, @NonNull FrameLayout container, int panelType) {
        super(fragment, container, panelType);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
        if (fragment.getActivity() != null && modelObject instanceof BottomSyreNexModel) {
            show((BottomSyreNexModel) modelObject);
        }
        lastErrorTime = SystemClock.elapsedRealtime();
        request = null;
    }
}
