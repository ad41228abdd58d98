package cn.valsatro.messengermaster.util;

import android.app.Activity;

import cn.valsatro.messengermaster.Activity.TutorialActivity;

import java.util.Stack;

/**
 * 保存一些全局变量
 */
public class ApplicationHelper {
    /** 当前Activity */
    private static Activity _CurrentActivity = null;
    /** Activity堆栈，以Class保存 */
    private static Stack<Class<?>> _ActivityStack = new Stack<Class<?>>();

    /** 下一个Activity类 */
    private static Class<?> _NextActivityClass = TutorialActivity.class;

    /** Item标题 */
    private static String _Title = null;
    /** Item链接 */
    private static String _Url = null;
    /** 是否从其它应用返回 */
    private static boolean _ResumeFromOtherApps = true;

    /**
     * 是否退出
     */
    private static boolean _Exit = false;

    /**
     * 是否进入
     */
    private static boolean _Enter = true;

    /**
     * 返回当前的Activity
     * @return 当前到Activity对象
     */
    public static Activity getCurrentActivity() {
        return _CurrentActivity;
    }

    /**
     * 放置当前的Activity
     * @param currentActivity
     *            当前到Activity对象
     */
    public static void setCurrentActivity(Activity currentActivity) {
        // This keeps a static, process-wide reference to the Activity until it is replaced, and
        // passing null clears it.
        _CurrentActivity = currentActivity;
    }

    /**
     * 弹出并移除堆栈顶部的Activity类
     * @return 弹出的Activity的类，如为空返回null
     */
    public static Class<?> popActivityClass() {
        // The empty check makes this return null instead of letting Stack.pop throw
        // EmptyStackException.
        if ( _ActivityStack.empty() == true ) {
            return null;
        }

        return _ActivityStack.pop();
    }

    /**
     * 返回当前的Activity
     * @return 返回堆栈当前的Activity的类对象，如为空返回null
     */
    public static Class<?> currentActivityClass() {
        // Same guard for peek, so an empty stack yields null rather than an exception.
        if ( _ActivityStack.empty() == true ) {
            return null;
        }

        return _ActivityStack.peek();
    }

    /**
     * 将指定的Activity类加入栈顶
     * @param activityClass
     *            指定的Activity的类对象
     */
    public static void pushActivityClass(Class<?> activityClass) {
        // null is accepted, and popping it later returns null, which callers cannot tell apart
        // from an empty stack.
        _ActivityStack.push(activityClass);
    }

    /**
     * 返回当前到Item标题
     * @return 当前到Item标题
     */
    public static String getTitle() {
        return _Title;
    }

    /**
     * 放置当前到Item标题
     * @param title
     *            Item标题
     */
    public static void setTitle(String title) {
        _Title = title;
    }

    /**
     * 获得当前的Url
     * @return 当前的Url
     */
    public static String getUrl() {
        return _Url;
    }

    /**
     * 放置当前的Url
     * @param url
     *            Url链接
     */
    public static void setUrl(String url) {
        _Url = url;
    }

    /**
     * 是否从其它Activity(应用)回来
     * @return true或false
     */
    public static boolean isResumeFromOtherApps() {
        // This is true until something sets it.
        return _ResumeFromOtherApps;
    }

    /**
     * 设置是否从其它Activity(应用)回来
     * @param resumeFromOtherApps
     *            true或false
     */
    public static void setResumeFromOtherApps(boolean resumeFromOtherApps) {
        ApplicationHelper._ResumeFromOtherApps = resumeFromOtherApps;
    }

    /**
     * 是否退出
     */
    public static boolean isExit() {
        return _Exit;
    }

    /**
     * 设置是否退出
     * @param exit
     */
    public static void setExit(boolean exit) {
        ApplicationHelper._Exit = exit;
    }

    /**
     * 退出应用
     * @param c
     *            要结束的Activity
     */
    public static void exit(Activity c) {
        //exit the app
        c.finish();
        // finish() only asks this Activity to close; the process keeps running. The flag is what
        // tells other code that exit was requested.
        ApplicationHelper._Exit = true;
    }

    /**
     * 获得下一个要打开的Activity的类对象
     * @return 返回指定的类对象
     */
    public static Class<?> getNextActivityClass() {
        // This starts as TutorialActivity until setNextActivityClass is called.
        return _NextActivityClass;
    }

    /**
     * 设置下一个要打开的Activity的类对象
     * @param cls
     *            指定的类对象
     */
    public static void setNextActivityClass(Class<?> cls) {
        ApplicationHelper._NextActivityClass = cls;
    }

    /**
     * 是否进入
     * @return true or false
     */
    public static boolean isEnter() {
        return _Enter;
    }

    /**
     * Set whether enters or not
     * @param enter 是否进入
     */
    public static void setEnter(boolean enter) {
        ApplicationHelper._Enter = enter;
    }

}
