/*
 * Keeps one process-wide stack of activities so they can all be finished at once. getInstance
 * creates the single instance lazily, and push creates the backing Stack on first use. Until
 * something is pushed, count returns 0 and finishAll returns at once.
 */
package com.hd.audio;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

public class AppActivityStack {
  private static Stack activities;
  private static AppActivityStack instance;

  private AppActivityStack() {}

  public static AppActivityStack getInstance() {
    if (instance == null) {
      instance = new AppActivityStack();
    }
    return instance;
  }

  public void push(Activity activity) {
    if (activities == null) {
      activities = new Stack();
    }
    activities.add(activity);
  }

  public void exit(Context context) {
    finishAll();
  }

  public int count() {
    return activities == null ? 0 : activities.size();
  }

  public void finishActivity(Activity activity) {
    if (activities != null) {
      activities.remove(activity);
    }
    activity.finish();
  }

  /**
   * Finishes each non-null entry in push order, then clears the stack so finished activities are
   * no longer held.
   */
  public void finishAll() {
    if (activities == null || activities.size() == 0) {
      return;
    } else {
      Iterator iterator = activities.iterator();
      Activity temp;
      while (iterator.hasNext()) {
        temp = (Activity) iterator.next();
        if (temp != null) {
          temp.finish();
        }
      }
      activities.clear();
    }
  }
}
