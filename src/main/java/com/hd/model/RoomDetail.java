/*
 * Models the extra details of a room: follow, favorite and notice flags, plus lists of gift
 * records, articles, store packages, seat rankings and default public and private messages. parse
 * reads the three flags and then fills the lists in a fixed order, each from its own key. The four
 * object lists are created only when null and are then appended to. The two message lists are
 * replaced on every parse.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomDetail extends BaseModel{
    
    public RoomDetail(JSONObject jsonObject) {
        super(jsonObject);
    }
    
    /**
     * Creates both message lists before the null check, so they are empty rather than null when
     * "arrDefaultMsg" is absent; parsePublicity and parseWhisper need these lists to exist.
     */
    private void parseMessages(JSONObject obj){
        publicity = new LinkedList();
        whisper = new LinkedList();
        if (obj == null) {
            return;
        }
        parsePublicity(optJSONArray(obj, "publicity"));
        parseWhisper(optJSONArray(obj, "whisper"));
    }
    
    
    public LinkedList publicity;
    public LinkedList whisper;
    public LinkedList seats;
    public LinkedList packages;
    public LinkedList richCostInfos;
    public LinkedList articles;
    
    /**
     * Appends GiftRankItem seats, so a second parse on the same object adds to the items already
     * there.
     */
    private void parseSeats(JSONArray jsonArray) {
        if (seats == null) {
            seats = new LinkedList();
        }
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            GiftRankItem seat = new GiftRankItem(JsonUtils.getJsonObjectAt(jsonArray, i));
            seats.add(seat);
        }
    }
    
    
    /**
     * Called only from parseMessages, after publicity has been created.
     */
    private void parsePublicity(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            publicity.add( JsonUtils.getStringAt(jsonArray, i));
        }
        
    }
    private void parseWhisper(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            whisper.add(JsonUtils.getStringAt(jsonArray, i));
        }
     
    }
    public boolean isFollow;
    public int favorite;
    public int notice;
    
    @Override
    public Object parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
         
            
            // getBoolean throws on a non-boolean value, and the catch then skips every list below,
            // leaving them null on a fresh object.
            if (jsonObject.has("isFollow")) {
                isFollow = jsonObject.getBoolean("isFollow");
            }
            
            if (jsonObject.has("isFavorite")) {
                favorite = jsonObject.getInt("isFavorite");
            }
            
            if (jsonObject.has("isNotice")) {
                notice = jsonObject.getInt("isNotice");
            }
            
            // The list steps run in this order; a throw in one leaves the later lists null, or as
            // they were.
            parseRichCosts(optJSONArray(jsonObject, "arrRichCostInfo"));
            parseArticles(optJSONArray(jsonObject, "articles"));
            parsePackages(optJSONArray(jsonObject, "arrPackage"));
            parseSeats(optJSONArray(jsonObject, "arrSeatInfo"));
            parseMessages(optJSONObject(jsonObject, "arrDefaultMsg"));
            
        }catch (Exception e) {
            e.printStackTrace();
        }
        
        
        return null;
    }
    
    
    void parseArticles(JSONArray jsonArray) {
        if (articles == null) {
            articles = new LinkedList();
        }
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            ArticleInfo info = new ArticleInfo(JsonUtils.getJsonObjectAt(jsonArray, i));
            articles.add(info);
        }
    }
    
    /**
     * Builds one GiftRecord for each element of "arrRichCostInfo", appending to the list in the
     * same way as parseSeats.
     */
    void parseRichCosts(JSONArray jsonArray){
        
        if (richCostInfos == null) {
            richCostInfos = new LinkedList();
        }
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            GiftRecord info = new GiftRecord(JsonUtils.getJsonObjectAt(jsonArray, i));
            richCostInfos.add(info);
        }
    }

    void parsePackages(JSONArray jsonArray){
        if (packages == null) {
            packages = new LinkedList();
        }
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            GiftInfo packageItem = new GiftInfo(JsonUtils.getJsonObjectAt(jsonArray, i));
            // Every item from "arrPackage" is tagged GiftType.store after it is built.
            packageItem.giftType = GiftType.store;
            packages.add(packageItem);
        }
    }

   
    
}
