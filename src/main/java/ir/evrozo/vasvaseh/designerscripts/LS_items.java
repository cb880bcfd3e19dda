package ir.evrozo.vasvaseh.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_items {
	public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
		
		// The rate must be set before scaleAll, and scaleAll must run first, because later lines
		// read widths it has already scaled (label3, label3_2, label4_2, label5_2).
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
//sub layout panel1
views.get("panel1").vw.setLeft(((int)((16.0 * scale) )));
// panel1 runs from 16*scale to 65% of the width. With width 1000 and scale 1 it gets left 16 and
// width 634, so it ends at 650.
views.get("panel1").vw.setWidth(((int)((0.65 * width) - (16.0 * scale) )));

//sub layout label3 (anchor: panel1)
views.get("label3").vw.setLeft((int)(views.get("panel1").vw.getWidth() - (10.0 * scale) - views.get("label3").vw.getWidth()));

//sub layout label1 (width up to label3)
views.get("label1").vw.setLeft((int)(10.0 * scale));
// label3 must be placed first. label1's right edge then meets label3's left edge with no gap.
views.get("label1").vw.setWidth((int)(views.get("label3").vw.getLeft() - (10.0 * scale)));


//sub layout panel2 (anchor: panel1)
views.get("panel2").vw.setLeft((int)((views.get("panel1").vw.getWidth() + views.get("panel1").vw.getLeft() + (10.0 * scale)) ));
// panel2 starts 10*scale right of panel1 and stops 16*scale short of the edge. In the example
// above it gets left 660 and width 324.
views.get("panel2").vw.setWidth((int)((1 * width) - (16.0 * scale) - (views.get("panel1").vw.getWidth() + views.get("panel1").vw.getLeft() + (10.0 * scale))));
//sub layout label2_2 (anchor: panel2)
views.get("label2_2").vw.setLeft((int)(10.0 * scale) );
views.get("label2_2").vw.setWidth((int)(views.get("panel2").vw.getWidth() - (10.0 * scale) - (10.0 * scale)));

//sub layout label2_1 (anchor: panel2)
views.get("label2_1").vw.setLeft((int)(10.0 * scale));
views.get("label2_1").vw.setWidth((int)(views.get("panel2").vw.getWidth() - (10.0 * scale) - (10.0 * scale) ));

//sub layout panel3
views.get("panel3").vw.setLeft((int)((16.0 * scale) ));
views.get("panel3").vw.setWidth((int)((1 * width) - (16.0 * scale) - (16.0 * scale)));

//sub layout label3_1 (anchor: panel3)
views.get("label3_1").vw.setLeft((int)(10.0 * scale));
// 70*scale is held back on the right side of label3_1.
views.get("label3_1").vw.setWidth((int)(views.get("panel3").vw.getWidth() - (70.0 * scale) - (10.0 * scale)));

//sub layout label3_2 (anchor: panel3)
views.get("label3_2").vw.setLeft((int)(views.get("panel3").vw.getWidth() - (16.0 * scale) - (views.get("label3_2").vw.getWidth())) );

//sub layout panel6
views.get("panel6").vw.setLeft(((int)((16.0 * scale) )));
// panel6 takes 35% of the width. panel4 and panel5 below share the same span to its right.
views.get("panel6").vw.setWidth(((int)((0.35 * width) - (16.0 * scale) )));

//sub layout label6_1 (anchor: panel6)
views.get("label6_1").vw.setLeft((int)(10.0 * scale));
views.get("label6_1").vw.setWidth((int)(views.get("panel6").vw.getWidth() - (10.0 * scale) - (10.0 * scale)));

//sub layout label6_2 (anchor: panel6)
views.get("label6_2").vw.setLeft((int)(10.0 * scale));
views.get("label6_2").vw.setWidth((int)(views.get("panel6").vw.getWidth() - (10.0 * scale) - (10.0 * scale)));

//sub layout panel4 (anchor: panel6)
views.get("panel4").vw.setLeft(((int)((views.get("panel6").vw.getWidth() + views.get("panel6").vw.getLeft() + (10.0 * scale)) )));
views.get("panel4").vw.setWidth(((int)((1 * width) - (16.0 * scale) - (views.get("panel6").vw.getWidth() + views.get("panel6").vw.getLeft() + (10.0 * scale)) )));

//sub layout label4_2 (anchor: panel4)
views.get("label4_2").vw.setLeft((int)(views.get("panel4").vw.getWidth() - (16.0 * scale) - (views.get("label4_2").vw.getWidth())) );

//sub layout label4_1 (width up to label4_2)
views.get("label4_1").vw.setLeft((int)(10.0 * scale));
// label4_2 must be placed before this line, as label5_2 must be before label5_1.
views.get("label4_1").vw.setWidth((int)(views.get("label4_2").vw.getLeft() - (10.0 * scale)));


//sub layout panel5 (anchor: panel6)
views.get("panel5").vw.setLeft(((int)((views.get("panel6").vw.getWidth() + views.get("panel6").vw.getLeft() + (10.0 * scale)) )));
views.get("panel5").vw.setWidth(((int)((1 * width) - (16.0 * scale) - (views.get("panel6").vw.getWidth() + views.get("panel6").vw.getLeft() + (10.0 * scale)) )));

//sub layout label5_2 (anchor: panel5)
views.get("label5_2").vw.setLeft((int)(views.get("panel5").vw.getWidth() - (16.0 * scale) - (views.get("label5_2").vw.getWidth())) );

//sub layout label5_1 (width up to label5_2)
views.get("label5_1").vw.setLeft((int)(10.0 * scale));
views.get("label5_1").vw.setWidth((int)(views.get("label5_2").vw.getLeft() - (10.0 * scale)));

	}
}
