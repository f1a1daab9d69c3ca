/*
 * The profile part of a response, with an email and a name that may each be null.
 */
package app.core.base.data.models.remote.responses.consumer.profile

class UserData(
    val email: String?,
    val name: String?
)
