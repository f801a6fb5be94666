// Stand-in for com.drake:tooltip (served by no registry here): toast(text) from an Activity or a Fragment.
package com.drake.tooltip

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(text: CharSequence?) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(text: CharSequence?) = requireContext().toast(text)
