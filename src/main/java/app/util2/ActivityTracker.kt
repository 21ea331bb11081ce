/*
 * Keeps every created, not yet destroyed activity in creation order, once registered as the
 * Application's lifecycle callbacks. Top-of-stack lookup, class-name listing and finishing
 * everything all read this one list.
 */
package app.util2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 页面栈：Application 用 registerActivityLifecycleCallbacks(ActivityTracker) 注册后记录存活的 Activity
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * The last element is the newest activity. currentActivity's last() throws
     * NoSuchElementException when the list is empty.
     */
    private val activities = ArrayList<Activity>()

    /** 最近创建且未销毁的页面（栈顶） */
    fun currentActivity(): Activity = activities.last()

    /** 当前所有存活页面的类名 */
    fun getActivityCls(): String = activities.joinToString { it.javaClass.name }

    /** 关闭整个页面栈 */
    fun exitApp() = activities.toList().forEach { it.finish() }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removal is by equality, so a destroyed activity leaves wherever it sits, not only from
        // the top.
        activities.remove(activity)
    }

    /**
     * Only creation and destruction change the stack.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
