/*
 * Tests the paging state of GoodsMiniDetail: pages built by the helper are fed to update, and the
 * state is then checked through its item list, its hasMore flag and the map that
 * generateRequestMap returns. The map carries the cursor lastItemId, which is the id of the last
 * item held or 0 before any item. It also carries the fields set on the state itself
 * (sourceItemId, filterItemIds) and the itemIds of the last page received.
 */
package com.netease.yanxuan.module.goods.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The mini detail screen's paging: each response is appended and the next request continues after its last item.
 */
public class GoodsMiniDetailTest {

    /**
     * Builds one answer page with the ids in the given order, and sets itemIds to "ids-" plus the
     * count of ids so a test can tell which page's value the state kept; for example, page(false,
     * 13) gives "ids-1" and a single item with id 13.
     */
    private static GoodsMiniDetail page(boolean hasMore, long... ids) {
        GoodsMiniDetail page = new GoodsMiniDetail();
        page.setHasMore(hasMore);
        page.setItemIds("ids-" + ids.length);
        ArrayList<GoodsDetailModel> items = new ArrayList<>();
        for (long id : ids) {
            GoodsDetailModel item = new GoodsDetailModel();
            item.id = id;
            items.add(item);
        }
        page.setItemList(items);
        return page;
    }

    @Test
    public void pagesAccumulateAndTheNextRequestStartsAfterTheLastItem() {
        GoodsMiniDetail state = new GoodsMiniDetail();
        state.setSourceItemId(100L);
        state.setFilterIemIds("5,6");
        // With no page received yet, the cursor is 0.
        assertEquals(0L, state.generateRequestMap().get("lastItemId"));

        // Pages of 2 and then 1 items give 3 items in order; hasMore and itemIds come from the
        // last page ("ids-1"), and the cursor moves to 13.
        state.update(page(true, 11, 12));
        state.update(page(false, 13));

        assertEquals(Arrays.asList(11L, 12L, 13L), Arrays.asList(state.getItemList().get(0).id,
                state.getItemList().get(1).id, state.getItemList().get(2).id));
        assertFalse(state.getHasMore());
        assertEquals(13L, state.generateRequestMap().get("lastItemId"));
        assertEquals(100L, state.generateRequestMap().get("sourceItemId"));
        assertEquals("5,6", state.generateRequestMap().get("filterItemIds"));
        assertEquals("ids-1", state.generateRequestMap().get("itemIds"));
    }

    @Test
    public void anEmptyPageKeepsTheCursor() {
        // An empty first page leaves an empty list (the screen then shows its blank view).
        GoodsMiniDetail state = new GoodsMiniDetail();
        // An empty page adds nothing, so the cursor stays at 0.
        state.update(page(true));
        assertEquals(0, state.getItemList().size());
        assertEquals(0L, state.generateRequestMap().get("lastItemId"));

        state.update(page(true, 11, 12));
        // This page's item list is never set, yet its hasMore of false is still taken, while the 2
        // items and the cursor of 12 stay.
        GoodsMiniDetail noItems = new GoodsMiniDetail();
        noItems.setHasMore(false);
        state.update(noItems);

        assertEquals(2, state.getItemList().size());
        assertEquals(12L, state.generateRequestMap().get("lastItemId"));
        assertFalse(state.getHasMore());
    }
}
