package com.cynolio.ytt.view.image;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers of the crop screen.
 */
class CropUtil {

    /**
     * Runs the job on a background thread while a progress dialog shows the message; the handler closes the
     * dialog on the main thread when the job ends.
     */
    static void runWithProgress(Activity activity, String title, String message, final Runnable job,
                                final Handler handler) {
        // Indeterminate, and it cannot be cancelled by the user.
        final ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    job.run();
                } finally {
                    // In finally, so the dialog closes even when the job throws. The handler must
                    // belong to the main thread, because the dialog is dismissed there.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * A null closeable is ignored.
     */
    static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do: the stream is given up either way
            }
        }
    }
}
