/*
 * Binds a ConstraintLayout item from item_tangram_calendar_reminder to two SimpleDraweeView
 * images, looked up as sdv_img_book and then sdv_img_no_book. inflate creates the item and calls
 * bind, which requires both images before building the binding. If either is absent, bind throws a
 * NullPointerException naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramCalendarReminderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both image fields are assigned from lookups typed as SimpleDraweeView, so a view of another
     * class under either id throws ClassCastException in bind.
     */
    @NonNull
    public final SimpleDraweeView sdvImgBook;

    @NonNull
    public final SimpleDraweeView sdvImgNoBook;

    private ItemTangramCalendarReminderBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull SimpleDraweeView sdvImgBook,
                                               @NonNull SimpleDraweeView sdvImgNoBook) {
        this.rootView = rootView;
        this.sdvImgBook = sdvImgBook;
        this.sdvImgNoBook = sdvImgNoBook;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTangramCalendarReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller receives a detached item.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTangramCalendarReminderBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the item, not the parent, is returned, while parent supplies layout
        // params; addView below attaches it on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tangram_calendar_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTangramCalendarReminderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each of the two lookups, so a break leaves it naming the failing image:
        // if sdv_img_book is found and sdv_img_no_book is not, id holds R.id.sdv_img_no_book.
        missingId:
        {
            id = R.id.sdv_img_book;
            SimpleDraweeView sdvImgBook = ViewBindings.findChildViewById(rootView, id);
            if (sdvImgBook == null) {
                break missingId;
            }

            id = R.id.sdv_img_no_book;
            SimpleDraweeView sdvImgNoBook = ViewBindings.findChildViewById(rootView, id);
            if (sdvImgNoBook == null) {
                break missingId;
            }

            return new ItemTangramCalendarReminderBinding((ConstraintLayout) rootView, sdvImgBook, sdvImgNoBook);
        }
        // Names only the first absent image; sdv_img_book is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
