/*
 * Share dialog that lays out the platform icons at screen width, slides them up from the bottom
 * when shown and down off screen when dismissed, then finishes the activity. createContentView
 * inflates the layout, and initView builds the icon views through ShareIconHelper after deciding
 * whether QR and command-code entries appear. refreshContent replaces the icon row with a command
 * view or a poster view through a view stub, depending on which model is present. Once
 * shareStarted is true, showing skips the animation and dismissing finishes the activity at once.
 * The animator collections are built on first use and then reused.
 */
package com.netease.talnolor.share.view;

import com.netease.yanxuan.common.talnolor.util.share.view.OneShareView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.model.ShareUrlParamsModel;
import com.netease.yxabstract.R;

import util.ScreenUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

public class CommonShareDialogFragment extends ShareDialogFragment {
    /**
     * Replaced in initView by the icons created there; their order sets the stagger of both the
     * enter and the exit animations.
     */
    public List<OneShareView> shareViews = new ArrayList<>();
    public View shareContainer;
    public ImageButton cancelButton;
    public View dialogView;

    /**
     * Keys run from 0 to n, where n is the number of share views and key n holds the cancel
     * button; both collections are filled once and reused afterwards.
     */
    public final SparseArray<ValueAnimator> showAnimators = new SparseArray<>();
    public final SparseArray<ValueAnimator> hideAnimators = new SparseArray<>();

    /**
     * Kept so that dismissView does not start a second exit animation while one is still running.
     */
    public Animator hideAnimator = null;
    public final ShareIconHelper shareViewBuilder = new ShareIconHelper();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        dialogView = inflater.inflate(R.layout.dialog_share_dynamic_layout, parent);
        initView(dialogView);

        // Clicks that reach the wrapper rather than a child view cancel the share through
        // onContainerClick.
        int width = ScreenUtils2.getScreenWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.addView(dialogView, params);
        linearLayout.setOnClickListener(CommonShareDialogFragment.this::onContainerClick);
        return linearLayout;
    }

    @Override
    public void refreshContent() {
        // The icon row is hidden first; the stub is replaced when inflated, so this expects to run
        // once per dialog view.
        dialogView.findViewById(R.id.layout_icons).setVisibility(View.GONE);
        ViewStub viewStub = (ViewStub) dialogView.findViewById(R.id.share_again_stub);

        // openAppModel takes precedence over imgParams; with neither set, only the icon row is
        // hidden.
        if (openAppModel != null) {
            viewStub.setLayoutResource(R.layout.stub_share_cmd);
            ShareCmdView shareCmdView = (ShareCmdView) viewStub.inflate();
            shareCmdView.setShareIconsClickListener(this);
        } else if (imgParams != null) {
            viewStub.setLayoutResource(R.layout.stub_share_poster);
            SharePosterView posterView = (SharePosterView) viewStub.inflate();
            posterView.setShareIconsClickListener(this);
            // The poster is shown only when the fetcher has a local cover file; its file URI is
            // the background and the raw path is passed alongside.
            String localPath = imgParams.getBmpFetcher().getFilePath(PlatformType.COVER);
            if (!TextUtils.isEmpty(localPath)) {
                String bgImg = Uri.fromFile(new File(localPath)).toString();
                posterView.showShare(bgImg, localPath, shareFrom, imgParams.copyTextGone);
            }
        }
    }

    @Override
    public void onDialogShown() {
        // After a share has started there is nothing to animate in.
        if (shareStarted) {
            return;
        }
        prepareEnterAnimators();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(CollectionUtils.toList(showAnimators));
        animatorSet.start();
    }

    @Override
    public void dismissView() {
        // A started share closes the activity at once, without an exit animation.
        if (shareStarted) {
            getActivity().finish();
        } else {
            prepareExitAnimators();
            // A new exit set is started only when none is running, so repeated dismiss calls do
            // not restart it.
            if (hideAnimator == null || !hideAnimator.isRunning()) {
                hideAnimator = new AnimatorSet();
                ArrayList animatorList = CollectionUtils.toList(hideAnimators);
                ((AnimatorSet) hideAnimator).playTogether(animatorList);
                hideAnimator.start();
            }
        }
    }

    public final void prepareEnterAnimators() {
        // Delays step by 20 ms per index: with three icons they are 0, 20 and 40, and the cancel
        // button gets 60 at key 3.
        if (showAnimators.size() == 0) {
            for (int index = 0; index < shareViews.size(); index++) {
                ValueAnimator mAnimator = createEnterAnimator(shareViews.get(index), index * 20);
                showAnimators.put(index, mAnimator);
            }
            ValueAnimator mAnimator = createEnterAnimator(cancelButton, showAnimators.size() * 20);
            showAnimators.put(showAnimators.size(), mAnimator);
        }
    }

    public final ValueAnimator createEnterAnimator(final View b, int delay) {
        // Each view starts shifted down by the container's measured height, so the container must
        // already be measured; the view becomes visible only when its own animation starts.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(b, "translationY", shareContainer.getMeasuredHeight(), 0f)
                .setDuration(280);
        mAnimator.setStartDelay(delay);
        mAnimator.setInterpolator(new OvershootInterpolator(0.5f));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each enter animation that finishes enables the cancel button.
                cancelButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                b.setVisibility(View.VISIBLE);
            }
        });
        return mAnimator;
    }

    public final ValueAnimator createExitAnimator(View b, int delay) {
        // Views move down by the full screen height, so they leave the screen wherever they start.
        ValueAnimator mAnimator = ObjectAnimator.ofFloat(b, "translationY", 0f, ScreenUtils2.getScreenHeight())
                .setDuration(280);
        mAnimator.setStartDelay(delay);
        mAnimator.setInterpolator(new AccelerateInterpolator());
        return mAnimator;
    }

    public final void prepareExitAnimators() {
        if (hideAnimators.size() == 0) {
            int circleEffectsCount = shareViews.size();
            for (int index = 0; index < circleEffectsCount; index++) {
                ValueAnimator mAnimator = createExitAnimator(shareViews.get(index), index * 20);
                hideAnimators.put(index, mAnimator);
            }

            // The cancel button is animated last with the longest delay, and since every exit
            // lasts 280 ms its end comes last; finishActivity therefore runs after every view has
            // left.
            ValueAnimator exitAnimator = createExitAnimator(cancelButton, hideAnimators.size() * 20);
            hideAnimators.put(hideAnimators.size(), exitAnimator);
            exitAnimator.setRepeatCount(0);
            exitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishActivity();
                }
            });
        }
    }

    public final void initView(View rootView) {
        shareContainer = rootView.findViewById(R.id.rlv_share_container);
        cancelButton = (ImageButton) rootView.findViewById(R.id.btn_cancel_share);
        cancelButton.setOnClickListener(this);
        RelativeLayout iconsParent = (RelativeLayout) rootView.findViewById(R.id.layout_icons);
        // Mini-program mode applies when a mini-app path is set; the command code is offered when
        // there is a command id or a positive huodongId or baseId.
        boolean isOpenMiniProgram = urlParams != null && !TextUtils.isEmpty(urlParams.getShareMiniAppPath());
        boolean isShareInviteCode = urlParams != null &&
                (!TextUtils.isEmpty(urlParams.getCmdId())
                        || urlParams.huodongId > 0 || urlParams.baseId > 0);
        // Both flags are set on toolsParams before it is passed to createIcons.
        toolsParams.setShowQrCode(isOldInviteQrShare());
        toolsParams.setShowCommandCode(isShareInviteCode);
        shareViews = shareViewBuilder.createIcons(getActivity(), iconsParent, isOpenMiniProgram, true,
                toolsParams, this);
    }

    /**
     * A tap on the wrapper cancels the share through the base class.
     */
    private void onContainerClick(View v) {
        cancelShare();
    }
}
