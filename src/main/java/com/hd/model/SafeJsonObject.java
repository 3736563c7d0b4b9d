/*
 * Wraps JSONObject so the overridden getters and puts catch JSONException instead of passing it
 * on. Each typed getter first checks has. A missing key logs an error with the key name and
 * returns a default (null, false or 0). A conversion failure prints the stack trace and returns
 * the same default. Each put override returns this object on success and null when the library
 * rejects the value. Subclasses in this package call these puts from their setters.
 */
package com.hd.model;

import com.hd.common.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonObject extends JSONObject{
    @Override
    public Object get(String name) {
        Object ret =  null;
        try {
            if (has(name)) {
               ret = super.get(name);
            }else {
                Logger.logError(SafeJsonObject.class.getName(), "json has not the key = " +name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean getBoolean(String name) {
        boolean ret = false;
        try {
            if (has(name)) {
               ret = super.getBoolean(name);
            }else {
                Logger.logError(SafeJsonObject.class.getName(), "json has not the key = " +name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public double getDouble(String name) {
        double ret = 0;
        try {
            if (has(name)) {
               ret = super.getDouble(name);
            }else {
                Logger.logError(SafeJsonObject.class.getName(), "json has not the key = " +name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getInt(String name) {
        int ret = 0;
        try {
            if (has(name)) {
               ret = super.getInt(name);
            }else {
                Logger.logError(SafeJsonObject.class.getName(), "json has not the key = " +name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public JSONArray getJSONArray(String name) {
        JSONArray ret = null;
        try {
            if (has(name)) {
               ret = super.getJSONArray(name);
            }else {
                Logger.logError(SafeJsonObject.class.getName(), "json has not the key = " +name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public JSONObject getJSONObject(String name) {
        JSONObject ret = null;
        try {
            if (has(name)) {
               ret = super.getJSONObject(name);
            }else {
                Logger.logError(SafeJsonObject.class.getName(), "json has not the key = " +name);
            }
        } catch (JSONException e) {
        }
        return ret;
    }

    @Override
    public long getLong(String name) {
        // Held as a boxed Long and unboxed on return, so the value and default match a plain long.
        Long ret = 0L;
        try {
            if (has(name)) {
               ret = super.getLong(name);
            }else {
                Logger.logError(SafeJsonObject.class.getName(), "json has not the key = " +name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public String getString(String name) {
        // A missing key gives null, not an empty string, so callers must check before use.
        String ret = null;
        try {
            if (has(name)) {
               ret = super.getString(name);
            }else {
                Logger.logError(SafeJsonObject.class.getName(), "json has not the key = " +name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public JSONObject put(String name, double value) {
        // The library rejects NaN and infinite doubles, so those calls return null and leave the
        // key unchanged.
        JSONObject ret = null;
        try {
            ret = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public JSONObject put(String name, int value) {
        JSONObject ret = null;
        try {
            ret = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public JSONObject put(String name, long value) {
        JSONObject ret = null;
        try {
            ret = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public JSONObject put(String name, Object value) {
        JSONObject ret = null;
        try {
            ret = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public JSONObject put(String name, boolean value) {
        JSONObject ret = null;
        try {
            ret = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    
}
