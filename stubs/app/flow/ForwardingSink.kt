// Stand-in for the kotlinx.coroutines sinks of the transformWhile and map operators.
package app.flow

import app.actions.MapBlock
import app.actions.TransformBlock
import app.sinks.AbortException

class ForwardingSink private constructor(
    private val downstream: FlowSink,
    private val transform: TransformBlock?,
    private val map: MapBlock?,
) : FlowSink {
    /** transformWhile: a false result ends the collection with an AbortException owned by this sink. */
    constructor(transform: TransformBlock, downstream: FlowSink, kind: Int) : this(downstream, transform, null)

    /** map: every value is passed on transformed. */
    constructor(downstream: FlowSink, map: MapBlock) : this(downstream, null, map)

    override suspend fun emit(value: Any?) {
        if (transform != null) {
            if (!transform.apply(downstream, value)) throw AbortException(this)
        } else {
            downstream.emit(map!!.apply(value))
        }
    }
}
