/*
 * Renders one flow node as a clickable text cell and reports taps to the adapter's event listener.
 * refresh stores the node and shows its flowNameDesc, and onClick then reads that stored node, so
 * a tap only carries a node after refresh has run.
 */
package com.netease.libs.aicustomer.ui.view.flownodesview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.R;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;

@ViewHolderLayout(params = KfFlowNodeViewHolder.Params.class)
public class KfFlowNodeViewHolder extends TRecycleViewHolder implements View.OnClickListener {
    private TextView mTv;
    private KefuFlowNodeVO mModel;

    public KfFlowNodeViewHolder(View view, Context context, RecyclerView adapterView) {
        super(view, context, adapterView);
    }

    @Override
    public void inflate() {
        mTv = view.findViewById(R.id.tv_kf_flow_node);
    }

    @Override
    public void refresh(ItemModel recycleItemData) {
        // The item's data model must be a KefuFlowNodeVO; any other type throws ClassCastException
        // here.
        mModel = (KefuFlowNodeVO) recycleItemData.getDataModel();

        mTv.setText(mModel.flowNameDesc);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A non-zero selectorType sends code 8 with no source view, and zero sends code 7 with the
        // item view. For example, selectorType 2 gives code 8 and selectorType 0 gives code 7.
        if (mModel.selectorType != 0) {
            listener.onEventNotify("onClick", null, getAdapterPosition(), 8, mModel);
        } else {
            listener.onEventNotify("onClick", view, getAdapterPosition(), 7, mModel);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.ai_item_kf_flow_node;
        }
    }
}
