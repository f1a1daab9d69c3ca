package app.mobile.client.data.source.api.responses.common.wrappers.progress

/**
 * A current value and its maximum; second is null when there is no maximum.
 */
class ProgressPair<A, B>(
    private val first: A?,
    private val second: B?
) {
    fun first(): A? = first

    fun second(): B? = second
}
