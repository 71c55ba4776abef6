// Stand-in for CameraX's VideoEncoderInfo: what the encoder supports.
package app.encoder;

import android.util.Range;

public class EncoderInfo {
    private final Range<Integer> bitrateRange;

    public EncoderInfo(Range<Integer> bitrateRange) {
        this.bitrateRange = bitrateRange;
    }

    public Range<Integer> bitrateRange() {
        return bitrateRange;
    }
}
