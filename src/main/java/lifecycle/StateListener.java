/*
 * Callbacks for attaching to and detaching from a host, and for entering and exiting.
 */
package lifecycle;

import hosting.Host;

public interface StateListener {
    void onAttach(Host host);

    void onDetach(Host host);

    void onEnter();

    void onExit();
}
