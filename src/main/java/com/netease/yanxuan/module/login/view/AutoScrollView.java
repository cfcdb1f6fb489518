/*
 * Runs an endless cross-fade slideshow of three pictures inside one image view. init loads a
 * random first picture, adds the view and calls startScroll. startScroll chains one page animation
 * per picture. Each page fades the view in, holds it, fades it out, and scales the whole container
 * from 0.9 to 1 over the same span. When a page ends, a different random picture is loaded while
 * the view is invisible. When a whole round ends, startScroll builds a new round unless
 * autoScrolling is true.
 */
package com.netease.yanxuan.module.login.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AutoScrollView extends FrameLayout {
    /**
     * Read once when the class loads and used as both width and height of each loaded picture.
     */
    public static final int scrollHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.first_display_login_auto_scroll_height);
    /**
     * Three fixed resource URIs; their count sets picCount and the number of pages in each round
     * of startScroll.
     */
    public static List<String> picUrls = new ArrayList<String>() {
        {
            add("res://com.netease.yanxuan/2131689924");
            add("res://com.netease.yanxuan/2131689925");
            add("res://com.netease.yanxuan/2131689926");
        }
    };

    public int picCount; //总图片数量
    public int currentPage = 0; //当前动画page number，每次动画结束后➕1
    public int currentPicIndex; //当前动画页index

    public boolean autoScrolling = false; //为true时不再重新开始滚动
    public Context context;
    public SimpleDraweeView picView;

    /**
     * Replaced by a new set on every startScroll call, so it always refers to the round now
     * playing.
     */
    public AnimatorSet scrollAnimator = null;
    public Random random = new Random();

    public AutoScrollView(Context context) {
        super(context, null);
        init(context);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Wraps the page number with modulo, e.g. with picCount 3, page 2 + 1 becomes 0. picCount must
     * be non-zero, which init ensures before startScroll first calls this.
     */
    private void setCurrentPage(int currentPage) {
        this.currentPage = (currentPage % picCount);
    }

    private String getCurrentPicPath() {
        // Draws 0–2 at random, then steps forward, wrapping past picCount, until the index differs
        // from the last one. For example, last 2 and draw 2 gives 3, which wraps to 0.
        int index = random.nextInt(3);
        while (index == currentPicIndex) {
            index++;
            if (index >= picCount) {
                index = index % picCount;
            }
        }
        // Stored so that the next call avoids repeating this picture.
        currentPicIndex = index;
        return picUrls.get(currentPicIndex);
    }

    /**
     * 缩放在0.9-->1的过程中发生变化
     */
    @NonNull
    public final AnimatorSet createScaleAnimator() {
        // Scales this container rather than the image view. The 4368 ms (1456 × 3) equals fade-in
        // plus hold plus fade-out, so scaling and fading end together.
        ValueAnimator scaleAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1f);
        scaleAnimatorX.setInterpolator(new LinearInterpolator());
        scaleAnimatorX.setDuration(1456 * 3);
        ValueAnimator scaleAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1f);
        scaleAnimatorY.setInterpolator(new LinearInterpolator());
        scaleAnimatorY.setDuration(1456 * 3);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY);
        return animatorSet;
    }

    /**
     * 一页的动画集合（即绘制新图片，并进行透明动画切换）
     */
    public final AnimatorSet createPageAnimator(final ImageView pageImageView) {

        ValueAnimator frontAnimator=createFadeInAnimator(pageImageView);
        ValueAnimator midAnimator=createHoldAnimator(pageImageView);
        ValueAnimator afterAnimator=createFadeOutAnimator(pageImageView);
        AnimatorSet scaleAnimator=createScaleAnimator();
        AnimatorSet oneImageAnimator=new AnimatorSet();
        // Plays 1456 ms fade-in, 1456 ms hold and 1456 ms fade-out back to back on the same view.
        oneImageAnimator.playSequentially(frontAnimator,midAnimator,afterAnimator);
        AnimatorSet together=new AnimatorSet();
        together.playTogether(oneImageAnimator,scaleAnimator);
        // Runs after both fading and scaling finish. At that point alpha is back to 0, so the
        // picture is swapped unseen and the next page fades it in.
        together.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setCurrentPage(getCurrentPage() + 1);
                loadPic(getCurrentPicPath(),picView);
            }
        });
        return together;
    }

    public final void startScroll() {
        //当前页码+1
        int length = picUrls.size();
        scrollAnimator = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        // Builds one page per URL. All pages drive the same picView, so they can only play one
        // after another. The page counter is advanced here as well.
        for (int i = 0; i < length; i++) {
            setCurrentPage(getCurrentPage() + 1);
            animators.add(createPageAnimator(picView));
        }
        scrollAnimator.playSequentially(animators);
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarting builds a fresh set with new animators, so the slideshow keeps looping
                // as long as autoScrolling stays false.
                if (!autoScrolling) {
                    startScroll();
                } else {
                    if (animation.isRunning()) {
                        scrollAnimator.end();
                    }
                }
            }
        });
        scrollAnimator.start();
    }

    /**
     * 透明度在0-->1的过程中发生变化
     */
    public final ValueAnimator createFadeInAnimator(ImageView pageImageView) {
        ValueAnimator inAnimator = ObjectAnimator.ofFloat(pageImageView, "alpha", 0f, 1f);
        inAnimator.setDuration(1456);
        inAnimator.setInterpolator(new LinearInterpolator());
        return inAnimator;
    }

    /**
     * 透明度在1-->0的过程中发生变化
     */
    public final ValueAnimator createFadeOutAnimator(ImageView pageImageView) {
        // 透明度在1-->0的过程中发生变化
        ValueAnimator outAnimator = ObjectAnimator.ofFloat(pageImageView, "alpha", 1f, 0f);
        outAnimator.setDuration(1456);
        outAnimator.setInterpolator(new LinearInterpolator());
        return outAnimator;
    }

    /**
     * 透明度在1-->1过程中不变化
     */
    public final ValueAnimator createHoldAnimator(ImageView pageImageView) {
        // Animates alpha from 1 to 1, which keeps the picture fully visible for 1456 ms between
        // the two fades.
        ValueAnimator holdAnimator = ObjectAnimator.ofFloat(pageImageView, "alpha", 1f, 1f);
        holdAnimator.setDuration(1456);
        holdAnimator.setInterpolator(new LinearInterpolator());
        return holdAnimator;
    }

    public final void init(Context context) {
        this.context = context;
        // Must be set before startScroll, because setCurrentPage divides by it.
        picCount = picUrls.size();

        picView = new SimpleDraweeView(context);
        picView.setScaleType(ImageView.ScaleType.MATRIX);
        // The random first index is what getCurrentPicPath later steers away from.
        currentPicIndex = random.nextInt(3);
        loadPic(picUrls.get(currentPicIndex), picView);
        addView(picView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Scrolling begins as soon as the view is constructed, with no separate start call.
        startScroll();
    }

    public final void loadPic(String url, SimpleDraweeView imageView) {
        // Requests a square scrollHeight by scrollHeight image with a corner radius of 0.
        ImageLoadHelper.loadRoundedUniform(imageView, url, scrollHeight, scrollHeight, 0.0F);
    }
}
