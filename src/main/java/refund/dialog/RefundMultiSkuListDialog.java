/*
 * Shows a bottom sheet listing the SKUs of a refund, with a title carrying the summed item count.
 * show creates the dialog and binds the list only on its first call. Later calls redisplay the
 * same dialog, and the skuList passed with them is not read. initDialog must run before
 * bindSkuList, because binding writes to titleText and recyclerView, which initDialog sets.
 */
package refund.dialog;

import common.adapter.ItemModel;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoMultiSkuListDialogViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoMultiSkuListDialogViewHolderItem;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款商品列表弹窗
 */
public class RefundMultiSkuListDialog {

    public Dialog dialog;
    public TextView titleText;
    public HTRefreshRecyclerView recyclerView;
    public TRecycleViewAdapter adapter;
    /**
     * Maps view type 19 to the holder class for the rows; the adapter created in bindSkuList
     * receives this map.
     */
    public SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(19, RefundInfoMultiSkuListDialogViewHolder.class);
        }
    };
    public List<ItemModel> items = new ArrayList<>();

    public void show(Context context, List<AfterSaleSkuVO> skuList) {
        // This null check is the only guard against rebuilding; once set, the dialog field stays
        // set even after the dialog is dismissed.
        if (dialog == null) {
            initDialog(context);
            bindSkuList(context, skuList);
        }
        dialog.show();
    }

    public final void bindSkuList(Context context, List<AfterSaleSkuVO> skuList) {
        // Null or empty input returns before the title or adapter is touched, so the list stays
        // unbound and the title keeps its layout text.
        if (skuList == null || skuList.isEmpty()) {
            return;
        }
        items.clear();
        int totalCount = 0;
        for (int i = 0; i < skuList.size(); i++) {
            // Sums each SKU's count, while each SKU adds one row whatever its count; counts 2 and
            // 3 give two rows and a title formatted with 5.
            totalCount += skuList.get(i).count;
            items.add(new RefundInfoMultiSkuListDialogViewHolderItem(skuList.get(i)));
        }
        titleText.setText(ResourceUtil.getFormattedString(R.string.ria_refund_info_multi_sku_list, totalCount));

        // A new adapter is built on each bind over the shared items list.
        adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        recyclerView.setAdapter(adapter);
    }

    public final void initDialog(Context context) {
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.dialog_refund_info_multi_sku_list, null);
        titleText = view.findViewById(R.id.tvRefundInfoMultiSkuListDialogTitle);
        recyclerView = view.findViewById(R.id.rvRefundInfoMultiSkuDialogList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.qiyukf.unicorn.R.style.popWindowAnimTranslateUp);

        //设置dialog宽度和高度
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.ivDialogCancel).setOnClickListener(this::onCancelClicked);
    }

    /**
     * Only hides the dialog and keeps the instance, which is what lets show reuse it.
     */
    private void onCancelClicked(View view) {
        dialog.dismiss();
    }
}
