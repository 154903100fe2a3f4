/*
 * Holds the app's endpoint addresses and settings as public static strings, most built once at
 * class initialisation by joining a base value with a path and query. Static fields initialise in
 * textual order, so serverUrl, basePath, domainName and appName must stay declared above the
 * fields that embed them. The fields are not final, but assigning a new base value at runtime does
 * not rebuild strings already composed from the old one.
 */
package com.solnedor.videos.Activity;

public class AppConfig {

    public static String appName = "BUSSTAND";

    public static String basePath = "https://media.example";

    public static String domainName = "busstand";
    public static String hostDomain = "portal.example/account";
    /**
     * signinInsertUserUrl and signinAppLoginUrl carry a fixed domain1 value and end in '&', so
     * callers can append further key=value pairs directly.
     */
    public static String signinInsertUserUrl = "https://"+hostDomain+"/apis/googlesignininsertuser.php?domain1=dopost.go&";
    public static String signinAppLoginUrl = "https://"+hostDomain+"/apis/googlesigninapplogin.php?domain1=dopost.go&";
    public static String addUserUrl = "https://portal.example/allusers/adduser.php?domain1=doPost.go&";






    public static String serverUrl = "http://portal.example/account/";
    /**
     * Appending an empty string leaves serverUrlPrefix with the same text as serverUrl.
     */
    public static String serverUrlPrefix = serverUrl + "";
    public static String getImageUploadUrl = serverUrl + "getimgup.php?v=1&";
    /**
     * These API getters put domainName into the domain1 parameter and already hold a query, so any
     * extra parameter must be joined with '&'.
     */
    public static String getImageUrl = serverUrl + "apis/getimg.php?domain1="+domainName+"&v=1";
    public static String getImageCatUrl = serverUrl + "apis/getimgdomaincat.php?domain1="+domainName+"&v=1";
    public static String getImageTodayUrl = serverUrl + "apis/getimgdomaintoday.php?domain1="+domainName+"&v=1";
    public static String getCategoriesUrl = serverUrl + "apis/getcategories.php?domain1="+domainName+"&v=1";
    public static String getImageLikedUrl = serverUrl + "apis/getimgdomainliked.php?domain1="+domainName+"&v=1";
    /**
     * Ends in '&' so a caller can append its own parameters after v=1.
     */
    public static String addFavouriteUrl = serverUrl + "apis/addfav.php?v=1&";


    public static String govBusUrl="https://hartrans.gov.in/";
    public static String blankValue="";
    public static String supportPhone="+910000000000";

    public static String busIndexUrl = "http://portal.example/busstand/index.html";
    public static String busIndexUrlAlt = "http://portal.example/busstand/index.html";
    public static String busIndexUrlFallback = "http://portal.example/busstand/index.html";
    /**
     * Each of these three ends with the domainName value, since the trailing concatenation adds an
     * empty string.
     */
    public static String downloadsUrl = serverUrl + "downloads.php?v=1&domain1="+domainName+"";
    public static String calendarUrl = serverUrl + "cal.php?v=1&domain1="+domainName+"";
    public static String classesUrl = serverUrl + "getclasses.php?v=1&domain1="+domainName+"";


    /**
     * addPhotoUrl ends in '?' for a caller-supplied query, while addPhotoPath further down is the
     * same address without it.
     */
    public static String addPhotoUrl = basePath+"/pic1/addphoto.php?";
    //register
    public static String registerUrl = basePath+"/pic1/register.php";
    public static String appLoginUrl = basePath+"/pic1/applogin.php";
    public static String resetPasswordUrl = basePath+"/pic1/resetpassword.php";
    public static String sendCodeUrl = basePath+"/pic1/sendcode.php";
    /**
     * With the values shown this is "https://media.example/manyads.php?v1=BUSSTAND".
     */
    public static String manyAdsUrl = basePath+"/manyads.php?v1="+appName+"";
    public static String manyAdsUpdateUrl = basePath+"/manyadsupdate.php";

    public static String picGetUrl = "http://appserver.example/media/pic1/get.php";


    public static String addPhotoPath = basePath+"/pic1/addphoto.php";
    public static String profileUrl = basePath+"/profile.php";
    /**
     * errorUrl is a bare path with no scheme or host, unlike the other entries.
     */
    public static String errorUrl = "/pic1/error.php";

    public static String privacyUrl = "http://appserver.example/AdminStatus/privacy.php";



    public static String paymentUrl = "http://appserver.example/AdminStatus/rcg/payment.php";
    public static String dailyUrl = "http://appserver.example/AdminStatus/rcg/daily.php";
    public static String weeklyUrl = "http://appserver.example/AdminStatus/rcg/weekly.php";
    /**
     * These three already carry '?v=1', so further parameters follow with '&'.
     */
    public static String notificationUrl = "http://appserver.example/AdminStatus/rcg/noti.php?v=1";
    public static String appLoginStatusUrl = "http://appserver.example/AdminStatus/rcg/applogin.php?v=1";
    public static String serverErrorUrl = "http://appserver.example/AdminStatus/rcg/servererror.php?v=1";

    /**
     * Name of the SharedPreferences file that special opens in private mode to read keys such as
     * 'id' and 'proid'.
     */
    public static String sharedPrefsName="SharedValue1";

    public static String aboutUrl = basePath+"/pic1/about.php";
    public static String contactUrl = basePath+"/pic1/contact.php";
    public static String uploadVideoUrl = basePath+"/pic1/uploadvideo.php";
}
