/*
 * Runs two flows back to back on one EpayHelper with no signed-in user, so each ends at once with
 * a parameters error. It checks that every event the callback hears carries the biztype of its own
 * flow.
 */
package com.netease.epay.sdk.core;

import android.app.Activity;
import android.app.Application;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.model.BizType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class EpayHelperTest {

    @Test
    public void aPayAfterARenewalOnTheSameHelperReportsThePayBiztype() {
        // No signed-in user, so each flow ends at once with the parameters error.
        EpayHelper.initUser(null);
        // Events are collected in the order the callback hears them.
        final List<EpayEvent> heard = new ArrayList<>();
        EpayHelper helper = new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
                heard.add(event);
            }
        });
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();

        // Both flows go through the same helper and the same activity, one after the other.
        helper.openAutoRenewal(checkout);
        helper.pay(checkout, "{\"orderId\":\"A100\"}");

        // Exactly one event per flow, and the second must report the pay biztype, not the earlier
        // auto-renewal one.
        assertEquals(2, heard.size());
        assertEquals(BizType.BIZ_OPEN_AUTO_RENEWAL.type(), heard.get(0).biztype);
        assertEquals(BizType.BIZ_PAY.type(), heard.get(1).biztype);
    }
}
