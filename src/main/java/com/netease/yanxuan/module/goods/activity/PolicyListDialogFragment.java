/*
 * Shows a full-screen dialog that lists PolicyVO entries under a title. newInstance stores the
 * title and the list, as a JSON string, in the arguments. onCreate parses the list and loads both
 * animations, and onViewCreated binds the layout, adds one row per policy and starts the pop-in
 * animation. The cancel button, the background container and a released back key all lead to
 * closeDialog. A row with a link opens its URL through SchemeRouter and then notifies the optional
 * DismissListener. Every click is reported to ClickHookAspect through an AspectJ join point built
 * once in a static initializer.
 */
package com.netease.yanxuan.module.goods.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;
import com.netease.yanxuan.databinding.DialogGoodPoliciesBinding;
import com.netease.yanxuan.databinding.ItemGoodDetailPolicyDetailBinding;
import com.netease.talnolor.httptask.goods.PolicyVO;

import router.SchemeRouter;

import app.common.text.ComplexTextHelper;

import app.util3.CollectionUtils;

import app.ui.StatusBarUtil;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class PolicyListDialogFragment extends FullScreenSubDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {

    public DialogGoodPoliciesBinding binding;

    public Animation popInAnimation;
    public Animation popOutAnimation;

    /**
     * This is built once in the static block and shared by every instance to describe
     * onClick(View) for the click hook.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    public DismissListener dismissListener;
    public List<PolicyVO> policyList;

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * A null or empty list is not written to the arguments, so "policy_vo" is absent and no rows
     * are added later.
     */
    public static PolicyListDialogFragment newInstance(String title, List<PolicyVO> list) {
        Bundle bd = new Bundle();
        PolicyListDialogFragment fragment = new PolicyListDialogFragment();
        bd.putString("title", title);
        if (!CollectionUtils.isEmpty(list)) {
            bd.putString("policy_vo", JSON.toJSONString(list));
        }
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_good_policies, container, false);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = DialogGoodPoliciesBinding.bind(view);
        // The guard matters because policyList comes from the arguments and may hold nothing.
        if (!CollectionUtils.isEmpty(policyList)) {
            fillPolicyList(policyList);
        }

        binding.rvContainer.setOnClickListener(this);
        // The pop-in animation runs each time the view is created.
        binding.lvActivityEntrance.startAnimation(popInAnimation);
        binding.ibCommodityChooseCancel.setOnClickListener(this);

        binding.tvDes.setText(getArguments().getString("title"));
    }

    /**
     * Each row is inflated with parent so it gets matching layout params, but with attachToRoot
     * false. It is then added explicitly at the end of the loop, one child per policy in list
     * order.
     */
    public final void fillPolicyList(List<PolicyVO> policyList) {
        ViewGroup parent = binding.contentContainer;
        for (PolicyVO policyVO : policyList) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_good_detail_policy_detail, parent, false);
            ItemGoodDetailPolicyDetailBinding itemBinding = ItemGoodDetailPolicyDetailBinding.bind(view);
            // A non-null innerTitle wins over the plain title and is turned into styled text by
            // ComplexTextHelper.
            itemBinding.tvTitle.setText(policyVO.innerTitle != null
                    ? ComplexTextHelper.buildText(CollectionsKt.filterNotNull(Collections.singletonList(policyVO.innerTitle)))
                    : policyVO.title);
            // This reads back the text just set, so a title that comes out empty hides the title
            // row.
            itemBinding.tvTitle.setVisibility(TextUtils.isEmpty(itemBinding.tvTitle.getText()) ? View.GONE : View.VISIBLE);
            itemBinding.tvDesc.setText(policyVO.content);
            // This depends on the title visibility set above. A description under a visible title
            // uses gray_7f, and a description standing alone uses gray_33.
            itemBinding.tvDesc.setTextColor(ContextCompat.getColor(itemBinding.tvDesc.getContext(),
                    ViewKt.isVisible(itemBinding.tvTitle) ? R.color.gray_7f : R.color.gray_33));
            itemBinding.tvDesc.setVisibility(TextUtils.isEmpty(policyVO.content) ? View.GONE : View.VISIBLE);
            // The link row appears only for a non-empty url. Its label is policyVO.text followed
            // by " >".
            if (!TextUtils.isEmpty(policyVO.url)) {
                itemBinding.tvUrl.setText(policyVO.text + " >");
                // The lambda captures this iteration's policyVO, so each link opens its own URL.
                itemBinding.tvUrl.setOnClickListener(v -> onPolicyUrlClick(policyVO, v));
            } else {
                itemBinding.tvUrl.setVisibility(View.GONE);
            }
            parent.addView(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing happens in onCreate, so policyList is ready before onViewCreated reads it.
        policyList = JSON.parseArray(this.getArguments().getString("policy_vo"), PolicyVO.class);

        popOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_out);
        popInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Registering the key listener sends back-key events to onKey.
        dialog.setOnKeyListener(this);

        return dialog;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    static {
        initClickJoinPoint();
    }

    public static void initClickJoinPoint() {
        Factory factory = new Factory("PolicyListDialogFragment.java", PolicyListDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment", "android.view.View", "v", "", "void"), 142);
    }

    @Override
    public void onClick(View v) {
        // The join point is built and reported before the switch, so every click is passed to the
        // hook, including ids that do nothing.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.ib_commodity_choose_cancel:
            // Tapping the background container closes the dialog just as the cancel button does.
            case R.id.rv_container:
                closeDialog();

                break;
            default:
                break;
        }
    }

    public void closeDialog() {
        // If the pop-out animation has already started, the call returns without dismissing.
        if (popOutAnimation != null && popOutAnimation.hasStarted()) {
            return;
        }

        // dismissAllowingStateLoss does not throw when state has already been saved.
        this.dismissAllowingStateLoss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Only key-up closes the dialog and consumes the event. Back key-down falls
                // through to break and returns false.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    closeDialog();
                    return true;
                }
            }

            break;
            default:
                break;
        }
        return false;
    }

    /**
     * The dialog does not dismiss itself here; it opens the URL and leaves closing to the
     * DismissListener, if one is set.
     */
    private void onPolicyUrlClick(PolicyVO policyVO, View view) {
        SchemeRouter.open(getActivity(), policyVO.url);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
