// Stand-in for the predicate of kotlinx.coroutines dropWhile.
package app.predicates

fun interface SuspendPredicate {
    suspend fun test(value: Any?): Boolean
}
