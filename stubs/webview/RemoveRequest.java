// Stand-in for the pigeon instance manager's removeStrongReference call: the id it is about.
package webview;

public class RemoveRequest {
    public final long identifier;

    public RemoveRequest(long identifier, int kind) {
        this.identifier = identifier;
    }
}
