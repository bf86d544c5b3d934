package app.util3;

public class FloatUtils {

    /**
     * Argument order is value, max, min; for example clamp(5, 3, 1) returns 3, and if min exceeds
     * max the result is min.
     */
    public static float clamp(float value, float max, float min) {
        return Math.max(min, Math.min(value, max));
    }

    public static boolean nearlyEqual(float a, float b) {
        return nearlyEqualWithin(a, b, 0.001F);
    }

    public static boolean nearlyEqualWithin(float a, float b, float delta) {
        // Float.compare also matches equal infinities and NaN with NaN, where the subtraction
        // would give NaN.
        return Float.compare(a, b) == 0 || Math.abs(a - b) <= delta;
    }
}
