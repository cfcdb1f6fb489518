/*
 * Renders a mixed template as a vertical stack with one view per MixItem, rebuilt from scratch on
 * each bindContent. Each item picks its layout by type. Image items load through ImageLoaderKit
 * and open a one-image preview when tapped. Button and link items share a button layout: buttons
 * send a custom text message, and links go to onClickUrl. Rich text is rendered as HTML, and any
 * other item shows its label as plain text. Every view after the first gets a 10dp top margin.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.nim.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixTemplate;
import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;
import com.qiyukf.unicorn.util.HtmlEx;

import java.util.ArrayList;

/**
 * 混合模板
 */
public class TemplateHolderMix extends TemplateHolderBase {

    public LinearLayout mixContainer;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_mix;
    }

    @Override
    public void inflateContentView() {
        this.mixContainer = findViewById(R.id.ysf_message_mix_container);
    }

    @Override
    public void bindContent() {
        // Cleared so a rebind does not append items to those of an earlier message.
        mixContainer.removeAllViews();

        final MixTemplate attachment = (MixTemplate) message.getAttachment();
        for (int i = 0; i < attachment.getMixItemList().size(); i++) {
            final MixTemplate.MixItem mixItem = (MixTemplate.MixItem) attachment.getMixItemList().get(i);
            View view;
            if (mixItem.isImage()) {
                final ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_image, mixContainer, false);
                ImageLoaderKit.displayImage(mixItem.getImage(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview gets a one-element list at index 0, so only the tapped image
                        // is shown, not the other images in the same message.
                        ArrayList<String> imgList = new ArrayList<>(1);
                        imgList.add(mixItem.getImage());
                        UrlImagePreviewActivity.start(context, imgList, 0);
                    }
                });

                view = imageView;
            } else if (mixItem.isButton() || mixItem.isLink()) {
                final TextView tvButton = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_button, mixContainer, false);
                tvButton.setText(mixItem.getLabel());
                tvButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mixItem.isButton()) {
                            sendCustomTextMessage(mixItem.getTarget(), mixItem.getParams(), mixItem.getLabel());
                        } else {
                            onClickUrl(mixItem.getTarget());
                        }
                    }
                });

                view = tvButton;
            } else if (mixItem.isRichText()) {
                final TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, mixContainer, false);
                // The rich-image width dimension is passed to HtmlEx as a pixel limit, together
                // with the session id, when the label is rendered as HTML.
                int maxWidth = (int) textView.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
                HtmlEx.displayHtmlText(textView, mixItem.getLabel(), maxWidth, message.getSessionId());
                // Touches on the rendered HTML are handled by a ClickMovementMethod instance
                // rather than by a plain click listener.
                textView.setOnTouchListener(ClickMovementMethod.newInstance());

                view = textView;
            } else {
                final TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, mixContainer, false);
                textView.setText(mixItem.getLabel());

                view = textView;
            }

            // The inflate call used mixContainer as parent without attaching, so the params are
            // LinearLayout params. With three items, the top margins come out as 0, 10dp and 10dp.
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (i > 0) {
                layoutParams.setMargins(0, ScreenUtils.dp2px(10), 0, 0);
            }
            mixContainer.addView(view);
        }
    }
}
