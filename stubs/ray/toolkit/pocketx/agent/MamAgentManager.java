// Stub: stands in for the APM toolkit's agent manager, which the tree lacks; the APM agent is not rebuilt, so it has no user id or domains to diagnose.
package ray.toolkit.pocketx.agent;

import android.os.Handler;
import android.os.Looper;

import com.netease.mam.agent.MamAgent;

import java.util.List;

public class MamAgentManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The running APM agent, or null when there is none. */
    public static MamAgent getMamAgent() {
        return MamAgent.get();
    }

    public static String getMd5UserID() {
        return "";
    }

    /** The domains the agent was told to diagnose; none without an agent. */
    public static List<String> getDiagnoseDomains() {
        return null;
    }

    public void callbackOnUIThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
