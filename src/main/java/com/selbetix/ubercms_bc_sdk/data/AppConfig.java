package com.selbetix.ubercms_bc_sdk.data;

/**
 * Where the CMS API is: under the company's API, whose address is the setting "sharimpay.api.url"
 * (a system property), the backend stand-in on this machine unless set otherwise. A collection is
 * initiated by a post to the base URL itself.
 */
public class AppConfig {

    public static String getBaseUrl() {
        return System.getProperty("sharimpay.api.url", "http://localhost:8080/mobile/") + "cms/";
    }
}
