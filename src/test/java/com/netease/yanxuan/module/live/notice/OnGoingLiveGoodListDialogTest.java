package com.netease.yanxuan.module.live.notice;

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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The live room's shopping bag: the bag's goods are listed and its count handed to the room, search
 * is offered from 20 goods on, and a good put on sale during the live goes in after a hot first good,
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class OnGoingLiveGoodListDialogTest {

    private static LiveItemInfoVO goods(long id, boolean hot) {
        LiveItemInfoVO vo = new LiveItemInfoVO();
        vo.itemId = id;
        vo.hot = hot;
        return vo;
    }

    @Test
    public void bagListsItsGoodsAndANewGoodGoesAfterTheHotOneOnce() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> bagCounts = new ArrayList<>();
        OnGoingLiveGoodListDialog bag = new OnGoingLiveGoodListDialog(bagCounts::add);
        bag.setLocalLiveId(9L);
        bag.showBagList(room);
        room.getSupportFragmentManager().executePendingTransactions();

        LiveShoppingBagListVO answer = new LiveShoppingBagListVO();
        answer.itemList = Arrays.asList(goods(11, true), goods(12, false));
        answer.count = "25";
        answer.bagCount = "25";
        // the bag request answers
        bag.onHttpSuccessResponse(0, "", answer);
        assertEquals("[25]", bagCounts.toString());
        // two goods and the closing placeholder row
        assertEquals(3, bag.goodItems.size());
        assertEquals(View.VISIBLE, bag.binding.lvHead.btnSearch.getVisibility());

        LiveItemInfoVO onSale = goods(13, false);
        bag.insertGoodItem(onSale);
        assertSame(onSale, bag.goodItems.get(1).getDataModel());
        bag.insertGoodItem(goods(12, false));
        assertEquals(4, bag.goodItems.size());
    }
}
