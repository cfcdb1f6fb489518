package app.image.fresco;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gallery.EmptyImageUriListener;
import app.gallery.ImageHelper;

import static org.junit.Assert.assertEquals;

// The pipeline that the app's start builds (FrescoUtil.initFresco) reports prefetches to ImageHelper's listeners: the
// prefetch callbacks that screens wait on before they show an image (the expert guide dialog) rest on it.
@RunWith(RobolectricTestRunner.class)
public class FrescoUtilTest {

    @Test
    public void aPrefetchReportsItsStartToItsListener() {
        List<Uri> started = new ArrayList<>();
        ImageHelper.prefetchToDiskCache("file:///guide.png", new EmptyImageUriListener() {
            @Override
            public void onFetchStart(Uri uri, String requestId) {
                started.add(uri);
            }
        });
        assertEquals(Uri.parse("file:///guide.png"), started.isEmpty() ? null : started.get(0));
    }
}
