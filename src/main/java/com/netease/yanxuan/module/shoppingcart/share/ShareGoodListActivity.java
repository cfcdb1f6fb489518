/*
 * Hosts the share-goods picker. A fragment shows the cart goods, and a bottom bar shows thumbnails
 * of the chosen ones plus a submit button. The selection lives in ShareGoodListModel.submitList, a
 * LiveData whose model is obtained from an activity-scoped ViewModelProvider, so this activity,
 * its presenter and the fragment's presenter all see the same list. Each change to the list
 * redraws the thumbnails, may scroll to the newest one, and updates the button's enabled state and
 * count text. Submit clicks go to the presenter.
 */
package com.netease.yanxuan.module.shoppingcart.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.LinearItemDecoration;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareItemVO;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.ShareGoodListModel;

import app.util.ResourceUtil;

import text.StringUtils2;

import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

import app.network.DeepLinks;

import router.SchemeRouter;

import app.util3.CollectionUtils;

import cart.tracking.ShareTracker;

@HTRouter(url = "talnolor://sharegoodslist")
public class ShareGoodListActivity extends BaseActionBarActivity<ShareGoodListActivityPresenter> {
    /**
     * Host part used by start() to build the deep link; ROUTER_URL repeats the full route declared
     * in the annotation.
     */
    public static final String ROUTER_HOST = "sharegoodslist";
    public static final String ROUTER_URL = "talnolor://sharegoodslist";
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private ShareGoodListModel mShareGoodListModel;
    private Button mBtnSubmit;

    @Override
    public void initPresenter() {
        presenter = new ShareGoodListActivityPresenter(this);
    }

    public static void start(Context activity) {
        // Builds the link from the host alone, with no query parameters.
        SchemeRouter.open(activity, DeepLinks.Companion.buildUrl(ROUTER_HOST, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_share_good);
        init();
    }

    private void init() {
        setTitle(R.string.select_share_good_list);

        // Scoping the model to this activity lets the fragment's presenter, which asks with
        // getActivity(), get the same instance.
        mShareGoodListModel = new ViewModelProvider(this).get(ShareGoodListModel.class);
        // Bound to this lifecycle, the observer only becomes active once the activity is started.
        // So the setValue below is delivered after initBottomBar has created mAdapter and
        // mBtnSubmit.
        mShareGoodListModel.submitList.observe(this, new Observer<List<CustomShareItemVO>>() {
            @Override
            public void onChanged(@Nullable List<CustomShareItemVO> customShareSubmitItemVOS) {
                refreshBottomBar();
            }
        });
        // Starting from an empty list keeps getValue() non-null for the adapter and for
        // refreshBottomBar.
        mShareGoodListModel.submitList.setValue(new ArrayList<CustomShareItemVO>());
        initBottomBar();

        ShoppingCartShareGoodListFragment goodListFragment = new ShoppingCartShareGoodListFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, goodListFragment, "")
                .commit();
    }

    private void initBottomBar() {
        recyclerView = (RecyclerView) findView(R.id.rv_selected_good);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        LinearItemDecoration itemDecoration = new LinearItemDecoration();
        // A divider is also drawn after the last thumbnail.
        itemDecoration.setDrawLast(true);
        itemDecoration.setDividerSize(ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp));
        itemDecoration.setDividerColor(R.color.white);
        recyclerView.addItemDecoration(itemDecoration);

        mAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View root = View.inflate(ShareGoodListActivity.this, R.layout.item_share_good_thumb, null);
                return new GoodThumbHolder(root);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                if (viewHolder instanceof GoodThumbHolder) {
                    GoodThumbHolder holder = (GoodThumbHolder) viewHolder;
                    // Reads the current list value on every bind, so the adapter has no copy of
                    // its own to keep in sync.
                    holder.bindData(mShareGoodListModel.submitList.getValue().get(position));
                }
            }

            @Override
            public int getItemCount() {
                // A null or empty selection counts as zero items.
                return CollectionUtils.isEmpty(mShareGoodListModel.submitList.getValue()) ? 0 : mShareGoodListModel.submitList.getValue().size();
            }
        };

        recyclerView.setAdapter(mAdapter);
        mBtnSubmit = findViewById(R.id.btn_submit);
        // The presenter is the click listener, and its onClick starts the share submission.
        mBtnSubmit.setOnClickListener(presenter);
    }

    private void refreshBottomBar() {
        // A null list would break the size-based calls below, so nothing is refreshed.
        if (mShareGoodListModel.submitList.getValue() == null) {
            return;
        }

        mAdapter.notifyDataSetChanged();
        if (mShareGoodListModel.isAdd) {
            // When the model's isAdd flag is set, the view jumps to the last thumbnail. For
            // example, with 3 selected goods it scrolls to position 2.
            recyclerView.scrollToPosition(mShareGoodListModel.submitList.getValue().size() - 1);
        }
        // Submitting is only possible with at least one good selected.
        mBtnSubmit.setEnabled(!CollectionUtils.isEmpty(mShareGoodListModel.submitList.getValue()));
        // The count is inserted into the localized label, for example 3 selected goods fill in 3.
        mBtnSubmit.setText(StringUtils2.format(ResourceUtil.getString2(R.string.share_good_list), mShareGoodListModel.submitList.getValue().size()));
    }

    @Override
    public void onPageStatistics() {
        ShareTracker.showShareList();
    }

    public static class GoodThumbHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView thumbnail;

        public GoodThumbHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.commodity_snapshot_iv);
        }

        /**
         * Loads the item's showPic as a rounded image sized 36dp by 36dp.
         */
        public void bindData(CustomShareItemVO vo) {
            ImageLoadHelper.loadRounded(thumbnail, vo.showPic, ResourceUtil.getDimensionPixelSize2(R.dimen.size_36dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_36dp));
        }
    }
}
