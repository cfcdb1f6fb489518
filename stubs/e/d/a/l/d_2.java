// Stand-in for the Flutter container library's page router interface (under its shrunk name), which the app implements (the Flutter engine is not rebuilt).
package e.d.a.l;

import android.content.Context;

import java.util.Map;

public interface d_2 {
    void a(Context context, String pageName, Map<String, Object> params, int requestCode, Map<String, Object> extra);
}
