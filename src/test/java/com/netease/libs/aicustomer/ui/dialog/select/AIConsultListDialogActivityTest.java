package com.netease.libs.aicustomer.ui.dialog.select;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.libs.aicustomer.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The chat's selector panel (AIConsultListDialogActivity), opened as an answer's selector opens it
 * (startForResult with the answer's content): the list comes from the answer itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AIConsultListDialogActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void theAnswersAfterSaleRecordsAreListedUnderItsTitle() throws Exception {
        JSONObject content = new JSONObject().put("selectorInfo", new JSONObject()
                .put("selectorType", 3).put("titleDesc", "请选择售后单")
                .put("aftersaleList", new JSONArray()
                        .put(new JSONObject().put("applyId", "A1").put("name", "毛巾").put("statusDesc", "审核中"))
                        .put(new JSONObject().put("applyId", "A2").put("name", "拖鞋").put("statusDesc", "已退款"))));
        Uri url = new Uri.Builder().scheme("talnolor").authority("ai_consultlist")
                .appendQueryParameter("info_data", content.toString()).build();
        AIConsultListDialogActivity panel = Robolectric.buildActivity(AIConsultListDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AIConsultListDialogActivity.class).setData(url)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("请选择售后单", ((TextView) panel.findViewById(R.id.tv_consult_order_title)).getText().toString());
        // A decoration before and after each record.
        HTRefreshRecyclerView list = panel.findViewById(R.id.rv_order_consult_list_choose);
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
