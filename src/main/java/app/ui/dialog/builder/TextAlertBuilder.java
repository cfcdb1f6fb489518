/*
 * Holds the title, content and hint shared by the text dialog builders, with chained setters that
 * return the subclass type. Builder is the subclass itself, as in PhoneInputAlertBuilder extends
 * TextAlertBuilder<PhoneInputAlertBuilder>. That is why the unchecked cast to Builder in each
 * setter matches the real object.
 */
package app.ui.dialog.builder;

import android.content.Context;

public abstract class TextAlertBuilder<Builder extends TextAlertBuilder> extends BaseAlertBuilder<TextAlertBuilder> {

    public String title;
    /**
     * Prefilled input text. The input builders that read it put it into the field and move the
     * cursor to its end.
     */
    public String content;
    public String hint;

    public TextAlertBuilder(Context context) {
        super(context);
    }

    public Builder setHint(String hint) {
        this.hint = hint;
        return (Builder) this;
    }


    @Override
    public Builder setDialogPosition(int dialogPosition) {
        super.setDialogPosition(dialogPosition);
        return (Builder) this;
    }

    public Builder setTitle(String title) {
        this.title = title;
        return (Builder) this;
    }

    @Override
    public Builder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return (Builder) this;
    }

    @Override
    public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return (Builder) this;
    }

    public Builder setContent(String content) {
        this.content = content;
        return (Builder) this;
    }
}
