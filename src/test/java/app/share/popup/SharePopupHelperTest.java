package app.share.popup;

import android.view.View;
import android.widget.TextView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The bubble on the goods detail's share button, as the page shows it once the goods' share info has come. */
@RunWith(RobolectricTestRunner.class)
public class SharePopupHelperTest {

    // Compose's dispatcher lives for the whole JVM: what an earlier Compose screen left posted is posted again
    @Before
    public void repostComposeDispatch() {
        Screens.repostComposeDispatch();
    }

    @After
    public void forgetThePrivacyChoice() {
        GlobalInfo.setHomePrivacyFlag(false);
    }

    // The server's share info for the goods: the bubble tells what sharing it brings.
    @Test
    public void theGoodsShareInfoPutsItsBubbleOnTheShareButton() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/item/detail.json", "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\"}}");
            server.enqueue("/xhr/item/queryShareInfo.json", "{\"code\":\"200\",\"data\":{\"toastDesc\":\"Share to earn 5\"}}");
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");
            Screens.await(() -> page.findViewById(R.id.pop_text) != null && page.findViewById(R.id.pop_text).isShown());
            assertEquals("Share to earn 5", ((TextView) page.findViewById(R.id.pop_text)).getText().toString());
            assertEquals("1001", server.takeRequest("/xhr/item/queryShareInfo.json").params.getString("itemId"));
        }
    }
}
