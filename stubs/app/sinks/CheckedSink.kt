// Stand-in for kotlinx.coroutines SafeCollector: a sink that only takes values from its own coroutine.
package app.sinks

import app.flow.FlowSink
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class CheckedSink(
    private val downstream: FlowSink,
    private val context: CoroutineContext,
) : FlowSink {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow invariant is violated: emission after the collector was released" }
        check(coroutineContext == context) { "Flow invariant is violated: emission from another coroutine" }
        downstream.emit(value)
    }

    fun release() {
        released = true
    }
}
