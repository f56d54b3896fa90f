/*
 * ScanStatus holds the integer status constants 2, 3 and 4, and the array STATUS_ALL listing 1
 * through 4 in order.
 */
package garteto;

public final class ScanStatus {

    protected ScanStatus() {
    }

    public static final int STATUS_TWO = 2;

    public static final int STATUS_THREE = 3;

    public static final int STATUS_FOUR = 4;
    /**
     * 数组
     */
    public static final int[] STATUS_ALL = new int[] { 1, STATUS_TWO,
            STATUS_THREE, STATUS_FOUR };

}
