/*
 * Renders the search entrance at the top of the category page. refresh shows the current keyword
 * as the hint, reports its display through the adapter listener and fetches the shared
 * NestedScrollVM on first need. A scroll listener then publishes whether the row has scrolled
 * above the top as sepLine visibility. Clicks open the search screen, passing the keyword as JSON
 * when one is bound.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.module.category.model.CategorySearchModel;
import com.netease.yanxuan.module.category.presenter.BaseCategoryPresenter;
import com.netease.yanxuan.module.category.view.NestedScrollVM;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.SearchHintView;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import app.util.JsonUtil;
import app.util.ResourceUtil;

/**
 * 分类页搜索框
 */
@ViewHolderParams(params = CategorySearchHolder.Params.class)
public class CategorySearchHolder extends BaseAsyncViewHolder<CategorySearchModel> implements View.OnClickListener {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_new_category_search_entrance;
        }
    }

    private LinearLayout mSearchLayout;
    private SearchHintView mTvSearch;
    private View mIvIcon;
    /**
     * Last published state: true once the row's top has gone above the list's top edge.
     */
    private boolean mNeedShow = false;
    private NestedScrollVM mNestedViewModel;
    private CategorySearchModel mModel;
    private KeywordVO mKeyword;
    private ViewTreeObserver.OnScrollChangedListener mScrollListener;

    public CategorySearchHolder(Context context, RecyclerView view) {
        super(context, view);
    }

    public CategorySearchHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mIvIcon = view.findViewById(R.id.iv_category_search_icon);
        mTvSearch = (SearchHintView) view.findViewById(R.id.tv_category_search);
        mSearchLayout = view.findViewById(R.id.ll_category_search_layout);
        // The background color is chosen once, at inflate, from the style check; it is not updated
        // on later binds.
        view.findViewById(R.id.search_bg).setBackgroundColor(ResourceUtil.getColor2(BaseCategoryPresenter.isNewStyle(context) ? R.color.ysf_grey_f7f7f7 : R.color.gray_fa));

        mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The top must be strictly negative. At exactly 0 the row sits flush with the top
                // and the flag stays false, the opposite test to the pager row's.
                boolean newNeedShow = itemView.getTop() < 0;
                if (mNeedShow == newNeedShow) {
                    return;
                }

                mNeedShow = newNeedShow;
                // Until refresh has fetched the view model, transitions only update mNeedShow
                // locally.
                if (mNestedViewModel != null) {
                    mNestedViewModel.getSepLineVisible().setValue(mNeedShow);
                }
            }
        };
        itemView.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ViewTreeObserver observer = v.getViewTreeObserver();
                // Removing before adding avoids a second registration of the listener added
                // earlier in inflate.
                observer.removeOnScrollChangedListener(mScrollListener);
                observer.addOnScrollChangedListener(mScrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
            }
        });
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps before the first bind do nothing.
        if (mModel == null) {
            return;
        }
        // With no keyword, the search screen gets an empty last argument. Otherwise the keyword is
        // serialized to JSON and passed there.
        if (mKeyword == null) {
            SearchActivity.start(mModel.getOwner(), "", 2, false, "");
        } else {
            SearchActivity.start(mModel.getOwner(), "", 2, false, JsonUtil.toJsonString(mKeyword, true));
        }
    }

    @Override
    public void refresh(ItemModel<CategorySearchModel> itemModel) {
        mModel = itemModel.getDataModel();
        // mModel is replaced on every bind, but nothing else happens when the keyword instance is
        // unchanged. For example, a new model carrying the same KeywordVO object redraws nothing.
        if (mKeyword == mModel.getKeywordVO()) {
            return;
        }

        mKeyword = mModel.getKeywordVO();
        if (mKeyword == null) {
            // A null keyword leaves the previous hint, background and icon state on screen.
            return;
        }

        Drawable drawable = ResourceUtil.getDrawable2(BaseCategoryPresenter.isNewStyle(context) ? R.drawable.shape_search_input_white_bg : R.drawable.shape_search_input_bg);
        mSearchLayout.setBackground(drawable);
        // Empty keyword text falls back to the default hint string and is not reported.
        mTvSearch.setText(TextUtils.isEmpty(mKeyword.getKeyword()) ? ResourceUtil.getString2(R.string.sa_default_hint) : mKeyword.getKeyword());
        // The event fires on each bind with a new keyword object, so the same text arriving in a
        // new KeywordVO is reported again.
        if (!TextUtils.isEmpty(mKeyword.getKeyword()) && listener != null) {
            listener.onEventNotify("event_show_category_keyword", null, getAdapterPosition(), mKeyword);
        }
        mIvIcon.setVisibility(View.VISIBLE);

        // A failure to get the view model is swallowed. The holder keeps working without
        // publishing sepLine state and retries on the next bind that brings a new, non-null
        // keyword.
        if (mNestedViewModel == null) {
            try {
                mNestedViewModel = new ViewModelProvider(mModel.getOwner()).get(NestedScrollVM.class);
            } catch (Throwable throwable) {
                // ignore
            }
        }
    }

    @Override
    public int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize2(R.dimen.size_44dp);
    }
}
