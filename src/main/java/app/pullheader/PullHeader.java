/*
 * Contract for edge pull headers: build the header view, then receive drag offset and progress
 * percent updates.
 */
package app.pullheader;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface PullHeader {

    void onPull(float dragOffset, float percent, View pullView);

    @NonNull
    View createView(ViewGroup viewGroup);
}
