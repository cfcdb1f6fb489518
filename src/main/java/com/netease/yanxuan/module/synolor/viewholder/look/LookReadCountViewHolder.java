/*
 * Shows a look's read count in a list row and opens the look's scheme URL when the row is tapped.
 */
package com.netease.yanxuan.module.synolor.viewholder.look;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.LookVO;

import router.SchemeRouter;

@ViewHolderParams(params = LookReadCountViewHolder.Params.class)
public class LookReadCountViewHolder extends TRecycleViewHolder<LookVO> implements View.OnClickListener {

    /**
     * inflate never assigns this field; it relies on the BindView id.
     */
    @BindView(id = R.id.read_times_count)
    private TextView mTvReadCount;

    private String mSchemeUrl;

    public LookReadCountViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<LookVO> dataModel) {
        // A null model leaves the URL and the text from the previous bind in place.
        if (dataModel.getDataModel() == null) {
            return;
        }
        final LookVO lookVO = dataModel.getDataModel();
        mSchemeUrl = lookVO.schemeUrl;
        mTvReadCount.setText(lookVO.readCount);
    }

    @Override
    public void onClick(View v) {
        // Until a refresh with a non-null model sets a URL, a tap does nothing.
        if (!TextUtils.isEmpty(mSchemeUrl)) {
            SchemeRouter.open(context, mSchemeUrl);
        }

    }

    /**
     * Gives the row layout named by the ViewHolderParams annotation on the class.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_discovery_look_read_count;
        }
    }


}
