/*
 * Holds the camera position in memory and posts change callbacks on the main looper; nothing is
 * drawn.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap map SDK's AMap: keeps the camera position. A camera move that changes the
 * position reports onCameraChange and onCameraChangeFinish on the main looper, as the renderer would.
 */
public class AMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908722, 116.397499), 10f);
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * Same as moveCamera here: the position jumps at once, while the SDK animates the move over
     * time.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition old = cameraPosition;
        if (old.target.latitude == update.target.latitude && old.target.longitude == update.target.longitude
                && old.zoom == update.zoom) {
            return;// 位置没变，不回调
        }
        final CameraPosition position = new CameraPosition(update.target, update.zoom);
        cameraPosition = position;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = onCameraChangeListener;
                if (listener != null) {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }
}
