package com.pridenex.zxcvb

object SerialConfig {
    // 1 = 进入详情、开始分析或切图前先看激励广告，0 = 关闭广告
    var adFlag = 0
}
