package debug.handler;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.libs.netoast.ToastApplication;
import com.netease.test.debug.DebugCharlesDialog;
import com.netease.test.debug.DebugMailAcountDialog;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.mainframe.debug.DebugEnum;
import com.netease.yanxuan.module.home.mainframe.debug.DebugInfoItemModel;
import com.netease.yanxuan.module.home.mainframe.debug.handler.DebugHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import home.ui.DebugInfoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The debug panel's items that open a tool of their own, each run as the panel runs it
// (DebugHandler.dispatch on the shown panel) over a screen of the running app.
@RunWith(RobolectricTestRunner.class)
public class DebugHandler2Test {

    private FragmentActivity activity;
    private DebugInfoDialog panel;

    @Before
    public void openPanel() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        // what the app's startup initializer does before any toast
        new ToastApplication().create(activity.getApplication());
        panel = new DebugInfoDialog(activity);
        panel.show();
        // the panel slides in first; an item clicked meanwhile cannot close it
        runFrames();
    }

    private void click(DebugEnum type) {
        DebugInfoItemModel item = new DebugInfoItemModel();
        item.type = type;
        new DebugHandler(panel).dispatch(item);
        runFrames();
    }

    // the panel's 300 ms slide, frame by frame
    private static void runFrames() {
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private boolean shown(Class<? extends Fragment> tool) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tool.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCharlesItemOpensTheProxyToolAndClosesThePanel() {
        click(DebugEnum.TYPE_CHARLES);
        assertTrue(shown(DebugCharlesDialog.class));
        assertFalse(panel.isShowing());
    }

    @Test
    public void theAccountItemOpensTheMailAccountTool() {
        click(DebugEnum.TYPE_CHANGE_ACCOUNT);
        assertTrue(shown(DebugMailAcountDialog.class));
        assertFalse(panel.isShowing());
    }

    @Test
    public void thePageInfoItemTellsThatAPlainScreenHasNoPageInfo() {
        click(DebugEnum.TYPE_CURRENT_PAGE_INFO);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("该页面没有继承BaseActivity,暂时无法获取详细信息", toast.getText().toString());
        assertFalse(panel.isShowing());
    }
}
