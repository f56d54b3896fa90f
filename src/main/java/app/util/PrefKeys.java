/*
 * Holds string constants shared by the code that writes and reads the app's preferences.
 */
package app.util;

/** Keys of the "Mypreference" preferences, and the merchant id sent to the Paytm gateway. */
public class PrefKeys {
    /**
     * Changing a key's text leaves values saved under the old key unread.
     */
    public static final String NOTIFICATION_COUNT = "notificationCount";
    public static final String AEPS_BALANCE = "aepsBalance";
    public static final String INSTAGRAM_URL = "instagramUrl";
    public static final String FACEBOOK_URL = "facebookUrl";
    public static final String YOUTUBE_URL = "youtubeUrl";
    public static final String TWITTER_URL = "twitterUrl";
    /**
     * Holds an identifier value rather than a preference key name.
     */
    public static final String PAYTM_MID = "SHARIM0000000001";
}
