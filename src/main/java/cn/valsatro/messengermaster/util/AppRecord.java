/*
 * A mutable holder for one app's usage: its package name, how many times it was opened and the
 * time of its last use. The constructor sets these values, and plain setters change them.
 */
package cn.valsatro.messengermaster.util;

public class AppRecord {

    /**
     *app的包名
     * */
    String name;
    /**
     *使用次数
     * */
    int openCount;
    /**
     *上次使用时间
     * */
    long lastTime;

    /**
     * Stores the arguments as given, with no check for a null name or a negative count.
     */
    public AppRecord(String name, int openCount, long lastTime) {
        this.name = name;
        this.openCount = openCount;
        this.lastTime = lastTime;
    }

    /**
     *一系列的getter和setter方法
     * */
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getOpenCount() {
        return openCount;
    }
    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }
    public long getLastTime() {
        return lastTime;
    }
    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
