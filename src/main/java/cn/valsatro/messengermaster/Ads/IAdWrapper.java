/*
 * Contract shared by queued ads: show reports whether it displayed, and load starts fetching.
 */
package cn.valsatro.messengermaster.Ads;

/**
 * AdWrapper 可以由工作线程和主线程创建和使用.
 */
public interface IAdWrapper {
    boolean show();
    void load();
}
