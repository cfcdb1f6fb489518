/*
 * Lets an implementer hand out a ViewStub through getStateViewStub.
 */
package app.state;

import android.view.ViewStub;

public interface StateViewProvider {
    public ViewStub getStateViewStub();
}
