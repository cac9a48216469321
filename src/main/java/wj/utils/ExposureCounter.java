/*
 * Process-wide static count of shows and time of the last show. Callers increment and stamp it
 * themselves, and the class offers no reset.
 */
package wj.utils;

public final class ExposureCounter {

    private static int showCount;
    private static long lastShowTime;

    public static void plus() {
        showCount++;
    }

    public static int getShowCount() {
        return showCount;
    }

    public static long getLastShowTime() {
        return lastShowTime;
    }

    public static void updateLastShowTime() {
        lastShowTime = System.currentTimeMillis();
    }
}
