/*
 * Marks the host as scrolling while a scroll with vertical movement is under way, then clears that
 * mark about 100 ms after the last scroll callback. Each onScrolled call cancels the pending
 * animator set, if there is one, and starts a new one whose short value animator waits 100 ms
 * before it starts. Only when no further callback arrives within that delay does the animator
 * start, and its start listener sets the state back to false. Both updates happen only when the
 * host is a NewCategoryActivity.
 */
package category2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.module.category.activity.NewCategoryActivity;

import festival.IconHost;

public class CategoryScrollListener implements HTBaseRecyclerView.OnScrollListener {

    public AnimatorSet animatorSet;
    public IconHost host;

    /**
     * Registering in the constructor is enough to attach the listener; a null host or any other
     * host type makes every state update below a no-op.
     */
    public CategoryScrollListener( HTRefreshRecyclerView recyclerView, IconHost host){
        this.host = host;
        recyclerView.addOnScrollListener( this );
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView , int newState ) {

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView , int dx , int dy ) {
        // A horizontal-only callback (dy == 0) does not set the flag, but it still restarts the
        // 100 ms timer below.
        if(dy != 0 && host instanceof NewCategoryActivity ){
            ((NewCategoryActivity) host).setScrollStateChange(true);
        }
        if ( animatorSet == null ) {
            ValueAnimator alphaOut = ValueAnimator.ofFloat( 1f , 0 );
            alphaOut.setDuration( 10 );
            animatorSet = new AnimatorSet();
            animatorSet.playSequentially( alphaOut );
            animatorSet.setStartDelay( 100 );
            animatorSet.start();
            // The listener is attached after start(), and the 100 ms start delay still holds the
            // child back long enough for its start to be seen.
            alphaOut.addListener( new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if(host instanceof NewCategoryActivity){
                        ((NewCategoryActivity)host).setScrollStateChange(false);
                    }
                }
            });


        } else {
            // Cancelling during the start delay stops the old child before it starts, so a flag
            // reset already queued never fires; fresh scrolling keeps pushing the reset back.
            animatorSet.cancel();
            ValueAnimator alphaOut = ValueAnimator.ofFloat( 1f , 0 );
            alphaOut.setDuration( 10 );

            animatorSet = new AnimatorSet();

            animatorSet.playSequentially( alphaOut );
            animatorSet.setStartDelay( 100 );
            animatorSet.start();
            alphaOut.addListener( new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if(host instanceof NewCategoryActivity){
                        ((NewCategoryActivity)host).setScrollStateChange(false);
                    }
                }
            });
        }
    }
}
