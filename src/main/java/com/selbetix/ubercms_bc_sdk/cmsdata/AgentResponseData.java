package com.selbetix.ubercms_bc_sdk.cmsdata;

/** The data object of an AgentResponse; no caller reads a field of it. */
public class AgentResponseData {
}
