/*
 * Wraps the dialog_new_save_money_card_detention_dialog layout, whose root is a LinearLayout, and
 * holds one final field for each of 41 child views that carry an id. Both inflate overloads end in
 * bind. bind looks up every view in a fixed order and stops at the first id it cannot find. The
 * private constructor runs only after all 41 lookups succeed, so callers get either a fully
 * populated binding or a NullPointerException naming the missing id. The instance keeps no other
 * state and has no call-order rules beyond that.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.DashedLineView;

public final class DialogNewSaveMoneyCardDetentionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four container fields have different declared types, LinearLayout or FrameLayout. The
     * view in the layout under each id must be of that class, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout containerMonthCard;
    @NonNull
    public final LinearLayout containerNewSaveMoneyCard;
    @NonNull
    public final FrameLayout containerWelfareCard;
    /**
     * Declared as DashedLineView from the order form module, so the layout has to use that exact
     * view class, or a subclass of it, under the divider id.
     */
    @NonNull
    public final DashedLineView divider;
    /**
     * Typed as plain View, so any widget under margin_view is accepted and only View methods are
     * reachable without a cast.
     */
    @NonNull
    public final View marginView;
    @NonNull
    public final TextView monthCardDesc;
    @NonNull
    public final TextView monthCardOpenAndOrder;
    @NonNull
    public final TextView monthCardPayDirect;
    @NonNull
    public final TextView openNsmc;
    @NonNull
    public final TextView openNsmcNew;
    @NonNull
    public final TextView payDirect;
    @NonNull
    public final TextView payDirectNew;
    /**
     * The three numbered plus images are separate fields. Each maps to its own id, plus1, plus2 or
     * plus3, and nothing ties them together beyond their names.
     */
    @NonNull
    public final ImageView plus1;
    @NonNull
    public final ImageView plus2;
    @NonNull
    public final ImageView plus3;
    /**
     * The re fields come in sets of three, numbered 1 to 3. Each number is bound independently
     * from its own id, re_condition1 and so on, so removing one id from the layout breaks bind for
     * the whole dialog.
     */
    @NonNull
    public final TextView reCondition1;
    @NonNull
    public final TextView reCondition2;
    @NonNull
    public final TextView reCondition3;
    @NonNull
    public final LinearLayout reContainer;
    @NonNull
    public final TextView reValue1;
    @NonNull
    public final TextView reValue2;
    @NonNull
    public final TextView reValue3;
    /**
     * These fields come from ids red_1, red_2 and red_3. The underscore before the digit is
     * dropped in the field name, unlike re_condition1, where only the word boundary is folded.
     */
    @NonNull
    public final LinearLayout red1;
    @NonNull
    public final LinearLayout red2;
    @NonNull
    public final LinearLayout red3;
    @NonNull
    public final TextView redCondition1;
    @NonNull
    public final TextView redCondition2;
    @NonNull
    public final TextView redCondition3;
    @NonNull
    public final LinearLayout redContainer;
    @NonNull
    public final TextView redValue1;
    @NonNull
    public final TextView redValue2;
    @NonNull
    public final TextView redValue3;
    /**
     * rp1 to rp3 are LinearLayouts looked up from ids rp1, rp2 and rp3, with no underscore, so the
     * id and field names match exactly.
     */
    @NonNull
    public final LinearLayout rp1;
    @NonNull
    public final LinearLayout rp2;
    @NonNull
    public final LinearLayout rp3;
    @NonNull
    public final TextView tvOnlyNewDesc;
    @NonNull
    public final TextView tvSaleDesc;
    @NonNull
    public final TextView tvSaleDescWelfare;
    @NonNull
    public final TextView tvSaleGiftAmount;
    /**
     * Fresco's SimpleDraweeView, so images for this view are set through the Fresco drawee API and
     * not through ImageView calls.
     */
    @NonNull
    public final SimpleDraweeView welfareCardBg;

    /**
     * Most parameters share the type TextView or LinearLayout. Swapping two of them here, or in
     * the call inside bind, still compiles but wires a field to the wrong view, so keep both lists
     * in the same order.
     */
    private DialogNewSaveMoneyCardDetentionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomContainer, @NonNull LinearLayout containerMonthCard,
            @NonNull LinearLayout containerNewSaveMoneyCard, @NonNull FrameLayout containerWelfareCard,
            @NonNull DashedLineView divider, @NonNull View marginView, @NonNull TextView monthCardDesc,
            @NonNull TextView monthCardOpenAndOrder, @NonNull TextView monthCardPayDirect,
            @NonNull TextView openNsmc, @NonNull TextView openNsmcNew, @NonNull TextView payDirect,
            @NonNull TextView payDirectNew, @NonNull ImageView plus1, @NonNull ImageView plus2,
            @NonNull ImageView plus3, @NonNull TextView reCondition1, @NonNull TextView reCondition2,
            @NonNull TextView reCondition3, @NonNull LinearLayout reContainer, @NonNull TextView reValue1,
            @NonNull TextView reValue2, @NonNull TextView reValue3, @NonNull LinearLayout red1,
            @NonNull LinearLayout red2, @NonNull LinearLayout red3, @NonNull TextView redCondition1,
            @NonNull TextView redCondition2, @NonNull TextView redCondition3, @NonNull LinearLayout redContainer,
            @NonNull TextView redValue1, @NonNull TextView redValue2, @NonNull TextView redValue3,
            @NonNull LinearLayout rp1, @NonNull LinearLayout rp2, @NonNull LinearLayout rp3,
            @NonNull TextView tvOnlyNewDesc, @NonNull TextView tvSaleDesc, @NonNull TextView tvSaleDescWelfare,
            @NonNull TextView tvSaleGiftAmount, @NonNull SimpleDraweeView welfareCardBg) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.containerMonthCard = containerMonthCard;
        this.containerNewSaveMoneyCard = containerNewSaveMoneyCard;
        this.containerWelfareCard = containerWelfareCard;
        this.divider = divider;
        this.marginView = marginView;
        this.monthCardDesc = monthCardDesc;
        this.monthCardOpenAndOrder = monthCardOpenAndOrder;
        this.monthCardPayDirect = monthCardPayDirect;
        this.openNsmc = openNsmc;
        this.openNsmcNew = openNsmcNew;
        this.payDirect = payDirect;
        this.payDirectNew = payDirectNew;
        this.plus1 = plus1;
        this.plus2 = plus2;
        this.plus3 = plus3;
        this.reCondition1 = reCondition1;
        this.reCondition2 = reCondition2;
        this.reCondition3 = reCondition3;
        this.reContainer = reContainer;
        this.reValue1 = reValue1;
        this.reValue2 = reValue2;
        this.reValue3 = reValue3;
        this.red1 = red1;
        this.red2 = red2;
        this.red3 = red3;
        this.redCondition1 = redCondition1;
        this.redCondition2 = redCondition2;
        this.redCondition3 = redCondition3;
        this.redContainer = redContainer;
        this.redValue1 = redValue1;
        this.redValue2 = redValue2;
        this.redValue3 = redValue3;
        this.rp1 = rp1;
        this.rp2 = rp2;
        this.rp3 = rp3;
        this.tvOnlyNewDesc = tvOnlyNewDesc;
        this.tvSaleDesc = tvSaleDesc;
        this.tvSaleDescWelfare = tvSaleDescWelfare;
        this.tvSaleGiftAmount = tvSaleGiftAmount;
        this.welfareCardBg = welfareCardBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewSaveMoneyCardDetentionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewSaveMoneyCardDetentionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching makes the inflater use the parent to build the root's
        // layout params and return the layout root itself, rather than the parent.
        View root = inflater.inflate(R.layout.dialog_new_save_money_card_detention_dialog, parent, false);
        // Attaching by hand requires a non-null parent when attachToParent is true, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the lookups, so inflate fails the same way bind does when an id is absent.
        return bind(root);
    }

    @NonNull
    public static DialogNewSaveMoneyCardDetentionDialogBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, which is the missing one when control reaches the
        // exception below.
        int id;
        // The labeled block lets each of the 41 checks jump straight to the error path with a
        // single break, instead of nesting 41 ifs.
        missingId:
        {
            // Lookups run in the order shown here, roughly alphabetical by field name. If both
            // red_value2 and rp1 were missing, only red_value2 would be reported, because bind
            // stops at the first miss.
            id = R.id.bottom_container;
            // findChildViewById is generic, so the assignment to a LinearLayout local performs an
            // unchecked cast. A view of another class under this id throws ClassCastException
            // here, not the missing-view exception.
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.container_month_card;
            LinearLayout containerMonthCard = ViewBindings.findChildViewById(rootView, id);
            if (containerMonthCard == null) {
                break missingId;
            }

            id = R.id.container_new_save_money_card;
            LinearLayout containerNewSaveMoneyCard = ViewBindings.findChildViewById(rootView, id);
            if (containerNewSaveMoneyCard == null) {
                break missingId;
            }

            id = R.id.container_welfare_card;
            FrameLayout containerWelfareCard = ViewBindings.findChildViewById(rootView, id);
            if (containerWelfareCard == null) {
                break missingId;
            }

            id = R.id.divider;
            // A DashedLineView local forces the found view to be that class. Any other view type
            // under the divider id fails at this assignment.
            DashedLineView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.margin_view;
            // A View local accepts whatever widget sits under margin_view, so only its absence can
            // stop bind here.
            View marginView = ViewBindings.findChildViewById(rootView, id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.month_card_desc;
            TextView monthCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (monthCardDesc == null) {
                break missingId;
            }

            id = R.id.month_card_open_and_order;
            TextView monthCardOpenAndOrder = ViewBindings.findChildViewById(rootView, id);
            if (monthCardOpenAndOrder == null) {
                break missingId;
            }

            id = R.id.month_card_pay_direct;
            TextView monthCardPayDirect = ViewBindings.findChildViewById(rootView, id);
            if (monthCardPayDirect == null) {
                break missingId;
            }

            id = R.id.open_nsmc;
            TextView openNsmc = ViewBindings.findChildViewById(rootView, id);
            if (openNsmc == null) {
                break missingId;
            }

            id = R.id.open_nsmc_new;
            TextView openNsmcNew = ViewBindings.findChildViewById(rootView, id);
            if (openNsmcNew == null) {
                break missingId;
            }

            id = R.id.pay_direct;
            TextView payDirect = ViewBindings.findChildViewById(rootView, id);
            if (payDirect == null) {
                break missingId;
            }

            id = R.id.pay_direct_new;
            TextView payDirectNew = ViewBindings.findChildViewById(rootView, id);
            if (payDirectNew == null) {
                break missingId;
            }

            id = R.id.plus1;
            ImageView plus1 = ViewBindings.findChildViewById(rootView, id);
            if (plus1 == null) {
                break missingId;
            }

            id = R.id.plus2;
            ImageView plus2 = ViewBindings.findChildViewById(rootView, id);
            if (plus2 == null) {
                break missingId;
            }

            id = R.id.plus3;
            ImageView plus3 = ViewBindings.findChildViewById(rootView, id);
            if (plus3 == null) {
                break missingId;
            }

            id = R.id.re_condition1;
            TextView reCondition1 = ViewBindings.findChildViewById(rootView, id);
            if (reCondition1 == null) {
                break missingId;
            }

            id = R.id.re_condition2;
            TextView reCondition2 = ViewBindings.findChildViewById(rootView, id);
            if (reCondition2 == null) {
                break missingId;
            }

            id = R.id.re_condition3;
            TextView reCondition3 = ViewBindings.findChildViewById(rootView, id);
            if (reCondition3 == null) {
                break missingId;
            }

            id = R.id.re_container;
            LinearLayout reContainer = ViewBindings.findChildViewById(rootView, id);
            if (reContainer == null) {
                break missingId;
            }

            id = R.id.re_value1;
            TextView reValue1 = ViewBindings.findChildViewById(rootView, id);
            if (reValue1 == null) {
                break missingId;
            }

            id = R.id.re_value2;
            TextView reValue2 = ViewBindings.findChildViewById(rootView, id);
            if (reValue2 == null) {
                break missingId;
            }

            id = R.id.re_value3;
            TextView reValue3 = ViewBindings.findChildViewById(rootView, id);
            if (reValue3 == null) {
                break missingId;
            }

            id = R.id.red_1;
            // The lookup uses R.id.red_1 while the field is red1. Renaming either side without the
            // other breaks compilation or the mapping.
            LinearLayout red1 = ViewBindings.findChildViewById(rootView, id);
            if (red1 == null) {
                break missingId;
            }

            id = R.id.red_2;
            LinearLayout red2 = ViewBindings.findChildViewById(rootView, id);
            if (red2 == null) {
                break missingId;
            }

            id = R.id.red_3;
            LinearLayout red3 = ViewBindings.findChildViewById(rootView, id);
            if (red3 == null) {
                break missingId;
            }

            id = R.id.red_condition1;
            TextView redCondition1 = ViewBindings.findChildViewById(rootView, id);
            if (redCondition1 == null) {
                break missingId;
            }

            id = R.id.red_condition2;
            TextView redCondition2 = ViewBindings.findChildViewById(rootView, id);
            if (redCondition2 == null) {
                break missingId;
            }

            id = R.id.red_condition3;
            TextView redCondition3 = ViewBindings.findChildViewById(rootView, id);
            if (redCondition3 == null) {
                break missingId;
            }

            id = R.id.red_container;
            LinearLayout redContainer = ViewBindings.findChildViewById(rootView, id);
            if (redContainer == null) {
                break missingId;
            }

            id = R.id.red_value1;
            TextView redValue1 = ViewBindings.findChildViewById(rootView, id);
            if (redValue1 == null) {
                break missingId;
            }

            id = R.id.red_value2;
            TextView redValue2 = ViewBindings.findChildViewById(rootView, id);
            if (redValue2 == null) {
                break missingId;
            }

            id = R.id.red_value3;
            TextView redValue3 = ViewBindings.findChildViewById(rootView, id);
            if (redValue3 == null) {
                break missingId;
            }

            id = R.id.rp1;
            LinearLayout rp1 = ViewBindings.findChildViewById(rootView, id);
            if (rp1 == null) {
                break missingId;
            }

            id = R.id.rp2;
            LinearLayout rp2 = ViewBindings.findChildViewById(rootView, id);
            if (rp2 == null) {
                break missingId;
            }

            id = R.id.rp3;
            LinearLayout rp3 = ViewBindings.findChildViewById(rootView, id);
            if (rp3 == null) {
                break missingId;
            }

            id = R.id.tv_only_new_desc;
            TextView tvOnlyNewDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlyNewDesc == null) {
                break missingId;
            }

            id = R.id.tv_sale_desc;
            TextView tvSaleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleDesc == null) {
                break missingId;
            }

            id = R.id.tv_sale_desc_welfare;
            TextView tvSaleDescWelfare = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleDescWelfare == null) {
                break missingId;
            }

            id = R.id.tv_sale_gift_amount;
            TextView tvSaleGiftAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleGiftAmount == null) {
                break missingId;
            }

            id = R.id.welfare_card_bg;
            // This is the last of the 41 lookups. Reaching the return below means every field can
            // be filled with a non-null view.
            SimpleDraweeView welfareCardBg = ViewBindings.findChildViewById(rootView, id);
            if (welfareCardBg == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, to match getRoot's return type.
            // The argument order must follow the constructor's parameter order exactly.
            return new DialogNewSaveMoneyCardDetentionDialogBinding((LinearLayout) rootView, bottomContainer,
                    containerMonthCard, containerNewSaveMoneyCard, containerWelfareCard, divider, marginView,
                    monthCardDesc, monthCardOpenAndOrder, monthCardPayDirect, openNsmc, openNsmcNew, payDirect,
                    payDirectNew, plus1, plus2, plus3, reCondition1, reCondition2, reCondition3, reContainer,
                    reValue1, reValue2, reValue3, red1, red2, red3, redCondition1, redCondition2, redCondition3,
                    redContainer, redValue1, redValue2, redValue3, rp1, rp2, rp3, tvOnlyNewDesc, tvSaleDesc,
                    tvSaleDescWelfare, tvSaleGiftAmount, welfareCardBg);
        }
        // getResourceName returns the package:type/entry form. A missing welfare_card_bg, for
        // instance, is reported with a name ending in id/welfare_card_bg.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so the @NonNull return of
        // bind always holds for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
