/*
 * Shows the extracted video frames as a strip of image cells of one fixed width, one cell per
 * VideoEditInfo in the order the frames arrive. Frames are appended one at a time through
 * addVideoEditInfo, and each append tells the RecyclerView about that single insert, so only the
 * new cell is created and bound. onBindViewHolder then loads the frame's image file into its cell.
 */
package com.netease.yanxuan.module.image.video.edittool;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video editor's frame strip: one cell of the given width per extracted frame, in the order
 * the frames arrive.
 */
public class VideoEditAdapter extends RecyclerView.Adapter<VideoEditAdapter.FrameViewHolder> {

    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView frameView;

        public FrameViewHolder(SimpleDraweeView frameView) {
            super(frameView);
            this.frameView = frameView;
        }
    }

    private final Context context;
    private final int itemWidth;
    /**
     * Kept in insertion order, so a frame's index in this list is its adapter position.
     */
    private final List<VideoEditInfo> frames = new ArrayList<>();

    public VideoEditAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    public void addVideoEditInfo(VideoEditInfo info) {
        frames.add(info);
        // The new frame is always last, so its position is size - 1: the third frame added goes to
        // position 2.
        notifyItemInserted(frames.size() - 1);
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleDraweeView frameView = new SimpleDraweeView(context);
        // Every cell gets the same width, itemWidth, and takes the full height of the strip.
        frameView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        frameView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return new FrameViewHolder(frameView);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        String path = frames.get(position).path;
        // A null path becomes a null Uri instead of reaching new File(null), which would throw.
        holder.frameView.setImageURI(path == null ? null : Uri.fromFile(new File(path)));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }
}
