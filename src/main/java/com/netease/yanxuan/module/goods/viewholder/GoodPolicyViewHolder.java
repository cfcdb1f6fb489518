/*
 * Binds a policy item's title and content into two text views of a list row. Each view is hidden
 * when its text is empty, and the content colour depends on whether the title ended up visible.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.PolicyVO;

@ViewHolderLayout(resId = R.layout.item_good_detail_policy_detail)
public class GoodPolicyViewHolder extends TRecycleViewHolder<GoodPolicyViewHolder> {

    private TextView mDes;
    private TextView mTitle;
    private PolicyVO mPolicyVO;

    public GoodPolicyViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    @Override
    public void inflate() {
        mDes = (TextView) view.findViewById(R.id.tv_desc);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void refresh(ItemModel recycleItemData) {
        // A null model returns before any view is touched, so the row keeps whatever text and
        // visibility the previous bind left in it.
        mPolicyVO = (PolicyVO) recycleItemData.getDataModel();
        if (mPolicyVO == null) {
            return;
        }
        mTitle.setText(mPolicyVO.title);
        mTitle.setVisibility(TextUtils.isEmpty(mPolicyVO.title) ? View.GONE : View.VISIBLE);
        mDes.setText(mPolicyVO.content);
        // The colour is read from the title's visibility, so this step must follow the title's
        // visibility update. A row with a title gets gray_7f content, and a row without one gets
        // gray_33.
        mDes.setTextColor(ContextCompat.getColor(mDes.getContext(), ViewKt.isVisible(mTitle) ? R.color.gray_7f : R.color.gray_33));
        mDes.setVisibility(TextUtils.isEmpty(mPolicyVO.content) ? View.GONE : View.VISIBLE);
    }
}
