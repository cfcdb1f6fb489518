/*
 * Opens the personal info screen under the signed-in rule and taps the birthday row to raise the
 * date wheels in a popup window. It then confirms the default date and reads the formatted date
 * back from the row.
 */
package com.netease.yanxuan.common.view.wheelpicker.specificwheelpick;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The birthday's wheels on the personal info page: the date confirmed there fills the birthday. */
@RunWith(RobolectricTestRunner.class)
public class DateWheelPickerTest {

    /**
     * JUnit applies this rule around each test method.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void theDateConfirmedOnTheWheelsFillsTheBirthday() {
        PersonalInfoActivity info = Screens.open(PersonalInfoActivity::start);
        TextView birthday = info.findViewById(R.id.tv_edit_detail_right_birthday);
        birthday.performClick();
        // The wheels are a PopupWindow, found as the latest one the application shadow recorded.
        PopupWindow wheels = shadowOf(info.getApplication()).getLatestPopupWindow();
        assertTrue(wheels.isShowing());
        // no birthday stored: the wheels stand at 1 January 1985
        Screens.findText(wheels.getContentView(), info.getString(R.string.confirm)).performClick();
        // The confirmed date is written as year-month-day, with the month and day padded to two
        // digits.
        assertEquals("1985-01-01", birthday.getText().toString());
    }
}
