/*
 * Base for RecyclerView exposure callbacks. Both hooks are empty by default, so subclasses
 * override only the ones they need.
 */
package app.recyclerlistener;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerExposureListener {

    public void onItemExposed(String scene, RecyclerView recyclerView, int position) {

    }

    public void onItemRangeExposed(String scene, RecyclerView recyclerView, int startPostion, int endPostion) {

    }
}
