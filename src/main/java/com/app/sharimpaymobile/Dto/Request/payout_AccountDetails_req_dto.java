package com.app.sharimpaymobile.Dto.Request;

public class payout_AccountDetails_req_dto {
}
