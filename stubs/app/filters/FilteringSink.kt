// Stand-in for the kotlinx.coroutines dropWhile operator's sink.
package app.filters

import app.flow.FlowSink
import app.predicates.SuspendPredicate
import kotlin.jvm.internal.Ref

class FilteringSink(
    private val flag: Ref.BooleanRef,
    private val downstream: FlowSink,
    private val predicate: SuspendPredicate,
) : FlowSink {
    /** Drops values while [predicate] holds; from the first value that fails it, all pass. */
    override suspend fun emit(value: Any?) {
        if (flag.element) {
            downstream.emit(value)
        } else if (!predicate.test(value)) {
            flag.element = true
            downstream.emit(value)
        }
    }
}
