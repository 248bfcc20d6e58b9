/*
 * Static shared settings: the server base address and the font asset path.
 */
package com.ixvotix.eeefguide.utils;

public class AppConfig {
    public static String baseUrl = "https://app-server.example";
    public static String placeholder = "";

    public static String fontPath = "fonts/DROIDSANSARABIC.TTF";
}
