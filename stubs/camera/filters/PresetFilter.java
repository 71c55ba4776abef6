// Stand-in for CameraX's default stream filter: accepts every stream spec.
package camera.filters;

import camera.config.StreamFilter;
import camera.core.StreamSpec;

public class PresetFilter implements StreamFilter {
    public PresetFilter(int kind) {
    }

    @Override
    public boolean accepts(StreamSpec spec) {
        return true;
    }
}
