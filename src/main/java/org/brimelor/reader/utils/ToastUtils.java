/*
 * Shows msg as a long toast on the context that MApplication.getInstance returns, which is set in
 * onCreate.
 */
package org.brimelor.reader.utils;

import android.widget.Toast;

import org.brimelor.reader.MApplication;

public class ToastUtils {
    public static void toastLong(String msg) {
        Toast.makeText(MApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
