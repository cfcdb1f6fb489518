/*
 * Holds typed references to the children of the lucky-bag layout: condition texts, countdown,
 * prize image and texts, the joinLottery button, a help view, a divider and an embedded rule
 * section. inflate builds the tree from view_lucky_bag and forwards it to bind. bind resolves
 * sixteen ids in a fixed order, wraps the rule section in its own binding, and only then
 * constructs the object. Any absent view stops binding and raises an exception naming that view's
 * resource, so a returned binding has every field filled.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewLuckyBagBinding implements ViewBinding {
  /**
   * This is the LinearLayout handed to bind; it is exposed only through getRoot, unlike the public
   * child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView condition;

  @NonNull
  public final RelativeLayout conditionLayout;

  @NonNull
  public final TextView conditionTitle;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final View emptyHolder;

  @NonNull
  public final Button joinLottery;

  @NonNull
  public final View line;

  @NonNull
  public final View luckyBagHelp;

  @NonNull
  public final TextView luckyBagState;

  @NonNull
  public final TextView prizeContent;

  @NonNull
  public final TextView prizeDes;

  @NonNull
  public final SimpleDraweeView prizeImg;

  @NonNull
  public final TextView prizeName;

  /**
   * ruleLayout is a nested binding built from the rule_layout child, not a view. The views of that
   * section are reached through it rather than through fields here.
   */
  @NonNull
  public final LuckbagRuleLayoutBinding ruleLayout;

  @NonNull
  public final LinearLayout titleLayout;

  private ViewLuckyBagBinding(@NonNull LinearLayout rootView, @NonNull TextView condition,
      @NonNull RelativeLayout conditionLayout, @NonNull TextView conditionTitle,
      @NonNull TextView countdownText, @NonNull RelativeLayout dialogLayout,
      @NonNull View emptyHolder, @NonNull Button joinLottery, @NonNull View line,
      @NonNull View luckyBagHelp, @NonNull TextView luckyBagState, @NonNull TextView prizeContent,
      @NonNull TextView prizeDes, @NonNull SimpleDraweeView prizeImg, @NonNull TextView prizeName,
      @NonNull LuckbagRuleLayoutBinding ruleLayout, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.condition = condition;
    this.conditionLayout = conditionLayout;
    this.conditionTitle = conditionTitle;
    this.countdownText = countdownText;
    this.dialogLayout = dialogLayout;
    this.emptyHolder = emptyHolder;
    this.joinLottery = joinLottery;
    this.line = line;
    this.luckyBagHelp = luckyBagHelp;
    this.luckyBagState = luckyBagState;
    this.prizeContent = prizeContent;
    this.prizeDes = prizeDes;
    this.prizeImg = prizeImg;
    this.prizeName = prizeName;
    this.ruleLayout = ruleLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root rather than the parent,
    // which is what bind expects. Attaching is done separately below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLuckyBagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below. Because id is
    // assigned before each search, it still holds the missing view's id when that happens. For
    // example, if countdown_text is absent, the lookups from dialog_layout onward never run and
    // the message names countdown_text.
    missingId: {
      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.condition_layout;
      RelativeLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.condition_title;
      TextView conditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitle == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.empty_holder;
      View emptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
        break missingId;
      }

      id = R.id.join_lottery;
      Button joinLottery = ViewBindings.findChildViewById(rootView, id);
      if (joinLottery == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lucky_bag_help;
      View luckyBagHelp = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagHelp == null) {
        break missingId;
      }

      id = R.id.lucky_bag_state;
      TextView luckyBagState = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagState == null) {
        break missingId;
      }

      id = R.id.prize_content;
      TextView prizeContent = ViewBindings.findChildViewById(rootView, id);
      if (prizeContent == null) {
        break missingId;
      }

      id = R.id.prize_des;
      TextView prizeDes = ViewBindings.findChildViewById(rootView, id);
      if (prizeDes == null) {
        break missingId;
      }

      id = R.id.prize_img;
      SimpleDraweeView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.rule_layout;
      // The included rule section is found as a plain View and bound at once. Any exception from
      // that nested bind propagates from here, before title_layout is checked.
      View ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }
      LuckbagRuleLayoutBinding binding_ruleLayout = LuckbagRuleLayoutBinding.bind(ruleLayout);

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found. A layout whose root is
      // another type throws ClassCastException at this point.
      return new ViewLuckyBagBinding((LinearLayout) rootView, condition, conditionLayout,
          conditionTitle, countdownText, dialogLayout, emptyHolder, joinLottery, line, luckyBagHelp,
          luckyBagState, prizeContent, prizeDes, prizeImg, prizeName, binding_ruleLayout,
          titleLayout);
    }
    // Reached only through a break. The resource id whose lookup returned null is turned into its
    // full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
