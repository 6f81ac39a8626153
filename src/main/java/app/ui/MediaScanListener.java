/*
 * Receives the media scanner's completion callback for a scanned file and takes no action on the
 * path or content URI it reports.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mmapps.bbazjanaajiiss.PointView;


public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PointView pointView;

    public MediaScanListener(PointView pointView) {
        this.pointView = pointView;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
