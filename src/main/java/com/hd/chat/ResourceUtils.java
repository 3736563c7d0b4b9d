package com.hd.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Every lookup goes through the application context, so no theme or activity configuration
 * applies.
 */
public class ResourceUtils
{
  public static int getColor2(int paramInt)
  {
    return AppContextHolder.getAppContext().getResources().getColor(paramInt);
  }

  public static Context getContext() {
		return AppContextHolder.getAppContext();
  }

  /**
   * An unknown name makes getIdentifier return 0, and getDrawable(0) then throws
   * Resources.NotFoundException.
   */
  public static Drawable getDrawableByName(String paramString)
  {
	    return getContext().getResources().getDrawable(getContext().getResources().getIdentifier(paramString, "drawable", getContext().getPackageName()));
  }

  public static int getDrawableId(String paramString)
  {
	    // Returns 0 when no drawable has this name.
	    return getContext().getResources().getIdentifier(paramString, "drawable", getContext().getPackageName());
  }

  public static String getString2(int paramInt)
  {
    return AppContextHolder.getAppContext().getResources().getString(paramInt);
  }

  public static Drawable getDrawable2(int paramInt)
  {
    return AppContextHolder.getAppContext().getResources().getDrawable(paramInt);
  }

  public static int getDimensionPixelSize2(int paramInt) {
	    return getContext().getResources().getDimensionPixelSize(paramInt);
  }
}
