/*
 * Adapts the static WzpStack.sendWzpRequestSync call to the argument-array form its superclass
 * works with.
 */
package app.charles.intercept;

import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WzpObject;
import com.netease.talnolor.http.wzp.WzpStack;

import java.util.concurrent.TimeUnit;

public class WzpStackCallTask extends m.a.b.a.a_2 {

    public WzpStackCallTask(Object[] args) {
        super(args);
    }

    @Override
    public Object c(Object[] args) {
        // Reads all six values by position from the inherited array a and ignores the args
        // parameter; only index 3 is passed through b_2.b before the call.
        return WzpStack.sendWzpRequestSync((WzpStack) this.a[0], (WZPChannel) this.a[1], (WzpObject) this.a[2], m.a.b.a.b_2.b(this.a[3]), (TimeUnit) this.a[4], (m.a.a.a_2) this.a[5]);
    }
}
