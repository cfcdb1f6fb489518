/*
 * Runs through androidx.startup when the app starts: create keeps the Application in a static
 * field and registers the ActivityTracker with it. Since dependencies is empty, it needs no other
 * initializer to run first.
 */
package com.netease.libs.netoast;

import android.app.Application;
import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import toast.ActivityTracker;

public class ToastApplication implements Initializer<ToastApplication> {
  public static Application application;

  @Override
  public ToastApplication create(Context context) {
    application = (Application) context.getApplicationContext();
    ActivityTracker.getInstance().register((Application) context.getApplicationContext());
    return new ToastApplication();
  }

  /**
   * Returns null until create has run.
   */
  public static Application getApplication() {
    return application;
  }

  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return Collections.emptyList();
  }
}
