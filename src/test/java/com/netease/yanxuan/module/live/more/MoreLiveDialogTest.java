package com.netease.yanxuan.module.live.more;

import androidx.fragment.app.FragmentActivity;

import com.netease.talnolor.module.live.model.AppLiveListVO;
import com.netease.talnolor.module.live.model.LiveListVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The live room's "more lives" sheet: it shows once its list arrives, living rooms under their title
 * first, then the notices numbered after them, each list's last row marked.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreLiveDialogTest {

    private static AppLiveListVO live(long id) {
        AppLiveListVO vo = new AppLiveListVO();
        vo.liveId = id;
        return vo;
    }

    @Test
    public void listArrivesAndTheSheetShowsLivesThenNotices() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreLiveDialog sheet = MoreLiveDialog.createForLive(1L);
        sheet.requestLives(room);

        LiveListVO list = new LiveListVO();
        list.livingList = Arrays.asList(live(1), live(2));
        list.preList = Arrays.asList(live(3));
        // the live list request answers
        sheet.onHttpSuccessResponse(0, "", list);
        room.getSupportFragmentManager().executePendingTransactions();

        assertTrue(sheet.isAdded());
        // title, 2 living, title, 1 notice, placeholder
        assertEquals(6, sheet.items.size());
        assertEquals(6, sheet.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(1, list.livingList.get(1).sequence);
        assertTrue(list.livingList.get(1).isLast);
        assertEquals(2, list.preList.get(0).sequence);
        assertTrue(list.preList.get(0).isLast);
    }

    // the list may come after the room has gone to the background: the sheet then stays unshown
    @Test
    public void aListArrivingAfterTheRoomStoppedShowsNoSheet() {
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> room = Robolectric.buildActivity(FragmentActivity.class).setup();
        MoreLiveDialog sheet = MoreLiveDialog.createForLive(1L);
        sheet.requestLives(room.get());
        room.pause().stop();

        sheet.onHttpSuccessResponse(0, "", new LiveListVO());
        assertFalse(sheet.isAdded());
    }
}
