/*
 * Shared compile-time string constants for a log tag, ad type names, ad source codes and report
 * event keys.
 */
package com.xm.cmycontrol.utils

const val TAG = "CMY"

const val AD_TYPE_NATIVE = "native"
const val AD_TYPE_SPLASH = "splash"
const val AD_TYPE_BANNER = "banner"
const val AD_TYPE_REWARD_VIDEO = "rewardVideo"
const val AD_TYPE_FULL_SCREEN_VIDEO = "fullScreenVideo"

/**
 * Source codes are short distinct strings, so code that compares against them must use these exact
 * values.
 */
const val AD_SOURCE_GDT = "y"
const val AD_SOURCE_CSJ = "c"
const val AD_SOURCE_KS = "ks"
const val AD_SOURCE_SM = "sm"
const val AD_SOURCE_MTG = "h"
const val AD_SOURCE_VIVO = "v"
const val AD_SOURCE_OPPO = "o"
const val AD_SOURCE_ONEWAY = "w"


//上报参数
const val KEY_NAME_LOAD = "onload" //广告加载
const val KEY_NAME_SHOW = "onshow" //广告展示
const val KEY_NAME_CLICK = "onclick" //广告点击
const val KEY_NAME_CLOSE = "closed" //广告关闭
const val KEY_NAME_ERROR = "RR" //广告错误
const val KEY_NAME_CALL = "oncall"//广告调用量

/**
 * Holds the same text as TAG, but it is a separate constant, so changing one leaves the other
 * unchanged.
 */
const val BUSINESS_TYPE = "CMY"
