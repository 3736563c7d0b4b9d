/*
 * Splits a live room response into a RoomInfo, a RoomDetail and the current user; the user is
 * stored on the application instance rather than in a field.
 */
package com.hd.model;

import com.hd.audio.MvApplication;

import org.json.JSONObject;

public class LiveRoomInfo extends BaseModel {
    public RoomInfo liveInfo;
    public RoomDetail otherInfo;

    public LiveRoomInfo(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public Object parse(JSONObject o) {
        if (o == null) {
            return null;
        }
        try {
            if (o.has("liveInfo")) {
                liveInfo = new RoomInfo(o.getJSONObject("liveInfo"));
            }
            
            // Replaces the application-wide current user as a side effect; if liveInfo is not an
            // object, the throw skips both this step and otherInfo.
            if (o.has("userInfo")) {
                MvApplication.getInstance().setCurrentUser(new UserInfo2(o.getJSONObject("userInfo")));
            }
            
            if (o.has("otherInfo")) {
                otherInfo = new RoomDetail(o.getJSONObject("otherInfo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
      
        return null;
    }
}
