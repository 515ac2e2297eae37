/*
 * Holds user login identifiers and profile fields, all nullable and defaulting to empty strings.
 */
package com.lc.third.login.bean

data class UserInfoBean(
    var openId :String? = "",
    var unionid:String? = "",
    var qqId :String? = "",
    var authCode:String? ="",
    var userName:String?= "",
    var phone:String? ="",
    var avatar:String? =""
)
