/*
 * Binds an activity message: an optional image, the text content and a single action button. The
 * image is shown only when the template has an image URL, and the button opens the action's URL
 * through onClickUrl.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActivityTemplate;

public class TemplateHolderActivity extends TemplateHolderBase {

    private ImageView imageView;

    private TextView tvLabel;

    private TextView btnAction;

    @Override
    public void inflateContentView() {
        imageView = findViewById(R.id.ysf_iv_activity_img);
        tvLabel = findViewById(R.id.ysf_tv_activity_label);
        btnAction = findViewById(R.id.ysf_btn_activity_action);
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_activity;
    }

    @Override
    public void bindContent() {
        final ActivityTemplate template = (ActivityTemplate) message.getAttachment();

        // An empty image URL hides the view with GONE so it takes no space; otherwise the image
        // loads at the bubble's maximum width and 92dp high.
        if (!TextUtils.isEmpty(template.getImg())) {
            imageView.setVisibility(View.VISIBLE);
            int width = (int) context.getResources().getDimension(R.dimen.ysf_bubble_max_width);
            int height = ScreenUtils.dp2px(92);
            ImageLoaderKit.displayImage(template.getImg(), imageView, width, height);
        } else {
            imageView.setVisibility(View.GONE);
        }

        tvLabel.setText(template.getContent());

        btnAction.setText(template.getAction().getLabel());
        // The action is read from the template when the click happens, not copied at bind time.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUrl(template.getAction().getUrl());
            }
        });
    }
}
