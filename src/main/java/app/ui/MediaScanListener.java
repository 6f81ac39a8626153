package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mmapps.bbazjanaajiiss.PointView;

import java.util.Objects;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PointView pointView;

    public MediaScanListener(PointView pointView) {
        this.pointView = pointView;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = PointView.initMarker;
        this.pointView.getClass();
        Objects.toString(uri);
    }
}
