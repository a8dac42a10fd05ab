/*
 * QR helpers: encode turns text into a bitmap of the requested size, and saveToMediaStore stores
 * such a bitmap as a timestamped PNG through saveToAlbum.
 */
package com.velvadex.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {
    /**
     * Encodes content as a black-on-white QR code of the given size, or null when it cannot be
     * encoded.
     */
    fun encode(content: String, width: Int, height: Int): Bitmap? {
        val matrix = try {
            QRCodeWriter().encode(
                content, BarcodeFormat.QR_CODE, width, height,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            )
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(width * height) { i ->
            if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Writes the bitmap as a PNG into the album through MediaStore.
     */
    fun saveToMediaStore(context: Context, bitmap: Bitmap) {
        // The .png ending makes saveToAlbum write PNG; the toast shows only when a uri came back.
        val fileName = "QR" + System.currentTimeMillis() + ".png"
        if (saveToAlbum(bitmap, context, fileName) != null) {
            Toast.makeText(context, "保存到$fileName", Toast.LENGTH_SHORT).show()
        }
    }
}
