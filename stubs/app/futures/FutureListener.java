// Stand-in for Guava's FutureCallback: told once how a future completed.
package app.futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onError(Throwable t);
}
