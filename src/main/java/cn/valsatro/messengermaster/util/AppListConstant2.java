/*
 * Holds two fixed catalogs as parallel static arrays, filled once by the static block when the
 * class is first used. The web catalog keeps a name, a URL and an icon resource id at each index
 * from 0 to WEB_SIZE - 1. The installed-app catalog keeps a name, an icon resource id and an
 * Android package name at each index from 0 to APP_SIZE - 1. Values that belong together share one
 * index across a group's arrays, so a group's arrays must be edited together and in the same
 * order. The two catalogs use different orders, so an index in one means nothing in the other:
 * APP_NAMES[2] and WEB_NAMES[8] hold the same name.
 */
package cn.valsatro.messengermaster.util;

import cn.valsatro.messengermaster.R;

/**
 * 存放apk图标和名称的列表
 */
public class AppListConstant2
{

    // 所有App的数量
    public static final int APP_SIZE = 38;

    // 所有的网络app(真正的)图标和名字
    public static final int WEB_SIZE = 42;

    /**
     * Its length comes from WEB_SIZE, and it is indexed the same way as WEB_LINKS and WEB_IMAGES.
     * Java starts String array slots as null, so an index the static block never writes reads back
     * as null.
     */
    public static final String[] WEB_NAMES = new String[WEB_SIZE];
    /**
     * Each URL is stored exactly as written below, with no encoding or checks in this class.
     */
    public static final String[] WEB_LINKS = new String[WEB_SIZE];
    /**
     * Holds R.drawable resource ids, which are ints made at build time, not images. Any slot the
     * static block misses stays 0, and 0 is never a valid Android resource id.
     */
    public static final int[] WEB_IMAGES = new int[WEB_SIZE];

    // 所有本地的应用(真正的)图标，名称, 包名
    public static final String[] APP_NAMES = new String[APP_SIZE];
    /**
     * Indexed the same way as APP_NAMES and APP_PACKAGE_NAMES, with length APP_SIZE (38). Like
     * WEB_IMAGES, an unwritten slot reads as 0.
     */
    public static final int[] APP_IMAGES = new int[APP_SIZE];
    /**
     * Android application package names as plain strings. A typo here still compiles, unlike a
     * wrong R.drawable reference, which fails the build.
     */
    public static final String[] APP_PACKAGE_NAMES = new String[APP_SIZE];

    static {

        // Every write must use an index below WEB_SIZE. Writing index 42 would throw
        // ArrayIndexOutOfBoundsException inside this static block. Java reports that as
        // ExceptionInInitializerError at the first use of the class, and the class cannot be used
        // for the rest of the process.
        WEB_LINKS[0] = "https://www.facebook.com/";//facebook
        WEB_LINKS[1] = "https://twitter.com/login";//twitter
        WEB_LINKS[2] = "https://www.instagram.com/?hl=en";//instagram
        // Some links point at a sign-in path or carry a query string rather than a site root. They
        // are used exactly as given.
        WEB_LINKS[3] = "https://accounts.snapchat.com/accounts/login";//snapchat
        WEB_LINKS[4] = "http://www.dailymotion.com";//dailmotion
        WEB_LINKS[5] = "https://vk.com/";//vk
        WEB_LINKS[6] = "https://in.pinterest.com/";//pinterest
        WEB_LINKS[7] = "https://outlook.live.com/owa/";//outlook
        WEB_LINKS[8] = "https://mail.google.com/mail/u/0/";//gmail
        WEB_LINKS[9] = "https://www.quora.com/";//quora
        WEB_LINKS[10] = "https://messenger.yahoo.com/";//yahoo-messenger
        WEB_LINKS[11] = "http://www.aol.in/";//aol
        WEB_LINKS[12] = "https://mail.yandex.com/";//yandex mail
        WEB_LINKS[13] = "https://vine.co/";//vine
        WEB_LINKS[14] = "https://badoo.com/";//badoo
        WEB_LINKS[15] = "https://www.flickr.com/";//flickr
        WEB_LINKS[16] = "http://9gag.com/";//9gag
        WEB_LINKS[17] = "https://plus.google.com/";//google+
        WEB_LINKS[18] = "https://www.zoosk.com/";//zoosk
        WEB_LINKS[19] = "https://vimeo.com/";//vimeo
        WEB_LINKS[20] = "https://in.linkedin.com/";//linkedin
        WEB_LINKS[21] = "https://flipboard.com/";//flipboard
        WEB_LINKS[22] = "https://topface.com/";//topface
        WEB_LINKS[23] = "https://myspace.com/signin";//myspace
        WEB_LINKS[24] = "https://www.tumblr.com/";//tumble
        WEB_LINKS[25] = "https://www.reddit.com/";//reddit
        WEB_LINKS[26] = "https://mail.ru/";//mailru
        WEB_LINKS[27] = "https://www.buzzfeed.com/?country=in";//buzzfeed
        WEB_LINKS[28] = "http://weheartit.com/";//weheartit
        WEB_LINKS[29] = "https://www.yelp.com/sf";//yelp
        WEB_LINKS[30] = "https://soundcloud.com/";//soundcloud
        WEB_LINKS[31] = "http://www.fandango.com/";//fandango
        WEB_LINKS[32] = "http://www.cyworld.com/cymain/?f=cymain";//cyworld
        WEB_LINKS[33] = "http://digg.com/";//digg
        WEB_LINKS[34] = "http://www.classmates.com/";//classmates
        WEB_LINKS[35] = "https://www.last.fm/";//last.fm
        WEB_LINKS[36] = "https://www.box.com/home";//box
        WEB_LINKS[37] = "https://www.yikyak.com/home";//yikyak
        WEB_LINKS[38] = "https://slack.com/";//slack
        WEB_LINKS[39] = "https://www.netflix.com/in/";//netflix
        WEB_LINKS[40] = "https://medium.com/";//medium
        WEB_LINKS[41] = "https://www.meetup.com/";//meetup



        // Icons follow the same 0 to 41 order as WEB_LINKS. Each drawable named here must exist in
        // the app's resources, or the R reference will not compile.
        WEB_IMAGES[0] = R.drawable.ic_app_facebook;
        WEB_IMAGES[1] = R.drawable.ic_app_twittr;
        WEB_IMAGES[2] = R.drawable.ic_app_instagram;
        WEB_IMAGES[3] = R.drawable.ic_app_snapchat;
        WEB_IMAGES[4] = R.drawable.ic_app_dailymotion;
        WEB_IMAGES[5] = R.drawable.ic_app_vk;
        WEB_IMAGES[6] = R.drawable.ic_app_pinterest;
        WEB_IMAGES[7] = R.drawable.ic_app_outlook;
        // Several drawables appear in both catalogs. For example, ic_app_gmail is at WEB_IMAGES[8]
        // and at APP_IMAGES[2], so renaming one resource breaks references in both groups.
        WEB_IMAGES[8] = R.drawable.ic_app_gmail;
        WEB_IMAGES[9] = R.drawable.ic_app_quora;
        WEB_IMAGES[10] = R.drawable.ic_app_yahoo_messenger;
        WEB_IMAGES[11] = R.drawable.ic_app_aol;
        WEB_IMAGES[12] = R.drawable.ic_app_yandex;
        WEB_IMAGES[13] = R.drawable.ic_app_facebook_lite;
        WEB_IMAGES[14] = R.drawable.ic_app_badoo;
        WEB_IMAGES[15] = R.drawable.ic_app_flickr;
        WEB_IMAGES[16] = R.drawable.ic_app_9gag;
        WEB_IMAGES[17] = R.drawable.ic_app_google_plus;
        WEB_IMAGES[18] = R.drawable.ic_app_zoosk;
        WEB_IMAGES[19] = R.drawable.ic_app_vimeo;
        WEB_IMAGES[20] = R.drawable.ic_app_linkedin;
        WEB_IMAGES[21] = R.drawable.ic_app_flipboard;
        WEB_IMAGES[22] = R.drawable.ic_app_topface;
        WEB_IMAGES[23] = R.drawable.ic_app_myspace;
        WEB_IMAGES[24] = R.drawable.ic_app_tumblr;
        WEB_IMAGES[25] = R.drawable.ic_app_reddit;
        WEB_IMAGES[26] = R.drawable.ic_app_mailru;
        WEB_IMAGES[27] = R.drawable.ic_app_buzzfeed;
        WEB_IMAGES[28] = R.drawable.ic_app_wehearit;
        WEB_IMAGES[29] = R.drawable.ic_app_yelp;
        WEB_IMAGES[30] = R.drawable.ic_app_soundcloud;
        WEB_IMAGES[31] = R.drawable.ic_app_fandango;
        WEB_IMAGES[32] = R.drawable.ic_app_cyworld;
        WEB_IMAGES[33] = R.drawable.ic_app_digg;
        WEB_IMAGES[34] = R.drawable.ic_app_classmates;
        WEB_IMAGES[35] = R.drawable.ic_app_lastfm;
        WEB_IMAGES[36] = R.drawable.ic_app_box;
        WEB_IMAGES[37] = R.drawable.ic_app_yik_yak;
        WEB_IMAGES[38] = R.drawable.ic_app_slack;
        WEB_IMAGES[39] = R.drawable.ic_app_netflix;
        WEB_IMAGES[40] = R.drawable.ic_app_medium;
        WEB_IMAGES[41] = R.drawable.ic_app_meetup;

        // Names are written in the same 0 to 41 order as the links and icons above. All 42 slots
        // are filled, so none of them stays null.
        WEB_NAMES[0] = "Facebook";
        WEB_NAMES[1] = "Twitter";
        WEB_NAMES[2] = "Instagram";
        WEB_NAMES[3] = "Snapchat";
        WEB_NAMES[4] = "Dailymotion";
        WEB_NAMES[5] = "VK";
        WEB_NAMES[6] = "Pinterest";
        WEB_NAMES[7] = "Outlook";
        WEB_NAMES[8]= "Gmail";
        WEB_NAMES[9] = "Quora";
        WEB_NAMES[10] = "Yahoo Messenger";
        WEB_NAMES[11] = "Aol";
        WEB_NAMES[12] = "Yandex mail";
        WEB_NAMES[13] = "Facebook Lite";
        WEB_NAMES[14] = "Badoo";
        WEB_NAMES[15] = "Flickr";
        WEB_NAMES[16] = "9gag";
        WEB_NAMES[17] = "Google+";
        WEB_NAMES[18] = "Zoosk";
        WEB_NAMES[19] = "Vimeo";
        WEB_NAMES[20] = "Linkedin";
        WEB_NAMES[21] = "Flipboard";
        WEB_NAMES[22] = "Topface";
        WEB_NAMES[23] = "My space";
        WEB_NAMES[24] = "Tumblr";
        WEB_NAMES[25] = "Reddit";
        WEB_NAMES[26] = "Mail.ru";
        WEB_NAMES[27] = "Buzzfeed";
        WEB_NAMES[28] = "Weheartit";
        WEB_NAMES[29] = "Yelp";
        WEB_NAMES[30] = "Soundcloud";
        WEB_NAMES[31] = "Fandango";
        WEB_NAMES[32] = "Cyworld";
        WEB_NAMES[33] = "Digg";
        WEB_NAMES[34] = "Classmates";
        WEB_NAMES[35] = "Last.fm";
        WEB_NAMES[36] = "Box";
        WEB_NAMES[37] = "Yik Yak";
        WEB_NAMES[38] = "Slack";
        WEB_NAMES[39] = "Netflix";
        WEB_NAMES[40] = "Medium";
        WEB_NAMES[41] = "Meetup";




        // The installed-app catalog starts again at index 0 with its own order. It ends at 37 =
        // APP_SIZE - 1, which makes it four entries shorter than the web catalog (38 against 42).
        APP_IMAGES[0] = R.drawable.ic_app_hangouts;
        APP_IMAGES[1] = R.drawable.ic_app_duo;
        APP_IMAGES[2] = R.drawable.ic_app_gmail;
        APP_IMAGES[3] = R.drawable.ic_app_quora;
        APP_IMAGES[4] = R.drawable.ic_app_yahoo_messenger;
        APP_IMAGES[5] = R.drawable.ic_app_aol;
        APP_IMAGES[6] = R.drawable.ic_app_yandex;
        APP_IMAGES[7] = R.drawable.ic_app_facebook_lite;
        APP_IMAGES[8] = R.drawable.ic_app_facebook;
        APP_IMAGES[9] = R.drawable.ic_app_twittr;
        APP_IMAGES[10] = R.drawable.ic_app_instagram;
        APP_IMAGES[11] = R.drawable.ic_app_snapchat;
        APP_IMAGES[12] = R.drawable.ic_app_dailymotion;
        APP_IMAGES[13] = R.drawable.ic_app_vk;
        APP_IMAGES[14] = R.drawable.ic_app_pinterest;
        APP_IMAGES[15] = R.drawable.ic_app_outlook;

        APP_IMAGES[16] = R.drawable.ic_app_badoo;
        APP_IMAGES[17] = R.drawable.ic_app_flickr;
        APP_IMAGES[18] = R.drawable.ic_app_9gag;
        APP_IMAGES[19] = R.drawable.ic_app_google_plus;
        APP_IMAGES[20] = R.drawable.ic_app_zoosk;
        APP_IMAGES[21] = R.drawable.ic_app_vimeo;
        APP_IMAGES[22] = R.drawable.ic_app_linkedin;
        APP_IMAGES[23] = R.drawable.ic_app_flipboard;
        APP_IMAGES[24] = R.drawable.ic_app_topface;

        // This icon also appears at index 41 of WEB_IMAGES, which shows again that positions are
        // not shared between the two catalogs.
        APP_IMAGES[25] = R.drawable.ic_app_meetup;

        APP_IMAGES[26] = R.drawable.ic_app_tumblr;
        APP_IMAGES[27] = R.drawable.ic_app_reddit;
        APP_IMAGES[28] = R.drawable.ic_app_mailru;
        APP_IMAGES[29] = R.drawable.ic_app_buzzfeed;
        APP_IMAGES[30] = R.drawable.ic_app_wehearit;
        APP_IMAGES[31] = R.drawable.ic_app_yelp;
        APP_IMAGES[32] = R.drawable.ic_app_soundcloud;
        APP_IMAGES[33] = R.drawable.ic_app_fandango;

        APP_IMAGES[34] = R.drawable.ic_app_cyworld;

        APP_IMAGES[35] = R.drawable.ic_app_digg;

        APP_IMAGES[36] = R.drawable.ic_app_netflix;

        APP_IMAGES[37] = R.drawable.ic_app_box;


        // The names follow the APP_IMAGES order exactly, so APP_NAMES[i] and APP_IMAGES[i]
        // describe the same app for each i from 0 to 37.
        APP_NAMES[0] = "Hangouts";
        APP_NAMES[1] = "Duo";
        APP_NAMES[2] = "Gmail";
        APP_NAMES[3] = "Quora";
        APP_NAMES[4] = "Yahoo Messenger";
        APP_NAMES[5] = "Aol";
        APP_NAMES[6] = "Yandex mail";
        APP_NAMES[7] = "Facebook Lite";
        APP_NAMES[8] = "Facebook";
        APP_NAMES[9] = "Twitter";
        APP_NAMES[10] = "Instagram";
        APP_NAMES[11] = "Snapchat";
        APP_NAMES[12] = "Dailymotion";
        APP_NAMES[13] = "VK";
        APP_NAMES[14] = "Pinterest";
        APP_NAMES[15] = "Outlook";
        APP_NAMES[16] = "Badoo";
        APP_NAMES[17] = "Flickr";
        APP_NAMES[18] = "9gag";
        APP_NAMES[19] = "Google+";
        APP_NAMES[20] = "Zoosk";
        APP_NAMES[21] = "Vimeo";
        APP_NAMES[22] = "Linkedin";
        APP_NAMES[23] = "Flipboard";
        APP_NAMES[24] = "Topface";

        // Index 25 must match APP_IMAGES[25] and APP_PACKAGE_NAMES[25]. Moving an entry means
        // moving it in all three APP_ arrays.
        APP_NAMES[25] = "Meetup";

        APP_NAMES[26] = "Tumblr";
        APP_NAMES[27] = "Reddit";
        APP_NAMES[28] = "Mail.ru";
        APP_NAMES[29] = "Buzzfeed";
        APP_NAMES[30] = "Weheartit";
        APP_NAMES[31] = "Yelp";
        APP_NAMES[32] = "Soundcloud";
        APP_NAMES[33] = "Fandango";

        APP_NAMES[34] = "Cyworld";

        APP_NAMES[35] = "Digg";
        APP_NAMES[36] = "Netflix";
        APP_NAMES[37] = "Box";


        // These strings are the package names for the entries at the same index in APP_NAMES and
        // APP_IMAGES. They are compared nowhere in this class, so an entry that no longer exists
        // on a device is not detected here.
        APP_PACKAGE_NAMES[0] = "com.google.android.talk";
        APP_PACKAGE_NAMES[1] = "com.google.android.apps.tachyon";
        APP_PACKAGE_NAMES[2] = "com.google.android.gm";
        APP_PACKAGE_NAMES[3] = "com.quora.android";
        APP_PACKAGE_NAMES[4] = "com.yahoo.mobile.client.android.mischief";
        APP_PACKAGE_NAMES[5] = "com.aol.mobile.aolapp";
        APP_PACKAGE_NAMES[6] = "ru.yandex.mail";
        APP_PACKAGE_NAMES[7] = "com.facebook.lite";
        APP_PACKAGE_NAMES[8] = "com.facebook.katana";
        APP_PACKAGE_NAMES[9] = "com.twitter.android";
        APP_PACKAGE_NAMES[10] = "com.instagram.android";
        APP_PACKAGE_NAMES[11] = "com.snapchat.android";
        APP_PACKAGE_NAMES[12] = "com.dailymotion.dailymotion";
        APP_PACKAGE_NAMES[13] = "com.vkontakte.android";
        APP_PACKAGE_NAMES[14] = "com.pinterest";
        APP_PACKAGE_NAMES[15] = "com.microsoft.office.outlook";

        APP_PACKAGE_NAMES[16] = "com.badoo.mobile";
        APP_PACKAGE_NAMES[17] = "com.yahoo.mobile.client.android.flickr";
        APP_PACKAGE_NAMES[18] = "com.ninegag.android.app";
        APP_PACKAGE_NAMES[19] = "com.google.android.apps.plus";
        APP_PACKAGE_NAMES[20] = "com.zoosk.zoosk";
        APP_PACKAGE_NAMES[21] = "com.vimeo.android.videoapp";
        APP_PACKAGE_NAMES[22] = "com.linkedin.android";
        APP_PACKAGE_NAMES[23] = "flipboard.app";
        APP_PACKAGE_NAMES[24] = "com.topface.topface";
        APP_PACKAGE_NAMES[25] = "com.meetup";

        APP_PACKAGE_NAMES[26] = "com.tumblr";
        APP_PACKAGE_NAMES[27] = "com.reddit.frontpage";
        APP_PACKAGE_NAMES[28] = "ru.mail.mailapp";
        APP_PACKAGE_NAMES[29] = "com.buzzfeed.android";
        APP_PACKAGE_NAMES[30] = "com.weheartit";
        APP_PACKAGE_NAMES[31] = "com.yelp.android";
        APP_PACKAGE_NAMES[32] = "com.soundcloud.android";
        APP_PACKAGE_NAMES[33] = "com.fandango";
        // The package name does not have to look like the display name at the same index. Only the
        // shared index ties them together.
        APP_PACKAGE_NAMES[34] = "com.btb.minihompy";

        APP_PACKAGE_NAMES[35] = "com.digg.reader.technology.internet";
        APP_PACKAGE_NAMES[36] = "com.netflix.mediaclient";

        // This is the last slot, 37 = APP_SIZE - 1. Adding an app means raising APP_SIZE and
        // writing the new index in APP_NAMES, APP_IMAGES and APP_PACKAGE_NAMES.
        APP_PACKAGE_NAMES[37] = "com.box.android";


    }
}
