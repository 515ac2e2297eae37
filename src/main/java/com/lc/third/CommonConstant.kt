package com.lc.third

//微信的appid - please input you wechat appid
const val WE_CHAT_APP_ID ="YOUR_WECHAT_APP_ID"
/**
 * Must belong to the same WeChat app as the id above.
 */
const val WE_CHAT_SECRET ="YOUR_WECHAT_SECRET"
