package com.app.sharimpaymobile.Dto.Request;

public class getupitoken_dto {
}
