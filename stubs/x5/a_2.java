// Stand-in for the Mutex's lock continuation that carries an owner.
package x5;

public class a_2 {
}
