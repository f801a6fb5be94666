/*
 * Empty open ViewModel subclass for other view models to extend; it adds nothing.
 */
package com.pridenex.zxcvb.net.model

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
