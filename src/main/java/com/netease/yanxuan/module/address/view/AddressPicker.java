/*
 * A four-level region picker (province, city, district, town) built from a TabView, whose tabs
 * hold the chosen names, and a RecyclerView that lists the names for the current level. The four
 * string lists are filled from RegionManager using parent names read back from the tabs.
 * selectedPositions records the chosen row per level so a list can be scrolled back to it. Row
 * clicks arrive through onEventNotify, tab changes through onTabSelected, and setAddress restores
 * a saved address. Each path ends by refreshing the list and the confirm button, which reports the
 * four tab values to the listener.
 */
package com.netease.yanxuan.module.address.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNames;
import events.EventNotifier;

import common.adapter.ItemModel;

import app.confirm.ui.ConfirmClickListener;
import app.confirm.ui.TabSelectListener;
import app.location.permission.RegionManager;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.address.view.viewholder.AddressViewHolder;
import com.netease.yanxuan.module.address.view.viewholder.item.AddressVO;
import com.netease.yanxuan.module.address.view.viewholder.item.AddressViewHolderItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The picker is its own adapter event listener and tab listener, so row clicks and tab switches
 * both come back into this class.
 */
public class AddressPicker extends FrameLayout implements EventNotifier, TabSelectListener {

    public TabView tabView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TRecycleViewAdapter adapter;
    public TextView confirmButton;
    public ConfirmClickListener confirmListener;

    /**
     * The adapter is built over this list; refreshList clears and refills it in place, so the
     * adapter keeps seeing the same object.
     */
    public ArrayList<ItemModel<AddressVO>> items = new ArrayList();

    //直辖市需要直接用第二级选择器
    public HashSet<String> municipalities = new HashSet<String>() {{
        add("北京");
        add("上海");
        add("重庆");
        add("天津");
    }};

    /**
     * View type 1 maps to AddressViewHolder; this map and items are passed to the adapter in
     * initViews.
     */
    @SuppressWarnings("serial")
    public final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, AddressViewHolder.class);
        }
    };

    public AddressPicker(Context context) {
        this(context, null);
    }

    public AddressPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews finds its children with findViewById on this FrameLayout, so the inflated
        // layout must be added before it runs.
        View view = View.inflate(context, R.layout.view_address_picker, null);
        addView(view);
        initViews();
    }

    /**
     * These field initializers run after super() but before the rest of the constructor body, so
     * the lists already exist when initViews loads provinces.
     */
    public ArrayList<String> provinces = new ArrayList<>();
    public ArrayList<String> cities = new ArrayList<>();
    public ArrayList<String> districts = new ArrayList<>();
    public ArrayList<String> towns = new ArrayList<>();

    /**
     * Keys are levels 0 to 3 and values are row indexes. A missing key means no choice at that
     * level, and scrollToLevel then starts at row 0. indexOfItem can store -1 here when a name is
     * not found.
     */
    public SparseIntArray selectedPositions = new SparseIntArray(4);

    /**
     * The live list is returned, not a copy. Any level outside 0 to 3 gives null, which
     * onEventNotify treats as a click to ignore.
     */
    public final ArrayList<String> getListByLevel(int level) {
        switch (level) {
            case 0:
                return provinces;
            case 1:
                return cities;
            case 2:
                return districts;
            case 3:
                return towns;
            default:
                return null;
        }
    }

    /**
     * A null item matches nothing; returns -1 when it is absent.
     */
    public final int indexOfItem(String item, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (item != null && item.equals(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * tabView must be found before refreshList, which reads its tab text. The adapter is created
     * over the empty items before loadProvinces fills the province list.
     */
    public final void initViews() {
        tabView = findViewById(R.id.tab_view_address_manage);
        recyclerView = findViewById(R.id.rv_address_manage);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        adapter.setEventListener(this);
        recyclerView.setAdapter(adapter);
        //加载省份列表
        loadProvinces();
        refreshList(0, provinces);
        tabView.setOnPageSelectedListener(this);
        //设置确认按钮
        confirmButton = findViewById(R.id.btn_confirm_address_manage);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // The four values are whatever the tabs hold at click time.
                    confirmListener.onConfirmClick(tabView.getProvince(), tabView.getCity(), tabView.getDistrict(), tabView.getTown());
                }
            }
        });
    }

    public final boolean isMunicipality(String province) {
        return municipalities.contains(province);
    }

    /**
     * This call replaces the contents of cities with the given province's cities. A province with
     * no known cities leaves cities empty, which also counts as single-city.
     */
    public final boolean isSingleCityRegion(String province) {
        //特别处理只有一个市的情况
        loadCities(province);
        return cities.size() <= 1;
    }

    /**
     * The city level is skipped: its tab is hidden, the first city (index 0) is chosen for it, and
     * the district tab (2) becomes current. cities must be non-empty after loading.
     */
    public final void selectProvince(String province) {
        tabView.setCityVisible(false);
        tabView.setDistrictVisible(true);
        loadCities(province);
        tabView.setTabText(1, cities.get(0));
        selectedPositions.put(1, 0);
        tabView.resetTabsFrom(1);
        tabView.setCurrentPosition(2);
        tabView.invalidate();
    }

    /**
     * The first town is preselected and the town tab (3) becomes current; towns must be non-empty
     * after loading.
     */
    public final void selectDistrict(String city, String district) {
        tabView.setTownVisible(true);
        loadTowns(city, district);
        tabView.setTabText(3, towns.get(0));
        selectedPositions.put(3, 0);
        tabView.resetTabsFrom(3);
        tabView.setCurrentPosition(3);
        tabView.invalidate();
    }

    // TODO: 需要重构，重复代码太多
    public void setAddress(String province, String city, String district, String town, boolean isLeaf) {
        // There are three cases. All four parts empty resets to the province list. A missing city
        // or district restores a partial address. Otherwise a full address is restored. With an
        // empty province but both city and district given, no branch runs.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(district) && TextUtils.isEmpty(town)) { //设置默认定位为空
            //选中省
            tabView.showOnlyProvince();
            //恢复到初始状态
            tabView.resetTabsFrom(-1);
            //禁用确定按钮
            updateConfirmButton(0);
            // Only level 0 is kept, at row 0, so the province list opens at the top.
            selectedPositions.clear();
            selectedPositions.put(0, 0);
            if (tabView.getCurrentPosition() != 0) {
                tabView.setCurrentPositionWithoutAnim(0);
            } else {
                scrollToLevel(0);
            }
        } else if (TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) { //缺失市或区
            tabView.setTabText(0, province);
            tabView.setTabText(1, city);
            // Each isSingleCityRegion call reloads cities, so the repeated checks and loadCities
            // calls below all leave the same list.
            tabView.showTabsWithCity(isMunicipality(province) || isSingleCityRegion(province));
            if (isMunicipality(province) || isSingleCityRegion(province)) {
                tabView.setCityVisible(false);
                loadCities(province);
            } else {
                tabView.setCityVisible(true);
            }
            // All four lists are reloaded from the given names so that indexOfItem below can
            // locate each one.
            loadProvinces();
            loadCities(province);
            loadDistricts(province, city);
            loadTowns(city, district);
            //计算剩余级别的tab可见性
            tabView.setDistrictVisible((districts.size() == 0) ? false : true);
            tabView.setTownVisible((towns.size() == 0) ? false : true);
            // Both branches leave confirm disabled. With no district, the city level stays open.
            // With a district but no city, the city tab shows its placeholder.
            if (TextUtils.isEmpty(district)) {
                tabView.setTabText(2, ResourceUtil.getString(R.string.address_district));
                tabView.setTabText(3, town);
                updateConfirmButton(1);
            } else {
                tabView.setTabText(1, ResourceUtil.getString(R.string.address_city));
                tabView.setTabText(2, district);
                tabView.setTabText(3, town);
                updateConfirmButton(0);
            }
            selectedPositions.put(0, indexOfItem(province, provinces));
            selectedPositions.put(1, indexOfItem(city, cities));
            selectedPositions.put(2, indexOfItem(district, districts));
            selectedPositions.put(3, indexOfItem(town, towns));
            // For a non-leaf address the town index is dropped, so the town list later opens at
            // row 0.
            if (!isLeaf) {
                selectedPositions.delete(3);
            }
            // For example, city given but district empty gives level 1; district given but city
            // empty gives level 0.
            int level = TextUtils.isEmpty(district) ? 1 : 0;
            scrollToLevel(level);
            tabView.setCurrentPositionWithoutAnim(level);
        } else if (!TextUtils.isEmpty(province)) { //完整的省市区
            tabView.setTabText(0, province);
            tabView.setTabText(1, city);
            tabView.showTabsWithCity(isMunicipality(province) || isSingleCityRegion(province));
            if (isMunicipality(province) || isSingleCityRegion(province)) {
                tabView.setCityVisible(false);
                loadCities(province);
            } else {
                tabView.setCityVisible(true);
            }
            loadProvinces();
            loadCities(province);
            loadDistricts(province, city);
            loadTowns(city, district);
            //计算剩余级别的tab可见性
            tabView.setDistrictVisible((districts.size() == 0) ? false : true);
            tabView.setTownVisible((towns.size() == 0) ? false : true);
            // Confirm is enabled when the district has no towns (level 2 with an empty towns list)
            // or when a town is given (level 3). It stays disabled while towns exist but none is
            // chosen.
            if (districts.size() == 0) {
                tabView.setTabText(2, ResourceUtil.getString(R.string.address_district));
            } else if (towns.size() == 0) {
                tabView.setTabText(2, district);
                updateConfirmButton(2);
            } else {
                boolean isTownEmpty = TextUtils.isEmpty(town);
                tabView.setTabText(2, district);
                tabView.setTabText(3, (isTownEmpty ? ResourceUtil.getString(R.string.address_town) : town));
                updateConfirmButton(isTownEmpty ? 2 : 3);
            }
            selectedPositions.put(0, indexOfItem(province, provinces));
            selectedPositions.put(1, indexOfItem(city, cities));
            selectedPositions.put(2, indexOfItem(district, districts));
            selectedPositions.put(3, indexOfItem(town, towns));
            if (!isLeaf) {
                selectedPositions.delete(3);
            }
            // For example, a district with towns and a chosen town opens level 3. An empty town,
            // or a district with no towns, opens level 2. A city with no districts opens level 1.
            int level = 3;
            if (districts.size() == 0) {
                level = 1;
            } else if (towns.size() == 0 || TextUtils.isEmpty(town)) {
                level = 2;
            }
            scrollToLevel(level);
            tabView.setCurrentPositionWithoutAnim(level);
        }
    }

    /**
     * A row is checked when its text equals the tab text at level; a null tab text checks no row.
     * All rows are redrawn.
     */
    public final void refreshList(int level, ArrayList<String> list) {
        items.clear();
        for (String s : list) {
            AddressVO address = new AddressVO();
            address.setAddress(s);
            address.setChecked(tabView.getTabText(level) != null && tabView.getTabText(level).equals(s));
            items.add(new AddressViewHolderItem(address));
        }
        adapter.notifyDataSetChanged();
    }

    public final void refreshTabState(boolean domesticCity) {
        if (domesticCity) {
            tabView.showTabsAfter(tabView.getCurrentPosition());
        } else {
            tabView.showAllTabs();
        }
    }

    /**
     * Only click events are acted on, and every event returns true. The clicked row index is
     * recorded for the current level first, then the level's list is checked before any tab is
     * changed.
     */
    @Override
    public boolean onEventNotify(String event, View v, int position, Object... args) {
        if (EventNames.isClickEvent(event)) {
            selectedPositions.put(tabView.getCurrentPosition(), position);
            List<String> list = getListByLevel(tabView.getCurrentPosition());
            if (list == null) {
                return true;
            }
            if (position > list.size() - 1) {
                return true;
            }
            tabView.setTabText(list.get(position));
            // At level 0 the clicked row is the new province; at deeper levels it is read from the
            // tab.
            String province = tabView.getCurrentPosition() == 0 ? provinces.get(position) : tabView.getProvince();
            // The result also picks the placeholder texts applied later by setDomesticTabTexts.
            boolean isDomesticCity = RegionManager.hasEnName(RegionManager.getProvinceCode(province));
            //二级菜单市只保留省、市
            if (isMunicipality(province) || isSingleCityRegion(province)) {
                // On this path the city tab is hidden. A province click jumps to districts, and a
                // district click either opens towns or finishes. Any other level only refreshes
                // the town list.
                if (tabView.getCurrentPosition() == 0) {
                    //设置市区默认高亮
                    selectProvince(province);
                } else if (tabView.getCurrentPosition() == 2) {
                    final Set<String> streets = RegionManager.getStreetNames(tabView.getCity(), tabView.getDistrict());
                    if (CollectionUtils.isEmpty(streets)) {
                        tabView.setTownVisible(false);
                        updateConfirmButton(3);
                        scrollToLevel(2);
                        // Clearing towns after the call above keeps the button enabled through the
                        // final updateConfirmButton at level 2, since level 2 with no towns counts
                        // as complete.
                        towns.clear();
                    } else {
                        selectDistrict(tabView.getCity(), tabView.getDistrict());
                    }
                } else {
                    refreshList(3, towns);
                    scrollToLevel(3);
                }
            } else {
                refreshTabState(isDomesticCity);
                //非二级菜单
                //tab_level < 3：隐藏其后的tabs，刷新list为下级地址
                if (tabView.getCurrentPosition() < 3) {
                    // Choices at deeper levels are cleared because they belonged to the previous
                    // parent.
                    tabView.invalidate();
                    clearSelectionsAfter(tabView.getCurrentPosition());
                    //没有下级地址信息时做特殊处理
                    if (tabView.getCurrentPosition() == 1) {
                        // The local set shadows the districts field, which is left unchanged here.
                        // A city without districts is final. The early return skips the tab-text
                        // and confirm updates at the end, so the button stays enabled by the call
                        // above.
                        final Set<String> districts = RegionManager.getDistrictNames(tabView.getProvince(), tabView.getCity());
                        if (CollectionUtils.isEmpty(districts)) {
                            tabView.setDistrictVisible(false);
                            tabView.setTownVisible(false);
                            towns.clear();
                            updateConfirmButton(2);
                            scrollToLevel(1);
                            return true;
                        }
                    }
                    if (tabView.getCurrentPosition() == 2
                            && CollectionUtils.isEmpty(RegionManager.getStreetNames(tabView.getCity(), tabView.getDistrict()))) {
                        tabView.setTownVisible(false);
                        updateConfirmButton(3);
                        scrollToLevel(2);
                        towns.clear();
                    } else {
                        tabView.selectNext();
                    }
                } else {
                    //刷新镇列表以及滚动，不改变状态
                    refreshList(3, towns);
                    scrollToLevel(3);
                }
            }
            // The placeholder texts on the later tabs depend on whether the province counts as
            // domestic.
            setDomesticTabTexts(isDomesticCity);
            tabView.invalidate();
            // The button state is recomputed from whichever tab is now current.
            updateConfirmButton(tabView.getCurrentPosition());
        }
        return true;
    }

    /**
     * The button is enabled only at level 3, or at level 2 when towns is empty. For example, level
     * 2 with five towns is disabled, level 2 with none is enabled, and levels 0 and 1 are
     * disabled.
     */
    public final void updateConfirmButton(int level) {
        if (level == 2 && towns.size() == 0) {
            confirmButton.setEnabled(true);
        } else if (level == 3) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Clearing first means a null result from RegionManager leaves an empty list rather than the
     * previous names. The district and town loaders follow the same rule.
     */
    public final void loadCities(String province) {
        cities.clear();
        final Set<String> cityNames = RegionManager.getCityNames(province);
        if (cityNames != null) {
            cities.addAll(cityNames);
        }
    }

    public final void loadDistricts(String province, String city) {
        districts.clear();
        final Set<String> districtNames = RegionManager.getDistrictNames(province, city);
        if (districtNames != null) {
            districts.addAll(districtNames);
        }
    }

    /**
     * Towns are looked up by city and district only; the province is not passed.
     */
    public final void loadTowns(String city, String district) {
        towns.clear();
        final Set<String> streetNames = RegionManager.getStreetNames(city, district);
        if (streetNames != null) {
            towns.addAll(streetNames);
        }
    }

    /**
     * Switching tabs only reloads and scrolls the list. Tab texts, selections and the confirm
     * button are left as they are.
     */
    @Override
    public void onTabSelected(int position) {
        scrollToLevel(position);
    }

    /**
     * Each level's list is reloaded from the parent names on the tabs before it is shown. Level 0
     * uses get(0), which yields 0 for a missing key. Levels 1 to 3 check for the key and fall back
     * to row 0. Any other level does nothing.
     */
    public final void scrollToLevel(int level) {
        switch (level) {
            case 0:
                refreshList(0, provinces);
                layoutManager.scrollToPositionWithOffset(selectedPositions.get(0), 0);
                break;
            case 1:
                loadCities(tabView.getProvince());
                refreshList(1, cities);
                layoutManager.scrollToPositionWithOffset(selectedPositions.indexOfKey(1) >= 0 ? selectedPositions.get(1) : 0, 0);
                break;
            case 2:
                loadDistricts(tabView.getProvince(), tabView.getCity());
                refreshList(2, districts);
                layoutManager.scrollToPositionWithOffset(selectedPositions.indexOfKey(2) >= 0 ? selectedPositions.get(2) : 0, 0);
                break;
            case 3:
                loadTowns(tabView.getCity(), tabView.getDistrict());
                refreshList(3, towns);
                layoutManager.scrollToPositionWithOffset(selectedPositions.indexOfKey(3) >= 0 ? selectedPositions.get(3) : 0, 0);
                break;
        }
    }

    public final void loadProvinces() {
        provinces.clear();
        provinces.addAll(RegionManager.getProvinceNames());
    }

    /**
     * The loop stops below 4, so the town entry is removed too. For example, level 0
     * deletes the entries for levels 1, 2 and 3.
     */
    public final void clearSelectionsAfter(int level) {
        for (int i = level + 1; i < 4; i++) {
            selectedPositions.delete(i);
        }
    }

    //根据province decide what to set for tab texts
    public final void setDomesticTabTexts(boolean domesticCity) {
        // Domestic provinces get the generic choose prompt on the later tabs; others get the city,
        // district and town labels, passed in that order.
        if (domesticCity) {
            tabView.setDomesticTabText(tabView.getCurrentPosition(),
                    ResourceUtil.getString(R.string.address_please_choose),
                    ResourceUtil.getString(R.string.address_please_choose),
                    ResourceUtil.getString(R.string.address_please_choose));
        } else {
            tabView.setDomesticTabText(tabView.getCurrentPosition(),
                    ResourceUtil.getString(R.string.address_city),
                    ResourceUtil.getString(R.string.address_district),
                    ResourceUtil.getString(R.string.address_town));
        }
    }

    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * The answer depends on the town tab's visibility, not on which tab is current.
     */
    public boolean isAtLastTab() {
        return tabView.isTownVisible();
    }

    public void setTabTextByPosition(int position, String text) {
        tabView.setTabText(position, text);
    }
}
