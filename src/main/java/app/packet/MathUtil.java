package app.packet;

/**
 * Whole-number geometry for the effects: angles in degrees from 0 to 359 measured as on the screen
 * (0 points right, 90 down), sines and cosines scaled by 1024, distances in pixels.
 */
public final class MathUtil {
    /** The sine of 0 to 90 degrees, scaled by 1024. */
    private static int[] sines;

    static {
        Static.regClass(97);
        cinitclone();
    }

    public static void cinitclone() {
        sines = new int[91];
        for (int i = 0; i <= 90; i++) {
            // Rounded to the nearest: sines[30] is 512 and sines[90] 1024.
            sines[i] = (int) (Math.sin(Math.toRadians(i)) * 1024.0 + 0.5);
        }
    }

    public static void clears() {
        sines = null;
    }

    public static int normalizeAngle(int angle) {
        // Java's % keeps the sign: -30 gives -30, and adding 360 makes it 330.
        return (angle % 360 + 360) % 360;
    }

    public static int sin(int angle) {
        angle = normalizeAngle(angle);
        if (angle <= 90) {
            return sines[angle];
        } else if (angle <= 180) {
            // The other quadrants fold back onto 0 to 90: sin(150) reads sines[30].
            return sines[180 - angle];
        } else if (angle <= 270) {
            return -sines[angle - 180];
        }
        return -sines[360 - angle];
    }

    public static int cos(int angle) {
        // cos(0) is sin(90), 1024.
        return sin(angle + 90);
    }

    /** The direction of the step dx, dy, so that cos gives its x part and sin its y part. */
    public static int angle(int dx, int dy) {
        // A zero step gives 0, and a straight step down gives 90.
        int ax = abs(dx);
        int ay = abs(dy);
        int angle = 0;
        // the first angle whose tangent reaches ay / ax
        while (angle < 90 && sines[angle] * ax < sines[90 - angle] * ay) {
            angle++;
        }
        if (dx < 0) {
            angle = 180 - angle;
        }
        // Example: dx -3, dy -3 gives 45, then 135, then 225, which points up and to the left.
        return normalizeAngle(dy < 0 ? -angle : angle);
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        // The root is truncated: points 3, 4 apart give 5, and points 1, 1 apart give 1.
        return (int) Math.sqrt((double) ((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)));
    }

    /** A band from 0 to 9 of a value that may be negative, as the quotient of an opaque ARGB pixel is. */
    public static int toIndex(int value) {
        // Values above 9 are capped: -12 gives 9.
        value = abs(value);
        return value > 9 ? 9 : value;
    }
}
