/*
 * Fixed strings with no logic: one preference key and a set of package names. A package value has
 * to match the installed service's package character for character, or it will not name that
 * service.
 */
package utils;

/** The AEPS screen's preference key of the chosen device, and the packages of the RD services it captures with. */
public class Constants {
    /**
     * The key under which the chosen device is stored; the value stored under it is separate from
     * this string.
     */
    public static final String KEY_DEVICE_NAME = "deviceKey";
    public static final String KEY_MORPHO = "com.scl.rdservice";
    public static final String KEY_MANTRA = "com.mantra.rdservice";
    public static final String KEY_STARTEK = "com.acpl.registersdk";
    public static final String KEY_SECUGEN = "com.secugen.rdservice";
    public static final String KEY_PRECISION = "com.precision.pb510.rdservice";
    public static final String KEY_ARATEK = "co.aratek.asix_gms.rdservice";
    public static final String KEY_TATVIK = "com.tatvik.bio.tmf20";
    public static final String KEY_NEXT = "com.nextbiometrics.rdservice";
    public static final String KEY_EVOLUTE = "com.evolute.rdservice";
    public static final String KEY_MIS = "com.mantra.mis100v2.rdservice";
}
