/*
 * Tests whether a stream spec is accepted; DEFAULT_FILTER is one shared PresetFilter.
 */
package camera.config;

import camera.core.StreamSpec;
import camera.filters.PresetFilter;

public interface StreamFilter {
    public static final PresetFilter DEFAULT_FILTER = new PresetFilter(5);

    boolean accepts(StreamSpec spec);
}
