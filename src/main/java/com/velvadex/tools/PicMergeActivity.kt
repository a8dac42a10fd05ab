/*
 * Lets the user pick several images, merges them into one bitmap, shows it, and can save the shown
 * result to the photo album. A tap on the empty view opens the system photo picker when
 * READ_EXTERNAL_STORAGE is already granted. Otherwise it shows an explanation dialog and, on
 * confirm, requests storage access through XXPermissions. The picker result flows through
 * pickImagesLauncher into onPhotosPicked, and loadingPopup is shared by the merge and save
 * coroutines.
 */
package com.velvadex.tools

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.UriUtils
import com.lxj.xpopup.core.BasePopupView
import com.velvadex.lib_base.bases.BaseViewBindingActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.tools.databinding.ActivityPicMergeBinding
import extensions.hide
import extensions.setDebouncedClickListener
import extensions.show
import interceptor.PermissionInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

class PicMergeActivity : BaseViewBindingActivity<ActivityPicMergeBinding, BaseViewModel>() {

    companion object

    /**
     * Stays null until initView builds it, and both coroutines call it with ?. so show and dismiss
     * are skipped while it is null.
     */
    private var loadingPopup: BasePopupView? = null

    // 直接使用PickMultipleVisualMedia用于选择多张图片
    private val pickImagesLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            onPhotosPicked(uris)
        }

    override fun initView(savedInstanceState: Bundle?) {
        immersiveBar()
        BarUtils.setStatusBarLightMode(this, true)

        // 初始化加载弹窗
        loadingPopup = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .asCustom(PopupLoadingContent(this))

        binding.apply {
            back.setDebouncedClickListener {
                finish()
            }

            emptyView.setDebouncedClickListener {
                // Only READ_EXTERNAL_STORAGE is checked here, and when it is granted the picker
                // opens at once with no dialog.
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openPhotoPicker()
                } else {
                    CommonDialogUtils.show(
                        this@PicMergeActivity, "此功能需要从手机相册读取图片，加载图片之后进行特效编辑\n请授权允许存储权限以读取手机相册",
                        onConfirm = {
                            XXPermissions.with(this@PicMergeActivity)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .interceptor(PermissionInterceptor("此功能需要存储权限,请授权允许", false))
                                .request(object : OnPermissionCallback {
                                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                        // A denial marked do-not-ask-again shows a toast and opens
                                        // the settings page for the denied permissions; a plain
                                        // denial does nothing, so the next tap starts over.
                                        if (doNotAskAgain) {
                                            Toast.makeText(
                                                this@PicMergeActivity,
                                                "被永久拒绝授权，请手动授予权限",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            XXPermissions.startPermissionActivity(this@PicMergeActivity, permissions)
                                        }
                                    }

                                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                        // A partial grant stops here with a toast, so the picker
                                        // opens only when allGranted is true.
                                        if (!allGranted) {
                                            Toast.makeText(
                                                this@PicMergeActivity,
                                                "获取部分权限成功，但部分权限未正常授予",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            return
                                        }
                                        openPhotoPicker()
                                    }
                                })
                        })
                }
            }

            downloadBtn.setDebouncedClickListener {
                // The bitmap is captured from resultImage on the main thread before the coroutine
                // starts, so it holds exactly what is displayed at that moment.
                val bitmap = ImageUtils.view2Bitmap(resultImage)
                lifecycleScope.launch {
                    loadingPopup?.show()
                    // JPEG encoding at quality 80 and the write to the album run on the IO
                    // dispatcher, keeping the main thread free while the popup shows.
                    withContext(Dispatchers.IO) { ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, 80) }
                    // The popup stays on screen for 300 ms after saving finishes, even when saving
                    // is quick.
                    delay(300)
                    loadingPopup?.dismiss()
                    Toast.makeText(this@PicMergeActivity, "已经保存到相册", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun openPhotoPicker() {
        launchPhotoPicker()
    }


    /**
     * The picker is limited to images, and its result arrives through pickImagesLauncher's
     * callback, not as a return value.
     */
    private fun launchPhotoPicker() {
        pickImagesLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    private fun onPhotosPicked(uris: List<Uri>?) {
        // A null or empty list, such as after the user backs out of the picker, leaves the screen
        // unchanged.
        if (!uris.isNullOrEmpty()) {
            lifecycleScope.launch {
                loadingPopup?.show()
                // Bitmaps keep the order of the returned uris, which is the order passed to
                // mergeBitmaps. Decoding and merging run off the main thread, under the popup.
                val mergedBitmap = withContext(Dispatchers.IO) {
                    // Each uri is converted to a file and decoded, so three picks give a
                    // three-element list for mergeBitmaps.
                    val bitmaps = uris.map { uri ->
                        ImageUtils.getBitmap(UriUtils.uri2File(uri))
                    }
                    mergeBitmaps(bitmaps)
                }
                // This wait starts only after merging has finished, so the popup lasts the merge
                // time plus 500 ms.
                delay(500)
                binding.resultImage.setImageBitmap(mergedBitmap)
                loadingPopup?.dismiss()
                // The empty view is swapped for texiaoGroup only after a non-empty pick has been
                // merged and displayed.
                binding.emptyView.hide()
                binding.texiaoGroup.show()
            }
        }
    }

}
