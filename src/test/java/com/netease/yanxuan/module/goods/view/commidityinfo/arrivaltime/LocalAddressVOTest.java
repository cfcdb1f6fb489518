package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime;

import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.ArrivalBarWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocalAddressVOTest {

    // The arrival bar saves the address the user picked and the next detail page reads it back: a saved address stays one.
    @Test
    public void theLastLocationKeepsTheKindOfAddress() {
        ShipAddressVO shipAddress = new ShipAddressVO();
        shipAddress.setId(12);
        ArrivalRequestVO picked = new ArrivalRequestVO().copy(shipAddress);

        ArrivalBarWrapper.saveLastLocation(new LocalAddressVO(picked));
        ArrivalRequestVO restored = new ArrivalRequestVO(ArrivalBarWrapper.loadLastLocation());

        assertEquals(2, restored.type);
        assertEquals(12, restored.localAddressId);
    }
}
