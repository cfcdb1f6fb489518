/*
 * Renders one card item into a row container. An item of type "image" becomes an inflated image
 * view whose width is set once the bitmap arrives; any other type becomes a styled text view. Each
 * image's width is capped at its share of the row: the bubble or screen width, minus the
 * container's padding, divided by the number of items in the row. Text takes its alignment, color
 * and bit flags from the item, and getGravity and getColor fall back to start alignment and black.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;

public class CardRender {

    /**
     * Only "left", "right" and "center" are recognised; any other align string falls through to
     * START, the same as "left".
     */
    private static int getGravity(CardTemplate.CardItem cardItem) {
        switch (cardItem.getAlign()) {
            case "left":
                return Gravity.START;
            case "right":
                return Gravity.END;
            case "center":
                return Gravity.CENTER;
        }
        return Gravity.START;
    }

    @ColorInt
    private static int getColor(CardTemplate.CardItem cardItem) {
        // Color.parseColor throws on a string it cannot parse, and the catch turns that into
        // black: "#FF0000" gives red, "blue?" gives black.
        try {
            return Color.parseColor(cardItem.getColor());
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * Appends one space to non-empty text only, and is called just before the italic skew so the
     * slanted last character has room at the right edge.
     */
    private static void addBlank(CardTemplate.CardItem cardItem, TextView textView) {
        if (!TextUtils.isEmpty(cardItem.getValue())) {
            textView.setText(cardItem.getValue() + " ");
        }
    }

    public static void render(final CardTemplate.CardItem cardItem, ViewGroup container, int itemCount, boolean needThumb) {
        if (TextUtils.equals("image", cardItem.getType())) {
            float maxWidth;
            // The inline chat list passes needThumb true and gets the bubble's maximum width; the
            // popup list passes false and gets the full screen width.
            if (needThumb) {
                maxWidth = container.getResources().getDimension(R.dimen.ysf_bubble_content_max_width);
            } else {
                maxWidth = ScreenUtils.getScreenWidth();
            }
            maxWidth -= (container.getPaddingLeft() + container.getPaddingRight());
            // For example, a 600px width with 20px of padding on each side and 2 items gives each
            // image at most 280px.
            maxWidth /= itemCount;
            final float childWidth = maxWidth;

            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ysf_message_item_card_image, container, false);
            final ImageView imageView = view.findViewById(R.id.ysf_card_image);
            // The view is added before the bitmap loads, so the row keeps the items' order no
            // matter when each load finishes.
            container.addView(view);

            ImageLoaderKit.loadBitmap(cardItem.getValue(), new ImageLoaderListener() {
                @Override
                public void onLoadComplete(@NonNull Bitmap bitmap) {
                    // The bitmap's pixel width is multiplied by the display density and then
                    // capped at the row share: 120px at density 2.0 asks for 240px and is clamped
                    // to 280px only if wider. The cast needs the image's parent in the inflated
                    // layout to be a FrameLayout.
                    float scale = imageView.getResources().getDisplayMetrics().density;
                    float bitmapWidth = bitmap.getWidth() * scale;
                    int imageWidth = (int) Math.min(bitmapWidth, childWidth);

                    imageView.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = imageWidth;
                    params.gravity = getGravity(cardItem);
                    imageView.setLayoutParams(params);
                }

                @Override
                public void onLoadFailed(Throwable e) {
                }
            });
        } else {
            TextView textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.ysf_message_item_card_text, container, false);
            container.addView(textView);
            textView.setText(cardItem.getValue());
            textView.setTextColor(getColor(cardItem));
            // TextView.setTextSize(float) takes sp, so the inline list shows 14sp text and the
            // popup list 16sp.
            textView.setTextSize(needThumb ? 14 : 16);
            textView.setGravity(getGravity(cardItem));
            // flag 8: single line
            textView.setMaxLines(cardItem.hasFlag(8) ? 1 : 3);

            // Each flag is tested on its own, so bold, italic and underline can all apply to the
            // same text.
            Paint paint = textView.getPaint();
            // flag 1: bold
            if (cardItem.hasFlag(1)) {
                paint.setFakeBoldText(true);
            }
            // flag 2: italic
            if (cardItem.hasFlag(2)) {
                // The space must be added before the skew, since it only widens the text that the
                // negative skew slants to the right.
                addBlank(cardItem, textView);
                paint.setTextSkewX(-0.2f);
            }
            // flag 4: underline
            if (cardItem.hasFlag(4)) {
                paint.setUnderlineText(true);
            }
        }
    }
}
