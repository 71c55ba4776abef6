// Stand-in for the lambda type passed as a ThresholdingOutputStream's output stream getter.
package providers;

import functions.StreamProvider;

public interface ResultCallback extends StreamProvider {
}
