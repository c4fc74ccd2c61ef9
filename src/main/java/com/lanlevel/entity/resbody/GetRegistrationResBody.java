package com.lanlevel.entity.resbody;

/**
 * Response body of a registration: the new member's profile, as a login answers it, passed on to the
 * member centre (extra "ResInfo").
 */
public class GetRegistrationResBody extends GetLoginResBody {
}
