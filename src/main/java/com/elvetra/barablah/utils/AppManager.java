/*
 * Tracks live activities in one static stack, reached through a lazily created singleton.
 * addActivity pushes activities and removeActivity drops them, while currentActivity reads the
 * most recently added one. The finish methods remove entries and call finish() on each activity
 * that is not already finishing.
 */
package com.elvetra.barablah.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈，销毁时出栈
 */
public class AppManager {

    /**
     * Static, so the stack outlives any AppManager instance and keeps each activity referenced
     * until removeActivity or a finish method drops it.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除（Activity 销毁时）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前 Activity（最后入栈的）
     */
    public Activity currentActivity() {
        // Returns null rather than throwing when the stack is empty.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前 Activity（最后入栈的）
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    /**
     * 结束指定的 Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // The isFinishing check avoids calling finish() a second time on an activity that is
            // already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的 Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Matches the exact class only, so subclasses of cls are left alone. iterator.remove
            // lets entries be dropped during the loop.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy, so the stack can change during the loop without a
        // ConcurrentModificationException. clear then empties it afterwards in one step.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用：结束所有 Activity，进程交给系统回收
     */
    public void AppExit(Context context) {
        // Only finishes the activities; the context argument is not used.
        finishAllActivity();
    }
}
