/*
 * Scales the views, centers the square imageview1 horizontally with its middle at 40% of the
 * height, and places label1 directly beneath it.
 */
package ir.evrozo.vasvaseh.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {
	public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
		
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
//sub layout imageview1 (square, centered)
views.get("imageview1").vw.setWidth((int)(width * 0.55));
// The height also comes from the width, so the image stays square.
views.get("imageview1").vw.setHeight((int)(width * 0.55));
views.get("imageview1").vw.setLeft((int)((width *50/100.0) - views.get("imageview1").vw.getWidth()/2));
// With width 600 and height 1000, the side is 330 and the top is 235.
views.get("imageview1").vw.setTop((int)((0.4 * height) - views.get("imageview1").vw.getHeight()/2));
//sub layout label1 (Anchor: imageview1)
views.get("label1").vw.setTop((int)(views.get("imageview1").vw.getHeight() + views.get("imageview1").vw.getTop()));

	}
}
