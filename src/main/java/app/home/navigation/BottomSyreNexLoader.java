package app.home.navigation;

import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;

import syrenex.BaseSyreNex;

public class BottomSyreNexLoader extends BaseSyreNex {

    public BottomSyreNexLoader(@NonNull Fragment fragment, @NonNull FrameLayout parent, int type) {
        super(fragment, parent, type);
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String successUrl, Object responseObj) {
        // Shows the panel only while the fragment is attached and the response is a
        // BottomSyreNexModel. The timestamp and the request reset happen either way.
        if (fragment.getActivity() != null) {
            if (responseObj instanceof BottomSyreNexModel) {
                show((BottomSyreNexModel) responseObj);
            }
        }
        lastErrorTime = SystemClock.elapsedRealtime();
        request = null;
    }
}
