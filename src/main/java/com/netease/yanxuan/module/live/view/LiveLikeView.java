/*
 * A container that plays floating "like" animations: each addLikeView call picks a random image
 * from the list and hands a new ImageView to LikeAnimator, which places it in this layout. The
 * constructor reads a default image and duration bounds from XML attributes; the default image
 * fixes the size of every like view and the layout params they all share. The container's size is
 * pushed to the animator on measure and on size change, so it knows the area the likes move in.
 */
package com.netease.yanxuan.module.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.live.anim.LikeAnimator;

import java.util.ArrayList;
import java.util.List;

public class LiveLikeView extends RelativeLayout {

    private final String TAG = LiveLikeView.class.getName();
    private List<Integer> likeImages;

    private LikeAnimator likeAnimator;
    private RelativeLayout.LayoutParams likeLayoutParams;

    public LiveLikeView(Context context) {
        this(context, null);
    }

    public LiveLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LiveLikeView);
        // Attributes are read by index; -1 marks no default image, and the durations default to
        // 1500 and 4500.
        int defImageResource = ta.getResourceId(1, -1); //默认图片
        int minDuration = ta.getInteger(2, 1500); //动画最小时间
        int maxDuration = ta.getInteger(0, 4500); //动画最大时间
        ta.recycle();
        initLikes(defImageResource, minDuration, maxDuration);
    }

    /**
     * 初始化本地表情包
     */
    private void initLikes(int defImageResource, int minDuration, int maxDuration) {
        likeImages = new ArrayList<>();
        //添加图片
        if (defImageResource == -1) {
            // Without a configured image, live_like1 is used for sizing and an error is logged.
            defImageResource = R.mipmap.live_like1;
            Log.e(TAG, "please pass in the default image resource !");
        }
        // The default image is decoded only to get its size; it is not added to likeImages, which
        // stays empty until addLikeImages is called.
        BitmapDrawable likeDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), defImageResource));
        int imageWidth = likeDrawable.getIntrinsicWidth(); //图片宽
        int imageHeight = likeDrawable.getIntrinsicHeight(); //图片高

        // One params object, bottom-centred at the default image's size, is reused for every like
        // view.
        likeLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        likeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        likeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        likeAnimator = new LikeAnimator(minDuration, maxDuration);
        likeAnimator.setImageSize(imageWidth, imageHeight);
    }

    /**
     * 外部添加表情包
     */
    public void addLikeImages(List<Integer> likes) {
        // Appends, so duplicate resource ids raise how often that image is picked.
        likeImages.addAll(likes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取控件最新宽高
        likeAnimator.setContainerSize(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after layout assigns the new size, so the animator gets the current dimensions
        // rather than the previous layout's values seen during onMeasure.
        likeAnimator.setContainerSize(getWidth(), getHeight());
    }

    public void addLikeView() {
        ImageView likeImage = new ImageView(getContext());

        // nextInt(n) returns 0 to n-1; with an empty list it throws, so addLikeImages must supply
        // at least one image first.
        int pos = Math.abs(likeAnimator.random.nextInt(likeImages.size()));

        likeImage.setImageResource(likeImages.get(pos));
        likeAnimator.addToContainer(likeImage, this, likeLayoutParams);
    }
}
