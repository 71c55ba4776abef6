// Stand-in for an observer.
package app.listeners;

public interface Observer {
}
