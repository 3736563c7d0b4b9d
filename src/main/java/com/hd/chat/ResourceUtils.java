/*
 * Resolves colours, strings, drawables and dimensions through the application context from
 * AppContextHolder, so callers need no Context of their own.
 */
package com.hd.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils
{
  public static int getColor2(int resId)
  {
    return AppContextHolder.getAppContext().getResources().getColor(resId);
  }

  public static Context getContext() {
		return AppContextHolder.getAppContext();
  }

  /**
   * An unknown name gives identifier 0, for which getDrawable throws Resources.NotFoundException.
   */
  public static Drawable getDrawableByName(String name)
  {
	    return getContext().getResources().getDrawable(getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
  }

  /**
   * Returns 0 when no drawable has that name in this package.
   */
  public static int getDrawableId(String name)
  {
	    return getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
  }

  public static String getString2(int resId)
  {
    return AppContextHolder.getAppContext().getResources().getString(resId);
  }

  public static Drawable getDrawable2(int resId)
  {
    return AppContextHolder.getAppContext().getResources().getDrawable(resId);
  }

  /**
   * Converts the dimension to a whole number of pixels.
   */
  public static int getDimensionPixelSize2(int resId) {
	    return getContext().getResources().getDimensionPixelSize(resId);
  }
}
