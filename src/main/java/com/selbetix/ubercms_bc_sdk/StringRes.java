/*
 * Copies R.string ids into static final ints of the same names; CmsOtpScreen, for one, reads
 * response_null through getString when a reply parses to null.
 */
package com.selbetix.ubercms_bc_sdk;

/** The CMS screen's string resources, as the SDK names them. */
public final class StringRes {
    public static final int alert_dialog_title = R.string.alert_dialog_title;
    public static final int amt_invalid = R.string.amt_invalid;
    public static final int no_data = R.string.no_data;
    public static final int response_null = R.string.response_null;
    public static final int sel_one = R.string.sel_one;
    public static final int valid_amount = R.string.valid_amount;
    public static final int valid_mobile = R.string.valid_mobile;
}
