/*
 * Binds a list of comment media into a RecyclerView, using the image layout for view type 1 and
 * the video layout for any other type. Each item view is tagged with its bound position and uses
 * the adapter as its click listener. onClick reports the click to ClickHookAspect through a join
 * point prepared once, then passes the view, the whole list and the tapped position to the
 * ItemClickListener. Set the VideoPositionListener before holders are created, because each holder
 * receives it only at creation.
 */
package com.netease.yanxuan.module.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.yanxuan.module.comment.viewholder.CommentMediaViewHolder;

import app.comment.callback.ItemClickListener;
import app.comment.callback.VideoPositionListener;
import app.statistics.ClickHookAspect;
import util.collection.CollectionUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 商品点评图片&视频预览列表列表 adapter
 */
public class CommentBrowseMediaAdapter extends RecyclerView.Adapter<CommentMediaViewHolder> implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart = null;
    public List<CommentMediaVO> medias;
    public VideoPositionListener mediaCallback;
    public final LayoutInflater inflater;
    public ItemClickListener itemClickListener;

    static {
        // Runs once when the class loads, so clickStaticPart is ready before any click.
        initStaticJoinPoints();
    }

    public CommentBrowseMediaAdapter(Context context, List<CommentMediaVO> medias) {
        inflater = LayoutInflater.from(context);
        this.medias = medias;
    }

    // 为 onClick 的执行准备切面连接点
    public static void initStaticJoinPoints() {
        Factory factory = new Factory("CommentBrowseMediaAdapter.java", CommentBrowseMediaAdapter.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.comment.adapter.CommentBrowseMediaAdapter",
                        "android.view.View", "view", "", "void"), 72);
    }

    @Override
    public CommentMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A type of 1 gets the image layout; any other value, such as 2, gets the video layout.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_comment_media_image_list, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_comment_media_video_list, parent, false);
        }
        view.setOnClickListener(this);
        // Holders created after a later setMediaCallback call get the new listener, but existing
        // holders keep the one passed here.
        return new CommentMediaViewHolder(view, mediaCallback, viewType, this);
    }

    @Override
    public void onBindViewHolder(CommentMediaViewHolder holder, int position) {
        // onClick reads this tag as the item index, and rebinding refreshes it when the holder is
        // reused.
        holder.itemView.setTag(position);
        holder.renderItem(medias.get(position), position, medias.size());
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder never indexes into it.
        return medias == null ? 0 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list or an out-of-range position falls back to type 1 instead of throwing.
        if (CollectionUtils2.isCollectionEmpty(medias) || position >= medias.size()) {
            return 1;
        }
        CommentMediaVO media = medias.get(position);
        return media.type;
    }

    public void setMediaCallback(VideoPositionListener mediaCallback) {
        this.mediaCallback = mediaCallback;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onViewClick(joinPoint);
            // The cast assumes the Integer tag set in onBindViewHolder; an untagged view would
            // fail here.
            int tag = (int) v.getTag();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, medias, tag);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets any caught Throwable propagate unchanged without being
     * declared or wrapped.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
