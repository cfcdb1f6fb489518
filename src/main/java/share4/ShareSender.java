/*
 * Sends a share from an Activity as a link, an image or a mini program; each call also takes an
 * int route type.
 */
package share4;

import android.app.Activity;
import android.graphics.Bitmap;

public interface ShareSender {

    void shareLink(Activity context, String title, String desc, String link, String icon, String path, int ROuteType);

    void shareImage(Activity context, String image, String link, String path, String miniPath, Bitmap bm,
                    int RouteType);

    void shareMiniProgram(Activity context, String userName, String path, String title, String desc, String icon, String imgPath, String url,
                          int RouteType);
}
