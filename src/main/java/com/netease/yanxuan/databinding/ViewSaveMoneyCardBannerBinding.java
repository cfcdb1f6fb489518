/*
 * Holds typed references to the views of the save-money card banner layout, so callers can reach
 * each one without their own lookups. Both inflate overloads inflate
 * R.layout.view_save_money_card_banner and hand the root to bind. bind looks up each required
 * child by id in a fixed order and passes them all to the private constructor. If any lookup comes
 * back null, bind stops at that id and throws a NullPointerException naming it, so no instance is
 * ever built with a missing view. The root must be a LinearLayout, and saveMoneyContainer and
 * getRoot return that same root object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.pay.view.Type101RdBg;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final. A binding that exists therefore has all of its views found and never changes which views
 * it points at.
 */
public final class ViewSaveMoneyCardBannerBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; bind stores the same object in saveMoneyContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actualCardPrice;

    @NonNull
    public final SimpleDraweeView cardIcon;

    /**
     * Typed as plain View, as are the two choose-cb containers, the tip space and
     * type101MoreIcSpace, so bind accepts any view class under those ids.
     */
    @NonNull
    public final View cardLine;

    @NonNull
    public final TextView cardPromDesc;

    @NonNull
    public final LinearLayout cardType101Container;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout descContainer;

    @NonNull
    public final FrameLayout monthSaveMoneyCardHeader;

    /**
     * This CheckBox and newSaveMoneyCardChooseCbType101 sit under different ids and are both
     * required. bind only finds them and sets no checked state or listener, so they start as the
     * layout defines them.
     */
    @NonNull
    public final CheckBox newSaveMoneyCardBannerChooseCb;

    @NonNull
    public final View newSaveMoneyCardBannerChooseCbContainer;

    @NonNull
    public final View newSaveMoneyCardBannerChooseCbContainerType101;

    @NonNull
    public final TextView newSaveMoneyCardBannerIcon;

    @NonNull
    public final LinearLayout newSaveMoneyCardBannerIconContainer;

    @NonNull
    public final LinearLayout newSaveMoneyCardBannerItem;

    @NonNull
    public final TextView newSaveMoneyCardBannerMoreIc;

    @NonNull
    public final View newSaveMoneyCardBannerTipSpace;

    /**
     * The view under new_save_money_card_banner_tips must be a YxTextView, or the assignment in
     * bind throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final YxTextView newSaveMoneyCardBannerTips;

    @NonNull
    public final TextView newSaveMoneyCardBannerTitle;

    @NonNull
    public final CheckBox newSaveMoneyCardChooseCbType101;

    @NonNull
    public final TextView promType101;

    /**
     * re1, re2 and re3 each come from their own id. Nothing in this class ties one of them to the
     * reValue or reInvalidDate view with the same digit.
     */
    @NonNull
    public final Type101RdBg re1;

    @NonNull
    public final Type101RdBg re2;

    @NonNull
    public final Type101RdBg re3;

    @NonNull
    public final LinearLayout reContainer;

    @NonNull
    public final TextView reInvalidDate1;

    @NonNull
    public final TextView reInvalidDate2;

    @NonNull
    public final TextView reInvalidDate3;

    @NonNull
    public final TextView reValue1;

    @NonNull
    public final TextView reValue2;

    @NonNull
    public final TextView reValue3;

    /**
     * Not looked up by id: bind casts rootView itself, so this field and getRoot() return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout saveMoneyContainer;

    @NonNull
    public final TextView titleType101;

    @NonNull
    public final TextView type101MoreIc;

    @NonNull
    public final View type101MoreIcSpace;

    @NonNull
    public final TextView type101Price;

    /**
     * Only stores what it is given; every null check has already happened in bind before this
     * runs.
     */
    private ViewSaveMoneyCardBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView actualCardPrice,
            @NonNull SimpleDraweeView cardIcon, @NonNull View cardLine, @NonNull TextView cardPromDesc,
            @NonNull LinearLayout cardType101Container, @NonNull LinearLayout contentContainer,
            @NonNull LinearLayout descContainer, @NonNull FrameLayout monthSaveMoneyCardHeader,
            @NonNull CheckBox newSaveMoneyCardBannerChooseCb,
            @NonNull View newSaveMoneyCardBannerChooseCbContainer,
            @NonNull View newSaveMoneyCardBannerChooseCbContainerType101,
            @NonNull TextView newSaveMoneyCardBannerIcon,
            @NonNull LinearLayout newSaveMoneyCardBannerIconContainer,
            @NonNull LinearLayout newSaveMoneyCardBannerItem,
            @NonNull TextView newSaveMoneyCardBannerMoreIc,
            @NonNull View newSaveMoneyCardBannerTipSpace,
            @NonNull YxTextView newSaveMoneyCardBannerTips,
            @NonNull TextView newSaveMoneyCardBannerTitle,
            @NonNull CheckBox newSaveMoneyCardChooseCbType101, @NonNull TextView promType101,
            @NonNull Type101RdBg re1, @NonNull Type101RdBg re2, @NonNull Type101RdBg re3,
            @NonNull LinearLayout reContainer, @NonNull TextView reInvalidDate1,
            @NonNull TextView reInvalidDate2, @NonNull TextView reInvalidDate3,
            @NonNull TextView reValue1, @NonNull TextView reValue2, @NonNull TextView reValue3,
            @NonNull LinearLayout saveMoneyContainer, @NonNull TextView titleType101,
            @NonNull TextView type101MoreIc, @NonNull View type101MoreIcSpace,
            @NonNull TextView type101Price) {
        this.rootView = rootView;
        this.actualCardPrice = actualCardPrice;
        this.cardIcon = cardIcon;
        this.cardLine = cardLine;
        this.cardPromDesc = cardPromDesc;
        this.cardType101Container = cardType101Container;
        this.contentContainer = contentContainer;
        this.descContainer = descContainer;
        this.monthSaveMoneyCardHeader = monthSaveMoneyCardHeader;
        this.newSaveMoneyCardBannerChooseCb = newSaveMoneyCardBannerChooseCb;
        this.newSaveMoneyCardBannerChooseCbContainer = newSaveMoneyCardBannerChooseCbContainer;
        this.newSaveMoneyCardBannerChooseCbContainerType101 = newSaveMoneyCardBannerChooseCbContainerType101;
        this.newSaveMoneyCardBannerIcon = newSaveMoneyCardBannerIcon;
        this.newSaveMoneyCardBannerIconContainer = newSaveMoneyCardBannerIconContainer;
        this.newSaveMoneyCardBannerItem = newSaveMoneyCardBannerItem;
        this.newSaveMoneyCardBannerMoreIc = newSaveMoneyCardBannerMoreIc;
        this.newSaveMoneyCardBannerTipSpace = newSaveMoneyCardBannerTipSpace;
        this.newSaveMoneyCardBannerTips = newSaveMoneyCardBannerTips;
        this.newSaveMoneyCardBannerTitle = newSaveMoneyCardBannerTitle;
        this.newSaveMoneyCardChooseCbType101 = newSaveMoneyCardChooseCbType101;
        this.promType101 = promType101;
        this.re1 = re1;
        this.re2 = re2;
        this.re3 = re3;
        this.reContainer = reContainer;
        this.reInvalidDate1 = reInvalidDate1;
        this.reInvalidDate2 = reInvalidDate2;
        this.reInvalidDate3 = reInvalidDate3;
        this.reValue1 = reValue1;
        this.reValue2 = reValue2;
        this.reValue3 = reValue3;
        this.saveMoneyContainer = saveMoneyContainer;
        this.titleType101 = titleType101;
        this.type101MoreIc = type101MoreIc;
        this.type101MoreIcSpace = type101MoreIcSpace;
        this.type101Price = type101Price;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
     * caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ViewSaveMoneyCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSaveMoneyCardBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies LayoutParams built from the
        // root's layout_ attributes. The explicit addView below does the attaching, and it
        // dereferences parent, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_save_money_card_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing, the root is already in
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Checks views in the order listed below and stops at the first null, so when several ids are
     * absent the message names only the earliest. For example, if card_icon and re_2 are both
     * missing, the lookup stops at card_icon and the exception names that id.
     */
    @NonNull
    public static ViewSaveMoneyCardBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.actual_card_price;
            // findChildViewById searches the descendants of rootView, never rootView itself. It
            // returns null when rootView is not a ViewGroup, so in that case this first lookup
            // fails and the error names actual_card_price. If an id occurs more than once, the
            // match inside the earliest direct child's subtree is returned.
            TextView actualCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (actualCardPrice == null) {
                break missingId;
            }

            id = R.id.card_icon;
            // The generic result is cast at this assignment, so a view of another class under
            // card_icon throws ClassCastException rather than leading to the missing-view
            // exception.
            SimpleDraweeView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.card_line;
            View cardLine = ViewBindings.findChildViewById(rootView, id);
            if (cardLine == null) {
                break missingId;
            }

            id = R.id.card_prom_desc;
            TextView cardPromDesc = ViewBindings.findChildViewById(rootView, id);
            if (cardPromDesc == null) {
                break missingId;
            }

            id = R.id.card_type_101_container;
            LinearLayout cardType101Container = ViewBindings.findChildViewById(rootView, id);
            if (cardType101Container == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.desc_container;
            LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
            if (descContainer == null) {
                break missingId;
            }

            id = R.id.month_save_money_card_header;
            FrameLayout monthSaveMoneyCardHeader = ViewBindings.findChildViewById(rootView, id);
            if (monthSaveMoneyCardHeader == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_choose_cb;
            CheckBox newSaveMoneyCardBannerChooseCb = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerChooseCb == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_choose_cb_container;
            View newSaveMoneyCardBannerChooseCbContainer = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerChooseCbContainer == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_choose_cb_container_type101;
            View newSaveMoneyCardBannerChooseCbContainerType101 = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerChooseCbContainerType101 == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_icon;
            TextView newSaveMoneyCardBannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerIcon == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_icon_container;
            LinearLayout newSaveMoneyCardBannerIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerIconContainer == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_item;
            LinearLayout newSaveMoneyCardBannerItem = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerItem == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_more_ic;
            TextView newSaveMoneyCardBannerMoreIc = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerMoreIc == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_tip_space;
            View newSaveMoneyCardBannerTipSpace = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerTipSpace == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_tips;
            YxTextView newSaveMoneyCardBannerTips = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerTips == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_banner_title;
            TextView newSaveMoneyCardBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardBannerTitle == null) {
                break missingId;
            }

            id = R.id.new_save_money_card_choose_cb_type101;
            CheckBox newSaveMoneyCardChooseCbType101 = ViewBindings.findChildViewById(rootView, id);
            if (newSaveMoneyCardChooseCbType101 == null) {
                break missingId;
            }

            id = R.id.prom_type_101;
            TextView promType101 = ViewBindings.findChildViewById(rootView, id);
            if (promType101 == null) {
                break missingId;
            }

            id = R.id.re_1;
            // Same cast rule for the custom Type101RdBg type: a plain view under re_1, re_2 or
            // re_3 fails at assignment, not at the null check.
            Type101RdBg re1 = ViewBindings.findChildViewById(rootView, id);
            if (re1 == null) {
                break missingId;
            }

            id = R.id.re_2;
            Type101RdBg re2 = ViewBindings.findChildViewById(rootView, id);
            if (re2 == null) {
                break missingId;
            }

            id = R.id.re_3;
            Type101RdBg re3 = ViewBindings.findChildViewById(rootView, id);
            if (re3 == null) {
                break missingId;
            }

            id = R.id.re_container;
            LinearLayout reContainer = ViewBindings.findChildViewById(rootView, id);
            if (reContainer == null) {
                break missingId;
            }

            id = R.id.re_invalid_date_1;
            TextView reInvalidDate1 = ViewBindings.findChildViewById(rootView, id);
            if (reInvalidDate1 == null) {
                break missingId;
            }

            id = R.id.re_invalid_date_2;
            TextView reInvalidDate2 = ViewBindings.findChildViewById(rootView, id);
            if (reInvalidDate2 == null) {
                break missingId;
            }

            id = R.id.re_invalid_date_3;
            TextView reInvalidDate3 = ViewBindings.findChildViewById(rootView, id);
            if (reInvalidDate3 == null) {
                break missingId;
            }

            id = R.id.re_value_1;
            TextView reValue1 = ViewBindings.findChildViewById(rootView, id);
            if (reValue1 == null) {
                break missingId;
            }

            id = R.id.re_value_2;
            TextView reValue2 = ViewBindings.findChildViewById(rootView, id);
            if (reValue2 == null) {
                break missingId;
            }

            id = R.id.re_value_3;
            TextView reValue3 = ViewBindings.findChildViewById(rootView, id);
            if (reValue3 == null) {
                break missingId;
            }

            // Taken by casting rather than by lookup, because findChildViewById never matches
            // rootView itself. A root that is not a LinearLayout throws ClassCastException here,
            // after all children up to re_value_3 were already found.
            LinearLayout saveMoneyContainer = (LinearLayout) rootView;

            id = R.id.title_type_101;
            TextView titleType101 = ViewBindings.findChildViewById(rootView, id);
            if (titleType101 == null) {
                break missingId;
            }

            id = R.id.type101_more_ic;
            TextView type101MoreIc = ViewBindings.findChildViewById(rootView, id);
            if (type101MoreIc == null) {
                break missingId;
            }

            id = R.id.type101_more_ic_space;
            View type101MoreIcSpace = ViewBindings.findChildViewById(rootView, id);
            if (type101MoreIcSpace == null) {
                break missingId;
            }

            id = R.id.type101_price;
            TextView type101Price = ViewBindings.findChildViewById(rootView, id);
            if (type101Price == null) {
                break missingId;
            }

            // Arguments are positional and must follow the constructor's parameter list exactly.
            // Many neighbouring parameters share the TextView type, so a swapped pair would
            // compile and silently point fields at the wrong views.
            return new ViewSaveMoneyCardBannerBinding((LinearLayout) rootView, actualCardPrice,
                    cardIcon, cardLine, cardPromDesc, cardType101Container, contentContainer,
                    descContainer, monthSaveMoneyCardHeader, newSaveMoneyCardBannerChooseCb,
                    newSaveMoneyCardBannerChooseCbContainer,
                    newSaveMoneyCardBannerChooseCbContainerType101, newSaveMoneyCardBannerIcon,
                    newSaveMoneyCardBannerIconContainer, newSaveMoneyCardBannerItem,
                    newSaveMoneyCardBannerMoreIc, newSaveMoneyCardBannerTipSpace,
                    newSaveMoneyCardBannerTips, newSaveMoneyCardBannerTitle,
                    newSaveMoneyCardChooseCbType101, promType101, re1, re2, re3, reContainer,
                    reInvalidDate1, reInvalidDate2, reInvalidDate3, reValue1, reValue2, reValue3,
                    saveMoneyContainer, titleType101, type101MoreIc, type101MoreIcSpace,
                    type101Price);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry form, so the message reads like "Missing required view with ID:
        // <package>:id/card_icon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
