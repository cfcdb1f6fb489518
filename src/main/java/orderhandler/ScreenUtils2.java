/*
 * The constructor inflates and measures the sticky view once and registers it with the adapter.
 * updateAddress rewrites its text and keeps the address for the enabled check. onScrolled runs on
 * each scroll and works out again from three conditions whether the sticky shows. The purchaser
 * check looks only at the children attached at that moment.
 */
package orderhandler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemOrderCommotidiesBottomAddressStickyBinding;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.netease.yanxuan.module.pay.viewholder.ShipAddressUtil;
import com.netease.talnolor.module.pay.viewholder.item.OCAViewItemType;

import app.util.ResourceUtil;

/**
 * The checkout's sticky bottom address. While the purchaser row at the top of the list is scrolled
 * out of view, the list's bottom shows the shipping address (the adapter's bottom sticky
 * decoration), as long as the list ends with the bottom address row.
 */
public class ScreenUtils2 extends RecyclerView.OnScrollListener {

    private final TRecycleViewAdapter adapter;
    private final ItemOrderCommotidiesBottomAddressStickyBinding binding;
    /**
     * Kept so onScrolled can switch the sticky off while no address is set; null means none.
     */
    private ShipAddressVO address;

    public ScreenUtils2(OrderCommoditiesPresenter presenter, Activity activity, ShipAddressVO address,
                        TRecycleViewAdapter adapter) {
        this.adapter = adapter;
        binding = ItemOrderCommotidiesBottomAddressStickyBinding.inflate(LayoutInflater.from(activity));
        // The text is set before measuring, so the measured height reflects the address shown.
        updateAddress(address);
        View stickyView = binding.getRoot();
        // UNSPECIFIED in both directions lets the view take its natural size, as it has no parent
        // yet to give it bounds.
        stickyView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        adapter.bindBottomSticky(stickyView, stickyView.getMeasuredHeight());
    }

    public void updateAddress(ShipAddressVO address) {
        this.address = address;
        // A null address clears the text; otherwise the display string is built with the localized
        // prefix.
        binding.addressDesc.setText(address == null ? null : ShipAddressUtil.toDisplayString(address,
                ResourceUtil.getString(R.string.oca_bottom_sticky_address_prefix)));
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int count = adapter.getItemCount();
        // With an empty adapter, count is 0 and the check is false, so position -1 is never asked
        // for.
        boolean bottomAddressListed = count > 0
                && adapter.getItemViewType(count - 1) == OCAViewItemType.ITEM_BOTTOM_STICKY_ADDRESS;
        // Example: an address is set, the last row is the bottom address and the purchaser row is
        // scrolled away, so it is enabled; scrolling back until that row is attached switches it
        // off.
        adapter.setBottomStickyEnabled(address != null && bottomAddressListed && !isPurchaserRowShown(recyclerView));
    }

    private boolean isPurchaserRowShown(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // NO_POSITION marks children being removed or not yet bound; they are skipped so
            // getItemViewType never gets -1.
            int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
            if (position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == OCAViewItemType.PURCHASER_INFO_VIEW) {
                // One attached purchaser row is enough, even one only partly on screen.
                return true;
            }
        }
        return false;
    }
}
