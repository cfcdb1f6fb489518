/*
 * Hosts floating like icons. The constructor reads a default image and minimum and maximum
 * durations from XML attributes. init sizes a shared set of layout params from that image and
 * creates a LikeFloatView with the durations. addLikeIcon adds an ImageView, showing a randomly
 * chosen resource from resourceIds, through that LikeFloatView, which is also given this view's
 * size whenever it is measured or resized. resourceIds starts empty and must be filled through
 * addResourceIds first.
 */
package com.netease.yanxuan.module.live.widget.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;

import java.util.ArrayList;
import java.util.List;

import live2.LikeFloatView;

public class LiveLikeView extends RelativeLayout {
    public LikeFloatView animator;
    public RelativeLayout.LayoutParams layoutParams;
    public List<Integer> resourceIds;
    public final String logTag = LiveLikeView.class.getName();

    public LiveLikeView(Context context) {
        this(context, null);
    }

    public LiveLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.LiveLikeView);
        // A missing image attribute yields -1, which init replaces with live_like1; the durations
        // default to 1500 and 4500.
        int defaultImage = array.getResourceId(1, -1);
        int minTime = array.getInteger(2, 1500);
        int maxTime = array.getInteger(0, 4500);
        array.recycle();
        init(defaultImage, minTime, maxTime);
    }

    public final void init(int defaultImage, int minTime, int maxTime) {
        resourceIds = new ArrayList<>();
        if (defaultImage == -1) {
            Log.e(logTag, "please pass in the default image resource !");
            defaultImage = R.mipmap.live_like1;
        }

        // Only the image's intrinsic width and height are used, to size every icon and to set the
        // LikeFloatView origin.
        Drawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), defaultImage));
        int orgW = drawable.getIntrinsicWidth();
        int orgH = drawable.getIntrinsicHeight();

        layoutParams = new RelativeLayout.LayoutParams(orgW, orgH);
        // Icons start centred on the bottom edge, and every icon shares this one params object.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        animator = new LikeFloatView(minTime, maxTime);
        animator.setOrigin(orgW, orgH);
    }

    public void addResourceIds(List<Integer> array) {
        resourceIds.addAll(array);
    }

    public void addLikeIcon() {
        ImageView icon = new ImageView(this.getContext());
        // Picks a random index below resourceIds.size(); an empty list has no valid index, so
        // resources must be added before this is called.
        int position = Math.abs(animator.random.nextInt(resourceIds.size()));
        icon.setImageResource(resourceIds.get(position));
        animator.addLike(icon, this, layoutParams);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Passes the current width and height, as onSizeChanged does, so the LikeFloatView tracks
        // this view's bounds.
        animator.setSize(getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        animator.setSize(getWidth(), getHeight());
    }
}
