package com.app.sharimpaymobile.Dto.Request;

public class login_dto {
}
