package base.app.core.data.util.ext

import ua.com.wl.dlp.data.api.requests.consumer.ProfileUpdateRequest

fun profileUpdateRequest(block: ProfileUpdateRequest.Builder.() -> Unit): ProfileUpdateRequest =
    ProfileUpdateRequest.build(block)
