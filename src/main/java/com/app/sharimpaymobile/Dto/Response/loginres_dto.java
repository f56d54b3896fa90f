package com.app.sharimpaymobile.Dto.Response;

public class loginres_dto {
}
