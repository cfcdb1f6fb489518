package com.netease.test.debug;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.setting.PrefsUtils;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DebugEnvListDialogTest {

    @After
    public void forgetColours() {
        PrefsUtils.putModuleString("wzp_color", "wzp_color_list", null);
    }

    // The debug menu's first entry lists the servers to switch to: the default one, then each
    // dyeing colour that the colour query stored, then the fixed servers.
    @Test
    public void theServerListPutsTheStoredColoursAfterTheDefaultServer() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        PrefsUtils.putModuleString("wzp_color", "wzp_color_list", "{\"dyeingColorVoList\":[{\"name\":\"blue-env\",\"color\":\"blue\"}]}");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        DebugEnvListDialog dialog = new DebugEnvListDialog();
        dialog.show(page.getSupportFragmentManager(), null);
        page.getSupportFragmentManager().executePendingTransactions();
        // the list lays out its rows on the next frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        List<String> texts = new ArrayList<>();
        collect(dialog.getDialog().getWindow().getDecorView(), texts);
        assertEquals("[默认服务器, blue-env, onlinePreview(活动预览), release(预发), online(线上), IPV6测试环境, 当前服务器: 默认服务器]",
                texts.toString());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
