/*
 * Reads the "indexType" array of a JSON object into a list of IndexType entries.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexTypeInfo extends BaseModel{

    
    
    public LinkedList indexTypes;
    
    public IndexTypeInfo(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public Object parse(JSONObject o) {
       try {
            // A null o throws at has, and the silent catch leaves indexTypes null; a missing key
            // keeps any array saved by an earlier parse, which is then parsed again.
            if (o.has("indexType")) {
                indexTypeArray = o.getJSONArray("indexType");
            }
            parseIndexTypes(indexTypeArray);
        } catch (Exception e) {
        }
      
        return null;
    }
    JSONArray indexTypeArray;
    void parseIndexTypes(JSONArray indexTypeArray){
        indexTypes = new LinkedList();
        if (indexTypeArray != null) {
            for (int i = 0; i < indexTypeArray.length(); i++) {
                IndexType indexType = new IndexType(JsonUtils.getJsonObjectAt(indexTypeArray, i));
                indexTypes.add(indexType);
            }
        }
    }
    
}
