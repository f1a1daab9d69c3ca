package app.mobile.client.data.common.utils

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import ua.com.wl.data.properties.Configurator

/** Draws a consumer's card code as a barcode (with ZXing). */
object BarcodeUtils {

    /**
     * A [width] x [height] bitmap: the code of [text] in [format], black on white, inside a white
     * border of [borderDp] at the sides and [borderVerticalDp] at the top and bottom.
     */
    @JvmStatic
    fun create(
        width: Int,
        height: Int,
        borderDp: Int,
        borderVerticalDp: Int,
        format: Configurator.BarcodeFormat,
        text: String
    ): Bitmap {
        val density = Resources.getSystem().displayMetrics.density
        val left = (borderDp * density).toInt()
        val top = (borderVerticalDp * density).toInt()
        val matrix = MultiFormatWriter().encode(
            text,
            com.google.zxing.BarcodeFormat.valueOf(format.name),
            width - 2 * left,
            height - 2 * top,
            mapOf(EncodeHintType.MARGIN to 0)
        )
        val pixels = IntArray(width * height) { Color.WHITE }
        // ZXing may return more modules than asked for when the space is too small for the code.
        for (y in 0 until minOf(matrix.height, height - top)) {
            for (x in 0 until minOf(matrix.width, width - left)) {
                if (matrix[x, y]) pixels[(y + top) * width + x + left] = Color.BLACK
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Shows the code of [text] across the screen in a dialog. */
    @JvmStatic
    fun open(context: Context, text: String) {
        val size = context.resources.displayMetrics.widthPixels
        val image = ImageView(context)
        image.setImageBitmap(create(size, size, 16, 16, Configurator().barcodeFormat, text))
        Dialog(context).apply { setContentView(image) }.show()
    }
}
