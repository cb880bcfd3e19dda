// Stand-in for the layout engine's runtime (anywheresoftware.b4a, not rebuilt): only what the layout scripts call.
package anywheresoftware.b4a;

public class BA {
    /** The number as text. */
    public static String NumberToString(double number) {
        return String.valueOf(number);
    }
}
