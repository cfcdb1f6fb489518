/*
 * Builds a checkout list of real order view holders in a RecyclerView and checks how it shows an
 * address. The first test attaches ScreenUtils2 as a scroll listener. It checks that the adapter's
 * bottomStickyDecoration becomes visible, showing the address, once the purchaser row has scrolled
 * out of view. It also checks that updateAddress rewrites the pinned text and that scrolling back
 * to the top hides the pin. The second test checks the text that the purchaser row and the bottom
 * address row give an overseas address. The shared address() helper supplies both tests' fixtures.
 */
package orderhandler;

import android.util.SparseArray;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesBottomAddressViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesPurchaserInfoViewHolder;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesBottomAddressItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesPuchaserInfoItem;
import com.netease.yanxuan.module.pay.viewholder.space.DynamiaHeightSpaceModel;
import com.netease.yanxuan.module.pay.viewholder.space.DynamicHeightSpaceViewHolder;
import com.netease.yanxuan.module.pay.viewholder.space.item.DynamicHeightSpaceViewHolderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.adapter.ItemModel;
import app.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtils2Test {

    @Test
    public void theCheckoutPinsTheAddressAtTheBottomOnlyWhileThePurchaserRowIsScrolledAway() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The checkout's rows as OrderCommoditiesPresenter registers them: purchaser row first, bottom address row last.
        SparseArray<Class<? extends TRecycleViewHolder>> holders = new SparseArray<>();
        holders.put(0, OrderCommoditiesPurchaserInfoViewHolder.class);
        holders.put(117, DynamicHeightSpaceViewHolder.class);
        holders.put(104, OrderCommoditiesBottomAddressViewHolder.class);
        ShipAddressVO address = address("杭州市", "网商路599号");
        List<ItemModel> items = new ArrayList<>();
        items.add(new OrderCommoditiesPuchaserInfoItem(address, true));
        // Ten spacer rows of 300 each push the bottom address row well below the purchaser row, so
        // the list is long enough to scroll the purchaser row out of view.
        for (int i = 0; i < 10; i++) {
            items.add(new DynamicHeightSpaceViewHolderItem(new DynamiaHeightSpaceModel(300, R.color.transparent)));
        }
        items.add(new OrderCommoditiesBottomAddressItem(address));
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(activity, holders, items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Moving the clock on by a second lets the paused choreographer deliver frames, so the
        // list lays out its first rows before the listener is attached.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The listener gets the same adapter that the list shows, so the asserts can read the pin
        // state from that adapter's bottomStickyDecoration.
        ScreenUtils2 sticky = new ScreenUtils2(null, activity, address, adapter);
        list.addOnScrollListener(sticky);

        // RecyclerView.scrollBy scrolls and calls onScrolled on its listeners synchronously, so
        // the asserts need no looper idling after it.
        list.scrollBy(0, 1500);
        assertTrue(adapter.bottomStickyDecoration.visible);
        // This reference is kept so the next assert can show that updateAddress rewrites this very
        // view rather than a new one.
        TextView pinned = adapter.bottomStickyDecoration.stickyView.findViewById(R.id.address_desc);
        assertTrue(pinned.getText().toString().contains("网商路599号"));

        // No scroll happens here, so the pinned text can only change through updateAddress.
        sticky.updateAddress(address("宁波市", "中山路1号"));
        assertTrue(pinned.getText().toString().contains("中山路1号"));

        // Scrolling up by more than was scrolled down lands at the top, where the purchaser row is
        // back in view and the pin must be hidden.
        list.scrollBy(0, -5000);
        assertFalse(adapter.bottomStickyDecoration.visible);
    }

    @Test
    public void theCheckoutShowsAnOverseasAddressWithItsProvinceAndCountryFirst() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SparseArray<Class<? extends TRecycleViewHolder>> holders = new SparseArray<>();
        holders.put(0, OrderCommoditiesPurchaserInfoViewHolder.class);
        holders.put(104, OrderCommoditiesBottomAddressViewHolder.class);
        ShipAddressVO address = address("Sydney", "1 George St");
        // Replacing the helper's province and adding an English country name are what make this
        // address print in the overseas order.
        address.setProvinceName("NSW");
        address.enCountryName = "Australia";
        List<ItemModel> items = new ArrayList<>();
        items.add(new OrderCommoditiesPuchaserInfoItem(address, true));
        items.add(new OrderCommoditiesBottomAddressItem(address));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TRecycleViewAdapter(activity, holders, items));
        activity.setContentView(list);
        // As in the first test, frames come only as the clock moves, so this idle is what lays out
        // children 0 and 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Expected text: the district-country format resource filled with the province, then the
        // country, then city, district and street, each followed by a space. The town adds nothing
        // because address() sets it empty.
        String shown = ResourceUtil.getFormattedString(R.string.address_district_country_format, "NSW") + "Australia" + "Sydney 滨江区 1 George St ";
        // Child 0 is the purchaser row, whose address_detail must equal the text exactly.
        assertEquals(shown, ((TextView) list.getChildAt(0).findViewById(R.id.address_detail)).getText().toString());
        // Child 1, the bottom address row, may put text before the address but must end with the
        // same string.
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.address_desc)).getText().toString().endsWith(shown));
    }

    /**
     * Fixture address in which only the city and street vary. It is marked completed and enabled,
     * and its district is fixed to the one both tests expect in the text.
     */
    private static ShipAddressVO address(String city, String street) {
        ShipAddressVO address = new ShipAddressVO();
        address.setName("张三");
        address.setMobile("13800000000");
        address.setProvinceName("浙江省");
        address.setCityName(city);
        address.setDistrictName("滨江区");
        address.setTownName("");
        address.setAddress(street);
        address.setCompleted(true);
        address.setEnabled(true);
        return address;
    }
}
