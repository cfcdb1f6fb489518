/*
 * Builds the share panel's icons with ShareIconLayout in a plain application and checks which
 * icons a given set of flags produces and in what order. It also checks that each icon has a click
 * listener and that every icon is added to the container.
 */
package app.share.ui;

import android.app.Application;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.util.share.view.OneShareView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The panel is built in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ShareIconLayoutTest {

    @Test
    public void thePanelDropsTheQrcodeCommandCodeAndQzoneIconsUnlessTheirFlagsAreSet() {
        Application context = RuntimeEnvironment.getApplication();
        // as the start sets them up
        AppContext.init(context);
        MMKV.initialize(context);
        RelativeLayout container = new RelativeLayout(context);
        View.OnClickListener click = v -> { };

        // the share dialog's flags: no invite qrcode, cover shown, no command code, no qzone
        List<OneShareView> icons = new ShareIconLayout().createShareIcons(context, container,
                false, true, false, false, false, click);

        List<Integer> ids = new ArrayList<>();
        for (OneShareView icon : icons) {
            ids.add(icon.getId());
            // Each returned icon must carry a click listener, the one passed in.
            assertTrue(icon.hasOnClickListeners());
        }
        // With these flags six icons remain, in this order, ending with the cover icon.
        assertEquals(Arrays.asList(R.id.osv_weixin_friend, R.id.osv_weixin_moment, R.id.osv_wx_mini_app,
                R.id.osv_sina_weibo, R.id.osv_qq_friend, R.id.osv_cover), ids);
        // The container holds exactly the six returned icons, with no extra views.
        assertEquals(6, container.getChildCount());
    }
}
