package com.hd.chat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.hd.util.StringUtil;

public class JsonUtils
{
  /**
   * Returns the default when the key is absent or its value cannot be read as an int. A null
   * object is not caught.
   */
  public static int optInt(JSONObject paramJSONObject, String paramString, int paramInt)
  {
    try
    {
      if (paramJSONObject.has(paramString))
        paramInt = paramJSONObject.getInt(paramString);
      return paramInt;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return paramInt;
  }

  // cuts the text down to the part from the first '{' to the last '}'
  public static String extractJson(String paramString)
  {
    String str = paramString;
    // Text shorter than two characters is returned unchanged. Otherwise it must hold a '{' before
    // a later '}', or substring throws. For example, cb({"a":1}); becomes {"a":1}.
    if ((!StringUtil.isEmpty(paramString)) && (paramString.length() >= 2))
      str = paramString.substring(paramString.indexOf("{"), 1 + paramString.lastIndexOf("}"));
    return str;
  }

  public static JSONArray getDataArray(JSONObject paramJSONObject)
  {
    return optArray(paramJSONObject, "data");
  }

  /**
   * Returns null both for a missing key and for a value that is not an array.
   */
  public static JSONArray optArray(JSONObject paramJSONObject, String paramString)
  {
    try
    {
      if (paramJSONObject.has(paramString))
      {
        JSONArray localJSONArray = paramJSONObject.getJSONArray(paramString);
        return localJSONArray;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return null;
  }

  /**
   * Parses param.toString(). Malformed text returns null; a null param throws.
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
   * An index out of range or a non-object element gives null.
   */
  public static JSONObject getJsonObjectAt(JSONArray paramJSONArray, int paramInt)
  {
	    JSONObject result = null;
	    try {
	      result = paramJSONArray.getJSONObject(paramInt);
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
	    return result;
  }

  public static JSONObject bytesToJson(byte[] bytesOfJson) {
	    JSONObject result = null;
	    try {
	      // Decodes with the platform default charset.
	      result = new JSONObject(new String(bytesOfJson));
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
	    return result;
  }

  public static String getStringAt(JSONArray paramJSONArray, int paramInt)
  {
	    String result = null;
	    try {
	      result = paramJSONArray.getString(paramInt);
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
	    return result;
  }

  public static JSONObject getDataObject(JSONObject paramJSONObject) {
	    return getJsonObject(paramJSONObject, "data");
	  }

  /**
   * Null for a missing key or a value that is not an object.
   */
  public static JSONObject getJsonObject(JSONObject paramJSONObject, String paramString)
  {
    JSONObject localJSONObject1 = null;
    try
    {
      if (paramJSONObject.has(paramString))
      {
        JSONObject localJSONObject2 = paramJSONObject.getJSONObject(paramString);
        localJSONObject1 = localJSONObject2;
      }
      return localJSONObject1;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localJSONObject1;
  }
}
