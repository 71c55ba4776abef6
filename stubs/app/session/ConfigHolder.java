// Stand-in for a camera-pipe configuration holder that keeps its coroutine scope.
package app.session;

public class ConfigHolder {
    public Object scope;
}
