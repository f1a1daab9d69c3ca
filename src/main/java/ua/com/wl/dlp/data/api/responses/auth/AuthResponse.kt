/*
 * Sign-in answer holding the token, which defaults to null.
 */
package ua.com.wl.dlp.data.api.responses.auth

class AuthResponse(val token: String? = null)
