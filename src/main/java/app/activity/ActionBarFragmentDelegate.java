package app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The presenter of a page: its fragment hands it each lifecycle step (UIBaseFragment). Each step
 * does nothing unless the presenter overrides it.
 */
public class ActionBarFragmentDelegate<T extends Fragment> {
    public T fragment;

    public ActionBarFragmentDelegate(T fragment) {
        this.fragment = fragment;
    }

    public void onAttach() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onCreateView() {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
