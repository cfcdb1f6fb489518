/*
 * Builds one pager page per LookPicVO, either an image page with a tag overlay or a video page,
 * and precomputes each page's full-width height. Inflated pages are kept per position behind soft
 * references, which lets them be reused and lets LookPageChangeImpl reach them through getChildAt
 * and their holder tags. update must supply a list before the pager uses the adapter; it drops
 * cached pages, releases the video views and recomputes the heights.
 */
package com.netease.yanxuan.module.synolor.viewholder.look;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import events.EventNotifier;

import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.synolor.FindTagVO;
import com.netease.talnolor.httptask.synolor.LookPicVO;
import com.netease.yanxuan.module.synolor.view.LookVideoView;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;
import ui.image.ImageLoadHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLookAdapter extends PagerAdapter {

    /**
     * Reference width for tag coordinates: tag left and top are given against a 750-unit-wide
     * picture and are rescaled to the screen width.
     */
    private final static int BASE_WIDTH = 750;

    /**
     * Maps each position to its page view; if a page has been collected, getChildAt returns null
     * and the page is inflated again.
     */
    private Map<Integer, SoftReference<View>> mViewCache = new HashMap<>();

    private List<LookPicVO> mMediaList;

    private EventNotifier mEventListener;

    /**
     * Holds every video view inflated so far, so that update can release them all; reused pages
     * are not added again.
     */
    private List<LookVideoView> mVideoCache = new ArrayList<>();

    /**
     * One full-width height per media item, filled by updateHeights and read through getHeight.
     */
    private int[] mHeights;

    public NewLookAdapter(EventNotifier eventNotifier) {
        mEventListener = eventNotifier;
    }

    private View addPhotoView(int position, LookPicVO lookPicVO, ViewGroup container) {
        ImageHolder holder;
        SoftReference<View> viewSoftReference = mViewCache.get(position);
        View view;
        // Reuses the cached view and its holder while the soft reference still holds them; this
        // relies on destroyItem having already detached the view from the container.
        if (viewSoftReference != null && viewSoftReference.get() != null) {
            view = viewSoftReference.get();
            holder = (ImageHolder) view.getTag();
        } else {
            view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_discovery_look_pic, null, false);
            holder = new ImageHolder(view, position, 1, mEventListener);
            view.setTag(holder);
            // A Y pivot of 0 makes the tag overlay's vertical scaling during swipes anchor at its
            // top.
            holder.imageView.setPivotX(0);
            holder.imageView.setPivotY(0);
            holder.tagView.setPivotY(0);
            viewSoftReference = new SoftReference<>(view);
        }
        mViewCache.put(position, viewSoftReference);
        Point displaySize = getScaledSize(lookPicVO.imgWidth, lookPicVO.imgHeight);
        container.addView(view, new ViewPager.LayoutParams());
        holder.imageView.getLayoutParams().height = displaySize.y;
        String url = UrlGenerator.cropUrl(lookPicVO.picUrl, displaySize.x, displaySize.y, 75);
        ImageLoadHelper.loadScaled(holder.imageView, url, displaySize.x, displaySize.y, ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp), null, null);
        holder.tagView.bindTags(position, getTagPoints(lookPicVO.findTagVOList));
        holder.tagView.setItemListener(mEventListener);
        return view;
    }

    private View addVideoView(int position, LookPicVO lookPicVO, ViewGroup container) {
        VideoHolder holder;
        SoftReference<View> viewSoftReference = mViewCache.get(position);
        View view;
        if (viewSoftReference != null && viewSoftReference.get() != null) {
            view = viewSoftReference.get();
            holder = (VideoHolder) view.getTag();
        } else {
            view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_discovery_look_video, null, false);
            holder = new VideoHolder(view, position, 2, mEventListener);
            view.setTag(holder);
            viewSoftReference = new SoftReference<>(view);
            mVideoCache.add(holder.videoView);
        }
        mViewCache.put(position, viewSoftReference);
        container.addView(view, new ViewPager.LayoutParams());
        holder.update(lookPicVO);
        return view;
    }

    private void destroyVideo() {
        for (LookVideoView view : mVideoCache) {
            if (view != null) {
                view.release();
            }
        }
        // Cleared so that players already released are not released again on the next update.
        mVideoCache.clear();
    }

    /**
     * 获取拉伸后的等比例宽高
     */
    public static Point getScaledSize(int picWidth, int picHeight) {
        // Fits the picture to the screen width while keeping its aspect ratio; e.g. a 750x1000
        // picture on a 1080-pixel screen gives scale 750/1080 and a height of 1000 / (750/1080) =
        // 1440.
        float scale = (float) picWidth / ScreenUtils2.getScreenWidth();
        return new Point(ScreenUtils2.getScreenWidth(), (int) (picHeight / scale));
    }

    private List<FindTagVO> getTagPoints(List<FindTagVO> findTagVOList) {
        // Writes each tag's screen position into the same objects and returns the same list; e.g.
        // on a 1080-pixel screen the scale is 1.44, so left 375 becomes x 540.
        for (FindTagVO findTagVO : findTagVOList) {
            float scale = (float) ScreenUtils2.getScreenWidth() / BASE_WIDTH;
            Point point = new Point();
            point.x = (int) (scale * findTagVO.left);
            // y is scale * top.
            point.y = (int) (scale * findTagVO.top);
            findTagVO.pointOnViewHolder = point;
        }

        return findTagVOList;
    }

    /**
     * Does the same conversion as getTagPoints but also collects the points into a new list; empty
     * input gives an empty list.
     */
    private List<Point> getTwinkPoints(List<FindTagVO> findTagVOList) {
        List<Point> pointList = new ArrayList<>();
        if (CollectionUtils.isEmpty(findTagVOList)) {
            return pointList;
        }

        for (FindTagVO findTagVO : findTagVOList) {
            float scale = (float) ScreenUtils2.getScreenWidth() / BASE_WIDTH;
            Point point = new Point();
            point.x = (int) (scale * findTagVO.left);
            point.y = (int) (scale * findTagVO.top);
            pointList.add(point);
            findTagVO.pointOnViewHolder = point;
        }

        return pointList;
    }

    private void updateHeights() {
        mHeights = new int[getCount()];
        for (int i = 0; i < getCount(); i++) {
            LookPicVO lookPicVO = mMediaList.get(i);
            if (!lookPicVO.hasVideo) {
                mHeights[i] = getScaledSize(lookPicVO.imgWidth, lookPicVO.imgHeight).y;
            } else {
                mHeights[i] = getScaledSize(lookPicVO.imgWidth, lookPicVO.imgHeight).y;
            }
        }
    }

    public View getChildAt(int position) {
        SoftReference<View> viewSoftReference = mViewCache.get(position);
        if (viewSoftReference == null) {
            return null;
        }
        return viewSoftReference.get();
    }

    public int getHeight(int position) {
        // Positions past the end read as 0; LookPageChangeImpl asks for position + 1 while
        // dragging forward.
        return position >= mHeights.length ? 0 : mHeights[position];
    }

    @Override
    public int getCount() {
        return CollectionUtils.sizeOf(mMediaList);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so update
        // rebuilds all pages from the new list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LookPicVO lookPicVO = mMediaList.get(position);
        if (!lookPicVO.hasVideo) {
            return addPhotoView(position, lookPicVO, container);
        } else {
            return addVideoView(position, lookPicVO, container);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in mViewCache and can be reused if this position is
        // instantiated again.
        container.removeView((View) object);
    }

    public void update(List<LookPicVO> lookPicVOList) {
        // Only the identical list instance is ignored; any other list, even one with equal
        // contents, triggers a full rebuild.
        if (mMediaList == lookPicVOList) {
            return;
        }
        // The cache and the video views are cleared first, so the pages that notifyDataSetChanged
        // re-creates are inflated fresh, and the heights are recomputed before that so getHeight
        // matches the new list.
        mViewCache.clear();
        destroyVideo();
        mMediaList = lookPicVOList;
        updateHeights();
        notifyDataSetChanged();
    }

}
