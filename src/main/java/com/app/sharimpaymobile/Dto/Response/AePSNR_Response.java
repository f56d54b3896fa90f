package com.app.sharimpaymobile.Dto.Response;

/** The two-factor reply: the same shape as the AEPS transaction reply. */
public class AePSNR_Response extends AepsResponse {
}
