/*
 * Holds one index entry's type and name strings read from JSON, each copied only when its key is
 * present.
 */
package com.hd.model;

import org.json.JSONObject;

public class IndexType extends BaseModel {

    public String type;
    public String name;

    public IndexType(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public Object parse(JSONObject jsonObject) {
        try {
            // A null object throws here, and the empty catch leaves both fields unset.
            if (jsonObject.has("type")) {
                type = jsonObject.getString("type");
            }
            if (jsonObject.has("name")) {
                name = jsonObject.getString("name");
            }
        } catch (Exception e) {
        }
        return null;
    }
}
