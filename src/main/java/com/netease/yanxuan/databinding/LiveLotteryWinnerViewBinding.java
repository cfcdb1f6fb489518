/*
 * Binds the live_lottery_winner_view layout, a RelativeLayout root holding a LinearLayout and an
 * HTRefreshRecyclerView. recyclerView is a second name for that same list view. inflate builds the
 * tree and passes it to bind. bind checks the two children in order and builds the holder only
 * when both exist.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class LiveLotteryWinnerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final HTRefreshRecyclerView winnerRv;

    /** The same view as winnerRv. */
    @NonNull
    public final HTRefreshRecyclerView recyclerView;

    private LiveLotteryWinnerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout titleLayout, @NonNull HTRefreshRecyclerView winnerRv) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.winnerRv = winnerRv;
        // Both names hold one reference, so state set through either is seen through the other.
        this.recyclerView = winnerRv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLotteryWinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLotteryWinnerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params while attach stays false, so the inflated root is returned
        // and attachment happens below.
        View root = inflater.inflate(R.layout.live_lottery_winner_view, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLotteryWinnerViewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // If title_layout is missing, the check stops there and reports it even when winner_rv is
        // missing too.
        missingId: {
            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.winner_rv;
            HTRefreshRecyclerView winnerRv = ViewBindings.findChildViewById(rootView, id);
            if (winnerRv == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException.
            return new LiveLotteryWinnerViewBinding((RelativeLayout) rootView, titleLayout, winnerRv);
        }
        // Turns the id left by the break into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
