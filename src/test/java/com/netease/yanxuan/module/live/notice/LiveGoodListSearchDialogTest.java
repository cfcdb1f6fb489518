package com.netease.yanxuan.module.live.notice;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.talnolor.module.live.model.LiveShoppingBagListVO;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room's goods search: a search's goods are listed for that room, the last one marked, a
 * tap opens the goods; a search with no goods shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGoodListSearchDialogTest {

    private static LiveItemInfoVO goods(long id) {
        LiveItemInfoVO vo = new LiveItemInfoVO();
        vo.itemId = id;
        vo.schemeUrl = "talnolor://commoditydetails?commodityid=" + id;
        return vo;
    }

    @Test
    public void searchListsTheRoomsGoodsAndATapOpensOne() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveGoodListSearchDialog search = LiveGoodListSearchDialog.newInstance(9L);
        search.showSafely(room);
        room.getSupportFragmentManager().executePendingTransactions();

        LiveShoppingBagListVO found = new LiveShoppingBagListVO();
        found.itemList = Arrays.asList(goods(11), goods(12));
        // the search request answers
        search.onHttpSuccessResponse(0, "", found);
        assertEquals(View.VISIBLE, search.binding.recList.getVisibility());
        // two goods and the closing placeholder row
        assertEquals(3, search.items.size());
        assertEquals(9L, found.itemList.get(0).localLiveId);
        assertTrue(found.itemList.get(1).localLastItem);

        search.onEventNotify("click", null, 1);
        Intent opened = shadowOf(room).getNextStartedActivity();
        assertEquals("12", opened.getStringExtra("commodityid"));

        LiveShoppingBagListVO none = new LiveShoppingBagListVO();
        none.itemList = new ArrayList<>();
        search.onHttpSuccessResponse(0, "", none);
        assertEquals(View.VISIBLE, search.binding.lvNoGood.getRoot().getVisibility());
        assertEquals(View.INVISIBLE, search.binding.recList.getVisibility());
    }
}
