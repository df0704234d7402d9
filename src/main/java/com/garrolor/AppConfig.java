/*
 * Holds app-wide flags, login keys and server URLs, with the URL fields derived from HOST.
 */
package com.garrolor;

public class AppConfig {

    /**
     * app debug 调试信息
     */
    public static final boolean DEBUG = false;

    /*
   app 端发送的请求地址（系统属性 app.host 可覆盖，以 / 结尾）
    */
    public static  String  HOST = System.getProperty("app.host", "http://203.0.113.10:8084/");

    public static final String LOGINPHONE = "phone";

    public static final String LOGINPASSWORD = "pass";

    /**
     * 图片请求url
     */
    public static String HOST_IMAGE = HOST.substring(0, HOST.length() - 1);
    /**
     * 微信 appid
     */
    public static String   WX_APPID = "YOUR_WX_APPID";

    /**
     * Computed once when the class loads, so reassigning HOST later does not update shreUrl,
     * regUrl or HOST_IMAGE; HOST_IMAGE drops HOST's last character, e.g. abc/ becomes abc.
     */
    public static String shreUrl = HOST + "download.html";
    public static String regUrl = HOST + "register?refereeMobile=";
}
