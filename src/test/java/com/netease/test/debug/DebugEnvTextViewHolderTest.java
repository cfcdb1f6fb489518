/*
 * Checks that tapping a server row in the debug environment list stores that server's tourist HTTP
 * address before the row's item event listener runs. A holder inflated from item_common_txt is
 * bound to one ServerEntry, and its listener reads the stored preference at the moment it is
 * called.
 */
package com.netease.test.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppEnvironment;
import app.setting.PrefsUtils;
import ui.model.GenericViewItem;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DebugEnvTextViewHolderTest {

    private final String channel = AppEnvironment.channelName;

    @After
    public void restoreChannel() {
        AppEnvironment.channelName = channel;
    }

    // The list's listener restarts the process, so the tourist HTTP address of the tapped server is stored before it runs.
    @Test
    public void tappingAServerStoresItsTouristAddressBeforeTheRestart() {
        Context context = RuntimeEnvironment.getApplication();
        View row = LayoutInflater.from(context).inflate(R.layout.item_common_txt, null);
        DebugEnvTextViewHolder holder = new DebugEnvTextViewHolder(row, context, new RecyclerView(context));
        holder.inflate();
        holder.refresh(new GenericViewItem<>(new AppEnvironment.ServerEntry("betaPre", 1, "release(预发)", "release(预发)")));
        // A one-element array lets the lambda record what was stored at the moment the listener
        // ran.
        String[] storedAtRestart = new String[1];
        holder.setItemEventListener((eventName, view, position, args) -> {
            storedAtRestart[0] = PrefsUtils.getModuleString("module_http_env", "key_http_env", null);
            return false;
        });

        row.performClick();

        // This is the address expected for the betaPre entry.
        assertEquals("http://support.release.shop.example", storedAtRestart[0]);
    }
}
