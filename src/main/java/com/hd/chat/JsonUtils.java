/*
 * Wraps org.json reads so a missing key, wrong value type or unparseable text gives a default or
 * null instead of a thrown JSONException, whose stack trace is printed. The JSON objects, arrays
 * and parameters passed in must not be null, since those calls sit outside any handling for
 * NullPointerException.
 */
package com.hd.chat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.hd.util.StringUtil;

public class JsonUtils
{
  /**
   * A present value that getInt cannot coerce to int makes it throw, so the default comes back;
   * e.g. {"n":"7"} yields 7, but {"n":"x"} yields defaultValue.
   */
  public static int optInt(JSONObject json, String key, int defaultValue)
  {
    try
    {
      if (json.has(key))
        defaultValue = json.getInt(key);
      return defaultValue;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return defaultValue;
  }

  // cuts the text down to the part from the first '{' to the last '}'
  public static String extractJson(String text)
  {
    // Empty text and text shorter than two characters come back unchanged. Otherwise the text must
    // hold a '{' before its last '}' or substring throws; e.g. x{"a":1}y becomes {"a":1}.
    String str = text;
    if ((!StringUtil.isEmpty(text)) && (text.length() >= 2))
      str = text.substring(text.indexOf("{"), 1 + text.lastIndexOf("}"));
    return str;
  }

  public static JSONArray getDataArray(JSONObject json)
  {
    return optArray(json, "data");
  }

  /**
   * Null when the key is absent or its value is not an array.
   */
  public static JSONArray optArray(JSONObject json, String key)
  {
    try
    {
      if (json.has(key))
      {
        JSONArray array = json.getJSONArray(key);
        return array;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Parses param.toString(), so a String or an existing JSON value both work; null when the text
   * is not a JSON object.
   */
  public static JSONObject toJsonObject(Object param) {
	    JSONObject result = null;
	    try {
	      result = new JSONObject(param.toString());
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
	    return result;
  }

  /**
   * Null when index is out of range or the element is not an object.
   */
  public static JSONObject getJsonObjectAt(JSONArray array, int index)
  {
	    JSONObject result = null;
	    try {
	      result = array.getJSONObject(index);
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
	    return result;
  }

  public static JSONObject bytesToJson(byte[] bytesOfJson) {
	    JSONObject result = null;
	    try {
	      // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
	      result = new JSONObject(new String(bytesOfJson));
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
	    return result;
  }

  public static String getStringAt(JSONArray array, int index)
  {
	    String result = null;
	    try {
	      result = array.getString(index);
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
	    return result;
  }

  public static JSONObject getDataObject(JSONObject json) {
	    return getJsonObject(json, "data");
	  }

  /**
   * Null both when the key is absent and when its value is not an object.
   */
  public static JSONObject getJsonObject(JSONObject json, String key)
  {
    JSONObject result = null;
    try
    {
      if (json.has(key))
      {
        JSONObject value = json.getJSONObject(key);
        result = value;
      }
      return result;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return result;
  }
}
