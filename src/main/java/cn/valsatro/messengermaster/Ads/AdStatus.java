/*
 * Load states of an ad; Unload or Failed permit loading, and only Loaded permits showing.
 */
package cn.valsatro.messengermaster.Ads;

public enum AdStatus {
    Unload,
    Loading,
    Loaded,
    Failed;
}
