// Stand-in for the lambda type passed as a ThresholdingOutputStream's threshold consumer.
package handlers;

import functions.LimitListener;

public interface ThresholdAction extends LimitListener {
}
