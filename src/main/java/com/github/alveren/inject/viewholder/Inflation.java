package com.github.alveren.inject.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Inflation {
  /**
   * Inflates the given layout with the parent's context without attaching it to the parent.
   */
  public static <T extends View> T inflate(ViewGroup parent, int layoutRes) {
    // The cast is unchecked, so a root that is not T fails at the caller.
    return (T) LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
  }
}
