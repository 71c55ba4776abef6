// Stand-in for the transform of kotlinx.coroutines map.
package app.actions

fun interface MapBlock {
    suspend fun apply(value: Any?): Any?
}
