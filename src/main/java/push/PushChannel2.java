/*
 * Contract shared by each push channel and the manager that wraps them.
 */
package push;

import android.app.Application;

/**
 * 总的推送管理器封装
 */

public interface PushChannel2 {

    boolean init2(Application context);

    void setInBackground(boolean inBackground);

    String getToken();

    boolean isEnabled();

}
