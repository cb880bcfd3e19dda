/*
 * Scales the views at rate 0.3, then lays out two rows of three buttons across panel1's width. The
 * column width is panel1's width minus four 10*scale gaps, divided by three, kept as text and
 * parsed back at each use. Each button starts one gap after the previous button's right edge, and
 * its width is set so the k-th button ends k columns plus k gaps from the left.
 */
package ir.evrozo.vasvaseh.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settings {
	public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
		
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
//width of one button column, as text
String buttonWidth = BA.NumberToString(
(views.get("panel1").vw.getWidth() - (40.0 * scale)) /3.0);
//sub layout button_larg
views.get("button_larg").vw.setLeft((int)(10.0 * scale));
// Both 10*scale terms cancel, so the first button's width is just the column value.
views.get("button_larg").vw.setWidth((int)((10.0 * scale) + Double.parseDouble(buttonWidth) - (10.0 * scale)));
//sub layout button_normal (Anchor: button_larg)
views.get("button_normal").vw.setLeft((int)(views.get("button_larg").vw.getWidth() + views.get("button_larg").vw.getLeft() + (10.0 * scale)));

// The right edge lands at two columns plus 20*scale: with panel1 width 340 and scale 1, the column
// is 100, left is 120 and width 100.
views.get("button_normal").vw.setWidth((int)((20.0 * scale) + (2.0*Double.parseDouble(buttonWidth)) - (views.get("button_larg").vw.getWidth() + views.get("button_larg").vw.getLeft() + (10.0 * scale))));
//sub layout button_small (Anchor: button_normal)
views.get("button_small").vw.setLeft((int)(views.get("button_normal").vw.getWidth() + views.get("button_normal").vw.getLeft() + (10.0 * scale)));

// The third button ends one gap short of panel1's right side, for example at 330 of 340.
views.get("button_small").vw.setWidth((int)((30.0 * scale) + (3.0*Double.parseDouble(buttonWidth)) - (views.get("button_normal").vw.getWidth() + views.get("button_normal").vw.getLeft() + (10.0 * scale))));
//sub layout button1

views.get("button1").vw.setLeft((int)(10.0 * scale));
views.get("button1").vw.setWidth((int)((10.0 * scale) + Double.parseDouble(buttonWidth) - (10.0 * scale)));
//sub layout button2 (Anchor: button1)
views.get("button2").vw.setLeft((int)(views.get("button1").vw.getWidth() + views.get("button1").vw.getLeft() + (10.0 * scale)));

views.get("button2").vw.setWidth((int)((20.0 * scale) + (2.0*Double.parseDouble(buttonWidth)) - (views.get("button1").vw.getWidth() + views.get("button1").vw.getLeft() + (10.0 * scale))));
//sub layout button3 (Anchor: button2)
views.get("button3").vw.setLeft((int)(views.get("button2").vw.getWidth() + views.get("button2").vw.getLeft() + (10.0 * scale)));

views.get("button3").vw.setWidth((int)((30.0 * scale) + (Double.parseDouble(buttonWidth)*3.0) - (views.get("button2").vw.getWidth() + views.get("button2").vw.getLeft() + (10.0 * scale))));

	}
}
