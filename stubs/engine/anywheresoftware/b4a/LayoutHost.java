// Stand-in for the layout engine's host part (not rebuilt): it makes a screen's views, runs the layout's script
// on them and shows where they stand.
// Usage: LayoutHost <layout> <width> <height> <scale>, with the views on standard input, one a line as
// "name left top width height"; prints every view after the script in the same form.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutHost {
    public static void main(String[] args) throws Exception {
        System.out.print(run(args, new BufferedReader(new InputStreamReader(System.in))));
    }

    public static String run(String[] args, BufferedReader input) throws Exception {
        int width = Integer.parseInt(args[1]), height = Integer.parseInt(args[2]);
        float scale = Float.parseFloat(args[3]);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            String[] v = line.trim().split("\\s+");
            views.put(v[0], new ViewWrapperAndAnchor(Integer.parseInt(v[1]), Integer.parseInt(v[2]),
                    Integer.parseInt(v[3]), Integer.parseInt(v[4])));
        }
        LayoutBuilder.setPage(width, height, scale);
        Class.forName("ir.evrozo.vasvaseh.designerscripts.LS_" + args[0])
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, scale);
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, ViewWrapperAndAnchor> view : views.entrySet()) {
            out.append(view.getKey()).append(' ').append(view.getValue().vw).append('\n');
        }
        return out.toString();
    }
}
