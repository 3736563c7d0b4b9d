/*
 * Callbacks that ViewerAdapter's row buttons fire through their click listeners; each receives the
 * row position and that row's UserInfo2.
 */
package com.hd.adapter;

import com.hd.model.UserInfo2;

public interface ViewerActionListener {

    //个人资料
    void onPersonInfoClick(int position, UserInfo2 item);

    //私聊
    void onTalkClick(int position, UserInfo2 item);

    //送礼
    void onGiftClick(int position, UserInfo2 item);

    //禁言
    void onMuteClick(int position, UserInfo2 item);

    //踢出房间
    void onKickClick(int position, UserInfo2 item);
}
