/*
 * Turns a cumulative total into an anchor or wealth level and into level icons. A level is the
 * index of the last threshold not above the total's absolute value. Icons are named with level
 * plus one, so level 0 shows ic_wealth_1 or ic_anchor_1. The threshold-after methods give the
 * total needed for the level after a given one, clamped at the top level.
 */
package com.hd.chat;

import android.graphics.drawable.Drawable;

public class UserLevels
{
  /**
   * Minimum total for each anchor level, ascending; 37 entries give levels 0 to 36.
   */
  private static final long[] anchorThresholds = new long[] {0L, 1500L, 9000L, 31500L, 76500L, 226500L, 526500L, 1126500L, 2176500L, 3826500L, 6226500L, 9826500L, 14326500L, 20326500L, 29326500L, 49326500L, 81326500L,
	129326500L, 201326500L, 301326500L, 433326500L, 597326500L, 797326500L, 1037326500L, 1317326500L, 1637326500L,
	1997326500L, 2397326500L, 2837326500L, 3337326500L, 3937326500L, 4637326500L, 5437326500L, 6357326500L,
	7397326500L, 8557326500L, 9877326500L };
  /**
   * Minimum total for each wealth level, ascending; 28 entries give levels 0 to 27.
   */
  private static final long[] wealthThresholds = new long[] { 0L, 200L, 10000L, 42000L, 142000L, 342000L, 642000L, 1042000L, 1642000L, 2442000L, 3442000L, 6442000L, 14442000L, 29442000L, 59442000L, 86242000L, 121242000L, 171242000L, 251242000L, 341242000L, 441242000L, 671242000L, 971242000L, 1351242000L, 1821242000L, 2391242000L, 3071242000L, 4051242000L };

  /**
   * Linear scan for the first threshold above the total; e.g. 10000 stops at 31500, index 3,
   * giving level 2. Totals at or above the last entry reach level 36.
   */
  public static int anchorLevelOf(long total) {
    long l = Math.abs(total);
    for (int i = 0; i < anchorThresholds.length; i++) {
      if (l < anchorThresholds[i]) {
        return i - 1;
      }
  }

  return anchorThresholds.length - 1;
  }

  /**
   * Returns the entry after level in wealthThresholds, clamped to the last entry so the top
   * level never reads past the array.
   */
  public static long wealthThresholdAfter(int level) {
		if (level >= wealthThresholds.length - 1) {
			return wealthThresholds[(wealthThresholds.length - 1)];
		}
		return wealthThresholds[level + 1];
  }

  /**
   * Same scan over wealthThresholds; e.g. exactly 200 is not below 200 but is below 10000 at index
   * 2, so level 1.
   */
  public static int wealthLevelOf(long total) {
    long l = Math.abs(total);
      for (int i = 0; i < wealthThresholds.length; i++) {
        if (l < wealthThresholds[i]) {
          return i - 1;
        }
      }
    return wealthThresholds.length - 1;
  }

  /**
   * E.g. level 2 gives 31500; level 36 and above give the last entry, 9877326500.
   */
  public static long anchorThresholdAfter(int level)
  {
	if (level >= anchorThresholds.length - 1) {
		return anchorThresholds[(anchorThresholds.length - 1)];
  }
    return anchorThresholds[level + 1];
  }

  /**
   * Level 0 loads ic_wealth_1, so drawables ic_wealth_1 to ic_wealth_28 must exist for every level
   * to resolve.
   */
  public static Drawable wealthIcon(long total) {
    return ResourceUtils.getDrawableByName("ic_wealth_" + (wealthLevelOf(total) + 1));
  }

  public static Drawable anchorIcon(long total) {
    return ResourceUtils.getDrawableByName("ic_anchor_" + (anchorLevelOf(total) + 1));
}

  /**
   * Loads the icon one level above the current one, e.g. ic_wealth_3 for level 1. The top level
   * loads its own icon.
   */
  public static Drawable nextWealthIcon(long total) {
    return ResourceUtils.getDrawableByName("ic_wealth_" + Math.min(wealthLevelOf(total) + 2, wealthThresholds.length));
    }

  /**
   * Capped at 37, so level 36 loads ic_anchor_37, its own icon.
   */
  public static Drawable nextAnchorIcon(long total) {
    return ResourceUtils.getDrawableByName("ic_anchor_" + Math.min(anchorLevelOf(total) + 2, anchorThresholds.length));
  }
}
