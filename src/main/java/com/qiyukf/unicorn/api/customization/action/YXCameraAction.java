/*
 * Lets the user capture with the camera and send the result as a chat message. A click asks for
 * storage, camera and audio permissions and then opens camera capture. The capture result arrives
 * under request 4 and goes to the pick handler, which may open a preview under request 6. A
 * preview result can go back to request 4. Both routes end in the shared callback, which builds an
 * image message from the file and sends it.
 */
package com.qiyukf.unicorn.api.customization.action;

import android.Manifest;
import android.content.Intent;

import com.qiyukf.basesdk.utils.PermissionReq;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.common.fragment.TFragment;
import com.qiyukf.nim.uikit.session.helper.PickImageAndVideoHelper;
import com.qiyukf.nim.uikit.session.helper.SendImageHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.MessageService;

import java.io.File;

public class YXCameraAction extends BaseAction {
    public YXCameraAction(int iconResId, int textResId) {
        super(iconResId, textResId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code falls to default and is ignored.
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
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        // The cast needs the hosting fragment to be a TFragment, or this line
                        // throws ClassCastException.
                        PickImageAndVideoHelper.chooseVideoFromCamera((TFragment) YXCameraAction.this.getFragment(), makeRequestCode(4));
                    }

                    @Override
                    public void onDenied() {
                        // On denial nothing is launched, and the user only sees a toast.
                        ToastUtil.showToast(R.string.ysf_no_permission_video);
                    }
                })
                .request();
    }

    /**
     * Used by both result branches; it reads only the file and ignores videoPreviewPath and
     * videoHQ.
     */
    private SendImageHelper.Callback callback = new SendImageHelper.Callback() {
        @Override
        public void sendImage(File imageFile, String videoPreviewPath, boolean videoHQ) {
            MessageService.sendMessage(buildImageMessage(imageFile));
        }
    };
}
