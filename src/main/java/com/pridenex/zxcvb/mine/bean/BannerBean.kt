/*
 * Immutable value that holds one image address string named imgUrl.
 */
package com.pridenex.zxcvb.mine.bean

data class BannerBean(val imgUrl: String)
