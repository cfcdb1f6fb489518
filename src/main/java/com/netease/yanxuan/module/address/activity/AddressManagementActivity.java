/*
 * Screen that lists shipping addresses, opened through the scheme router with optional query
 * values for the start source and a selected address id. AddressManagementPresenter owns the data,
 * the adapter and the add button's clicks. The activity supplies views, the blank state and
 * navigation to EditAddressActivity. When the source is 0, 2, 3 or 4, items are click-to-select,
 * and an address returned from an edit page is passed back to the caller as this activity's
 * result. After each result that carries data, the presenter reloads the list.
 */
package com.netease.yanxuan.module.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.address.presenter.AddressManagementPresenter;
import com.netease.yanxuan.module.address.view.AddressItemDecoration;
import com.netease.yanxuan.module.address.viewholder.AddressManageViewHolder;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.base.view.YXBlankView;

import intent.IntentUtils;
import router.SchemeRouter;
import app.network.DeepLinks;
import app.track.TrackEvents;
import app.util.ResourceUtil;

import java.util.HashMap;

/**
 * 地址管理页面
 */
@HTRouter(url = {
        AddressManagementActivity.ROUTER_URL
})
@Deprecated
public class AddressManagementActivity extends BaseActionBarActivity<AddressManagementPresenter> {
    public static final String ROUTER_HOST = "addressmanagementv1";
    // Route matched by the HTRouter annotation; the start methods build the same route from
    // ROUTER_HOST plus query values.
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    private HTRefreshRecyclerView mRecyclerView;

    // -1 when the caller gives no address. It is replaced by the id of an address returned in
    // onActivityResult.
    private long mSelectedId;

    private View blankAddressView;

    // Start source, -1 when absent. It decides click-to-select and whether edit results are passed
    // back.
    private int mSource;

    private View addNewAddressView;

    /**
     * 地址管理入口
     */
    public static void start(Activity activity) {
        // Passes no query values, so the source is -1 and the page only manages addresses.
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, null));
    }

    /**
     * @param activity      context
     * @param source        start source
     * @param selectAddress select address
     * @param requestCode   request code
     */
    public static void startForResult(Activity activity, int source, long selectAddress, int requestCode) {
        // Values travel as query strings under the same keys that onCreate reads back as int and
        // long.
        SchemeRouter.openForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("source_android", Integer.toString(source));
                put("address_id_android", Long.toString(selectAddress));
            }
        }), requestCode);
    }

    /**
     * @param activity    from activity
     * @param requestCode request code
     * @param source      start source
     */
    public static void startForResult(Activity activity, int requestCode, int source) {
        // Omits the address id, so mSelectedId stays -1.
        HashMap<String, String> params = new HashMap<>();
        params.put("source_android", Integer.toString(source));
        SchemeRouter.openForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params), requestCode);
    }

    @Override
    public void initPresenter() {
        presenter = new AddressManagementPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.address_management);
        setRealContentView(R.layout.view_address_management);
        initContentView();
        Intent intent = getIntent();
        mSource = IntentUtils.getInt(intent, "source_android", -1);
        mSelectedId = IntentUtils.getLong(intent, "address_id_android", -1L);
        // This static flag is shared by every AddressManageViewHolder, so a later instance of this
        // page overwrites it.
        AddressManageViewHolder.sClickToSelect = isClickToSelect();
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewAddress();
    }

    private void initContentView() {
        addNewAddressView = contentView.findViewById(R.id.address_add_new_btn);
        // The presenter handles the add button's clicks.
        addNewAddressView.setOnClickListener(presenter);

        TextView mAddAddressTv = addNewAddressView.findViewById(R.id.common_add_button_tv);
        mAddAddressTv.setText(R.string.new_address);

        YXBlankView blankView = findView(R.id.no_address_view);
        blankView.setBlankIconDrawable(ResourceUtil.getDrawable2(R.mipmap.address_empty_ic));
        blankView.setBlankHint(ResourceUtil.getString2(R.string.no_address));
        int left = 0;
        int top = 0;
        int right = 0;
        // The bottom margin is the blank margin minus half the confirm button height, using
        // integer division. For example, 120 px and 45 px give 120 - 22 = 98 px.
        int bottom = ResourceUtil.getDimensionPixelSize2(R.dimen.address_blank_margin_bottom) - ResourceUtil.getDimensionPixelSize2(R.dimen.eaa_btn_confirm_height) / 2;
        blankView.setBlankViewMargin(left, top, right, bottom);

        mRecyclerView = contentView.findViewById(R.id.address_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addItemDecoration(new AddressItemDecoration());

        // The presenter builds the adapter after the layout manager and decoration are set.
        presenter.initRecyclerViewAdapter();
    }

    public boolean isClickToSelect() {
        // Sources 0, 2, 3 and 4 select on click; -1 and all other values only manage.
        return mSource == 0 || mSource == 3
                || mSource == 4
                || mSource == 2;
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void scrollToPosition(int position) {
        // Relies on the layout manager set in initContentView.
        mRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data leaves the list as it is.
        if (data == null) {
            return;
        }
        // Only a ShipAddressVO under "address" moves the selection. For selecting sources, the
        // same intent becomes this page's result with code 0, which the caller receives when this
        // page finishes.
        if (data.getExtras() != null && data.getExtras().get("address") instanceof ShipAddressVO) {
            ShipAddressVO address = (ShipAddressVO) data.getExtras().get("address");
            if (address != null) {
                mSelectedId = address.getId();
            }
            if (mSource == 0 || mSource == 2
                    || mSource == 4 || mSource == 3) {
                setResult(0, data);
            }
        }
        // Reloads for every request code once data is present.
        presenter.getAddressData();
    }

    public void showBlankView() {
        // Looks the view up on first use; it is the same no_address_view configured in
        // initContentView.
        if (blankAddressView == null) {
            blankAddressView = findViewById(R.id.no_address_view);
        }
        blankAddressView.setVisibility(View.VISIBLE);
    }

    public void hideBlankView() {
        // Does nothing if the blank view was never shown.
        if (blankAddressView != null) {
            blankAddressView.setVisibility(View.GONE);
        }
    }

    public void jumpToNewAddress() {
        // The second argument is 1 only when the presenter reports no addresses.
        if (presenter.getAddressCount() == 0) {
            EditAddressActivity.startForResult(this, 1, 0);
        } else {
            EditAddressActivity.startForResult(this, 0, 0);
        }
    }

    public long getSelectedId() {
        return mSelectedId;
    }

    public void jumpToEditAddress(ShipAddressVO address) {
        EditAddressActivity.startForResult(this, address, 50);
    }
}
