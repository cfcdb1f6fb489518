package photo.ui;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoUriParser {
    public static ArrayList<String> parsePhotoUris(Uri uri) {
        ArrayList<String> photoList = new ArrayList<>();
        if (uri == null) {
            return photoList;
        }
        // A URI with any other scheme or authority yields an empty list, not null.
        if (TextUtils.equals(uri.getScheme(), "camera") && TextUtils.equals(uri.getAuthority(), "custom")) {
            List<String> parameters = uri.getQueryParameters("photo");
            if (parameters != null) {
                photoList.addAll(parameters);
            }
        }
        return photoList;
    }

    /**
     * An empty list gives null instead of a URI, and a null list throws on isEmpty.
     */
    public static Uri buildPhotoUri(List<String> photoList) {
        Uri uri = null;
        if (!photoList.isEmpty()) {
            Uri.Builder builder = new Uri.Builder().scheme("camera").authority("custom");
            for (String p : photoList) {
                builder.appendQueryParameter("photo", p);
            }
            uri = builder.build();
        }
        return uri;
    }
}
