package com.netease.yanxuan.module.synolor.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.talnolor.httptask.synolor.FindTagVO;
import com.netease.yanxuan.R;

import java.util.List;

import app.util.ResourceUtil;
import events.EventNotifier;
import router.SchemeRouter;

/**
 * The layer of tags over a look picture; it is scaled and restored together with the picture.
 * Each tag shows its goods name at its point on the picture and opens the goods when clicked.
 */
public class TagView extends FrameLayout {

    public static final String EVENT_TAG_CLICK = "single_look_tag";

    public EventNotifier itemListener;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemListener(EventNotifier listener) {
        itemListener = listener;
    }

    /**
     * Shows one label per tag at the tag's pointOnViewHolder; a click opens the tag's goods and
     * reports the goods id and the tag's index to the listener.
     */
    public void bindTags(final int position, List<FindTagVO> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
        for (int i = 0; i < tags.size(); i++) {
            final FindTagVO tag = tags.get(i);
            final int tagIndex = i;
            TextView label = new TextView(getContext());
            label.setText(tag.itemName);
            label.setTextColor(ResourceUtil.getColor(R.color.white));
            label.setBackgroundColor(0x99000000);
            label.setPadding(padding, padding, padding, padding);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            Point point = tag.pointOnViewHolder;
            if (point != null) {
                params.leftMargin = point.x;
                params.topMargin = point.y;
            }
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeRouter.open(getContext(), tag.schemeUrl);
                    if (itemListener != null) {
                        itemListener.onEventNotify(EVENT_TAG_CLICK, v, position, tag.itemId, tagIndex);
                    }
                }
            });
            addView(label, params);
        }
    }
}
