/*
 * Models the home screen data: an ActivityParser and an IndexTypeInfo built from the whole JSON
 * object, plus five lists of AnchorItem read from its "liveList" object. parse creates the two
 * helpers first. Each list helper then replaces its list with a new one and fills it from the
 * matching array. If "liveList" is absent the five lists are not touched, so on a fresh object
 * they stay null rather than empty.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeInfo extends BaseModel {

    public ActivityParser liveInfo;
    public LinkedList recomList;
    public LinkedList modelList;
    public LinkedList filmList;
    public LinkedList artistList;
    public LinkedList hitList;
    
    public IndexTypeInfo indexTypeInfo;
    public HomeInfo(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * Replaces hitList with a fresh list on each call; a null or empty array leaves it empty, and
     * otherwise each element becomes one AnchorItem in array order.
     */
    private void parseHitList(JSONArray jsonArray) {
        hitList = new LinkedList();
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            AnchorItem anchorItem = new AnchorItem(JsonUtils.getJsonObjectAt(jsonArray, i));
            hitList.add(anchorItem);
        }
    }

    /**
     * Same pattern as parseHitList, filling artistList from its own array.
     */
    private void parseArtistList(JSONArray jsonArray) {
        artistList = new LinkedList();
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            AnchorItem anchorItem = new AnchorItem(JsonUtils.getJsonObjectAt(jsonArray, i));
            artistList.add(anchorItem);
        }
    }

    /**
     * Same pattern, filling filmList.
     */
    private void parseFilmList(JSONArray jsonArray) {
        filmList = new LinkedList();
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            AnchorItem anchorItem = new AnchorItem(JsonUtils.getJsonObjectAt(jsonArray, i));
            filmList.add(anchorItem);
        }
    }

    private void parseModelList(JSONArray jsonArray) {
        modelList = new LinkedList();
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            AnchorItem anchorItem = new AnchorItem(JsonUtils.getJsonObjectAt(jsonArray, i));
            modelList.add(anchorItem);
        }
    }

    /**
     * Package-private, unlike the other four list helpers, but works the same way on recomList.
     */
    void parseRecomList(JSONArray jsonArray) {
        recomList = new LinkedList();
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            AnchorItem anchorItem = new AnchorItem(JsonUtils.getJsonObjectAt(jsonArray, i));
            recomList.add(anchorItem);
        }
    }

    @Override
    public Object parse(JSONObject o) {

        if (o != null) {
            // Both helpers get the full object, not the "liveList" part, and are rebuilt on every
            // non-null parse.
            liveInfo = new ActivityParser(o);
            indexTypeInfo = new IndexTypeInfo(o);
            // A null result skips all five list helpers, so recomList through hitList keep their
            // old values.
            JSONObject liveList = optJSONObject(o, "liveList");
            if (liveList != null) {
                parseRecomList(optJSONArray(liveList, "recomList"));
                parseModelList(optJSONArray(liveList, "modelList"));
                parseFilmList(optJSONArray(liveList, "filmList"));
                parseArtistList(optJSONArray(liveList, "artistList"));
                parseHitList(optJSONArray(liveList, "hitList"));
            }
        }
        return null;
    }

}
