/*
 * Bitmap helpers: mergeBitmaps stacks images into one tall bitmap, and saveToAlbum writes a bitmap
 * into the shared Pictures collection through MediaStore, choosing the format from the file name.
 */
package com.velvadex.tools

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Stacks the bitmaps top to bottom in list order, left-aligned, on a canvas as wide as the widest.
 */
fun mergeBitmaps(bitmaps: List<Bitmap>): Bitmap {
    // E.g. 100x50 and 80x30 give a 100x80 bitmap; the second sits at top 50, and its right 20
    // pixels stay transparent. An empty list throws, since maxOf has no element to pick.
    val result = Bitmap.createBitmap(
        bitmaps.maxOf { it.width }, bitmaps.sumOf { it.height }, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(result)
    var top = 0f
    for (bitmap in bitmaps) {
        canvas.drawBitmap(bitmap, 0f, top, null)
        top += bitmap.height
    }
    return result
}

/**
 * Inserts the bitmap into the Pictures album under fileName: PNG when the name ends in .png,
 * otherwise JPEG at quality 50. Returns the new item's uri, or null when nothing was saved.
 */
fun saveToAlbum(bitmap: Bitmap?, context: Context, fileName: String): Uri? {
    if (bitmap == null) return null
    val png = fileName.endsWith(".png", ignoreCase = true)
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
        // From Android 10 on, the item is placed by relative path; before that, the folder is
        // created and the full file path goes in the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            dir.mkdirs()
            @Suppress("DEPRECATION")
            put(MediaStore.Images.Media.DATA, File(dir, fileName).path)
        }
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    resolver.openOutputStream(uri)?.use {
        // The quality 50 only affects JPEG; PNG is lossless and ignores it.
        bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 50, it)
    } ?: return null
    return uri
}
