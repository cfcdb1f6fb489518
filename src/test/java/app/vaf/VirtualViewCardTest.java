/*
 * Checks that the home page draws a VirtualView card whose template arrives inside the index
 * answer. template builds a minimal compiled template in memory. The test embeds it as Base64 in a
 * fake index answer queued on a loopback server, launches the app, and lays out the window until
 * the image element appears. The server is started before and closed after every test.
 */
package app.vaf;

import android.app.Activity;
import android.util.Base64;
import android.view.View;

import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.virtualview.view.YXVirtualImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertNotNull;

/**
 * The home's VirtualView cards (CardIndexVVCell): the index answer carries a compiled template and its data; the card
 * draws the template with the elements the start registers with VafHolder's view manager (1002, the app's own image).
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualViewCardTest {

    private static final String INDEX = "/api/tac/execute/index.json";

    private WzpServer server;

    @Before
    public void startServer() throws Exception {
        server = WzpServer.start();
    }

    @After
    public void closeServer() {
        server.close();
    }

    /** A compiled VirtualView template (format 1.0) of one element of the given type, with no attributes. */
    private static byte[] template(String name, int elementType) {
        // The element code is 11 bytes: a zero, the element type as a short (1002 here), seven
        // zeros and a closing 1.
        byte[] title = name.getBytes(StandardCharsets.UTF_8);
        byte[] code = ByteBuffer.allocate(11).put((byte) 0).putShort((short) elementType).put(new byte[7]).put((byte) 1).array();
        // The header is 47 bytes: 5 of magic, 3 shorts, 8 ints and 2 shorts (5 + 6 + 32 + 4).
        int uiStart = 47;
        // For "HomeVVCard" (10 bytes): 4 + 2 + 10 + 2 + 11 = 29, so strings start at 76,
        // expressions at 80, and the buffer is 84 bytes.
        int uiLength = 4 + 2 + title.length + 2 + code.length;
        int stringStart = uiStart + uiLength;
        int exprStart = stringStart + 4;
        ByteBuffer bin = ByteBuffer.allocate(exprStart + 4);
        // The header gives each section's start and length: the UI section, a 4-byte string
        // section, a 4-byte expression section, and a further section at 84 with length 0.
        bin.put("ALIVV".getBytes(StandardCharsets.US_ASCII)).putShort((short) 1).putShort((short) 0).putShort((short) 1)
                .putInt(uiStart).putInt(uiLength).putInt(stringStart).putInt(4).putInt(exprStart).putInt(4)
                .putInt(exprStart + 4).putInt(0).putShort((short) 1).putShort((short) 0);
        // UI section: an element count of 1, then the name and the code, each prefixed by its
        // length as a short.
        bin.putInt(1).putShort((short) title.length).put(title).putShort((short) code.length).put(code);
        // The string and expression sections each hold only a zero int.
        bin.putInt(0).putInt(0);
        return bin.array();
    }

    @Test
    public void homeDrawsAVirtualViewCardWithTheAppsOwnImageElement() throws Exception {
        String layout = Base64.encodeToString(template("HomeVVCard", 1002), Base64.NO_WRAP);
        String index = "{\"code\":\"200\",\"data\":{\"modelList\":[{\"type\":\"container-oneColumn\",\"id\":\"vv\","
                + "\"items\":[{\"type\":\"CardIndexVVCell\",\"id\":\"v1\",\"yxData\":{\"vvCard\":{\"templateType\":\"HomeVVCard\","
                + "\"templateLayout\":\"" + layout + "\",\"templateData\":{\"cardItemList\":[]}}}}]}]}}";
        // Two copies are queued, so a second index request during start also gets the card.
        for (int i = 0; i < 2; i++) {
            server.enqueue(INDEX, index);
        }

        Activity main = AppStart.launch(false);

        // The index request must reach the server before the layout is checked.
        assertNotNull(server.takeRequest(INDEX));
        View window = main.getWindow().getDecorView();
        // Each try measures and lays out the window at exactly 1080 x 1920 and then looks for the
        // app's image element; the check passes once it is found.
        Screens.await(() -> {
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            return AppStart.find(window, YXVirtualImageView.class) != null;
        });
    }
}
