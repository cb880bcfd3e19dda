// Stand-in for the layout engine's LayoutBuilder (anywheresoftware.b4a, not rebuilt): only what the layout scripts call.
package anywheresoftware.b4a.keywords;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    /** The layout's variant, in dip, that auto-scale compares the page with. */
    private static final double VARIANT_WIDTH = 320, VARIANT_HEIGHT = 480;
    private static double rate;
    private static int width, height;
    private static float scale;

    /** The host hands over the size, in pixels, and the scale of the page that the script lays out. */
    public static void setPage(int width, int height, float scale) {
        LayoutBuilder.width = width;
        LayoutBuilder.height = height;
        LayoutBuilder.scale = scale;
    }

    public static void setScaleRate(double rate) {
        LayoutBuilder.rate = rate;
    }

    /** Multiplies every view's left, top, width and height by the page's auto-scale factor. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double factor = 1 + rate * ((width + height) / ((VARIANT_WIDTH + VARIANT_HEIGHT) * scale) - 1);
        for (ViewWrapperAndAnchor view : views.values()) {
            ViewWrapper vw = view.vw;
            vw.setLeft((int) Math.round(vw.getLeft() * factor));
            vw.setTop((int) Math.round(vw.getTop() * factor));
            vw.setWidth((int) Math.round(vw.getWidth() * factor));
            vw.setHeight((int) Math.round(vw.getHeight() * factor));
        }
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        public ViewWrapperAndAnchor(int left, int top, int width, int height) {
            vw = new ViewWrapper(left, top, width, height);
        }
    }

    /** A view's place and size in pixels. */
    public static class ViewWrapper {
        private int left, top, width, height;

        ViewWrapper(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public int getLeft() { return left; }
        public void setLeft(int left) { this.left = left; }
        public int getTop() { return top; }
        public void setTop(int top) { this.top = top; }
        public int getWidth() { return width; }
        public void setWidth(int width) { this.width = width; }
        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }

        @Override
        public String toString() {
            return left + " " + top + " " + width + " " + height;
        }
    }
}
