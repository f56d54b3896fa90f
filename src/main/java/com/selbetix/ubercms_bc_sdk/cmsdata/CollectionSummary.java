package com.selbetix.ubercms_bc_sdk.cmsdata;

/** The summary of a collection that AppState carries; the CMS screen only hands it on. */
public class CollectionSummary {
}
