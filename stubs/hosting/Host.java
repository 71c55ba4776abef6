// Stand-in for the host that lifecycle listeners attach to.
package hosting;

public interface Host {
}
