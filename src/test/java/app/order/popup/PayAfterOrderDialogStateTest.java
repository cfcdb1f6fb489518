package app.order.popup;

import app.setting.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PayAfterOrderDialogStateTest {

    // The app starts again (its own count at zero) after earlier runs showed the dialog three times: one more show reaches the limit.
    @Test
    public void theCountStoredByEarlierRunsGoesOnAfterARestart() {
        PrefsUtils.putModuleInt("payAfterOrderDialog", "payAfterOrderDialogTimes", 3);
        PayAfterOrderDialogState.dialogShowCount = 0;

        PayAfterOrderDialogState.instance.incrementDialogShowCount();

        assertEquals(4, PayAfterOrderDialogState.instance.getDialogShowCount());
        assertFalse(PayAfterOrderDialogState.instance.shouldShowDialog());
    }
}
