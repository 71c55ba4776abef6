package app.callbacks

import app.flow.FlowSink

/** The action of a catch step: may emit replacement values into [sink] or rethrow [failure]. */
fun interface ErrorHandler {
    suspend fun handle(sink: FlowSink, failure: Throwable)
}
