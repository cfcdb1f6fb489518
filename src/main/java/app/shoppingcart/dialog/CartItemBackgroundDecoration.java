/*
 * Draws white card backgrounds behind cart list rows whose view type is in decoratedViewTypes, and
 * pads those rows left and right so each card sits inside the list edges. getItemOffsets reserves
 * the horizontal space, and onDraw then paints into it. For each visible decorated child, onDraw
 * looks at the adapter view types just before and after it to pick a drawable rounded at the top,
 * the bottom, both ends or neither. This way consecutive decorated rows read as one card. Only
 * type 8 or the end of the list closes a card; other neighbouring types do not.
 */
package app.shoppingcart.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.internal.Sets;
import com.netease.yanxuan.R;

import java.util.Set;

public class CartItemBackgroundDecoration extends RecyclerView.ItemDecoration {

    // 需要绘制白色背景的item类型
    public static final Set<Integer> decoratedViewTypes = Sets.newHashSet(
            1,
            2,
            20,
            9,
            15,
            16
    );

    /**
     * Scratch rectangle shared by every child in onDraw; its contents are only meaningful within
     * one loop iteration.
     */
    public final Rect bounds = new Rect();

    public final Drawable roundedDrawable;
    public final Drawable topDrawable;
    public final Drawable bottomDrawable;
    public final Drawable plainDrawable;

    /**
     * Horizontal padding in pixels, used both as the item offset and as the amount the drawn
     * bounds shrink, so the background lines up with the padded row.
     */
    public final int inset;

    public CartItemBackgroundDecoration(Context context) {
        super();
        inset = context.getResources().getDimensionPixelOffset(R.dimen.size_10dp);
        roundedDrawable = ContextCompat.getDrawable(context, R.drawable.shape_round_8dp_white);
        topDrawable = ContextCompat.getDrawable(context, R.drawable.shape_round_8dp_white_top);
        bottomDrawable = ContextCompat.getDrawable(context, R.drawable.shape_round_8dp_white_bottom);
        plainDrawable = ContextCompat.getDrawable(context, R.drawable.shape_rect_white);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int viewType = parent.getChildViewHolder(view).getItemViewType();
        // StickyHeadContainer中的项不加左右边距
        if (decoratedViewTypes.contains(viewType) && view.getTag(R.id.shoppingcart_tag_sticky_header) != Boolean.TRUE) {
            // Only rows whose sticky-header tag is exactly Boolean.TRUE are skipped; untagged rows
            // (tag null) get the inset.
            outRect.left = outRect.right = inset;
        }
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            int viewType = viewHolder.getItemViewType();
            if (decoratedViewTypes.contains(viewType)) {
                Integer beforeType = null;
                // If the holder has no adapter position (NO_POSITION, -1), this is -2, so
                // beforeType stays null and the row is treated as the top of a card.
                int beforePosition = viewHolder.getAdapterPosition() - 1;
                if (beforePosition >= 0) {
                    beforeType = adapter.getItemViewType(beforePosition);
                }
                // Example: decorated rows at positions 3, 4 and 5, with type 8 at 2 and 6, give 3
                // the top drawable, 4 the plain one and 5 the bottom one.
                boolean isSingle = beforeType == null || beforeType == 8;

                Integer nextType = null;
                int nextPosition = viewHolder.getAdapterPosition() + 1;
                // The NO_POSITION check stops nextPosition from becoming 0 and reading the first
                // item's type as this row's neighbour.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION
                        && nextPosition < adapter.getItemCount()) {
                    nextType = adapter.getItemViewType(nextPosition);
                }
                boolean isTail = nextType == null || nextType == 8;

                Drawable drawable;
                if (isSingle && isTail) {
                    drawable = roundedDrawable;
                } else if (isSingle) {
                    drawable = topDrawable;
                } else if (isTail) {
                    drawable = bottomDrawable;
                } else {
                    drawable = plainDrawable;
                }

                // These bounds include the left and right offsets added in getItemOffsets, so
                // insetting by the same amount brings the card back to the row's own width.
                parent.getDecoratedBoundsWithMargins(view, bounds);
                bounds.inset(inset, 0);

                drawable.setBounds(bounds);
                drawable.draw(c);
            }
        }
    }
}
