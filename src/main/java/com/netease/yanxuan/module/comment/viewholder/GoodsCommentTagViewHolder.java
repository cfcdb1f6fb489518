/*
 * Renders the comment tags as selectable TextViews inside a TagSpringView and reports the chosen
 * tag to the adapter's listener. TextViews are pooled: each refresh moves the attached views back
 * to a queue and reuses them before inflating new ones. The selected index starts from the model's
 * click item on the first bind and then follows user clicks. It also drives the negative-tag guide
 * text. Tag exposure is tracked once per holder.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.CommentTagModelWrapper;
import com.netease.talnolor.httptask.comment.CommentTagVO;
import com.netease.yanxuan.module.comment.model.CommentTagClickModel;
import com.netease.yanxuan.module.comment.model.EventTypeModel;
import com.netease.yanxuan.module.comment.view.TagSpringView;

import app.util.ResourceUtil;

import app.track.TrackEvents;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

@ViewHolderParams(params = GoodsCommentTagViewHolder.Params.class)
public class GoodsCommentTagViewHolder extends TRecycleViewHolder<CommentTagModelWrapper> implements View.OnClickListener {

    /**
     * Pool of detached tag views that getTextView draws from before it inflates a new one.
     */
    private Queue<TextView> mCachedTextViews = new LinkedList<>();
    /**
     * Views in tag order, so an index here matches the tag index stored in each view's tag.
     */
    private List<TextView> mAttachedTextview = new ArrayList<>();
    /**
     * -1 means no selection yet. refresh then takes the model's click item once.
     */
    private int mSelectedPos = -1;
    private TagSpringView mTagLayout;
    private CommentTagModelWrapper mModel;
    private TextView mNegCommentTv;
    /**
     * Set after the first full refresh, so later rebinds of this holder send no further exposure
     * events.
     */
    private boolean mHasReportedShown = false;

    public GoodsCommentTagViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    private TextView getTextView() {
        // An empty queue gives null from peek. A new view is then inflated with attachToRoot
        // false, so attaching is left to setChildViews.
        if (mCachedTextViews.peek() == null) {
            return (TextView) LayoutInflater.from(context).inflate(R.layout.textview_tag_comment_normal, mTagLayout, false);
        }
        return mCachedTextViews.poll();
    }

    private void recycleTextView() {
        for (int i = 0; i < mAttachedTextview.size(); i++) {
            TextView tv  = mAttachedTextview.get(i);
            // The views are queued for reuse and the attached list is emptied, so the next refresh
            // starts from an empty set.
            mTagLayout.removeView(tv);
            mCachedTextViews.add(tv);
        }
        mAttachedTextview.clear();
    }

    @Override
    public void inflate() {
        mTagLayout = view.findViewById(R.id.comment_tag_layout);
        mNegCommentTv = view.findViewById(R.id.comment_negative_tag_guide);
    }

    @Override
    public void onClick(View v) {
        // The tag holds the Integer index set in refresh.
        int pos = (Integer) v.getTag();
        // Clicking the already-selected tag does nothing and sends no event.
        if (pos == mSelectedPos) {
            return;
        }
        v.setSelected(true);
        // Clears the previous selection only when mSelectedPos is a valid index into the attached views.
        if (mSelectedPos >= 0 && mSelectedPos < mAttachedTextview.size()) {
            // The old view is deselected by index after the new one is selected, so exactly one
            // tag ends up highlighted.
            mAttachedTextview.get(mSelectedPos).setSelected(false);
        }
        mSelectedPos = pos;
        if (listener != null) {
            EventTypeModel eventTypeModel = new EventTypeModel();
            eventTypeModel.type = EventTypeModel.EventType.TAG;
            CommentTagClickModel clickModel = new CommentTagClickModel();
            // The event carries the CommentTagVO at the new index, wrapped in an EventTypeModel of
            // type TAG.
            clickModel.tagVO = mModel.getTagVOs().get(mSelectedPos);
            eventTypeModel.model = clickModel;
            listener.onEventNotify("onClick", v, getBindingAdapterPosition(), eventTypeModel);
        }

    }

    @Override
    public void refresh(ItemModel<CommentTagModelWrapper> model) {
        if (model == null || model.getDataModel() == null) {
            return;
        }
        mModel = model.getDataModel();
        // The model's click item is used only while nothing is selected. A rebind keeps the user's
        // last choice.
        if (mSelectedPos == -1) {
            mSelectedPos = mModel.getClickItem();
        }
        recycleTextView();
        List<CommentTagVO> VOs = mModel.getTagVOs();
        for (int i = 0; i < VOs.size(); i++) {
            TextView tv = getTextView();
            CommentTagVO vo = VOs.get(i);
            // Exposure is sent for every tag, but only during the first refresh of this holder.
            if(!mHasReportedShown) {
                TrackEvents.showCommentsTag(vo.name, mModel.getItemId(), vo.styleType);
            }
            // A style type matching none of the three branches leaves the background and text
            // color the reused view already had.
            if (vo.styleType == CommentTagVO.Mode.Normal.type) {
                tv.setBackgroundResource(R.drawable.selector_comment_normal_tag_item_bg);
                tv.setTextColor(ResourceUtil.getColorStateList2(R.color.selector_normal_comment_tag_text_bg));
            } else if (vo.styleType == CommentTagVO.Mode.Algorithm.type) {
                tv.setBackgroundResource(R.drawable.selector_comment_algorithm_tag_item_bg);
                tv.setTextColor(ResourceUtil.getColorStateList2(R.color.selector_algorithm_comment_tag_text_bg));
            } else if (vo.styleType == CommentTagVO.Mode.Negative.type) {
                tv.setBackgroundResource(R.drawable.selector_comment_normal_tag_item_bg);
                tv.setTextColor(ResourceUtil.getColorStateList2(R.color.selector_negative_comment_tag_text_bg));
            }
            // tag文案展示不同的处理
            String content = !TextUtils.isEmpty(vo.strCount) ?
                ResourceUtil.getFormattedString(R.string.gda_commodity_comment_tag, vo.name, vo.strCount) : vo.name;
            // Without strCount the bare name is shown. With it, the name and the count are both
            // put into the tag format string.
            tv.setText(content);
            tv.setOnClickListener(this);
            mAttachedTextview.add(tv);
            // Selection is set from mSelectedPos on every bind, which also clears any selection
            // left on a recycled view.
            tv.setSelected(i == mSelectedPos);
            tv.setTag(i);
        }

        // Set after the loop, so all tags of the first bind are reported before exposure stops.
        mHasReportedShown = true;
        updateNegGuide();

        // The attached list itself is handed over, and the layout receives the views in tag order.
        mTagLayout.setChildViews(mAttachedTextview);
    }

    private void updateNegGuide() {
        // The guide is hidden when mSelectedPos lies outside the tag list. It is shown only for a negative
        // tag with a non-empty notice.
        if (mSelectedPos < 0 || mSelectedPos >= mModel.getTagVOs().size()) {
            mNegCommentTv.setVisibility(View.GONE);
            return;
        }
        CommentTagVO vo = mModel.getTagVOs().get(mSelectedPos);
        // Two conditions must hold for the guide to show: the tag has the Negative style type and
        // its notice is non-empty.
        if (vo.styleType == CommentTagVO.Mode.Negative.type && !vo.notice.isEmpty()) {
            mNegCommentTv.setText(vo.notice);
            mNegCommentTv.setVisibility(View.VISIBLE);
        } else {
            mNegCommentTv.setVisibility(View.GONE);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public int resId() {
            return R.layout.item_goods_detail_comment_tag;
        }
    }
}
