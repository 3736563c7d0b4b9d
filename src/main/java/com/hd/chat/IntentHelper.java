/*
 * Starts the login screen for a result and opens a live room whose number travels as an intent
 * extra.
 */
package com.hd.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hd.audio.LivingRoomActivity;
import com.hd.audio.LoginActivity;

/**
 * Intent 工具
 */
public class IntentHelper {

    /**
     * 启动登录页面
     */
    public static void startLoginForResult(Activity ctx) {
        Intent intent = new Intent(ctx, LoginActivity.class);
        // Request code 1 identifies this login result when it returns to the activity.
        ctx.startActivityForResult(intent, 1);
    }

    /**
     * 进入直播间
     */
    public static void startLivingRoom(Context ctx, int roomId) {
        Intent intent = new Intent(ctx, LivingRoomActivity.class);
        // The room id is passed under the "usernum" extra key.
        intent.putExtra("usernum", roomId);
        ctx.startActivity(intent);
    }

}
