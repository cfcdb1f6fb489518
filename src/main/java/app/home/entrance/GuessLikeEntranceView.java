/*
 * A floating bar that slides up from the bottom of a parent layout, at most three times a day, and
 * scrolls a list to a stored position when tapped. bind stores the item and position and arms the
 * bar only if today's count allows. show then increments the saved count, slides the view in over
 * 300 ms, and posts this object as a Runnable so that run fades the bar out five seconds later.
 * While the bar slides, its offset is pushed to the view model so other UI can move with it; a tap
 * or the end of the fade sets that offset back to 0. resetState is the shared return to hidden:
 * moved down by hiddenOffset, GONE, fully opaque, both flags cleared and the pending hide removed.
 */
package app.home.entrance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;
import com.netease.yanxuan.module.festival.icon.RITranslationVM;
import com.netease.talnolor.module.home.newrecommend.model.HomeRcmdFrequencyVO;

import activitydialog.EntranceHost;
import app.home.floater.HomeTracker;
import app.util.time.DateTimeUtils;
import app.util3.ResourceUtil;
import core.image.ImageLoader;

/**
 * Implements Runnable so the same instance can be posted to and removed from mainHandler as the
 * auto-hide callback.
 */
public class GuessLikeEntranceView implements View.OnClickListener, Runnable {

    /**
     * 点击之后事件监听
     */
    public interface EntranceActionListener {
        void onEntranceClick();
    }

    public View rootView;
    public TextView prefixText;
    public TextView nameText;
    public TextView subtitleText;
    public SimpleDraweeView goodsImage;
    public SimpleDraweeView arrowImage;
    /**
     * List position to scroll to on click; onClick skips the scroll when it is negative.
     */
    public int position;

    public ObjectAnimator showAnimator;
    /**
     * Set by bind only when the item is non-null and the daily limit allows; show does nothing
     * until it is true.
     */
    public boolean entranceActive;
    /**
     * True from show until resetState; it stops a second show call from counting again or posting
     * a second hide.
     */
    public boolean autoHideScheduled;
    public ObjectAnimator hideAnimator;
    public IndexFloatingLayerVO entranceData;
    public RecyclerView recyclerView;
    public EntranceActionListener listener;
    public Handler mainHandler;
    /**
     * Saved date and show count, shared by shouldShowToday and incrementCount.
     */
    public HomeRcmdFrequencyVO frequencyInfo;
    public RITranslationVM viewModel;

    /**
     * Distance in pixels the bar is moved down when hidden; also the start value of the slide-in.
     */
    public final int hiddenOffset;

    public GuessLikeEntranceView(ViewGroup parent, RITranslationVM viewModel, EntranceHost host) {
        mainHandler = new Handler(Looper.getMainLooper());
        hiddenOffset = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);

        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_suggest_rcmd_entrance, parent, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        // Full width with bottom gravity, so a translationY of hiddenOffset moves the bar down
        // from its resting place at the parent's bottom.
        parent.addView(rootView, lp);
        // resetState needs only rootView and mainHandler, and both exist at this point.
        resetState();

        prefixText = rootView.findViewById(R.id.tv_prefix);
        nameText = rootView.findViewById(R.id.tv_name);
        subtitleText = rootView.findViewById(R.id.tv_subtitle);
        goodsImage = rootView.findViewById(com.qiyukf.unicorn.R.id.sdv_goods);
        arrowImage = rootView.findViewById(R.id.sdv_arrow);

        loadArrowAnimation();

        int dp = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.radius_4dp);
        GenericDraweeHierarchy goodsHierarchy = goodsImage.getHierarchy();
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadii(dp, dp, dp, dp);
        goodsHierarchy.setRoundingParams(roundingParams);

        rootView.setOnClickListener(this);


        // A null host leaves the field null; otherwise the host's entrance view, if present, is
        // set back to an offset of 0.
        if (host != null) {
            this.host = host;
            if (host.getEntrance() != null) {
                host.getEntrance().setTranslationY(0);
            }
        }

        frequencyInfo = GlobalInfo.getGuessLikeFrequency();
        // With no saved record a new one is used; shouldShowToday resets any record whose date is
        // not today.
        if (frequencyInfo == null) {
            frequencyInfo = new HomeRcmdFrequencyVO();
        }

        this.viewModel = viewModel;
    }

    /**
     * Example: saved date is today with count 2 → true; count 3 → false. Any other date resets the
     * count to 0, saves the record and returns true. It does not count the show; incrementCount
     * does that.
     */
    public final boolean shouldShowToday() {
        String today = DateTimeUtils.getTodayDate();
        if (today.equals(frequencyInfo.date)) {
            // 超过设置次数，不再显示
            return frequencyInfo.count < 3;
        } else {
            frequencyInfo.date = today;
            frequencyInfo.count = 0;
            GlobalInfo.saveGuessLikeFrequency(frequencyInfo);
            return true;
        }
    }

    public EntranceHost host;

    /**
     * 从底部滑入显示，5 秒后自动隐藏
     */
    public void show() {
        // entranceActive comes from bind, and autoHideScheduled blocks repeat calls while the bar
        // is already up.
        if (!autoHideScheduled && entranceActive) {
            incrementCount();
            autoHideScheduled = true;
            rootView.setVisibility(View.VISIBLE);
            // run calls animateHide after 5000 ms unless resetState or onClick removes this
            // callback first.
            mainHandler.postDelayed(this, 5 * 1000L);
            if (showAnimator == null) {
                // Built once and reused; it moves translationY from hiddenOffset to 0.
                showAnimator = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_Y, hiddenOffset, 0);
                showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        if (viewModel != null) {
                            // value - hiddenOffset runs from 0 down to -hiddenOffset; for example,
                            // with hiddenOffset 210 the halfway value 105 sends -105, which is how
                            // far the bar has risen.
                            viewModel.getTranslationState().setValue((int) (value - hiddenOffset));
                        }
                    }
                });
                showAnimator.setDuration(300L);
            }
            showAnimator.start();
            // entranceData is read without a null check; entranceActive can only be true after
            // bind saw non-null data.
            HomeTracker.showLift(entranceData.itemId);
        }
    }

    public final void incrementCount() {
        frequencyInfo.count++;
        GlobalInfo.saveGuessLikeFrequency(frequencyInfo);
    }

    public boolean isShown() {
        return (rootView != null && rootView.getVisibility() == View.VISIBLE);
    }

    /**
     * 取消显示动画并重置状态
     */
    public void cancelAndReset() {
        // Only the slide-in is cancelled; a running fade continues, and its end listener calls
        // resetState again.
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        }
        resetState();
    }

    public void setListener(EntranceActionListener listener) {
        this.listener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        // Taps during the fade-out are ignored; the fade's end listener resets the bar.
        if (hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        mainHandler.removeCallbacks(this);
        resetState();//点击直接关闭入口
        //点击消失需要恢复引导条
        if (viewModel != null) {
            viewModel.getTranslationState().setValue(0);
        }
        // The scroll, the listener call and click tracking need a non-negative position and a set
        // RecyclerView; otherwise the tap only closes the bar.
        if (position >= 0 && recyclerView != null) {
            recyclerView.stopScroll();
            recyclerView.smoothScrollToPosition(position);
            if (listener != null) {
                listener.onEntranceClick();
            }
            if (entranceData != null) {
                HomeTracker.clickLift(entranceData.itemId);
            }
        }
    }

    public void bind(IndexFloatingLayerVO itemVO, int index) {
        // Assigned before the checks, so entranceData holds the new item even when the bar stays
        // inactive.
        entranceData = itemVO;
        resetState();
        // shouldShowToday can save a reset record as a side effect; a null item returns before it
        // is called.
        if (entranceData == null || !shouldShowToday()) {
            return;
        }
        entranceActive = true;
        entranceData = itemVO;
        int dp52 = ResourceUtil.getDimensionPixelSize2(R.dimen.size_52dp);
        ImageLoader.loadThumbnail(goodsImage, itemVO.picUrl, dp52, dp52);
        prefixText.setText(itemVO.title);
        nameText.setText(itemVO.itemDesc);
        subtitleText.setText(itemVO.subtitle);
        position = index;
    }

    public final void loadArrowAnimation() {
        int dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);
        // The listener starts the GIF animation as soon as the image is set, so the arrow plays
        // without further calls.
        ImageLoader.loadTransparent(arrowImage, "asset:///arrow_animation.gif", dp, dp, new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    animatable.start();
                }
            }
        });
    }

    @Override
    public void run() {
        // Runs on the main looper when the five-second post from show fires.
        animateHide();
    }

    public final void animateHide() {
        if (hideAnimator == null) {
            // Fades alpha to 0; resetState at the end restores alpha 1 with the view already GONE,
            // so the next show starts opaque.
            hideAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 1f, 0f);
            hideAnimator.setDuration(300L);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    resetState();
                    if (viewModel != null) {
                        viewModel.getTranslationState().setValue(0);
                    }
                }
            });
        }
        hideAnimator.start();
    }

    public final void resetState() {
        // The same offset the slide-in starts from, so a later show begins without a jump.
        rootView.setTranslationY(hiddenOffset);
        rootView.setVisibility(View.GONE);
        rootView.setAlpha(1f);
        entranceActive = false;
        autoHideScheduled = false;
        // Because this is done here, every reset, whether from bind, onClick or cancelAndReset,
        // also cancels a pending auto-hide.
        mainHandler.removeCallbacks(this);
    }
}
