package base.app.core.data.util.ext

import android.content.Context
import io.uployal.taistra.R
import ua.com.wl.dlp.data.api.requests.consumer.ProfileUpdateRequest

fun profileUpdateRequest(block: ProfileUpdateRequest.Builder.() -> Unit): ProfileUpdateRequest =
    ProfileUpdateRequest.build(block)

/** The text for an error code of a failed call: "Error (code)", or only "Error" when it has none. */
fun errorMessage(context: Context, errorCode: Int): String =
    context.getString(R.string.alert_error) + if (errorCode != 0) " ($errorCode)" else ""
