/*
 * Renders a file message as a bubble with an icon chosen from the file's display name, the name
 * itself, and a status line. The status line combines the formatted size with a downloaded,
 * expired or not-downloaded state from FileDownloadManager. bindContentView fills the views found
 * by inflateContentView, so inflation must come first. Tapping opens FileDownloadActivity unless
 * the file is both not downloaded and expired.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.file.FileUtil;
import com.qiyukf.nimlib.util.file.FileDownloadManager;
import com.qiyukf.nimlib.util.file.FileIcons;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.ui.activity.FileDownloadActivity;
import com.qiyukf.unicorn.widget.FileNameTextView;

public class MsgViewHolderFile extends MsgViewHolderBase {
    public ImageView fileIcon;
    public FileNameTextView fileNameLabel;
    public TextView fileStatusLabel;
    public LinearLayout llContent;

    /**
     * Received messages get the left-side selector, sent ones the right-side selector.
     */
    private int getContentBackground() {
        if (isReceivedMessage()) {
            return R.drawable.ysf_message_left_bg_product_selector;
        }
        return R.drawable.ysf_message_right_bg_product_selector;
    }

    private void updateFileStatusLabel(FileAttachment fileAttachment) {
        StringBuilder sizeTextBuilder = new StringBuilder();
        sizeTextBuilder.append(FileUtil.formatFileSize(fileAttachment.getSize()));
        sizeTextBuilder.append("  ");
        // Downloaded is checked first, so a downloaded file shows as downloaded even if it is also
        // out of date; the label reads size, two spaces, then the state string.
        if (FileDownloadManager.hasDownload(this.message)) {
            sizeTextBuilder.append(this.context.getString(R.string.ysf_msg_file_downloaded));
        } else if (FileDownloadManager.isOutOfDate(this.message)) {
            sizeTextBuilder.append(this.context.getString(R.string.ysf_msg_file_expired));
        } else {
            sizeTextBuilder.append(this.context.getString(R.string.ysf_msg_file_not_downloaded));
        }
        this.fileStatusLabel.setText(sizeTextBuilder.toString());
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_file;
    }

    @Override
    public void inflateContentView() {
        this.llContent = findViewById(R.id.ll_content);
        this.fileIcon = findViewById(R.id.message_item_file_icon_image);
        this.fileNameLabel = findViewById(R.id.message_item_file_name_label);
        this.fileStatusLabel = findViewById(R.id.message_item_file_status_label);
    }

    @Override
    public void bindContentView() {
        int bgResID = getContentBackground();
        this.llContent.setBackgroundResource(bgResID);
        // The cast relies on the factory routing only FileAttachment or its subclasses here; any
        // other attachment type throws ClassCastException.
        FileAttachment fileAttachment = (FileAttachment) this.message.getAttachment();
        this.fileIcon.setImageResource(FileIcons.getIcon(fileAttachment.getDisplayName(), false));
        this.fileNameLabel.setText(fileAttachment.getDisplayName());
        updateFileStatusLabel(fileAttachment);
    }

    @Override
    public void onItemClick() {
        // Uses the same precedence as the label: the tap is ignored only when the file is not
        // downloaded and is out of date.
        if (FileDownloadManager.hasDownload(this.message) || !FileDownloadManager.isOutOfDate(this.message)) {
            FileDownloadActivity.start(this.context, this.message);
        }
    }

    /**
     * Both sides return 0; the bubble background is set on llContent in bindContentView instead.
     */
    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }
}
