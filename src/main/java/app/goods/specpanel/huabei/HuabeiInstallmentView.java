/*
 * Binds an installment-detail model onto an already-inflated layout holding a title, an optional
 * description and a horizontal list of period items. The constructor looks up the child views and
 * wires the list once with an adapter, a horizontal layout manager and a spacing decoration. After
 * that, bindData either hides the whole root for a null model or fills the texts and hands the
 * period list to the adapter. Enabling items and attaching a selection listener are passed
 * straight through to that same adapter.
 */
package app.goods.specpanel.huabei;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.specpanel.hb.HbInstallmentAdapter;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqDetailModel;

import app.util3.ResourceUtil;

/**
 * 花呗分期View
 */
public class HuabeiInstallmentView {

    /**
     * Resolved once, when the class loads, from a dimension resource; the decoration below uses it
     * as the gap before every item except the first.
     */
    public static final int itemSpacing = ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp);

    public View rootView;
    public RecyclerView recyclerView;
    public HbInstallmentAdapter adapter;
    public LinearLayoutManager layoutManager;

    public TextView titleView;
    public TextView descView;

    /**
     * The root must already contain the list, title and description views, because initViews runs
     * here and creates the adapter.
     */
    public HuabeiInstallmentView(@NonNull View rootView) {
        this.rootView = rootView;
        initViews();
    }

    public static int getItemSpacing() {
        return itemSpacing;
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public final void initViews() {
        recyclerView = rootView.findViewById(R.id.rv_huabei_items);
        titleView = rootView.findViewById(R.id.tv_huabei_title);
        descView = rootView.findViewById(R.id.tv_huabei_desc_label);
        // A second initViews call finds the views again but skips this block, so it adds no second
        // decoration and no new adapter.
        if (adapter == null) {
            adapter = new HbInstallmentAdapter(getContext());
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only positions above 0 get a left offset. With three items, two gaps of
                    // itemSpacing pixels appear, before items 1 and 2. An unbound view reports -1
                    // and gets no offset either.
                    int pos = parent.getChildAdapterPosition(view);
                    if (pos > 0) {
                        outRect.left = getItemSpacing();
                    }
                }
            };
            recyclerView.addItemDecoration(itemDecoration);
            // With a null animator, updates from setData appear without add, remove or change
            // animations.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);
        }
    }

    public void bindData(HbFqDetailModel fqDetailModel) {
        // A null model hides the whole block, title and list included, instead of showing stale
        // content.
        if (fqDetailModel == null) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            titleView.setText(fqDetailModel.huabeiTitle);
            descView.setText(fqDetailModel.activityDesc);
            // The description row is hidden when the text is null or empty, so no blank line is
            // left above the list.
            descView.setVisibility(!TextUtils.isEmpty(fqDetailModel.activityDesc) ? View.VISIBLE : View.GONE);
            adapter.setData(fqDetailModel.hbFqPeriodDetailInfoList);
        }
    }

    /**
     * Does nothing while the adapter is null; otherwise the enabled state is passed on to all
     * items through the adapter.
     */
    public void setItemsEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.setItemsEnabled(enabled);
        }
    }

    public void setItemClickListener(HbInstallmentAdapter.PeriodSelectListener listener) {
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
