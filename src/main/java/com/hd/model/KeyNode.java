/*
 * Describes one colored package tier. setColor maps a ColorTheme to a duration, a color name, and
 * a label and color taken from app resources. next holds a link to another node.
 */
package com.hd.model;

import com.xc.yiux.R;
import com.hd.chat.ResourceUtils;
import com.hd.config.ColorTheme;

public class KeyNode {
	
	public ColorTheme colorTheme;
	public String colorName;
	public String name;
	
	public int color;
	
	public int duration;
	public KeyNode next;
	
	public KeyNode(ColorTheme theme) {
		colorTheme = theme;
		
		setColor(theme);
	}

	public void setColor(ColorTheme theme) {
		// setColor does not assign colorTheme; only the constructor sets it.
		if (theme == ColorTheme.GREEN) {
			// Durations are in milliseconds: green is 2 minutes or 120000, blue 600000, violet
			// 1800000 and orange 3600000. Any other theme leaves all four fields unchanged.
			duration = 2 * 60 * 1000;
			
			colorName = "green";
			
			name = ResourceUtils.getString2(R.string.green_pkg);
			
			color = ResourceUtils.getColor2(R.color.green_pkg);
		} 
		else if (theme == ColorTheme.BLUE) {
			duration = 10 * 60 * 1000;
			
			colorName = "blue";
			
			name = ResourceUtils.getString2(R.string.blue_pkg);
			
			color = ResourceUtils.getColor2(R.color.blue_pkg);
		} 
		else if (theme == ColorTheme.VIOLET) {
			duration = 30 * 60 * 1000;
			
			colorName = "violet";
			
			name = ResourceUtils.getString2(R.string.violet_pkg);
			
			color = ResourceUtils.getColor2(R.color.violet_pkg);
		} 
		else if (theme == ColorTheme.ORANGE) {
			duration = 60 * 60 * 1000;
			
			colorName = "orange";
			
			name = ResourceUtils.getString2(R.string.orange_pkg);
			
			color = ResourceUtils.getColor2(R.color.orange_pkg);
		}
	}
	
}
