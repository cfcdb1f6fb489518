/*
 * Static helpers that each put their arguments into a fresh parameter map and send one named event
 * through the EventTracker singleton, under the category "live" or "default". Click events that
 * may precede leaving the screen mostly use trackAsyncWithParams, while most others use
 * trackWithParams. The only shared state is shownHotItems: showLiveHot records each itemId there,
 * and clearShownHotItems empties it. convertType remaps the lottery index that showLiveLottery
 * sends.
 */
package app.live.tracking;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import analytics.EventTracker;

public class LiveTracker {
    /**
     * Holds the itemIds already reported by showLiveHot. An id stays until clearShownHotItems
     * runs, so each item is reported at most once between clears, even if its index, sequen or id
     * differs.
     */
    public static final Set<Long> shownHotItems = new HashSet<>();

    /**
     * Unlike the show and close variants below, this sends even when liveId is 0 or negative.
     */
    public static void clickMeldeBex(long liveId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("id", liveId);
        EventTracker.getInstance().trackAsyncWithParams("click_default_meldebex", "default", params);
    }

    public static void showDefaultMeldeBex(long liveId) {
        // A liveId of 0 or below sends nothing.
        if (liveId > 0) {
            final Map<String, Object> params = new HashMap<>();
            params.put("id", liveId);
            EventTracker.getInstance().trackWithParams("show_default_meldebex", "default", params);
        }
    }

    public static void clickCloseMeldeBex(long liveId) {
        if (liveId > 0) {
            final Map<String, Object> params = new HashMap<>();
            params.put("id", liveId);
            EventTracker.getInstance().trackWithParams("click_default_closelivefloat", "default", params);
        }
    }

    public static void showLiveItemFloat(long viceId, long itemId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        // Here "id" goes in as a String, while methods such as clickLiveCart put a long under the
        // same key. Keep each event's value type as it is when editing.
        params.put("id", String.valueOf(viceId));
        EventTracker.getInstance().trackWithParams("show_live_itemfloat", "live", params);
    }

    public static void clickLiveItemFloat(long viceId, long itemId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", String.valueOf(viceId));
        EventTracker.getInstance().trackAsyncWithParams("click_live_itemfloat", "live", params);
    }

    public static void showLiveHot(int index, long itemId, int  sequen, long  id) {
        // The dedup key is itemId alone. For example, a second call for item 42 at a different
        // position sends nothing until the set is cleared.
        if (shownHotItems.contains(itemId)) {
            return;
        }
        shownHotItems.add(itemId);
        Map<String, Object> params = new HashMap<>();
        params.put("type", index);
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("id", id);
        EventTracker.getInstance().trackWithParams("show_live_hot", "live", params);
    }

    public static void clearShownHotItems() {
        shownHotItems.clear();
    }

    /**
     * No dedup here, so every click is sent, even for an item whose show event was suppressed.
     */
    public static void clickLiveHot(int index, long itemId, int  sequen, long  id) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", index);
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("id", id);
        EventTracker.getInstance().trackWithParams("click_live_hot", "live", params);
    }
   /**
    * Called from CartTrackListener.clickAddToCart with the listener's stored id as viceId.
    */
   public static void clickLiveCart(long viceId, long itemId, long  skuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", viceId);
        params.put("itemId", itemId);
        params.put("skuId", skuId);
        EventTracker.getInstance().trackWithParams("click_live_cart", "live", params);
    }

    /**
     * Called from CartTrackListener.clickBuyNow. This one uses the async tracker, while
     * clickLiveCart does not.
     */
    public static void clickToBuy(long viceId, long itemId, long  skuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", viceId);
        params.put("itemId", itemId);
        params.put("skuId", skuId);
        EventTracker.getInstance().trackAsyncWithParams("click_live_tobuy", "live", params);
    }

    /**
     * Sends the same keys as showLiveItem below, with "id" as a string and type as a long.
     */
    public static void clickLiveItem(long itemId, long viceId, long type) {
        final Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", String.valueOf(viceId));
        params.put("type", type);
        EventTracker.getInstance().trackAsyncWithParams("click_live_liveitem", "live", params);
    }

    public static void showLiveItem(long itemId, long viceId, long type) {
        final Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", String.valueOf(viceId));
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("show_live_liveitem", "live", params);
    }

    /**
     * sequen is sent as given here, unlike the more-live events, which add one.
     */
    public static void clickPredictItem(long sequen, long viceId, long itemId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("id", String.valueOf(viceId));
        EventTracker.getInstance().trackAsyncWithParams("click_live_predictitem", "live", params);
    }

    public static void showPredictItem(long sequen, long viceId, long itemId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("id", String.valueOf(viceId));
        EventTracker.getInstance().trackWithParams("show_live_predictitem", "live", params);
    }

    public static void clickLiveLike(long id) {
        final Map<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        EventTracker.getInstance().trackWithParams("click_live_like", "live", params);
    }

    public static void viewLive(long viceId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(viceId));
        EventTracker.getInstance().trackWithParams("view_live", "live", params);
    }

    public static void clickRemind(long id) {
        final Map<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        EventTracker.getInstance().trackWithParams("click_live_remind", "live", params);
    }

    /**
     * The share type is passed through unchanged.
     */
    public static void clickShare(long id,int type) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", String.valueOf(id));
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_live_share", "live", params);
    }

    /**
     * Both values are sent as numbers, with pageType under "type".
     */
    public static void showSpecialLiveView(long cardId,int pageType) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", cardId);
        params.put("type", pageType);
        EventTracker.getInstance().trackWithParams("special_live_view", "live", params);
    }

    public static void clickLiveComment(long id) {
        final Map<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        EventTracker.getInstance().trackWithParams("click_live_comment", "live", params);
    }

    public static void clickLiveClose(long id) {
        final Map<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        EventTracker.getInstance().trackWithParams("click_live_liveclose", "live", params);
    }

    /**
     * Only this lottery event runs the index through convertType. The entry and click events send
     * the raw index, so for index 0 this event sends type 3 and they send 0.
     */
    public static void showLiveLottery(long id, int index) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", convertType(index));
        EventTracker.getInstance().trackWithParams("show_live_lottery", "live", params);
    }

    public static void showLiveLotteryEntry(long id, int index) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", index);
        EventTracker.getInstance().trackWithParams("show_live_lotteryentry", "live", params);
    }

    public static void clickLiveLottery(long id, int index) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", index);
        EventTracker.getInstance().trackWithParams("click_live_lottery", "live", params);
    }

    public static void clickLiveLotteryEntry(long id, int index) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", index);
        EventTracker.getInstance().trackWithParams("click_live_lotteryentry", "live", params);
    }


    /**
     * sequen is sent one higher than given, so position 0 is reported as 1. viceId has its own key
     * here rather than being stored under "id".
     */
    public static void showMoreLive(long id,long viceId, int index, int sequen) {
        final Map<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        params.put("type", index);
        params.put("sequen", sequen + 1);
        params.put("viceId", viceId);
        EventTracker.getInstance().trackWithParams("show_live_morelive", "live", params);
    }

    public static void showMoreLiveEntry(long id,int index) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", index);
        EventTracker.getInstance().trackWithParams("show_live_moreliveentry", "live", params);
    }

    /**
     * The argument named index is sent under "id", and sequen is again shifted up by one.
     */
    public static void clickMoreLive(long index, int sequen,long viceId) {
        final Map<String, Object> params = new HashMap<>(3);
        params.put("id", index);
        params.put("sequen", sequen + 1);
        params.put("viceId",viceId);
        EventTracker.getInstance().trackAsyncWithParams("click_live_morelive", "live", params);
    }

    /**
     * Same parameters and shift as clickMoreLive, but sent synchronously under its own event name.
     */
    public static void clickMoreLiveNotice(long index, int sequen,long viceId) {
        final Map<String, Object> params = new HashMap<>(3);
        params.put("id", index);
        params.put("sequen", sequen + 1);
        params.put("viceId",viceId);
        EventTracker.getInstance().trackWithParams("click_live_morelivenotive", "live", params);
    }

    public static void clickMoreLiveEntry(long id, int type) {
        final Map<String, Object>params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_live_moreliveentry", "live", params);
    }

    /**
     * Sends an empty parameter map, so the event carries only its name and category.
     */
    public static void showLuckyBagEntrance() {
        Map<String, Object> params = new HashMap<>();
        EventTracker.getInstance().trackWithParams("show_live_luckybagentrance", "live", params);
    }

    public static void clickLuckyBagEntrance() {
        Map<String, Object> params = new HashMap<>();
        EventTracker.getInstance().trackWithParams("click_live_luckybagentrance", "live", params);
    }

    /**
     * The String argument is sent under "name" and the long btn under "id".
     */
    public static void clickLuckyBagButton(String id, long btn) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", id);
        params.put("id", btn);
        EventTracker.getInstance().trackWithParams("click_live_luckybagbutton", "live", params);
    }

    public static void showLuckyBagPopup(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", id);
        EventTracker.getInstance().trackWithParams("show_live_luckybagpopups", "live", params);
    }

    /**
     * Sent with only the id.
     */
    public static void showLuckyBagResult(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        EventTracker.getInstance().trackWithParams("show_live_luckybagresult", "live", params);

    }

    /**
     * Sends both the id and the item id as numbers.
     */
    public static void showSpecification(long id, long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_live_specification", "live", params);
    }

    /**
     * The arguments map to keys by position, not name: type goes to "id", id to "url" and index to
     * "type". The async flag alone picks the tracker call; the event name is the same either way.
     */
    public static void clickResource(long type, String id, int index, boolean async) {
        final Map<String, Object> params = new HashMap<>();
        params.put("id", type);
        params.put("url", id);
        params.put("type", index);
        if (async) {
            EventTracker.getInstance().trackAsyncWithParams("click_live_resource", "live", params);
        } else {
            EventTracker.getInstance().trackWithParams("click_live_resource", "live", params);

        }
    }

    /**
     * Same key mapping as clickResource, always sent synchronously.
     */
    public static void showResource(long type, String id, int index) {
        final Map<String, Object> params = new HashMap<>();
        params.put("id", type);
        params.put("url", id);
        params.put("type", index);
        EventTracker.getInstance().trackWithParams("show_live_resource", "live", params);
    }

    /**
     * Maps 0 to 3, 1 to 4 and 2 to 1. Any other index becomes 0.
     */
    public static int convertType(int index) {
        switch (index) {
            case 0:
                return 3;
            case 2:
                return 1;
            case 1:
                return 4;
            default:
                return 0;
        }
    }

}
