// Stand-in for camera-pipe's Camera2CameraMetadata: camera metadata backed by CameraCharacteristics.
package cameraimpl;

import android.hardware.camera2.CameraCharacteristics;

import camerapipe.CameraInfoSource;

public class CameraCharacteristicsHolder implements CameraInfoSource {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsHolder(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
