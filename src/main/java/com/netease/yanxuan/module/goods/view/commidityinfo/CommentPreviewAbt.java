package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog;

import java.util.List;

import zt.z_2;

import tracker.TrackerUtils;

/**
 * Shows a short comment preview in a RecyclerView. The exposed flag lets the show event fire only
 * once until setExposed resets it.
 */
@StabilityInferred(parameters = 0)
public final class CommentPreviewAbt {

    /**
     * Set after the first bind reports exposure, so later binds and recycled holders don't report
     * again.
     */
    public boolean exposed;

    public final boolean isExposed() {
        return exposed;
    }

    public final void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public List<? extends ItemCommentVO> comments;

    public LayoutInflater inflater;

    public final List<ItemCommentVO> getComments() {
        // Unchecked cast. Callers only read from the list, and every element is an ItemCommentVO
        // or a subtype.
        return (List<ItemCommentVO>) comments;
    }

    public final void setup(RecyclerView rv, List<? extends ItemCommentVO> _comments) {
        // 最多展示两条评论
        this.comments = z_2.A0(_comments, 2);
        LayoutInflater from = LayoutInflater.from(rv.getContext());
        setInflater(from);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // A new adapter is created on each setup, after the comment list has been replaced, so the
        // count uses the new list.
        rv.setAdapter(new CommentAdapter());
    }

    public final void setInflater(LayoutInflater layoutInflater) {
        this.inflater = layoutInflater;
    }

    public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            List<ItemCommentVO> comments = CommentPreviewAbt.this.getComments();
            return comments == null ? 0 : comments.size();
        }

        /**
         * The dialog opens from the list entry at i, while tracking uses the comment passed in.
         * The position is reported 1-based, and context must be an Activity.
         */
        public final void openComment(int i, Context context, ItemCommentVO itemCommentVO) {
            List<ItemCommentVO> comments = CommentPreviewAbt.this.getComments();
            ItemCommentVO itemCommentVO2 = comments == null ? null : comments.get(i);
            if (itemCommentVO2 != null) {
                GoodsCommentBrowseDialog.show((Activity) context, itemCommentVO2.getItemId(), null, false, itemCommentVO2.getCommentId(), false);
            }
            TrackerUtils.trackCommentClick(i + 1, itemCommentVO == null ? 0L : itemCommentVO.getItemId(), itemCommentVO == null ? 0 : itemCommentVO.getType());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ItemCommentVO itemCommentVO;
            final CommentPreviewAbt commentPreviewAbt = CommentPreviewAbt.this;
            final CommentAdapter commentAdapter = this;
            List<ItemCommentVO> comments = CommentPreviewAbt.this.getComments();
            // A null entry gets no click handling.
            if (comments != null && (itemCommentVO = comments.get(i)) != null) {
                ((GoodsDetailCommentPreviewView) holder.itemView).bind(itemCommentVO, view -> {
                    Context context = holder.itemView.getContext();
                    List<ItemCommentVO> comments2 = commentPreviewAbt.getComments();
                    commentAdapter.openComment(i, context, comments2 == null ? null : comments2.get(i));
                });
                holder.itemView.setOnClickListener(view -> {
                    Context context = holder.itemView.getContext();
                    List<ItemCommentVO> comments2 = commentPreviewAbt.getComments();
                    commentAdapter.openComment(i, context, comments2 == null ? null : comments2.get(i));
                });
            }

            // Only the first bound item reports. For example, if position 1 binds first, one show
            // event goes out with position 2 and that comment's itemId and type.
            if (!isExposed()) {
                int i1 = i + 1;
                List<ItemCommentVO> comments2 = CommentPreviewAbt.this.getComments();
                // With no list or no comment, the event reports item id 0 and type 0.
                long j = 0L;
                if (comments2 != null) {
                    ItemCommentVO itemCommentVO2 = comments2.get(i);
                    j = itemCommentVO2 == null ? 0L : itemCommentVO2.getItemId();
                }
                List<ItemCommentVO> comments3 = CommentPreviewAbt.this.getComments();
                int i2 = 0;
                if (comments3 != null) {
                    ItemCommentVO itemCommentVO3 = comments3.get(i);
                    if (itemCommentVO3 != null) {
                        i2 = itemCommentVO3.getType();
                    }
                }
                TrackerUtils.trackCommentShow(i1,j, i2);
                CommentPreviewAbt.this.setExposed(true);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // The bind step casts itemView to GoodsDetailCommentPreviewView, so this layout's root
            // must be that view.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_comment_abt2_wrapper, parent, false);
            return new CommentPreviewAbt$CommentAdapter$onCreateViewHolder$1(inflate);
        }
    }
}
