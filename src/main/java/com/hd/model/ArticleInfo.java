/*
 * Holds one article's name, id and time read from a JSON object; parse copies each key only when
 * it is present, so an absent key leaves its field unchanged.
 */
package com.hd.model;

import org.json.JSONObject;

public class ArticleInfo extends BaseModel{
    public String articleName;
    public int articleId;
    public int publishTime;
    
    
    public ArticleInfo(JSONObject jsonObject) {
        super(jsonObject);
    }




    @Override
    public Object parse(JSONObject jsonObject) {
        if (jsonObject  == null) {
            return null;
        }
        
        // A value of the wrong type throws here, and the catch then skips every field after it.
        try {
            if (jsonObject .has("article_name")) {
                articleName = jsonObject.getString("article_name");
            }
            
            if (jsonObject .has("id")) {
                articleId = jsonObject.getInt("id");
            }
            
            if (jsonObject .has("time")) {
                publishTime = jsonObject.getInt("time");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
   
}
