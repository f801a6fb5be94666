// Stand-in for com.github.getActivity:XXPermissions (served by no registry here): permission names.
package com.hjq.permissions

import android.Manifest

object Permission {
    const val MANAGE_EXTERNAL_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE
}
