/*
 * Pages the red envelope screen through a fixed set of tabs, one RedEnvelopeFragment per position,
 * with titles from a string array and list conditions taken from positionToStatus. Created
 * fragments are held by soft reference, so getItem can hand back the same instance as long as
 * memory allows.
 */
package com.netease.yanxuan.module.userpage.redenvelope.adapter;

import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.redenvelope.activity.RedEnvelopeFragment;

import app.util.ResourceUtil;

import java.lang.ref.SoftReference;

/**
 * 我的红包
 */
public class RedEnvelopeAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Keyed by page position; getItem recreates any entry the garbage collector has cleared.
     */
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();
    public static final String[] statusTitles = ResourceUtil.getStringArray2(R.array.re_status);

    public RedEnvelopeAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 状态映射关系表
     */
    public static SparseIntArray positionToStatus = new SparseIntArray() {{
        // Position 0 maps to condition 1, 1 to 2 and 2 to 3; a position with no entry would read
        // as 0.
        put(0, 1);
        put(1, 2);
        put(2, 3);
    }};

    /**
     * 页面信息
     */
    @Override
    public Fragment getItem(int position) {
        if (fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }
        Fragment fragment = RedEnvelopeFragment.newInstance(positionToStatus.get(position));
        fragmentCache.put(position, new SoftReference<>(fragment));
        return fragment;
    }

    /**
     * 获取列表数量
     */
    @Override
    public int getCount() {
        // The page count comes from the title array, so positions past the three entries of
        // positionToStatus would get condition 0.
        return statusTitles.length;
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

    @Override
    public Parcelable saveState() {
        // Returning null means no fragment state is saved for the pager, and restoreState below
        // ignores whatever it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * ViewPager接口方法。
     * PagerAdapter某些情况下产生的position，是无效的，可以直接返回POSITION_NONE使viewpager调用instantiateItem重新创建fragment
     */
    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes the pager rebuild its pages on notifyDataSetChanged;
        // getItem then reuses cached fragments while their soft references still hold.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the title array.
        return statusTitles[position % statusTitles.length];
    }

}
