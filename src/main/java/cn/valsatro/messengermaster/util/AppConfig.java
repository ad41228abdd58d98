/*
 * Holds the single global switch that AdMobHelper.getId reads on every lookup.
 */
package cn.valsatro.messengermaster.util;

public class AppConfig {
    public static boolean isDebug = false; //debug时会用admob的test ad id去请求假的广告拉展手机，非debug模式下，才会调用真是的广告id去请求广告
}
