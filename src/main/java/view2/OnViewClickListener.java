/*
 * Callback interface that receives the View that was clicked.
 */
package view2;

import android.view.View;

/**
 * 视图点击回调.
 */
public interface OnViewClickListener {

    void onViewClick(View view);

}
