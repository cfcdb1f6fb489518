/*
 * Checks the network-diagnosis screen in isolation: it opens on a header line and a waiting
 * placeholder, and its bottom button finishes it. Each onDiagnoFinished result reaches the echo
 * text only after the main looper runs. The first result replaces the placeholder line with an
 * empty line, and each later result is appended, ending in \r\n.
 */
package ray.toolkit.pocketx.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ray.toolkit.pocketx.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The screen runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NEURSNetworkActivityTest {

    /**
     * setup() takes the screen through create, start and resume, so the layout is inflated before
     * echo() or a click reads its views.
     */
    private NEURSNetworkActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NEURSNetworkActivity.class);
        return Robolectric.buildActivity(NEURSNetworkActivity.class, intent).setup().get();
    }

    private String echo(NEURSNetworkActivity screen) {
        return ((TextView) screen.findViewById(R.id.echo)).getText().toString();
    }

    @Test
    public void opensOnTheDiagnosingTextAndClosesFromItsButton() {
        NEURSNetworkActivity screen = open();

        assertEquals("网络诊断id:\r\n诊断中。。。\r\n", echo(screen));
        screen.findViewById(R.id.btnBottom).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFirstResultReplacesThePlaceholderAndLaterOnesAreAppended() {
        NEURSNetworkActivity screen = open();

        // The argument holds a backslash followed by n as two characters, but the expected text
        // has a real line break, so the screen turns that escape into a newline.
        screen.onDiagnoFinished("ping ok\\ndns ok");
        // The text is read only after the main looper runs what the call left queued; reading it
        // sooner would still show the earlier text.
        ShadowLooper.idleMainLooper();
        assertEquals("网络诊断id:\r\n\r\nping ok\ndns ok\r\n", echo(screen));

        screen.onDiagnoFinished("trace ok");
        ShadowLooper.idleMainLooper();
        assertEquals("网络诊断id:\r\n\r\nping ok\ndns ok\r\ntrace ok\r\n", echo(screen));
    }
}
