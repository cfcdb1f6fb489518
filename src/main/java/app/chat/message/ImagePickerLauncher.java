package app.chat.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the system picker for a local video when the customer-service chat asks for one
 * (YsfManager's OnLocalVideoListener).
 */
public class ImagePickerLauncher {

    public static void launchPicker(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(Intent.createChooser(intent, null)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
