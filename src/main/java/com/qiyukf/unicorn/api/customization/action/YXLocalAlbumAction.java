/*
 * Lets the user pick pictures from the local album and send them as chat messages. A click asks
 * only for storage permissions and then starts the picker under request 4 with a new temporary
 * output path. Results follow the same route as the camera action: request 4 goes to the pick
 * handler, which may open a preview under request 6. Each route ends in the shared callback, which
 * builds an image message from the file and sends it.
 */
package com.qiyukf.unicorn.api.customization.action;

import android.Manifest;
import android.content.Intent;

import com.qiyukf.basesdk.utils.PermissionReq;
import com.qiyukf.basesdk.utils.string.StringUtil;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.session.activity.PickImageActivity;
import com.qiyukf.nim.uikit.session.helper.SendImageHelper;
import com.qiyukf.nimlib.util.storage.NimStorageType;
import com.qiyukf.nimlib.util.storage.NimStorageUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.MessageService;

import java.io.File;

public class YXLocalAlbumAction extends BaseAction {
    public YXLocalAlbumAction(int iconResId, int textResId) {
        super(iconResId, textResId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlisted request codes fall to default and are ignored.
        switch (requestCode) {
            case 4:
                SendImageHelper.onPickImageActivityResult(getFragment(), data, makeRequestCode(6), callback);
                break;
            case 6:
                SendImageHelper.onPreviewImageActivityResult(getFragment(), data, requestCode, makeRequestCode(4), callback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick() {
        PermissionReq.with(getFragment())
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .result(new PermissionReq.Result() {

                    @Override
                    public void onGranted() {
                        // A new temp path is made on each grant, so repeated clicks never reuse an
                        // earlier output file.
                        PickImageActivity.start(getFragment(), makeRequestCode(4),
                                1, tempFile(),
                                true, 9, false, false,
                                0, 0);

                    }

                    @Override
                    public void onDenied() {
                        // Without storage access the picker is never started, and only a toast is
                        // shown.
                        ToastUtil.showToast(R.string.ysf_no_permission_photo);
                    }
                })
                .request();
    }

    /**
     * Builds a path in temp storage from a random UUID plus the .jpg extension, so every call
     * returns a distinct file name.
     */
    private String tempFile() {
        return NimStorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", NimStorageType.TYPE_TEMP);
    }

    /**
     * Shared by the pick and preview branches; it uses only the file and ignores the video
     * arguments.
     */
    private SendImageHelper.Callback callback = new SendImageHelper.Callback() {
        @Override
        public void sendImage(File imageFile, String videoPreviewPath, boolean videoHQ) {
            MessageService.sendMessage(buildImageMessage(imageFile));
        }
    };
}
