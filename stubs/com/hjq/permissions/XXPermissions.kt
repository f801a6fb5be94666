// Stand-in for com.github.getActivity:XXPermissions (served by no registry here). It asks the system:
// all-files access through Environment.isExternalStorageManager(), other permissions through
// checkSelfPermission. When access is missing, request() opens the system's all-files-access settings
// page for this app and, when the user comes back, reports the real state to the callback.
package com.hjq.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class XXPermissions private constructor(private val fragment: Fragment) {
    private val permissions = ArrayList<String>()

    fun permission(permissions: List<String>): XXPermissions {
        this.permissions.addAll(permissions)
        return this
    }

    fun request(callback: OnPermissionCallback) {
        if (isGranted(fragment.requireContext(), permissions)) {
            callback.onGranted(permissions, true)
            return
        }
        val request = PermissionFragment()
        request.permissions = permissions
        request.callback = callback
        fragment.childFragmentManager.beginTransaction().add(request, null).commitNow()
    }

    /** Opens the settings page once it is created and reports what the user chose there. */
    class PermissionFragment : Fragment() {
        internal var permissions: List<String> = emptyList()
        internal var callback: OnPermissionCallback? = null

        private val settings = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val denied = permissions.filterNot { isGranted(requireContext(), listOf(it)) }
            if (denied.isEmpty()) callback?.onGranted(permissions, true) else callback?.onDenied(denied, false)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            settings.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName))
            )
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = XXPermissions(fragment)

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>) = permissions.all {
            if (it == Permission.MANAGE_EXTERNAL_STORAGE) Environment.isExternalStorageManager()
            else context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
