/*
 * Gives the view ids of the collection screen fixed names in this package by copying each R.id
 * value into a static final int. The copies hold the same numbers as R, so they serve anywhere an
 * id is expected, such as findViewById. They are compile-time constants, usable as switch labels,
 * only when the R fields are themselves final.
 */
package com.selbetix.ubercms_bc_sdk;

/** The CMS screen's id resources, as the SDK names them. */
public final class IdRes {
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_collect = R.id.btn_collect;
    public static final int btn_save = R.id.btn_save;
    public static final int cb_all = R.id.cb_all;
    public static final int cb_customer = R.id.cb_customer;
    public static final int et_amount = R.id.et_amount;
    public static final int et_deposit_amount = R.id.et_deposit_amount;
    public static final int et_mobile = R.id.et_mobile;
    public static final int layout_amount_svat_popup = R.id.layout_amount_svat_popup;
    public static final int lv_customers = R.id.lv_customers;
    public static final int tv_actual_amt_details = R.id.tv_actual_amt_details;
    public static final int tv_amount_child = R.id.tv_amount_child;
    public static final int tv_customer_name_child = R.id.tv_customer_name_child;
    public static final int tv_error = R.id.tv_error;
    public static final int tv_grp_name = R.id.tv_grp_name;
    public static final int tv_screen_name = R.id.tv_screen_name;
    public static final int view_blur_amount = R.id.view_blur_amount;
}
