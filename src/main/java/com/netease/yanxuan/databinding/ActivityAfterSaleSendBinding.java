/*
 * Holds typed references to eighteen named views of the after-sale send layout under a FrameLayout
 * root: frames, linear containers, text views, one ScrollView and one YxTextView. inflate inflates
 * R.layout.activity_after_sale_send, adds it to a parent if asked, and passes the root to bind.
 * bind searches each id in a fixed order and returns an instance only when all are found;
 * otherwise it throws NullPointerException naming the first missing id. No field of a returned
 * instance is null, and no child is wrapped in a nested binding: every field is the view itself.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * 申请退款界面(寄件方选择界面)
 */
public final class ActivityAfterSaleSendBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming root to FrameLayout only after every child
     * lookup has succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flHeaderAfterSaleSend;

    @NonNull
    public final FrameLayout flRefundSubmit;

    @NonNull
    public final TextView leftBottomDesc;

    @NonNull
    public final TextView leftTopDesc;

    @NonNull
    public final LinearLayout llAfterSaleSend;

    @NonNull
    public final LinearLayout llProFreeSendback;

    @NonNull
    public final LinearLayout llProTips;

    /**
     * Declared as LinearLayout, like the field after it; bind assigns the found view straight to
     * this type, so a view of another class under this id fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rb1AfterSaleSend;

    @NonNull
    public final LinearLayout rb2AfterSaleSend;

    @NonNull
    public final TextView refundSubmit;

    @NonNull
    public final TextView rightBottomDesc;

    @NonNull
    public final TextView rightTopDesc;

    /**
     * The only ScrollView among the fields; bind looks it up below rootView like every other
     * child, not as the root.
     */
    @NonNull
    public final ScrollView svAfterSaleSend;

    @NonNull
    public final TextView tvNotSupportedAfterSaleSend;

    @NonNull
    public final TextView tvProFreeSendback;

    @NonNull
    public final TextView tvProMember;

    /**
     * The only field of the YxTextView type; a different view class under its id makes bind throw
     * ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final YxTextView tvRecommendAfterSaleSend;

    @NonNull
    public final TextView tvToOpenPro;

    /**
     * Private: instances come only from bind, which passes the eighteen views in field order, each
     * already checked as non-null.
     */
    private ActivityAfterSaleSendBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flHeaderAfterSaleSend, @NonNull FrameLayout flRefundSubmit,
            @NonNull TextView leftBottomDesc, @NonNull TextView leftTopDesc,
            @NonNull LinearLayout llAfterSaleSend, @NonNull LinearLayout llProFreeSendback,
            @NonNull LinearLayout llProTips, @NonNull LinearLayout rb1AfterSaleSend,
            @NonNull LinearLayout rb2AfterSaleSend, @NonNull TextView refundSubmit,
            @NonNull TextView rightBottomDesc, @NonNull TextView rightTopDesc,
            @NonNull ScrollView svAfterSaleSend, @NonNull TextView tvNotSupportedAfterSaleSend,
            @NonNull TextView tvProFreeSendback, @NonNull TextView tvProMember,
            @NonNull YxTextView tvRecommendAfterSaleSend, @NonNull TextView tvToOpenPro) {
        this.rootView = rootView;
        this.flHeaderAfterSaleSend = flHeaderAfterSaleSend;
        this.flRefundSubmit = flRefundSubmit;
        this.leftBottomDesc = leftBottomDesc;
        this.leftTopDesc = leftTopDesc;
        this.llAfterSaleSend = llAfterSaleSend;
        this.llProFreeSendback = llProFreeSendback;
        this.llProTips = llProTips;
        this.rb1AfterSaleSend = rb1AfterSaleSend;
        this.rb2AfterSaleSend = rb2AfterSaleSend;
        this.refundSubmit = refundSubmit;
        this.rightBottomDesc = rightBottomDesc;
        this.rightTopDesc = rightTopDesc;
        this.svAfterSaleSend = svAfterSaleSend;
        this.tvNotSupportedAfterSaleSend = tvNotSupportedAfterSaleSend;
        this.tvProFreeSendback = tvProFreeSendback;
        this.tvProMember = tvProMember;
        this.tvRecommendAfterSaleSend = tvRecommendAfterSaleSend;
        this.tvToOpenPro = tvToOpenPro;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAfterSaleSendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_ attributes are not turned into
        // LayoutParams; use the three-argument form when they are needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAfterSaleSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create matching LayoutParams, while false keeps the
        // return value the layout root, which bind needs.
        View root = inflater.inflate(R.layout.activity_after_sale_send, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAfterSaleSendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was missing.
        // Lookups run in the fields' alphabetical order, so when several ids are missing only the
        // first in that order is named.
        missingId: {
            id = R.id.fl_header_after_sale_send;
            // findChildViewById is generic and returns whatever view it finds; the assignment to
            // FrameLayout is where a wrong view class would throw ClassCastException.
            FrameLayout flHeaderAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (flHeaderAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.fl_refund_submit;
            FrameLayout flRefundSubmit = ViewBindings.findChildViewById(rootView, id);
            if (flRefundSubmit == null) {
                break missingId;
            }

            id = R.id.left_bottom_desc;
            TextView leftBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (leftBottomDesc == null) {
                break missingId;
            }

            id = R.id.left_top_desc;
            TextView leftTopDesc = ViewBindings.findChildViewById(rootView, id);
            if (leftTopDesc == null) {
                break missingId;
            }

            id = R.id.ll_after_sale_send;
            LinearLayout llAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (llAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.ll_pro_free_sendback;
            LinearLayout llProFreeSendback = ViewBindings.findChildViewById(rootView, id);
            if (llProFreeSendback == null) {
                break missingId;
            }

            id = R.id.ll_pro_tips;
            LinearLayout llProTips = ViewBindings.findChildViewById(rootView, id);
            if (llProTips == null) {
                break missingId;
            }

            id = R.id.rb1_after_sale_send;
            // Found as a plain LinearLayout; bind checks only that a view exists under the id, not
            // what it contains.
            LinearLayout rb1AfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (rb1AfterSaleSend == null) {
                break missingId;
            }

            id = R.id.rb2_after_sale_send;
            LinearLayout rb2AfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (rb2AfterSaleSend == null) {
                break missingId;
            }

            id = R.id.refund_submit;
            TextView refundSubmit = ViewBindings.findChildViewById(rootView, id);
            if (refundSubmit == null) {
                break missingId;
            }

            id = R.id.right_bottom_desc;
            TextView rightBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (rightBottomDesc == null) {
                break missingId;
            }

            id = R.id.right_top_desc;
            TextView rightTopDesc = ViewBindings.findChildViewById(rootView, id);
            if (rightTopDesc == null) {
                break missingId;
            }

            id = R.id.sv_after_sale_send;
            // A missing id here stops the lookups, so the ids after it are never checked in that
            // call.
            ScrollView svAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (svAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv_not_supported_after_sale_send;
            TextView tvNotSupportedAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tvNotSupportedAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv_pro_free_sendback;
            TextView tvProFreeSendback = ViewBindings.findChildViewById(rootView, id);
            if (tvProFreeSendback == null) {
                break missingId;
            }

            id = R.id.tv_pro_member;
            TextView tvProMember = ViewBindings.findChildViewById(rootView, id);
            if (tvProMember == null) {
                break missingId;
            }

            id = R.id.tv_recommend_after_sale_send;
            // The one lookup typed as YxTextView; if the layout puts another class under this id,
            // this assignment throws ClassCastException.
            YxTextView tvRecommendAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv_to_open_pro;
            TextView tvToOpenPro = ViewBindings.findChildViewById(rootView, id);
            if (tvToOpenPro == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the cast to FrameLayout throws
            // ClassCastException if the given root is another type.
            return new ActivityAfterSaleSendBinding((FrameLayout) rootView,
                    flHeaderAfterSaleSend, flRefundSubmit, leftBottomDesc, leftTopDesc,
                    llAfterSaleSend, llProFreeSendback, llProTips, rb1AfterSaleSend, rb2AfterSaleSend,
                    refundSubmit, rightBottomDesc, rightTopDesc, svAfterSaleSend,
                    tvNotSupportedAfterSaleSend, tvProFreeSendback, tvProMember,
                    tvRecommendAfterSaleSend, tvToOpenPro);
        }
        // id still holds the last id tried, the one whose lookup returned null, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
