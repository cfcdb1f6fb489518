/*
 * Supplies the message and button actions for the dialog shown by ReSignCardDialogHelper, with the
 * helper's retDesc as the text. The left button switches payment method when the host is a
 * PayingActivity. The right button routes to the "card" controller to add the card again; its
 * ReSignResultCallback calls back into dealPayEvent if that flow fails. Both buttons log an
 * analytics event with the current card's bank id and quick-pay id.
 */
package com.netease.epay.sdk.pay.flow;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.model.Card;
import com.netease.epay.sdk.base.ui.TwoButtonMessageFragment;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.pay.PayContext;
import com.netease.epay.sdk.pay.PayController;
import com.netease.epay.sdk.pay.R;
import com.netease.epay.sdk.pay.ui.PayingActivity;
import com.netease.epay.sdk.pay.ui.PayingHelper;

import java.util.HashMap;

public class ReSignDialogCallback extends TwoButtonMessageFragment.ITwoBtnFragCallback {

    public final ReSignCardDialogHelper helper;
    public final FragmentActivity activity;

    public ReSignDialogCallback(ReSignCardDialogHelper helper, FragmentActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public String getMsg() {
        return helper.retDesc;
    }

    @Override
    public String getLeft() {
        return activity.getResources().getString(R.string.epaysdk_change_paymethod);
    }

    @Override
    public String getRight() {
        return activity.getResources().getString(R.string.epaysdk_go_re_add_card);
    }

    @Override
    public void leftClick() {
        if (activity instanceof PayingActivity) {
            PayingHelper.changePayMethod(activity);
        }
        // payChooser may hold a choice that is not a Card; card is then null and both tracked ids
        // fall back to empty strings.
        Card card = (Card) (PayContext.payChooser instanceof Card ? PayContext.payChooser : null);
        HashMap<String, String> params = new HashMap<>();
        params.put("bankid", card != null ? card.bankId : "");
        params.put("quickpayid", card != null ? card.getBankQuickPayId() : "");
        params.put("resultdesc", helper.retDesc);
        DATrackUtil.trackEvent("transferPaytypeClick", "pay", "payInfo", params);
    }

    @Override
    public void rightClick() {
        Card card = (Card) (PayContext.payChooser instanceof Card ? PayContext.payChooser : null);
        // The outcome arrives later in ReSignResultCallback, which keeps this object so it can
        // reach the helper's return code and the activity.
        ControllerRouter.route("card", activity, ControllerJsonBuilder.getReSignCardJson(card), new ReSignResultCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("bankid", card != null ? card.bankId : "");
        params.put("quickpayid", card != null ? card.getBankQuickPayId() : "");
        params.put("resultdesc", helper.retDesc);
        DATrackUtil.trackEvent("addCardClick", "pay", "payInfo", params);
    }

    /**
     * Static entry so ReSignResultCallback can trigger the private dealPayEvent.
     */
    public static void runDealAction(ReSignDialogCallback t) {
        t.dealPayEvent();
    }

    /**
     * Passes the original return code and description to the "pay" controller as an event. When no
     * such controller is registered, it reports the failure through ExitUtil instead.
     */
    private void dealPayEvent() {
        PayController controller = ((PayController) ControllerRouter.getController("pay"));
        if (controller != null) {
            controller.deal(new BaseEvent(helper.retCode, helper.retDesc, activity));
        } else {
            ExitUtil.failCallback(helper.retCode, helper.retDesc);
        }
    }
}
