/*
 * Fills a RecyclerView with a short comment preview. setup stores a shortened list, sets a
 * vertical LinearLayoutManager and attaches a CommentAdapter, which reads the list through
 * getComments on every call. Each bound row opens the comment browse dialog from its content or
 * from the row itself, and reports a click. The first bind reports one show event and sets the
 * exposed flag, so later binds report nothing. The flag lives on this object rather than on the
 * adapter, so a later setup keeps it set unless setExposed(false) is called.
 */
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

@StabilityInferred(parameters = 0)
public final class CommentPreviewAbt {

    /**
     * Once true, no bind reports a show event again for this object.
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
        // An unchecked cast from the wildcard list; callers only read from the result.
        return (List<ItemCommentVO>) comments;
    }

    public final void setup(RecyclerView rv, List<? extends ItemCommentVO> _comments) {
        // 最多展示两条评论
        this.comments = z_2.A0(_comments, 2);
        LayoutInflater from = LayoutInflater.from(rv.getContext());
        setInflater(from);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(new CommentAdapter());
    }

    public final void setInflater(LayoutInflater layoutInflater) {
        this.inflater = layoutInflater;
    }

    public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            List<ItemCommentVO> comments = CommentPreviewAbt.this.getComments();
            // A null list gives zero rows rather than an exception.
            return comments == null ? 0 : comments.size();
        }

        /**
         * The dialog opens from the list entry at position, while tracking uses the comment passed in.
         * The position is reported 1-based, and context must be an Activity.
         */
        public final void openComment(int position, Context context, ItemCommentVO itemCommentVO) {
            List<ItemCommentVO> comments = CommentPreviewAbt.this.getComments();
            // get throws if position is beyond the list. A null entry opens no dialog, but the
            // click is still tracked.
            ItemCommentVO comment = comments == null ? null : comments.get(position);
            if (comment != null) {
                GoodsCommentBrowseDialog.show((Activity) context, comment.getItemId(), null, false, comment.getCommentId(), false);
            }
            // A null comment is tracked with item id 0 and type 0. For example, tapping the second
            // row reports position 2.
            TrackerUtils.trackCommentClick(position + 1, itemCommentVO == null ? 0L : itemCommentVO.getItemId(), itemCommentVO == null ? 0 : itemCommentVO.getType());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemCommentVO itemCommentVO;
            final CommentPreviewAbt commentPreviewAbt = CommentPreviewAbt.this;
            final CommentAdapter commentAdapter = this;
            List<ItemCommentVO> comments = CommentPreviewAbt.this.getComments();
            // Rows whose entry is null get no click listeners set here, but can still trigger the
            // show report below.
            if (comments != null && (itemCommentVO = comments.get(position)) != null) {
                ((GoodsDetailCommentPreviewView) holder.itemView).bind(itemCommentVO, view -> {
                    Context context = holder.itemView.getContext();
                    List<ItemCommentVO> comments2 = commentPreviewAbt.getComments();
                    // Both handlers keep the bound position but re-read the list at click time.
                    // They act on whatever comment sits at that index when tapped.
                    commentAdapter.openComment(position, context, comments2 == null ? null : comments2.get(position));
                });
                holder.itemView.setOnClickListener(view -> {
                    Context context = holder.itemView.getContext();
                    List<ItemCommentVO> comments2 = commentPreviewAbt.getComments();
                    commentAdapter.openComment(position, context, comments2 == null ? null : comments2.get(position));
                });
            }

            // Only the first row to bind is reported, usually position 0, which reports position
            // 1.
            if (!isExposed()) {
                int shownPosition = position + 1;
                List<ItemCommentVO> comments2 = CommentPreviewAbt.this.getComments();
                long itemId = 0L;
                if (comments2 != null) {
                    ItemCommentVO comment = comments2.get(position);
                    itemId = comment == null ? 0L : comment.getItemId();
                }
                List<ItemCommentVO> comments3 = CommentPreviewAbt.this.getComments();
                int commentType = 0;
                if (comments3 != null) {
                    ItemCommentVO comment = comments3.get(position);
                    if (comment != null) {
                        commentType = comment.getType();
                    }
                }
                TrackerUtils.trackCommentShow(shownPosition,itemId, commentType);
                CommentPreviewAbt.this.setExposed(true);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // The root of this layout must be a GoodsDetailCommentPreviewView, because
            // onBindViewHolder casts itemView to that type.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_comment_abt2_wrapper, parent, false);
            return new CommentPreviewAbt$CommentAdapter$onCreateViewHolder$1(inflate);
        }
    }
}
