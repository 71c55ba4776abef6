// Stand-in for camera-pipe's camera metadata lookup: reads a camera's characteristics through the CameraManager.
package camerainterop;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import cameraimpl.CameraCharacteristicsHolder;
import camerapipe.CameraInfoSource;

public class CameraMetadataLookup {
    private final CameraManager manager;

    public CameraMetadataLookup(CameraManager manager) {
        this.manager = manager;
    }

    public static CameraInfoSource get(String cameraId, CameraMetadataLookup lookup) {
        try {
            return new CameraCharacteristicsHolder(lookup.manager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException e) {
            throw new IllegalStateException("Cannot read the metadata of camera " + cameraId, e);
        }
    }
}
