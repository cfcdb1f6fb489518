/*
 * Shows a bottom-sheet list of after-sale SKUs whose title carries the total item count. On its
 * first call, showSkuListDialog builds the dialog with initDialog and then fills it with
 * fillSkuList, so the views exist before they are filled. Later calls reshow the same dialog and
 * ignore their list argument.
 */
package refund.aftersale.comment;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoMultiSkuListDialogViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoMultiSkuListDialogViewHolderItem;

import common.adapter.ItemModel;
import app.util3.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundSkuListDialog {

    public Dialog dialog;
    public TextView titleView;
    public HTRefreshRecyclerView recyclerView;
    public TRecycleViewAdapter adapter;
    /**
     * Maps view type 19 to the SKU row holder class; the adapter is built from this map and the
     * item list.
     */
    public SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(19, RefundInfoMultiSkuListDialogViewHolder.class);
        }
    };

    /**
     * Row models for the adapter, cleared and rebuilt from the SKU list on each non-empty fill.
     */
    public List<ItemModel> items = new ArrayList<>();

    /**
     * Sums the count of every SKU for the title, e.g. counts 2 and 3 give 5, and wraps each SKU in
     * one row item. A null or empty list leaves the title, rows and adapter as they were.
     * initDialog must have run first, since titleView and recyclerView are set there.
     */
    public final void fillSkuList(Context context, List<AfterSaleSkuVO> skuList) {
        if (skuList != null && !skuList.isEmpty()) {
            this.items.clear();
            int count = 0;

            for (int i = 0; i < skuList.size(); ++i) {
                count += skuList.get(i).count;
                this.items.add(new RefundInfoMultiSkuListDialogViewHolderItem(skuList.get(i)));
            }

            this.titleView.setText(ResourceUtil.getFormattedString(R.string.ria_refund_info_multi_sku_list, new Object[]{Integer.valueOf(count)}));
            this.adapter = new TRecycleViewAdapter(context, this.viewHolderTypes, this.items);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    public final void initDialog(Context context) {
        this.dialog = new Dialog(context, R.style.DialogTheme);
        View dialogView = View.inflate(context, R.layout.dialog_refund_info_multi_sku_list, null);
        this.titleView = dialogView.findViewById(R.id.tvRefundInfoMultiSkuListDialogTitle);
        this.recyclerView = dialogView.findViewById(R.id.rvRefundInfoMultiSkuDialogList);
        // A LinearLayoutManager built with only a context lays rows out vertically.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.dialog.setContentView(dialogView);
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popWindowAnimTranslateUp);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel only dismisses the dialog; the dialog and its rows are kept for the next show.
        this.dialog.findViewById(R.id.ivDialogCancel).setOnClickListener((v) -> {
            this.dialog.dismiss();
        });
    }

    public void showSkuListDialog(Context context, List<AfterSaleSkuVO> skuList) {
        if (this.dialog == null) {
            this.initDialog(context);
            this.fillSkuList(context, skuList);
        }

        this.dialog.show();
    }
}
