// Stand-in for an observer registry owner.
package app.listeners;

public class ObserverListOwner {
    public Observers observerList = new Observers();
}
