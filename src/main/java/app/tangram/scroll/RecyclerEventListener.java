/*
 * Base for RecyclerView scroll observers; both hooks are empty, so subclasses override only what
 * they need.
 */
package app.tangram.scroll;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEventListener {
    public void onStateChanged(String tag,RecyclerView recyclerView,int state){
    }
    public void onScrolled(String tag,RecyclerView recyclerView,int dx, int dy){
    }
}
