package ray.toolkit.pocketx.widgets.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ray.toolkit.pocketx.R;

/**
 * 弹框
 */
public class DialogBuilder {
    public static boolean sEnabled = true;
    /**
     * Set of currently active dialogs.
     */
    private static List<PopupDialog> sActiveDialogs = new ArrayList<PopupDialog>();
    /**
     * Has a dialog been dismissed yet?
     */
    private static boolean sDismissed = false;
    /**
     * Default mode to use (when mode isn't explicit).
     */
    private static Mode sDefaultMode = Mode.Cover;
    /**
     * The dialog we're building.
     */
    private PopupDialog dialog;
    /**
     * Is the dialog cancelable?
     */
    private boolean cancelable = true;
    public enum Mode {
        OnlyMe,RefusedIfShowing, Cover
    }
    private Integer messageColor;
    public interface OnDialogShowListener {
        void onShow(DialogBuilder builder); 
    }
    public interface OnDialogClickListener {
        /**
         * Returning true keeps the dialog open; false makes the button dismiss it.
         */
        boolean onClick(View source, DialogBuilder builder);
    }
    /**
     * Context used to inflate the dialog views.
     */
    private Context mContext = null;
    /**
     * The view we're working to setup.
     */
    private View dialogFrame = null;
    private LinearLayout defaultLayout = null;
    private FrameLayout customLayout = null;
    private LinearLayout buttonsLayout = null;
    private Mode mode = sDefaultMode;
    private String mTitle = null;
    private String mMessage = null;
    private Drawable messageIcon = null;
    /**
     * A negative value means build leaves the frame's minimum height alone; 0 or more is applied.
     */
    private int minHeight = -1;
    private View mContent = null;
    private View extraView = null;
    private ArrayList<DialogButton> buttons = null;
    private ListView listView = null;
    private boolean showCloseButton;
    private OnDialogShowListener showListener;
    private int[] clickableViewIds;
    public DialogBuilder(Context context) {
        this(context, null);
    }
    public DialogBuilder(Context context, String dialogName) {
        // Each new builder clears the shared dismissed flag.
        sDismissed = false;
        mContext = context;
        init(dialogName);
    }
    private void init(String dialogName) {
        // The frame's minimum width follows the dialog width read at construction.
        dialog = new PopupDialog(mContext);
        dialog.setName(dialogName);
        dialogFrame = LayoutInflater.from(mContext).inflate(R.layout.pocketx_dialog_frame, null);
        dialogFrame.setMinimumWidth(dialog.getWidth());
        defaultLayout = (LinearLayout) dialogFrame.findViewById(R.id.dialog_default_layout);
        customLayout = (FrameLayout) dialogFrame.findViewById(R.id.dialog_custom_layout);
        buttonsLayout = (LinearLayout) dialogFrame.findViewById(R.id.dialog_buttons_layout);
        // Initial capacity 2; adding more buttons grows the list.
        buttons = new ArrayList<DialogButton>(2);
    }
    /**
     * Set dialog title.
     */
    public DialogBuilder setTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }
    /**
     * Set dialog message
     */
    public DialogBuilder setMessage(String mMessage) {
        this.mMessage = mMessage;
        return this;
    }
    /**
     * Set minimum dialog height
     */
    public DialogBuilder setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        return this;
    }
    /**
     * Set dialog content.
     */
    public DialogBuilder setContent(View mContent) {
        this.mContent = mContent;
        // Custom content resets the minimum height to 0, overriding any earlier setMinHeight; call
        // setMinHeight afterwards to keep another value.
        setMinHeight(0);
        return this;
    }
    /**
     * Add a primary button
     */
    public DialogBuilder addPrimaryButton(String buttonText, OnDialogClickListener listener) {
        return addPrimaryButton(buttonText, listener, null);
    }
    /**
     * Add a secondary button
     */
    public DialogBuilder addSecondaryButton(String buttonText, OnDialogClickListener listener) {
        return addSecondaryButton(buttonText, listener, null);
    }
    /**
     * Add a primary button
     */
    public DialogBuilder addPrimaryButton(String buttonText, OnDialogClickListener listener, Object tag) {
        return addButton(buttonText, R.layout.dialog_primary_button, listener, tag);
    }
    /**
     * Add a secondary button
     */
    public DialogBuilder addSecondaryButton(String buttonText, OnDialogClickListener listener, Object tag) {
        return addButton(buttonText, R.layout.dialog_secondary_button, listener, tag);
    }
    /**
     * Add a generic button with a custom resource id.
     */
    public DialogBuilder addButton(String resource, int layoutId, final OnDialogClickListener listener, Object tag) {
        DialogButton button = createButton(mContext, resource,layoutId);
        button.getView().setTag(tag);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener every click dismisses; otherwise the listener's return value
                // decides.
                if (listener == null) {
                    dialog.dismiss();
                }
                else {
                    if (!listener.onClick(view, DialogBuilder.this)) {
                        dialog.dismiss();
                    }
                }
            }
        });
        buttons.add(button);
        return this;
    }
    /**
     * Create a button for a specified dialog and layout id
     */
    public static DialogButton createButton(Context ctx, String text, int layoutId) {
        // The inflated view has no parent; when called from addButton it is attached later in
        // layoutButtons.
        DialogButton button = new DialogButtonView(
                LayoutInflater.from(ctx).inflate(layoutId, null));
        button.setText(text);
        return button;
    }
    /**
     * Build the dialog
     */
    public PopupDialog build() {
        // The title and message area is made visible only when a title or message is set; a close
        // button alone does not show it.
        boolean shouldShowLayout = false;
        // Set the title of the dialog
        if (!TextUtils.isEmpty(mTitle)) {
            TextView textView = (TextView) defaultLayout.findViewById(R.id.dialog_title);
            textView.setVisibility(View.VISIBLE);
            textView.setText(mTitle);
            shouldShowLayout = true;
        }
        // Set the close button if we have one
        if (showCloseButton) {
            View closeView = defaultLayout.findViewById(R.id.dialog_close);
            closeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            closeView.setVisibility(View.VISIBLE);
        }
        // Set the message and/or the message color if we have one
        TextView messageText = null;
        if (mMessage != null) {
            messageText = (TextView) defaultLayout.findViewById(R.id.dialog_message);
            if (messageColor != null) {
                messageText.setTextColor(messageColor);
            }
            messageText.setText(mMessage);
            messageText.setMovementMethod(new ScrollingMovementMethod()); 
            defaultLayout.findViewById(R.id.message_container).setVisibility(View.VISIBLE);
            shouldShowLayout = true;

        }
        // Now if we have a message icon then we'll display that too
        if (messageText != null && messageIcon != null) {
            View messageIconView = defaultLayout.findViewById(R.id.message_icon);
            messageIconView.setVisibility(View.VISIBLE);
            messageIconView.setBackgroundDrawable(messageIcon);
            // Left-align the message next to the icon
            messageText.setGravity(Gravity.LEFT);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) messageText.getLayoutParams();
            // Layout margins are in pixels, so this gap does not scale with screen density.
            llp.leftMargin = 10;
        }
        // Add the given list view to the custom layout if available
        if(listView != null) {
            // A list view replaces any custom content through setContent, which also sets the
            // minimum height to 0; this must run before the content block below.
            customLayout.removeAllViews();
            setContent(listView);
        }
        if (shouldShowLayout) {
            defaultLayout.setVisibility(View.VISIBLE);
        }
        // Add the given view to the custom layout if available
        if (mContent != null) {
            // Add click listener if required
            if (clickableViewIds != null) {
                for (int resourceId : clickableViewIds) {
                    // Ids of 0 and ids not found in the content are skipped; each found view
                    // dismisses the dialog when clicked.
                    if (resourceId != 0) {
                        View view = mContent.findViewById(resourceId);
                        if (view != null) {
                            view.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
            customLayout.removeAllViews();
            // Content fills the custom area (-1 is MATCH_PARENT).
            customLayout.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // And now add any additional view
        if (extraView != null) {
            // Added after the content, so in the FrameLayout it is drawn on top of it.
            customLayout.addView(extraView);
        }
        // Finally add the buttons if there are any
        if (buttons.size() != 0) {
            layoutButtons();
        }
        else {
            // With no buttons the whole button bar is removed from layout.
            buttonsLayout.setVisibility(View.GONE);
        }
        // Did they want to know about show events
        if (showListener != null) {
            // Called from build, before the frame is set on the dialog; it does not wait for the
            // dialog to appear.
            showListener.onShow(this);
        }
        if (minHeight >= 0) {
            dialogFrame.setMinimumHeight(minHeight);
        }
        // And we're done
        dialog.setContentView(dialogFrame, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }
    /**
     * Register a dialog that's been shown
     */
    public static void registerDialog(PopupDialog dialog) {
        // Null dialogs are ignored; the same dialog added twice is listed twice.
        if (dialog != null) {
            sActiveDialogs.add(dialog);
        }
    }
    /**
     * Unregister an active dialog
     */
    public static void unregisterDialog(PopupDialog dialog) {
        // Removes a single occurrence; a dialog that was never registered is ignored.
        sActiveDialogs.remove(dialog);
    }
    /**
     * Layout buttons according to what was added
     */
    private void layoutButtons() {
        Resources res = mContext.getResources();
        int paddedSpace = res.getDimensionPixelSize(R.dimen.dialog_button_margin);
        // Every button except the last gets the right margin, e.g. three buttons get two gaps.
        for (int i=0; i<buttons.size(); i++) {
            DialogButton button = buttons.get(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != (buttons.size() - 1)) {
                lp.rightMargin = paddedSpace;
            }
            buttonsLayout.addView(button.getView(), lp);
        }
    }
}
