/*
 * Holds a volatile shared StateHolder and, when the class loads, registers an observer on the
 * Registry singleton's observable to run on the default executor.
 */
package text.graphics;

import callbacks.InitCallback;

import camera.core.ObserverAdapter;
import camera.core.Registry;
import camera.core.StateHolder;

import executors.BaseExecutor;

import support.SupportUtils;

public abstract class AppInitializer {
    public static volatile StateHolder instance;

    // Registers an observer on the shared registry when the class loads.
    static {
        Registry registry = Registry.INSTANCE;
        BaseExecutor executor = SupportUtils.defaultExecutor();
        InitCallback callback = new InitCallback(1);
        registry.observable.addObserver(executor, new ObserverAdapter(callback, 1));
    }
}
