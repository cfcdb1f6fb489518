/*
 * Lays out comment media thumbnails in a square grid with a fixed number of columns, with a video
 * container placed only at index 0 when the first media entry has type 2. setMediaList first calls
 * syncChildViews to add or remove child layouts until their count matches the list. setMedia then
 * binds each child to the entry at the same index, deferred with post until onMeasure has computed
 * itemSize. Removed children go into two static queues of weak references shared by all instances,
 * and later lookups take from those queues before building new layouts. Clicks are first reported
 * to click tracking, then forwarded with the child's index to the registered listener.
 */
package com.netease.yanxuan.module.comment.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.yanxuan.module.image.preview.util.WebFrescoNetworkFetcher;
import com.netease.yanxuan.module.video.core.YXVideoView;

import app.comment.CommentTracker;
import app.imagepipeline.ImageLoadListener;
import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageSize;
import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;
import aspect.JoinPointFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class CommentMediaRecyclerLayout extends ViewGroup implements View.OnClickListener {
    /**
     * These queues are shared across instances. Entries are weak references, so the system can
     * reclaim layouts that no grid still holds, and pollCachedLayout skips any reference that has
     * been cleared.
     */
    public static Queue<WeakReference<Comment2dpRoundLayout>> imageLayoutCache;
    public static Queue<WeakReference<Comment2dpRoundLayout>> videoLayoutCache;
    /**
     * Built once in the static initializer and passed, together with each click, to
     * ClickHookAspect.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    public int measuredWidth;
    public int measuredHeight;
    /**
     * Gap in pixels between neighbouring cells, used both across and down.
     */
    public int spacing;
    public int columnCount = 3;
    /**
     * Side length of each square cell. It stays 0 until the first onMeasure, and setMediaList
     * checks for that 0 to decide whether to defer binding.
     */
    public int itemSize;
    public Drawable placeholderDrawable;
    public List<CommentMediaVO> mediaList = new ArrayList<>();
    /**
     * Receives the clicked child, its index and the matching media entry; when it is null, clicks
     * are not forwarded.
     */
    public CommentMediaItemClickListener onItemClickListener;

    static {
        initJoinPoints();
    }

    public CommentMediaRecyclerLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommentMediaRecyclerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentMediaRecyclerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommentMediaRecyclerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCaches();

    }

    private Comment2dpRoundLayout getCachedImageLayout() {
        Comment2dpRoundLayout root = pollCachedLayout(imageLayoutCache);
        if (root == null) {
            // New image items are inflated from the item layout. The 0x0 params are only a
            // starting value: onMeasure measures each child at exactly itemSize and onLayout
            // rewrites the width and height.
            root = (Comment2dpRoundLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_comment_media_image_list, null);
            root.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        }
        return root;
    }

    private Comment2dpRoundLayout getCachedVideoView() {
        Comment2dpRoundLayout root = pollCachedLayout(videoLayoutCache);
        if (root == null) {
            // A fresh video item is a rounded container whose only child is a YXVideoView filling
            // it, driven by a thumbnail preview controller. getVideoView and setMedia rely on the
            // player being child 0.
            root = new Comment2dpRoundLayout(getContext());
            YXVideoView videoView = new YXVideoView(getContext());
            videoView.setCoverScaleType(1);
            videoView.setController(new CommentThumbnailVideoPreviewController(getContext()));
            videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(videoView);
        }
        return root;
    }

    /**
     * 适配View
     */
    public final void syncChildViews() {
        //检查视频
        ViewGroup videoLayout = ((ViewGroup) getChildAt(0));
        // Only a video container has a YXVideoView as its first child, so this detects a video
        // item left at index 0 by an earlier list. It is always removed here, so the video slot is
        // rebuilt to match the new list.
        if (videoLayout != null && videoLayout.getChildAt(0) instanceof YXVideoView) {
            //先回收已有的视频item
            recycleVideoView(0);
        }
        // When the new list starts with a type 2 entry, a video container is inserted at index 0
        // ahead of the image items, so child indices keep matching list indices.
        if (mediaList != null && mediaList.size() > 0 && mediaList.get(0).type == 2) {
            //列表中有视频，添加一个视频item
            addView(getCachedVideoView(), 0);
        }
        int childCount = getChildCount();
        int mediaSize = mediaList == null ? 0 : mediaList.size();
        // Example: with three old image children and a new list of one video plus four images, the
        // video is inserted (4 children) and one image item is appended, giving 5.
        if (mediaSize > childCount) {
            //添加图片item
            for (int i = 0; i < mediaSize - childCount; i++) {
                addView(getCachedImageLayout());
            }
        } else {
            //减少图片item
            int diff = childCount - mediaSize;
            for (int i = 0; i < diff; i++) {
                // Removal runs from the last child backwards so that earlier indices stay valid;
                // for example, 5 children and 2 entries remove indices 4, 3 and 2.
                recycleImageView(childCount - 1 - i);
            }
        }
    }

    /**
     * Polls until it finds a layout that has not been collected, dropping cleared references along
     * the way. It returns null when the queue runs out, which makes the caller build a new layout.
     */
    public final Comment2dpRoundLayout pollCachedLayout(Queue<WeakReference<Comment2dpRoundLayout>> cache) {
        while (!cache.isEmpty()) {
            WeakReference<Comment2dpRoundLayout> ref = cache.poll();
            if (ref.get() != null) {
                return ref.get();
            }
        }
        return null;
    }

    /**
     * Only the first entry is checked, matching syncChildViews, which places a video item only at
     * index 0.
     */
    public boolean hasVideo() {
        return mediaList != null && mediaList.size() > 0 && mediaList.get(0).type == 2;
    }

    /**
     * The queues are created once per process, on the first construction of any instance; the
     * placeholder drawable is loaded per instance.
     */
    public final void initCaches() {
        if (imageLayoutCache == null) {
            imageLayoutCache = new LinkedList<>();
            videoLayoutCache = new LinkedList<>();
        }
        if (placeholderDrawable == null) {
            placeholderDrawable = getResources().getDrawable(R.mipmap.all_water_mark_least_solid_ic, null);
        }
    }

    /**
     * The child is queued before removeViewAt so that later getCachedImageLayout calls can reuse
     * it; recycleVideoView does the same with the video queue.
     */
    public final void recycleImageView(int index) {
        Comment2dpRoundLayout item = (Comment2dpRoundLayout) getChildAt(index);
        imageLayoutCache.add(new WeakReference<>(item));
        removeViewAt(index);
    }

    public final void recycleVideoView(int index) {
        Comment2dpRoundLayout item = (Comment2dpRoundLayout) getChildAt(index);
        videoLayoutCache.add(new WeakReference<>(item));
        removeViewAt(index);
    }

    public String getVideoUrl() {
        if (hasVideo()) {
            return mediaList.get(0).url;
        } else {
            return null;
        }
    }

    /**
     * Valid only after syncChildViews has run for the current list, since it assumes child 0 is
     * the video container.
     */
    public YXVideoView getVideoView() {
        if (hasVideo()) {
            return (YXVideoView) ((ViewGroup) getChildAt(0)).getChildAt(0);
        } else {
            return null;
        }
    }

    public void setMediaList(List<CommentMediaVO> mediaList) {
        this.mediaList = mediaList;
        syncChildViews();
        // Before the first measure, itemSize is 0 and bindImage would store a thumbnail URL built
        // for a 0x0 cell on the media entry. Posting waits until after the layout pass has sized
        // the cells.
        if (itemSize == 0) {
            //View输出之前无法获取宽高
            post(this::setMedia);
        } else {
            setMedia();
        }
    }

    public final void bindImage(final SimpleDraweeView draweeView, final CommentMediaVO media) {
        // The thumbnail URL is computed once per media entry at the current itemSize and stored on
        // that entry, so rebinding the same entry reuses it even if the cell size changes later.
        if (media.thumbNosUrl == null) {
            String resultUrl = UrlGenerator.thumbnailUrlX(media.url, itemSize, itemSize, 75);
            media.thumbNosUrl = resultUrl;
        }
        ImageLoader2.with(draweeView.getContext()).placeholder(placeholderDrawable).load(media.thumbNosUrl).listener(new ImageLoadListener() {
            @Override
            public void onStart(long imageTag) {
            }

            @Override
            public void onSuccess(long imageTag, ImageSize imageSize, Animatable animation) {
                media.setLocalImageInfo(imageSize);
            }

            @Override
            public void onFailure(long imageTag, Throwable throwable) {
                // 图片404时上报一次
                if (throwable instanceof WebFrescoNetworkFetcher.HttpCode404Exception && !media.shouldIgnoreShow()) {
                    CommentTracker.showCommentImageError(media.url, media.getCommentId(), media.getItemId(), media.getCommentType());
                    media.markShowInvoked();
                }
            }
        }).into(draweeView);
    }

    public final void bindVideo(final YXVideoView videoView, CommentMediaVO media) {
        // For a video, the cover thumbnail comes from a frame image URL, falling back to the video
        // URL with a fixed query appended. Because thumbNosUrl is then set, bindImage skips its
        // own URL step and loads that frame into the player's cover view.
        if (media.thumbNosUrl == null) {
            if (TextUtils.isEmpty(media.videoFramePicUrl) && !TextUtils.isEmpty(media.url)) {
                media.videoFramePicUrl = media.url + "?vframe&offset=0&type=jpg";
            }
            String resultUrl = UrlGenerator.thumbnailUrlX(media.videoFramePicUrl, itemSize, itemSize, 75);
            media.thumbNosUrl = resultUrl;
        }
        bindImage(videoView.getCoverView(), media);
    }

    @Override
    public void onClick(View v) {
        // Every click is passed to ClickHookAspect with the static part from initJoinPoints, even
        // when no listener is set.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (onItemClickListener != null) {
            // The tag is the child index set by setMedia, so it indexes mediaList directly.
            int position = (int) v.getTag();
            onItemClickListener.onItemClick(v, position, mediaList.get(position));
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // The row count rounds up: 7 children in 3 columns give 2 full rows plus one row holding 1
        // item, so 3 rows.
        int lastLineNodes = childCount % columnCount;
        int line = childCount / columnCount;
        if (lastLineNodes > 0) {
            line += 1;
        }
        for (int i = 0; i < line; ++i) {
            for (int j = 0; j < columnCount; ++j) {
                // The last row may be partial, so layout stops as soon as the index reaches the
                // child count.
                if (i * columnCount + j == getChildCount()) {
                    return;
                }
                View item = getChildAt(i * columnCount + j);
                ViewGroup.LayoutParams params = item.getLayoutParams();
                params.width = params.height = itemSize;
                // Cells are placed from this view's own origin. With itemSize 100 and spacing 8,
                // the child at row 1, column 1 spans (108,108) to (208,208).
                int x = j * (itemSize + spacing);
                int y = i * (itemSize + spacing);
                item.layout(x, y, x + itemSize, y + itemSize);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int nodeCount = mediaList == null ? 0 : mediaList.size();
        // The spec size is used whatever its mode, and it is split into columnCount cells and
        // columnCount-1 gaps using integer division. For example, width 324 with spacing 12 gives
        // (324-24)/3 = 100, and any leftover pixels stay at the right edge.
        itemSize = (measuredWidth - (columnCount - 1) * spacing) / columnCount;
        if (nodeCount == 0) {
            setMeasuredDimension(measuredWidth, 0);
        } else {
            int lastLineNodes = nodeCount % columnCount;
            int line = nodeCount / columnCount;
            if (lastLineNodes > 0) {
                line += 1;
            }
            // Five entries in 3 columns need 2 rows, so with the sizes above the height is 100*2 +
            // 12 = 212.
            measuredHeight = itemSize * line + spacing * (line - 1);
            setMeasuredDimension(measuredWidth, measuredHeight);
            //重新设定子元素的宽高
            int itemOuterSize = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
            // Children are measured as exact squares of itemSize. This loop counts list entries,
            // so it relies on syncChildViews having made the child count equal to the list size.
            for (int i = 0; i < nodeCount; ++i) {
                View item = getChildAt(i);
                item.measure(itemOuterSize, itemOuterSize);
            }
        }
    }

    public void setMedia() {
        for (int i = 0; i < getChildCount(); ++i) {
            View item = getChildAt(i);
            item.setTag(i);
            item.setOnClickListener(this);
            CommentMediaVO mediaVO = mediaList.get(i);
            // Type 1 entries are images, bound through the item layout's preview view. Any other
            // type is treated as video, with the YXVideoView as the container's first child.
            if (mediaVO.type == 1) {
                bindImage((SimpleDraweeView) item.findViewById(R.id.comment_media_image_preview), mediaVO);
            } else {
                bindVideo((YXVideoView) ((ViewGroup) item).getChildAt(0), mediaVO);
            }
        }
    }

    // 点击埋点的切点信息
    public static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("CommentMediaRecyclerLayout.java", CommentMediaRecyclerLayout.class);
        onClickStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.netease.yanxuan.module.comment.view.CommentMediaRecyclerLayout",
                        "android.view.View", "v", "", "void"), 309);
    }

    public int getColumn() {
        return columnCount;
    }

    public void setColumn(int column) {
        // Non-positive counts are ignored, so the division and modulo by columnCount in onMeasure
        // and onLayout never see zero.
        if (column > 0) {
            columnCount = column;
        }
    }

    public void setOnCommentMediaItemClickListener(CommentMediaItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public interface CommentMediaItemClickListener {
        void onItemClick(View view, int position, CommentMediaVO media);
    }

}
