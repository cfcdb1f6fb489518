/*
 * Base class for the text-input dialog builders. It holds the title, hint and prefilled content
 * that subclasses read in createDialog, and it redeclares the shared setters so each one returns
 * the Builder type. A subclass names itself as Builder, as AddCommentAlertBuilder does, so chained
 * calls keep its own setters available.
 */
package app.dialog3;

import android.content.Context;

public abstract class BaseInputAlertBuilder<Builder extends BaseInputAlertBuilder> extends BaseAlertBuilder<BaseInputAlertBuilder> {

    public String title;

    public String hint;

    public String content;

    public BaseInputAlertBuilder(Context context) {
        super(context);
    }

    public Builder setHint(String hint) {
        this.hint = hint;
        return (Builder) this;
    }

    @Override
    public Builder setClickCode(int clickCode) {
        return (Builder) super.setClickCode(clickCode);
    }

    public Builder setTitle(String title) {
        this.title = title;
        return (Builder) this;
    }

    @Override
    public Builder setCancelable(boolean cancelable) {
        return (Builder) super.setCancelable(cancelable);
    }

    @Override
    public Builder setCanceledOnTouchOutside(boolean cancelable) {
        return (Builder) super.setCanceledOnTouchOutside(cancelable);
    }

    public Builder setContent(String content) {
        this.content = content;
        return (Builder) this;
    }

}
