package app.core.common.features.data.api.responses

/**
 * The envelope of the v2 orders answers.
 */
class DataResponse<T>(val data: T? = null)
