/*
 * Copies two R.layout ids into static final fields of the same names, for setContentView or
 * inflation.
 */
package com.selbetix.ubercms_bc_sdk;

/** The CMS screen's layout resources, as the SDK names them. */
public final class LayoutRes {
    public static final int cms_svatantra_customer_new_screen = R.layout.cms_svatantra_customer_new_screen;
    public static final int customer_child = R.layout.customer_child;
}
