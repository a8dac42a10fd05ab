/*
 * Lets the user pick one image, compresses it on an IO thread and shows its size before and after.
 * It also writes a re-encoded copy to a fixed cache file, and a save button later decodes that
 * file and passes it to saveToAlbum. The pick path and the save path share the cacheDirPath field
 * and the file name temp.jpeg, and each new pick deletes and replaces that file. Picking is gated
 * on storage permission: with read access already granted the picker opens directly, otherwise a
 * dialog leads to a permission request that opens the picker only when every permission is
 * granted.
 */
package com.velvadex.tools

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.velvadex.lib_base.bases.BaseViewBindingActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.tools.databinding.ActivityPicZipBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import extensions.hide
import extensions.setDebouncedClickListener
import extensions.show
import interceptor.PermissionInterceptor
import java.io.File

class PicZipActivity : BaseViewBindingActivity<ActivityPicZipBinding, BaseViewModel>() {
    companion object {
    }

    /**
     * Set to the latest non-null pick before compression starts.
     */
    var imageUri: Uri? = null
    /**
     * Empty until initView fills it, and both paths build temp.jpeg under it, so initView must run
     * before a pick completes or a save starts.
     */
    var cacheDirPath: String = ""
    /**
     * Registered during field initialization, which is before the activity starts, as the result
     * API requires. The callback receives null when the user leaves the picker without choosing.
     */
    private val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
             onImagePicked(uri)
        }

    /**
     * A null uri from a cancelled pick leaves the views and the cache file untouched.
     */
    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            imageUri = uri
            // Decoding, compressing and saving run off the main thread; the views change after.
            lifecycleScope.launch {
                // The IO block returns a Pair, unpacked here so that the original file and the
                // compressed bytes reach the main-thread code.
                val (file, compressedBytes) = withContext(Dispatchers.IO) {
                    val file = UriUtils.uri2File(uri)
                    // These quality-50 bytes stay in memory, and their length is the after-size
                    // that is shown.
                    val compressedBytes = ImageUtils.compressByQuality(ImageUtils.getBitmap(file), 50)
                    val cacheFile = File(cacheDirPath, "temp.jpeg")
                    // Removing the previous output means the save button only ever sees the latest
                    // pick.
                    FileUtils.delete(cacheFile)
                    // The bytes are decoded back to a bitmap and written again at quality 50. This
                    // cache file, not compressedBytes, is what downloadBtn saves.
                    ImageUtils.save(
                        ImageUtils.bytes2Bitmap(compressedBytes),
                        cacheFile,
                        Bitmap.CompressFormat.JPEG,
                        50
                    )
                    file to compressedBytes
                }
                // The after-size uses integer division, so 150,000 bytes / 1024 shows as 146KB
                // (146.48 truncated).
                binding.resultText.text =
                    "压缩成功!\n压缩前大小 ${
                        FileUtils.getSize(file)
                    } 压缩后大小${compressedBytes.size / 1024}KB"
                // lifecycleScope resumes on the main thread, so these view changes run there after
                // the IO work.
                binding.emptyView.hide()
                binding.texiaoGroup.show()
                binding.previewImage.setImageURI(uri)
            }
        }
    }

    private fun launchImagePicker() {
        // ImageOnly limits the system picker to images.
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersiveBar() ; BarUtils.setStatusBarLightMode(this, true)
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache directory is used instead.
        cacheDirPath = getExternalCacheDir()?.absolutePath ?: cacheDir.absolutePath
        binding.back.setDebouncedClickListener {
            finish()
        }
        // The empty placeholder is also the tap target that starts a pick.
        binding.emptyView.setDebouncedClickListener {
            // Only read access is checked here; when it is granted, the dialog and the request are
            // skipped.
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchImagePicker()
            } else {
                CommonDialogUtils.show(this,
                    "此功能需要从手机相册读取图片，加载图片之后进行特效编辑\n请授权允许存储权限以读取手机相册"
                ) {
                    XXPermissions.with(this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor("此功能需要存储权限,请授权允许", false))
                        .request(object : OnPermissionCallback {
                            override fun onDenied(
                                permissions: List<String>,
                                isPermanent: Boolean
                            ) {
                                // A non-permanent denial does nothing, so the user can tap again
                                // to retry.
                                if (isPermanent) {
                                    Toast.makeText(
                                        this@PicZipActivity,
                                        "被永久拒绝授权，请手动授予权限",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    //没有授予权限,并且是用户勾选了不再询问,跳转到设置页面让用户动设置应用权限
                                    XXPermissions.startPermissionActivity(this@PicZipActivity, permissions)
                                }
                            }

                            override fun onGranted(
                                permissions: List<String>,
                                allGranted: Boolean
                            ) {
                                //是否获取了完整的所需权限
                                if (!allGranted) {
                                    Toast.makeText(
                                        this@PicZipActivity,
                                        "获取部分权限成功，但部分权限未正常授予",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // A partial grant stops here and the picker is not opened.
                                    return
                                }
                                launchImagePicker()
                            }
                        })
                }
            }
        }
        binding.downloadBtn.setDebouncedClickListener {
            //保存到相册
            val fileName = "${System.currentTimeMillis()}_compress.jpg"
            // The same fixed file the pick path wrote, read back here.
            val cacheFile = File(cacheDirPath, "temp.jpeg")
            val popView = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(PopupLoadingContent(this))
            // The decode and save run off the main thread under the popup, which then stays a
            // second. It is tied to lifecycleScope and is dropped if the activity is destroyed.
            lifecycleScope.launch {
                // The popup is shown before the IO work so the decode and save happen under it.
                popView.show()
                withContext(Dispatchers.IO) {
                    val bitmap = BitmapFactory.decodeFile(cacheFile.path)
                    saveToAlbum(bitmap, this@PicZipActivity, fileName)
                }
                delay(1000)
                popView.dismiss()
                Toast.makeText(this@PicZipActivity, "已经保存到相册", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
