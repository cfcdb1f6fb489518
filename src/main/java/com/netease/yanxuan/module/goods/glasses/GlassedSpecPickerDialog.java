/*
 * Bottom panel dialog that lists the values of one CommonKeyValueListVO and reports the one the
 * user taps. newInstance stores the list in the arguments, onCreate builds the presenter, and
 * onCreateDialog routes key events to it. onViewCreated finds the views and calls
 * presenter.initAdapter, which sets the adapter, reads the list back, fills the rows, scrolls to
 * the current value and slides the panel in. Taps come back through pickSpec, which notifies the
 * SpecSelectListener and slides the panel out. The dialog is dismissed only when that hide
 * animation ends.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueListVO;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueVO;

import app.util.ResourceUtil;

public class GlassedSpecPickerDialog extends FullScreenSubDialogFragment {

    public CommonKeyValueListVO keyValueList;
    public GlassedSpecPickerPresenter presenter;
    public RecyclerView recyclerView;
    public View container;
    public TextView titleText;

    public SpecSelectListener selectListener;
    public AnimatorSet showAnimator;
    public Animator hideAnimator;

    public static interface SpecSelectListener {

        /**
         * 选择回调
         */
        void onSpecSelected(CommonKeyValueVO keyValue);
    }

    /** 构造参数CommonKeyValueListVO */
    public static GlassedSpecPickerDialog newInstance(CommonKeyValueListVO keyValueList) {
        GlassedSpecPickerDialog dialog = new GlassedSpecPickerDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("pick_list", keyValueList);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Ignored while either animation is running.
     */
    public void showPanel() {
        if (isAnimating()) {
            return;
        }

        // The container is measured with unspecified bounds so its full height is known even
        // before layout has run.
        int wms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(wms, hms);

        // Starts one full container height below its resting place and slides up to 0 over 300 ms.
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(container, "translationY", container.getMeasuredHeight(), 0);
        showAnim.setDuration(300);

        showAnimator = new AnimatorSet();
        showAnimator.play(showAnim);
        showAnimator.start();
    }

    public void hidePanel() {
        if (isAnimating()) {
            return;
        }

        // The reverse of showPanel: slides down from 0 by the container's measured height.
        hideAnimator = ObjectAnimator.ofFloat(container, "translationY", 0, container.getMeasuredHeight());
        hideAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismissing here, rather than when the hide starts, lets the slide-out finish
                // before the window goes. State loss is allowed so the dismissal does not throw if
                // the host has already saved its state.
                GlassedSpecPickerDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        hideAnimator.start();
    }

    /**
     * Both showPanel and hidePanel check this. As a result, a back press or outside tap during the
     * slide-in is dropped, and so is a second hide during the slide-out.
     */
    public final boolean isAnimating() {
        return (showAnimator != null && showAnimator.isRunning()) ||
                (hideAnimator != null && hideAnimator.isRunning());
    }

    public void pickSpec(CommonKeyValueVO keyValue) {
        if (selectListener != null) {
            // Tapping the value already held sends no callback, but the panel still closes.
            if (keyValueList.localCurrentValue == null
                    || keyValueList.localCurrentValue.value != keyValue.value) {
                selectListener.onSpecSelected(keyValue);
            }
        }

        hidePanel();
    }

    public void scrollToSelected(int position) {
        // For types 1 and 2 past the fourth row, the scroll targets three rows earlier so rows
        // ahead of the selection can show too. For example, position 10 scrolls to 7, while
        // position 3 scrolls to 3.
        boolean nearOrderBegin = (keyValueList.type == 1 || keyValueList.type == 2) && position > 3;
        recyclerView.scrollToPosition(nearOrderBegin ? (position - 3) : position);
    }

    public void setupAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // keyValueList is first set here, not in onCreate, so onViewCreated can only use it after
        // presenter.initAdapter has called this method.
        keyValueList = (CommonKeyValueListVO) getArguments().getSerializable("pick_list");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new GlassedSpecPickerPresenter(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(presenter);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_glasses_spec_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = view.findViewById(R.id.lv_contaner);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_spec_picker);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        presenter.initAdapter();

        titleText = (TextView) view.findViewById(R.id.tv_title);
        // Relies on keyValueList having been set by initAdapter just above. Moving this line
        // before that call would read a null list.
        titleText.setText(ResourceUtil.getString(R.string.please_select) + keyValueList.name);
        // Tapping the area above the panel slides it out through the presenter's onClick.
        view.findViewById(R.id.lv_top_container).setOnClickListener(presenter);
    }

    public void setSelectListener(SpecSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
