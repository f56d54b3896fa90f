package com.app.sharimpaymobile.Dto.Request;

public class aepsbc_req_dto {
}
