/*
 * Turns typed text into a QR code bitmap, shows it, and saves it as a PNG. The bitmap field links
 * the steps: the generate button fills it, and the save path reads it. On Android Q and later,
 * saving goes to QrCodeUtils.saveToMediaStore. On older versions, the activity stores the bitmap,
 * opens the system create-document picker, and writeBitmapTo compresses the stored bitmap into the
 * chosen Uri.
 */
package com.velvadex.tools

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.velvadex.lib_base.bases.BaseViewBindingActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.tools.databinding.ActivityCreateQrBinding
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import extensions.setDebouncedClickListener
import extensions.show

class CreateQRActivity : BaseViewBindingActivity<ActivityCreateQrBinding, BaseViewModel>() {

    companion object {

    }

    private var bitmap: Bitmap? = null

    /**
     * Registered as a field initializer so that it exists before the activity starts. The callback
     * gets only the chosen Uri, which is null if the user cancels the picker.
     */
    private val saveLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("image/png")
    ) { uri ->
        writeBitmapTo(this, uri)
    }

    private fun requestSave(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            QrCodeUtils.saveToMediaStore(this, bitmap)
        } else {
            // Android 9 及以下 → 用系统文件选择器
            val fileName = "QR" + System.currentTimeMillis() + ".png"
            // The launcher callback receives no bitmap, so writeBitmapTo compresses this field
            // instead of the argument passed here.
            this.bitmap = bitmap
            saveLauncher.launch(fileName)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersiveBar()
        BarUtils.setStatusBarLightMode(this, true)

        binding.shapeTextView.setDebouncedClickListener {
            if (binding.inputText.text.isNullOrEmpty()) {
                return@setDebouncedClickListener
            }
            // Each click replaces the stored bitmap with a fresh 400 by 400 encoding of the
            // current text.
            bitmap = QrCodeUtils.encode(binding.inputText.text.toString(), 400, 400)
            binding.genQrImg.show()
            binding.save.show()
            binding.clear.show()

            val imageView = binding.genQrImg
            // Coil accepts the Bitmap directly as request data and draws it into the image view.
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(bitmap).target(imageView).build())
        }
        binding.clear.setDebouncedClickListener {
            binding.inputText.text.clear()
        }
        binding.save.setDebouncedClickListener {
            // The bitmap stays null until the first generation, so pressing save before that only
            // shows the failure toast.
            if (bitmap != null) {
                requestSave(bitmap!!)
            } else {
                ToastUtils.showShort("保存失败")
            }
        }

        binding.back.setDebouncedClickListener {
            finish()
        }
    }

    private fun writeBitmapTo(context: Context, uri: Uri?) {
        // A null Uri means the picker was cancelled, so nothing is written and no toast is shown.
        if (uri == null) return

        var fd: ParcelFileDescriptor? = null
        try {
            fd = context.contentResolver.openFileDescriptor(uri, "rw")
            val bos = BufferedOutputStream(FileOutputStream(fd!!.fileDescriptor))
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()

            // 用 OpenableColumns 拿真正文件名
            val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
            // The display name is read back from the provider. If the cursor is null or has no
            // rows, the name falls back to an empty string.
            val name = context.contentResolver.query(uri, projection, null, null, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) else ""
            } ?: ""

            Toast.makeText(context, "保存到$name", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
        } finally {
            // Runs on success and on IOException, so the descriptor opened above is always
            // released.
            try { fd?.close() } catch (e: IOException) { e.printStackTrace() }
        }
    }

}
