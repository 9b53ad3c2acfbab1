/*
 * Base fragment that supplies one reusable toast, permission callbacks looked up by request code,
 * and hiding of the root view while the fragment's menu is not visible.
 */
package com.cynolio.ytt.view.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment {

    private Map<Integer, Runnable> grantedCallbacks = new HashMap<>();
    private Map<Integer, Runnable> deniedCallbacks = new HashMap<>();
    private Toast toast;

    public void showToast(String msg) {
        if (toast != null) {
            // Before Ice Cream Sandwich the old toast is cancelled before being shown again; later
            // versions just update its text and reshow it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                toast.cancel();
            }
        } else {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        }
        // A null or empty message is shown as empty text.
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only if at least one result came back and every result is
        // PERMISSION_GRANTED; an empty array counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // A request code with no registered Runnable does nothing.
            Runnable runnable = grantedCallbacks.get(requestCode);
            if (runnable != null) {
                runnable.run();
            }
        } else {
            Runnable runnable = deniedCallbacks.get(requestCode);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Pager adapters call this as pages change, so off-screen pages get a GONE root view;
        // before the view exists only the menu flag changes.
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }
}
