/*
 * Provides a random positive id and UTF-8 URL encoding and decoding that return the input
 * unchanged if the charset is unsupported.
 */
package com.hd.chat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Random;

public class UrlUtil {

    /**
     * 获取随机的一个id
     */
    public static int randomId() {
        // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE - 2, so adding 1 gives 1 to MAX_VALUE - 1
        // and never zero.
        return new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    /**
     * url编码
     */
    public static String encodeUrl(String url) {
        String result = url;

        try {
            result = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * url解码
     */
    public static String decodeUrl(String url) {
        String result = url;

        try {
            result = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

}
