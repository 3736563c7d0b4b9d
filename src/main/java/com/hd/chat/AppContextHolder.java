/*
 * Exposes the application instance as a Context for code without one.
 */
package com.hd.chat;

import android.content.Context;

import com.hd.audio.MvApplication;

public class AppContextHolder {

    /**
     * 获取应用上下文
     */
    public static Context getAppContext() {
        return MvApplication.getInstance();
    }

}
