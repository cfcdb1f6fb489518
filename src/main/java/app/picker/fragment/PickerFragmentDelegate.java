/*
 * Lets a picker fragment pass view creation (view, inflater, container, saved state) and changes
 * in visibility to the user to another object.
 */
package app.picker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface PickerFragmentDelegate {

    View createView(View view,
                    LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState);

    void onUserVisibilityChanged(boolean isVisibleToUser);

}
