/*
 * Shows a file message and downloads its attachment on request. start serializes the message into
 * the intent, and onCreate reads it back, shows the name and size, and registers a progress
 * observer. The button starts MessageReceiver.download and is then disabled. Progress events for
 * this message's uuid rewrite the status line. Once the transferred bytes reach the total, or if
 * the file was already downloaded, the status shows the save path.
 */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.file.FileUtil;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.MessageReceiver;
import com.qiyukf.nimlib.util.file.FileDownloadManager;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;

/**
 * A file sent in the chat: its name and size, and a button that fetches it (showing the progress)
 * and says where it was kept.
 */
public class FileDownloadActivity extends Activity {

    private static final String EXTRA_MESSAGE = "message";

    private IMMessageImpl message;
    private TextView status;

    /**
     * The service reports progress for every attachment being transferred, so events are filtered
     * by this message's uuid.
     */
    private final Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            if (progress.getUuid().equals(message.getUuid())) {
                status.setText(FileUtil.formatFileSize(progress.getTransferred()) + " / "
                        + FileUtil.formatFileSize(progress.getTotal()));
                // A total of zero is never taken as done, so 0 of 0 does not show the path, while
                // 512 KB of 512 KB does.
                if (progress.getTotal() > 0 && progress.getTransferred() >= progress.getTotal()) {
                    showDone();
                }
            }
        }
    };

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, FileDownloadActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message must be an IMMessageImpl carrying a FileAttachment, because the casts here
        // and in showDone depend on it.
        message = (IMMessageImpl) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        int padding = ScreenUtils.dp2px(20);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(this);
        name.setText(attachment.getDisplayName());
        status = new TextView(this);
        status.setText(FileUtil.formatFileSize(attachment.getSize()));
        Button download = new Button(this);
        download.setText(android.R.string.ok);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled on the first tap, so one press starts one download.
                v.setEnabled(false);
                MessageReceiver.download(message, false, null);
            }
        });
        root.addView(name);
        root.addView(status);
        root.addView(download);
        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, true);
        // Checked after the observer is registered. If the file is already on disk, the button is
        // disabled and the path shows at once.
        if (FileDownloadManager.hasDownload(message)) {
            download.setEnabled(false);
            showDone();
        }
    }

    private void showDone() {
        // Replaces the size or progress text with the place where the file is saved.
        status.setText(((FileAttachment) message.getAttachment()).getPathForSave());
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, false);
        super.onDestroy();
    }
}
