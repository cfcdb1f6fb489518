/*
 * Renders the personal page's fund card as a horizontal list and rebuilds the nested list's items
 * on every bind. inflate binds the layout, gives the inner RecyclerView a horizontal
 * LinearLayoutManager and creates an adapter over adapterItems. Because the adapter holds that
 * same list, refresh only clears it, refills it from MyFundInfoVO.fundList and calls
 * notifyDataSetChanged. Entries without a target URL or fund value are dropped. The card
 * background follows the user's membership state.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageMyFundBinding;
import com.netease.talnolor.httptask.related.MyFundInfoVO;
import com.netease.yanxuan.httptask.userpage.userdetail.FundInfoVO;
import com.netease.yanxuan.module.userpage.personal.util.EndlessRecyclerOnScrollListener;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageFundItemViewHolderItem;

import app.util.ResourceUtil;

import analytics.EventTracker;

import app.account.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ViewHolderParams(params = UserFundViewHolder.Params.class)
public class UserFundViewHolder extends TRecycleViewHolder<MyFundInfoVO> {
    /**
     * The nested adapter resolves item view types through this map, and only type 1 is registered.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sparseArray = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, UserFundItemViewHolder.class);
        }
    };
    private ItemUserpageMyFundBinding binding;
    private TRecycleViewAdapter recycleAdapter;
    private MyFundInfoVO mFundInfoVO;
    /**
     * The list is handed to recycleAdapter in inflate and is then mutated in place, never
     * replaced, so the adapter keeps reading the current contents.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();

    public UserFundViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        binding = ItemUserpageMyFundBinding.bind(view);
        binding.myFundList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleAdapter = new TRecycleViewAdapter(itemView.getContext(), sparseArray, adapterItems);
        binding.myFundList.setAdapter(recycleAdapter);
        binding.myFundList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onScrolledAwayFromEnd() {
                //Nothing to do.
            }

            @Override
            public void onReachEnd() {
                //Nothing to do.
            }
        });
    }

    @Override
    public void refresh(ItemModel<MyFundInfoVO> data) {
        // The background is picked again on each bind, so a change in membership shows up the next
        // time the row is rebound.
        binding.myFundLayout.setBackground(UserPrefs.isMember() ? ResourceUtil.getDrawable2(R.drawable.bg_vip_user_page_fund) : ResourceUtil.getDrawable2(R.drawable.bg_user_page_fund));
        mFundInfoVO = data.getDataModel();
        List<FundInfoVO> fundList = mFundInfoVO.fundList;
        // Clearing first keeps items from the previous bind from piling up in front of the new
        // ones.
        adapterItems.clear();
        for (int i = 0; i < fundList.size(); i++) {
            FundInfoVO model = fundList.get(i);
            if (!TextUtils.isEmpty(model.targetUrl) && !TextUtils.isEmpty(model.fundValue)) {
                // sequence is the index in the full fundList, not the position among shown
                // entries. For example, if entry 0 is dropped, entry 1 is shown first but keeps
                // sequence 1.
                model.sequence = i;
                //只有弹窗toast才会记录popId
                if (!TextUtils.isEmpty(model.toast)) {
                    model.popIdStr = mFundInfoVO.popIdStr;
                }
                adapterItems.add(new UserPageFundItemViewHolderItem(model));
                //统计积分的展示
                if (model.fundType == 6) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("label", model.toast);
                    EventTracker.getInstance().trackWithParams("show_mycenter_points", "mycenter", map);
                }
            }
        }
        // This is a whole-list refresh, because the list was rebuilt from scratch above.
        recycleAdapter.notifyDataSetChanged();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_my_fund;
        }
    }
}
