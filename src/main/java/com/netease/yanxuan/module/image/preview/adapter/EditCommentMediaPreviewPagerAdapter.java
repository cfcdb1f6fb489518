/*
 * Supplies a ViewPager with one preview fragment per PhotoInfo, choosing a video or image preview
 * and whether the media loads locally (false only for http urls). Fragments are cached by file
 * path, so scrolling back to a page reuses the same instance. deleteItem drops the cache entry,
 * removes the list entry and refreshes. Since getItemPosition always returns POSITION_NONE, each
 * refresh makes the pager rebuild every page, so later pages shift down. The constructor keeps the
 * caller's list object rather than a copy, so removals here are seen by the caller too.
 */
package com.netease.yanxuan.module.image.preview.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import app.network.HttpExecutor;
import app.util3.CollectionUtils;
import com.netease.yanxuan.module.image.preview.activity.FragmentItemImagePreview;
import com.netease.yanxuan.module.image.preview.activity.FragmentItemVideoPreview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCommentMediaPreviewPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager mFragmentManager;
    private List<PhotoInfo> photoList;
    /**
     * Keyed by file path, so two entries with the same path share one fragment.
     */
    private Map<String, Fragment> fragmentCache = new HashMap<>();

    public EditCommentMediaPreviewPagerAdapter(FragmentManager fm, List<PhotoInfo> list) {
        super(fm);
        this.mFragmentManager = fm;
        this.photoList = list;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(photoList) ? 0 : photoList.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (CollectionUtils.isEmpty(photoList)) {
            return null;
        }
        // The path is read before the null check on the PhotoInfo below, and it is the cache key.
        String absolutePath = photoList.get(position).getFilePath();
        Fragment fragment = fragmentCache.get(absolutePath);
        if (fragment == null) {
            PhotoInfo photoInfo = photoList.get(position);
            if (photoInfo != null) {
                // Both branches pass the same path; only the localize flag differs.
                boolean localize;
                String filePath;
                // Remote media without a local file is previewed from its url
                if (!TextUtils.isEmpty(photoInfo.getFilePath()) && HttpExecutor.isHttpUrl(photoInfo.getFilePath())) {
                    filePath = photoInfo.getFilePath();
                    localize = false;
                } else {
                    filePath = photoInfo.getFilePath();
                    localize = true;
                }
                // A video with an empty path falls back to the image preview fragment.
                if (photoInfo.isVideo() && !TextUtils.isEmpty(filePath)) {
                    fragment = FragmentItemVideoPreview.newInstance(filePath, localize);
                } else {
                    fragment = FragmentItemImagePreview.newInstance(filePath, localize);
                }
            }
            fragmentCache.put(absolutePath, fragment);
        } else {
            fragment = fragmentCache.get(absolutePath);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be destroyed and rebuilt on notifyDataSetChanged, which a deletion
        // needs to take effect.
        return POSITION_NONE;
    }

    /**
     * The cache entry is removed first because its key is read from the list entry that the next
     * line deletes.
     */
    public void deleteItem(int position) {
        fragmentCache.remove(photoList.get(position).getFilePath());
        photoList.remove(position);
        notifyDataSetChanged();
    }
}
