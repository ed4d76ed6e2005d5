// Stand-in for the elnenia base library's ActivityController (not served on Maven Central): registry of live activities.
package com.elnenia.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityController {
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<Activity> someActivities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
        someActivities.remove(activity);
    }

    public static void addSome(Activity activity) {
        if (!someActivities.contains(activity)) {
            someActivities.add(activity);
        }
    }

    public static void removeSome(Activity activity) {
        someActivities.remove(activity);
    }

    public static void finishAll() {
        finish(activities);
    }

    public static void finishSomeAll() {
        finish(someActivities);
    }

    private static void finish(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
