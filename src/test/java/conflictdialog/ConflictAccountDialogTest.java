/*
 * Opens ConflictInfoV2Activity from a conflict model parsed from JSON, under the SignedIn rule,
 * and checks the account-details dialog that its details link opens. The test does not hold the
 * dialog, so it reaches it through ShadowDialog. It then reads the dialog's decor view for text,
 * its rvUsers list for rows, and its buttons for what is shown.
 */
package conflictdialog;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity;
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.JsonUtil;

import static com.netease.yanxuan.Screens.awaitText;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConflictAccountDialogTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    // A bind that failed on the other account: its details link shows that account's assets and its ways to sign in,
    // in the details dialog, until "got it".
    @Test
    public void aFailedBindsAccountDetailsShowTheOtherAccountsAssetsAndSignIns() {
        // The single fundInfoVOS entry supplies the "Points" and "120" texts checked later, and
        // the two aliasDetailVOS entries supply the two rows counted in rvUsers.
        ConflictPhoneModel model = JsonUtil.parseObject("{\"status\":4,\"subStatus\":0,\"type\":16,"
                + "\"conflictUserAssetsVO\":{\"nickName\":\"other\",\"fundInfoVOS\":[{\"type\":1,\"name\":\"Points\",\"value\":\"120\"}]},"
                + "\"aliasDetailVOS\":[{\"aliasType\":11},{\"aliasType\":16}],\"operateTaskModel\":{\"type\":16}}", ConflictPhoneModel.class);
        // open hands a host activity to the companion start and returns the started screen, which
        // holds the tv_account_info_false link clicked next.
        ConflictInfoV2Activity conflict = open(host -> ConflictInfoV2Activity.Companion.start(host, model, 0, null));
        conflict.findViewById(R.id.tv_account_info_false).performClick();

        // getLatestDialog returns the most recently shown dialog, which after the click is the
        // details dialog.
        Dialog details = ShadowDialog.getLatestDialog();
        View window = details.getWindow().getDecorView();
        // awaitText waits for the text to appear, because the dialog's contents may be filled in
        // after it shows.
        awaitText(window, "账号详情");
        awaitText(window, "120");
        assertNotNull(findText(window, "Points"));
        // One row per aliasDetailVOS entry in the model, so 2.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rvUsers)).getAdapter().getItemCount());
        // one button only
        assertFalse(details.findViewById(R.id.btn_alert_negative).isShown());
        // After the got-it click, the dialog must be dismissed while the conflict screen and its
        // link stay on display.
        View gotIt = findText(window, "我知道了");
        gotIt.performClick();
        assertFalse(details.isShowing());
        assertTrue(conflict.findViewById(R.id.tv_account_info_false).isShown());
    }
}
