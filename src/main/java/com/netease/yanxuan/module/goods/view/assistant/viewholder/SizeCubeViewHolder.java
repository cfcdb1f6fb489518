/*
 * Styles one RenderItemVO cell of a size table shown in a RecyclerView. refresh picks the
 * background color, text color and height from the item's numeric type, then sets the text and
 * caps it at two lines. For type 5 it also shows the recommend icon. When the view's context is a
 * FragmentActivity, it then reports a tracking event with the content and the item id held in the
 * SizeViewModel's LiveData.
 */
package com.netease.yanxuan.module.goods.view.assistant.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.caldenex.RenderItemVO;
import com.netease.yanxuan.module.goods.view.assistant.SizeLiveDataVO;
import com.netease.yanxuan.module.goods.view.assistant.SizeViewModel;

import app.tracking2.DetailEventTracker;
import app.util.ResourceUtil;

@ViewHolderParams(params = SizeCubeViewHolder.Params.class)
public class SizeCubeViewHolder extends TRecycleViewHolder<RenderItemVO> {

    private TextView mTvContent;
    private TextView mTvRecommendIcon;

    public SizeCubeViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvRecommendIcon = (TextView) view.findViewById(R.id.tv_recommend_icon);
    }

    @Override
    public void refresh(ItemModel<RenderItemVO> itemModel) {
        RenderItemVO renderItemVO = itemModel.getDataModel();
        // Holders are reused, so the icon is hidden first and only case 5 turns it back on;
        // without this a recycled cell could keep the icon of an earlier type-5 item.
        mTvRecommendIcon.setVisibility(View.GONE);
        // Types 1 and 2 get a 40dp height and types 3 to 5 get 48dp; 4 and 5 share the recommend
        // colors. Any other type keeps whatever colors and height the reused view last had.
        switch (renderItemVO.type) {
            case 1: {
                mTvContent.setBackgroundColor(ResourceUtil.getColor2(R.color.gray_f4));
                mTvContent.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
                mTvContent.setHeight(ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp));
                break;
            }
            case 2: {
                mTvContent.setBackgroundColor(ResourceUtil.getColor2(R.color.white));
                mTvContent.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
                mTvContent.setHeight(ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp));
                break;
            }
            case 3: {
                mTvContent.setBackgroundColor(ResourceUtil.getColor2(R.color.white));
                mTvContent.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
                mTvContent.setHeight(ResourceUtil.getDimensionPixelSize2(R.dimen.size_48dp));
                break;
            }
            case 4: {
                mTvContent.setBackgroundColor(ResourceUtil.getColor2(R.color.size_recommend_chosen_bg));
                mTvContent.setTextColor(ResourceUtil.getColor2(R.color.size_recommend_remark));
                mTvContent.setHeight(ResourceUtil.getDimensionPixelSize2(R.dimen.size_48dp));
                break;
            }
            case 5: {
                // 推荐码
                mTvContent.setBackgroundColor(ResourceUtil.getColor2(R.color.size_recommend_chosen_bg));
                mTvContent.setTextColor(ResourceUtil.getColor2(R.color.size_recommend_remark));
                mTvContent.setHeight(ResourceUtil.getDimensionPixelSize2(R.dimen.size_48dp));
                mTvRecommendIcon.setVisibility(View.VISIBLE);
                // ViewModelProvider needs an activity owner, so in any other context the tracking
                // call is skipped while the styling above still applies.
                if (view.getContext() instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) view.getContext();
                    // Returns the SizeViewModel scoped to this activity, creating it on first
                    // request, so every cell bound in the same activity reads the same instance.
                    SizeViewModel viewModel = new ViewModelProvider(activity).get(SizeViewModel.class);
                    LiveData<SizeLiveDataVO> renderVOLiveData = viewModel.sizeLiveData;
                    if (renderVOLiveData != null && renderVOLiveData.getValue() != null) {
                        // Fires each time a type-5 cell is bound, so scrolling the same cell back
                        // into view reports it again.
                        DetailEventTracker.sizeHelperRecommendResult(renderVOLiveData.getValue().itemId, renderItemVO.content);
                    }
                }
                break;
            }
            default:
                break;
        }
        mTvContent.setText(renderItemVO.content);
        // Applied on every bind, whatever the type, so long content wraps to at most two lines.
        mTvContent.setMaxLines(2);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_size_cube;
        }
    }

}
