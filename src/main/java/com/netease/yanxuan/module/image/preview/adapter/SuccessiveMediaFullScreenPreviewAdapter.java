/*
 * Builds full-screen pages for comment media: an image page when type is 1 and a video page for
 * any other type. Each position's inflated view is kept through a soft reference, so it is reused
 * until the garbage collector clears it or updateData resets the cache. Every reuse re-renders
 * through the view holder stored in the view's tag. Clicks on an image page's GIF view and taps on
 * its zoomable photo both go to the zoom-out listener, and clicks are also reported to
 * StatisticsManager. The photo-load callback should be set before pages are built, because a video
 * holder receives it only when it is first created.
 */
package com.netease.yanxuan.module.image.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.hearttouch.htimagepicker.core.view.ViewPagerAdapter;
import com.netease.hearttouch.htphotoview.PhotoViewListeners;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import app.photo.preview.PhotoLoadCallback;
import app.photo.preview.ZoomOutListener;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;
import com.netease.yanxuan.module.image.preview.viewholder.PreviewFullScreenImageViewHolder;
import com.netease.yanxuan.module.image.preview.viewholder.PreviewFullScreenVideoViewHolder;
import com.netease.yanxuan.statistics.StatisticsManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SuccessiveMediaFullScreenPreviewAdapter extends ViewPagerAdapter implements
        View.OnClickListener, PhotoViewListeners.OnViewTapListener {
    /**
     * Position to page view; getChildAt reads from it as well.
     */
    private Map<Integer, SoftReference<View>> mViewCache = new HashMap<>();
    private Context mContext;
    /**
     * The constructor copies the caller's list, so later changes to that list do not show here
     * until updateData.
     */
    private LinkedList<CommentMediaVO> mediaList;
    /**
     * Set to the page the pager reports as current.
     */
    private View primaryView;
    private boolean mShowBg;
    private ZoomOutListener zoomOutCallback;
    private PhotoLoadCallback mPhotoLoadCallback;

    public SuccessiveMediaFullScreenPreviewAdapter(Context context, List<CommentMediaVO> list) {
        this(context, list, false);
    }

    public SuccessiveMediaFullScreenPreviewAdapter(Context context, List<CommentMediaVO> list,
                                                   boolean showBg) {
        this.mContext = context;
        this.mediaList = new LinkedList<>();
        this.mediaList.addAll(list);
        this.mShowBg = showBg;
    }

    public void updateData(List<CommentMediaVO> datas) {
        if (CollectionUtils.isEmpty(mediaList)) {
            mediaList = new LinkedList<>();
        }
        // The contents are replaced in place. The view cache is cleared, so every position builds
        // a new view for its new media.
        mViewCache.clear();
        mediaList.clear();
        mediaList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View item = (View) super.instantiateItem(container, position);
        // Listeners are attached only to image pages (type 1), after the base class returns the
        // page view.
        if (mediaList.get(position).type == 1) {
            View imgView = item.findViewById(R.id.img_gif_fullscreen);
            imgView.setOnClickListener(this);
            ((PreviewPhotoView) item.findViewById(R.id.img_fullscreen)).setOnViewTapListener(this);
        }

        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public View createView(View item, int position) {
        CommentMediaVO commentMediaVO = mediaList.get(position);
        // Type 1 means image; every other value is treated as video.
        if (commentMediaVO.type == 1) {
            item = createImageView(position, commentMediaVO);
        } else {
            item = createVideoView(position, commentMediaVO);
        }

        return item;
    }

    private View createImageView(int position, CommentMediaVO commentMediaVO) {
        View view;
        PreviewFullScreenImageViewHolder holder;
        SoftReference<View> cache = mViewCache.get(position);
        // A missing entry or one the garbage collector cleared both lead to a fresh inflation and
        // a new holder.
        if (cache == null || cache.get() == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_img_fullscreen, null);
            holder = new PreviewFullScreenImageViewHolder(view, position, mShowBg, commentMediaVO);
            view.setTag(holder);
            cache = new SoftReference<>(view);
        } else {
            view = cache.get();
            holder = (PreviewFullScreenImageViewHolder) view.getTag();
        }
        // Image holders get the callback on every build, so a callback set later still reaches
        // reused image pages.
        holder.setPhotoLoadCallback(mPhotoLoadCallback);
        // Stored even on reuse, which simply writes back the same reference.
        mViewCache.put(position, cache);
        holder.renderUI(position);
        return view;
    }

    private View createVideoView(int position, CommentMediaVO commentMediaVO) {
        View view = null;
        PreviewFullScreenVideoViewHolder holder = null;
        SoftReference<View> cache = mViewCache.get(position);
        if (cache == null || cache.get() == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_comment_preview_big_video_player,
                    null);
            holder = new PreviewFullScreenVideoViewHolder(view, position, commentMediaVO, mContext);
            // Unlike images, a video holder gets the callback only here, so a reused video page
            // keeps the callback it was created with.
            holder.setPhotoLoadCallback(mPhotoLoadCallback);
            view.setTag(holder);
            cache = new SoftReference(view);
        } else {
            view = cache.get();
            holder = (PreviewFullScreenVideoViewHolder) view.getTag();
        }
        mViewCache.put(position, cache);
        holder.renderUI(position);
        return view;
    }

    @Override
    public int getCount() {
        // Guards a null list; an empty list gives zero pages.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primaryView = (View) object;
    }

    @Override
    public View getChildAt(int position) {
        // Returns null for a position that was never built or whose view has been collected.
        SoftReference<View> softReference = mViewCache.get(position);
        if (softReference == null) {
            return null;
        }
        View view = softReference.get();
        return view;
    }

    // Static join point used by the click tracking aspect
    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("SuccessiveMediaFullScreenPreviewAdapter.java", SuccessiveMediaFullScreenPreviewAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.image.preview.adapter.SuccessiveMediaFullScreenPreviewAdapter", "android.view.View", "v", "", "void"), 157);
    }
    @Override
    public void onClick(View v) {
        // Builds a join point with this adapter as both this and target and the clicked view as
        // argument, and reports it before zooming out.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart,this,this,v);
        StatisticsManager.getInstance().track(joinPoint);
        zoomOut();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        zoomOut();
    }

    private void zoomOut() {
        // Without a listener, clicks and taps do nothing beyond tracking.
        if (zoomOutCallback != null) {
            zoomOutCallback.onZoomOut();
        }
    }

    public void setZoomOutCallback(ZoomOutListener zoomOutCallback) {
        this.zoomOutCallback = zoomOutCallback;
    }

    public void setPhotoLoadCallback(PhotoLoadCallback photoLoadCallback) {
        this.mPhotoLoadCallback = photoLoadCallback;
    }
}
