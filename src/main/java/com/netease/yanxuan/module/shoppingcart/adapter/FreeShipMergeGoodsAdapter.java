/*
 * Builds the pages of a pager, one goods-list fragment per page model, and passes each fragment
 * its range id, prompt id, price range text and freight type in a Bundle. Fragments it has created
 * are cached by position behind soft references, so they are reused until memory pressure clears
 * them or the data is reset. Created fragments report bar selections back through the callback,
 * and this adapter passes them to the activity's renderBottomBar while the activity is still
 * reachable. The page-change listener methods are empty.
 */
package com.netease.yanxuan.module.shoppingcart.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;
import com.netease.yanxuan.httptask.shoppingcart.PriceRangeVO;
import com.netease.yanxuan.module.shoppingcart.activity.FreeShipGoodsListFragment;
import com.netease.yanxuan.module.shoppingcart.activity.FreeShipMergeGoodsActivity;
import com.netease.yanxuan.module.shoppingcart.model.FreeShipItemPageModel;

import java.lang.ref.SoftReference;
import java.util.List;

public class FreeShipMergeGoodsAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener,
        FreeShipGoodsListFragment.MergeGoodBarCallback {

    public List<FreeShipItemPageModel> pageModels;
    /**
     * A soft reference, so the adapter does not keep the activity reachable on its own; callbacks
     * after it is cleared are ignored.
     */
    public SoftReference<FreeShipMergeGoodsActivity> activityRef;
    /**
     * Keyed by page position; a cleared or missing entry makes getItem build a fresh fragment.
     */
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();


    public FreeShipMergeGoodsAdapter(FragmentManager fm, List<FreeShipItemPageModel> itemModels,
                                     FreeShipMergeGoodsActivity activity) {
        super(fm);
        this.pageModels = itemModels;
        activityRef = new SoftReference<FreeShipMergeGoodsActivity>(activity);
    }

    @Override
    public void onMergeGoodBarSelected(MergeGoodBarVO vo) {
        if (activityRef.get() != null) {
            activityRef.get().renderBottomBar(vo);
        }
    }

    @Override
    public Fragment getItem(int position) {
        SoftReference<Fragment> fragmentSoftReference = fragmentCache.get(position);
        if (fragmentSoftReference != null && fragmentSoftReference.get() != null) {
            return fragmentSoftReference.get();
        }

        FreeShipGoodsListFragment fragment = null;
        // A position past the end of the list, a null list or a null model makes this method
        // return null.
        if (pageModels != null && position < pageModels.size()) {
            FreeShipItemPageModel model = pageModels.get(position);
            if (model != null) {
                // The class must have an accessible no-argument constructor and must be a
                // FreeShipGoodsListFragment or a subclass of it; a failed cast throws
                // ClassCastException, which is not caught here.
                Class<? extends Fragment> klass = model.mKlass;
                try {
                    fragment = (FreeShipGoodsListFragment) klass.newInstance();
                    fragment.setCallback(this);
                    Bundle bundle = new Bundle();
                    // Unlike getPageTitle, this line reads mPriceRangeVO without a null check, so
                    // each model that reaches here needs a price range.
                    bundle.putLong("rangeId", model.mPriceRangeVO.rangeId);
                    bundle.putLong("promptId", model.mPromptId);
                    bundle.putString("priceRange", model.mPriceRangeVO.priceRange);
                    bundle.putInt("skuFreightType", model.skuFreightType);
                    fragment.setArguments(bundle);
                } catch (InstantiationException e) {
                    // On either reflection failure the error is logged, fragment stays null and
                    // null is returned.
                    LogUtil.reportError(e.toString());
                } catch (IllegalAccessException e) {
                    LogUtil.reportError(e.toString());
                }
            }
        }
        // Only successfully built fragments are cached, so a failed position is tried again on the
        // next call.
        if (fragment != null) {
            fragmentCache.put(position, new SoftReference<Fragment>(fragment));
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (pageModels != null && position < pageModels.size()) {
            FreeShipItemPageModel model = pageModels.get(position);
            // Falls back to an empty title when the range or its text is missing or empty.
            if (model.mPriceRangeVO != null && !TextUtils.isEmpty(model.mPriceRangeVO.priceRange)) {
                return model.mPriceRangeVO.priceRange;
            }
        }
        return "";
    }

    @Override
    public void notifyDataSetChanged() {
        // Cleared before the superclass notify so pages rebuilt for new models cannot come back
        // from the cache built for the old ones.
        fragmentCache.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null model list counts as zero pages.
        return pageModels == null ? 0 : pageModels.size();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
