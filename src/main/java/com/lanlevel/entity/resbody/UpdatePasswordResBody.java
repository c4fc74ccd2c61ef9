package com.lanlevel.entity.resbody;

/** 
* 修改密码返回对象
**/

public class UpdatePasswordResBody {

}
