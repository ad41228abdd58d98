/*
 * Defines a fixed catalog of 44 apps as four parallel arrays filled once when the class loads.
 * Each app is spread across the four arrays at the same index: display name, web address, drawable
 * id and package name. A static block writes each entry at a counter and then advances it, so an
 * entry's index is its position in the block.
 */
package cn.valsatro.messengermaster.util;

import cn.valsatro.messengermaster.R;

public class AppListConstant {
    /**
     * Length of every array and the exact number of entries the static block writes, indices 0 to
     * 43. Adding an entry without raising this makes the block throw
     * ArrayIndexOutOfBoundsException, which surfaces as ExceptionInInitializerError on first use
     * of the class.
     */
    public static final int APP_SIZE = 44;
    /**
     * Web address per app; entries 0, 1 and 7 are set to an empty string instead of an address.
     */
    public static final String WEB_LINKS[] = new String[APP_SIZE];
    /**
     * Display name per app; if APP_SIZE were raised above the entry count, the extra slots here
     * and in the other string arrays would stay null.
     */
    public static final String APP_NAMES[] = new String[APP_SIZE];
    /**
     * Drawable resource id per app; unlike in the string arrays, an unwritten slot here would hold
     * 0, not null.
     */
    public static final int APP_IMAGES[] = new int[APP_SIZE];
    /**
     * Package name per app; seven entries, at indices 25, 34, 36, 37, 39, 40 and 42, are empty
     * strings.
     */
    public static final String APP_PACKAGE_NAMES[] = new String[APP_SIZE];

    static {
        // Cursor shared by every entry: each entry writes slot i in all four arrays and then
        // increments it, so the arrays stay aligned only if every entry sets all four before the
        // next increment.
        int i = 0;
        // Index 0; its web address and that of the next entry are empty strings.
        APP_NAMES[i] = "Hangouts";
        WEB_LINKS[i] = "";
        APP_IMAGES[i] = R.drawable.ic_app_hangouts;
        APP_PACKAGE_NAMES[i] = "com.google.android.talk";
        i++;
        APP_NAMES[i] = "Duo";
        WEB_LINKS[i] = "";
        APP_IMAGES[i] = R.drawable.ic_app_duo;
        APP_PACKAGE_NAMES[i] = "com.google.android.apps.tachyon";
        i++;
        APP_NAMES[i] = "Gmail";
        WEB_LINKS[i] = "https://mail.google.com/mail/u/0/";
        APP_IMAGES[i] = R.drawable.ic_app_gmail;
        APP_PACKAGE_NAMES[i] = "com.google.android.gm";
        i++;
        APP_NAMES[i] = "Quora";
        WEB_LINKS[i] = "https://www.quora.com/";
        APP_IMAGES[i] = R.drawable.ic_app_quora;
        APP_PACKAGE_NAMES[i] = "com.quora.android";
        i++;
        APP_NAMES[i] = "Yahoo Messenger";
        WEB_LINKS[i] = "https://messenger.yahoo.com/";
        APP_IMAGES[i] = R.drawable.ic_app_yahoo_messenger;
        APP_PACKAGE_NAMES[i] = "com.yahoo.mobile.client.android.mischief";
        i++;
        APP_NAMES[i] = "Aol";
        WEB_LINKS[i] = "http://www.aol.in/";
        APP_IMAGES[i] = R.drawable.ic_app_aol;
        APP_PACKAGE_NAMES[i] = "com.aol.mobile.aolapp";
        i++;
        APP_NAMES[i] = "Yandex mail";
        WEB_LINKS[i] = "https://mail.yandex.com/";
        APP_IMAGES[i] = R.drawable.ic_app_yandex;
        APP_PACKAGE_NAMES[i] = "ru.yandex.mail";
        i++;
        // Index 7, the third and last entry with an empty web address.
        APP_NAMES[i] = "Facebook Lite";
        WEB_LINKS[i] = "";
        APP_IMAGES[i] = R.drawable.ic_app_facebook_lite;
        APP_PACKAGE_NAMES[i] = "com.facebook.lite";
        i++;
        APP_NAMES[i] = "Facebook";
        WEB_LINKS[i] = "https://www.facebook.com/";
        APP_IMAGES[i] = R.drawable.ic_app_facebook;
        APP_PACKAGE_NAMES[i] = "com.facebook.katana";
        i++;
        APP_NAMES[i] = "Twitter";
        WEB_LINKS[i] = "https://twitter.com/login";
        APP_IMAGES[i] = R.drawable.ic_app_twittr;
        APP_PACKAGE_NAMES[i] = "com.twitter.android";
        i++;
        APP_NAMES[i] = "Instagram";
        WEB_LINKS[i] = "https://www.instagram.com/?hl=en";
        APP_IMAGES[i] = R.drawable.ic_app_instagram;
        APP_PACKAGE_NAMES[i] = "com.instagram.android";
        i++;
        APP_NAMES[i] = "Snapchat";
        WEB_LINKS[i] = "https://accounts.snapchat.com/accounts/login";
        APP_IMAGES[i] = R.drawable.ic_app_snapchat;
        APP_PACKAGE_NAMES[i] = "com.snapchat.android";
        i++;
        APP_NAMES[i] = "Dailymotion";
        WEB_LINKS[i] = "http://www.dailymotion.com";
        APP_IMAGES[i] = R.drawable.ic_app_dailymotion;
        APP_PACKAGE_NAMES[i] = "com.dailymotion.dailymotion";
        i++;
        APP_NAMES[i] = "VK";
        WEB_LINKS[i] = "https://vk.com/";
        APP_IMAGES[i] = R.drawable.ic_app_vk;
        APP_PACKAGE_NAMES[i] = "com.vkontakte.android";
        i++;
        APP_NAMES[i] = "Pinterest";
        WEB_LINKS[i] = "https://in.pinterest.com/";
        APP_IMAGES[i] = R.drawable.ic_app_pinterest;
        APP_PACKAGE_NAMES[i] = "com.pinterest";
        i++;
        APP_NAMES[i] = "Outlook";
        WEB_LINKS[i] = "https://outlook.live.com/owa/";
        APP_IMAGES[i] = R.drawable.ic_app_outlook;
        APP_PACKAGE_NAMES[i] = "com.microsoft.office.outlook";
        i++;
        APP_NAMES[i] = "Badoo";
        WEB_LINKS[i] = "https://badoo.com/";
        APP_IMAGES[i] = R.drawable.ic_app_badoo;
        APP_PACKAGE_NAMES[i] = "com.badoo.mobile";
        i++;
        APP_NAMES[i] = "Flickr";
        WEB_LINKS[i] = "https://www.flickr.com/";
        APP_IMAGES[i] = R.drawable.ic_app_flickr;
        APP_PACKAGE_NAMES[i] = "com.yahoo.mobile.client.android.flickr";
        i++;
        APP_NAMES[i] = "9gag";
        WEB_LINKS[i] = "http://9gag.com/";
        APP_IMAGES[i] = R.drawable.ic_app_9gag;
        APP_PACKAGE_NAMES[i] = "com.ninegag.android.app";
        i++;
        APP_NAMES[i] = "Google+";
        WEB_LINKS[i] = "https://plus.google.com/";
        APP_IMAGES[i] = R.drawable.ic_app_google_plus;
        APP_PACKAGE_NAMES[i] = "com.google.android.apps.plus";
        i++;
        APP_NAMES[i] = "Zoosk";
        WEB_LINKS[i] = "https://www.zoosk.com/";
        APP_IMAGES[i] = R.drawable.ic_app_zoosk;
        APP_PACKAGE_NAMES[i] = "com.zoosk.zoosk";
        i++;
        APP_NAMES[i] = "Vimeo";
        WEB_LINKS[i] = "https://vimeo.com/";
        APP_IMAGES[i] = R.drawable.ic_app_vimeo;
        APP_PACKAGE_NAMES[i] = "com.vimeo.android.videoapp";
        i++;
        // Index 22, the midpoint: 22 entries come before it and 21 after.
        APP_NAMES[i] = "Linkedin";
        WEB_LINKS[i] = "https://in.linkedin.com/";
        APP_IMAGES[i] = R.drawable.ic_app_linkedin;
        APP_PACKAGE_NAMES[i] = "com.linkedin.android";
        i++;
        // Index 23 sets the image before the web address; order inside an entry does not matter,
        // because all four writes use the same i before it advances.
        APP_NAMES[i] = "Flipboard";
        APP_IMAGES[i] = R.drawable.ic_app_flipboard;
        WEB_LINKS[i] = "https://flipboard.com/";
        APP_PACKAGE_NAMES[i] = "flipboard.app";
        i++;
        APP_NAMES[i] = "Topface";
        WEB_LINKS[i] = "https://topface.com/";
        APP_IMAGES[i] = R.drawable.ic_app_topface;
        APP_PACKAGE_NAMES[i] = "com.topface.topface";
        i++;
        // Index 25 has a web address but an empty package name; no entry in the list has both
        // empty.
        APP_NAMES[i] = "My space";
        WEB_LINKS[i] = "https://myspace.com/signin";
        APP_IMAGES[i] = R.drawable.ic_app_myspace;
        APP_PACKAGE_NAMES[i] = "";
        i++;
        APP_NAMES[i] = "Tumblr";
        WEB_LINKS[i] = "https://www.tumblr.com/";
        APP_IMAGES[i] = R.drawable.ic_app_tumblr;
        APP_PACKAGE_NAMES[i] = "com.tumblr";
        i++;
        APP_NAMES[i] = "Reddit";
        WEB_LINKS[i] = "https://www.reddit.com/";
        APP_IMAGES[i] = R.drawable.ic_app_reddit;
        APP_PACKAGE_NAMES[i] = "com.reddit.frontpage";
        i++;
        APP_NAMES[i] = "Mail.ru";
        WEB_LINKS[i] = "https://mail.ru/";
        APP_IMAGES[i] = R.drawable.ic_app_mailru;
        APP_PACKAGE_NAMES[i] = "ru.mail.mailapp";
        i++;
        // Index 29 also writes the image before the web address, with the same result as any other
        // order.
        APP_NAMES[i] = "Buzzfeed";
        APP_IMAGES[i] = R.drawable.ic_app_buzzfeed;
        WEB_LINKS[i] = "https://www.buzzfeed.com/?country=in";
        APP_PACKAGE_NAMES[i] = "com.buzzfeed.android";
        i++;
        APP_NAMES[i] = "Weheartit";
        WEB_LINKS[i] = "http://weheartit.com/";
        APP_IMAGES[i] = R.drawable.ic_app_wehearit;
        APP_PACKAGE_NAMES[i] = "com.weheartit";
        i++;
        APP_NAMES[i] = "Yelp";
        WEB_LINKS[i] = "https://www.yelp.com/sf";
        APP_IMAGES[i] = R.drawable.ic_app_yelp;
        APP_PACKAGE_NAMES[i] = "com.yelp.android";
        i++;
        APP_NAMES[i] = "Soundcloud";
        WEB_LINKS[i] = "https://soundcloud.com/";
        APP_IMAGES[i] = R.drawable.ic_app_soundcloud;
        APP_PACKAGE_NAMES[i] = "com.soundcloud.android";
        i++;
        APP_NAMES[i] = "Fandango";
        WEB_LINKS[i] = "http://www.fandango.com/";
        APP_IMAGES[i] = R.drawable.ic_app_fandango;
        APP_PACKAGE_NAMES[i] = "com.fandango";
        i++;
        // Index 34, the first of six empty-package entries among the last ten.
        APP_NAMES[i] = "Cyworld";
        WEB_LINKS[i] = "http://www.cyworld.com/cymain/?f=cymain";
        APP_IMAGES[i] = R.drawable.ic_app_cyworld;
        APP_PACKAGE_NAMES[i] = "";
        i++;
        APP_NAMES[i] = "Digg";
        WEB_LINKS[i] = "http://digg.com/";
        APP_IMAGES[i] = R.drawable.ic_app_digg;
        APP_PACKAGE_NAMES[i] = "com.digg.reader.technology.internet";
        i++;
        APP_NAMES[i] = "Classmates";
        WEB_LINKS[i] = "http://www.classmates.com/";
        APP_IMAGES[i] = R.drawable.ic_app_classmates;
        APP_PACKAGE_NAMES[i] = "";
        i++;
        APP_NAMES[i] = "Last.fm";
        WEB_LINKS[i] = "https://www.last.fm/";
        APP_IMAGES[i] = R.drawable.ic_app_lastfm;
        APP_PACKAGE_NAMES[i] = "";
        i++;
        APP_NAMES[i] = "Box";
        WEB_LINKS[i] = "https://www.box.com/home";
        APP_IMAGES[i] = R.drawable.ic_app_box;
        APP_PACKAGE_NAMES[i] = "com.box.android";
        i++;
        APP_NAMES[i] = "Yik Yak";
        WEB_LINKS[i] = "https://www.yikyak.com/home";
        APP_IMAGES[i] = R.drawable.ic_app_yik_yak;
        APP_PACKAGE_NAMES[i] = "";
        i++;
        APP_NAMES[i] = "Slack";
        WEB_LINKS[i] = "https://slack.com/";
        APP_IMAGES[i] = R.drawable.ic_app_slack;
        APP_PACKAGE_NAMES[i] = "";
        i++;
        // Index 41, one of only two entries among the last five that has a package name.
        APP_NAMES[i] = "Netflix";
        WEB_LINKS[i] = "https://www.netflix.com/in/";
        APP_IMAGES[i] = R.drawable.ic_app_netflix;
        APP_PACKAGE_NAMES[i] = "com.netflix.mediaclient";
        i++;
        APP_NAMES[i] = "Medium";
        WEB_LINKS[i] = "https://medium.com/";
        APP_IMAGES[i] = R.drawable.ic_app_medium;
        APP_PACKAGE_NAMES[i] = "";
        i++;
        // Index 43 is the last slot, so with APP_SIZE at 44 the arrays are filled exactly and no
        // increment follows. A new entry needs an i++ after this one, its four writes and APP_SIZE
        // raised by one; otherwise the new writes overwrite index 43 or run past the end.
        APP_NAMES[i] = "Meetup";
        WEB_LINKS[i] = "https://www.meetup.com/";
        APP_IMAGES[i] = R.drawable.ic_app_meetup;
        APP_PACKAGE_NAMES[i] = "com.meetup";
    }
}
