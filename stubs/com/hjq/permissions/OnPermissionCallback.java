// Stand-in for com.github.getActivity:XXPermissions (served by no registry here): the request's result.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
