/*
 * Sets the scale rate to 0.3 before scaling the map's views; no view is repositioned afterwards.
 */
package ir.evrozo.vasvaseh.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_matn {
	public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
		
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
	}
}
