/*
 * Lets the user edit their nickname and avatar. It fills the form from the cached user and picks
 * an image from the gallery, asking for storage permission below SDK 33, or from the camera. The
 * chosen image is shown cropped to a circle, and its local path is kept in PHOTO_IMAGE_FILE_PATH.
 * On save, a non-empty path is uploaded first, and the three observers in createObserver chain
 * upload, profile edit and user-info fetch. The loading dialog opened by save therefore stays up
 * until the last step succeeds or any step fails. A denial flag stored in CacheUtil sends later
 * avatar taps straight to a settings prompt until onResume sees the permission granted.
 */
package com.brivira.android.ui.activity.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.graphics.ImageDecoder
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.BasePopupView
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.widget.dialog.CustomDialog
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.databinding.ActivityEditInformationBinding
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.EditInformationVM
import com.brivira.lib_base.ext.parseState
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 编辑用户资料
 */
class EditInformationActivity : BaseDBActivity<EditInformationVM, ActivityEditInformationBinding>() {

    /**
     * Request view model that runs the upload, edit and fetch calls; its LiveData results are
     * handled in createObserver.
     */
    private val mRequestUserVM: RequestUserVM by viewModels()

    /**
     * Absolute path of the image to upload; empty means no new avatar, so save sends only the
     * nickname. It is written by createImageFile, copyUriToFile and the gallery result.
     */
    private var PHOTO_IMAGE_FILE_PATH: String = ""

    /**
     * Request codes that let onActivityResult tell the camera result from the gallery result.
     */
    val CAMERA_REQUEST_CODE = 100 // 拍照
    val IMAGE_REQUEST_CODE = 101 // 本地图片
    /**
     * Dismissed after the camera or gallery is launched; while it is null the safe calls skip the
     * dismiss.
     */
    private var addHeaderStyleDialog: CustomDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel

        // The template turns a null name into the text "null", so the check below tests name
        // itself for null before s is used.
        val s = "${CacheUtil.getUser()?.name}"

        // Example: name "Ann" sets "Ann"; name "" leaves the field untouched by this branch.
        if (CacheUtil.getUser()?.name != null && !TextUtils.isEmpty(s)) {
            mViewModel.nickName.set(s)
        }
        // A cached user with a null name gets an empty nickname; with no cached user the field
        // keeps the view model's value.
        if (CacheUtil.getUser() != null && CacheUtil.getUser()?.name == null) {
            mViewModel.nickName.set("")
        }
        // 头像
        if (CacheUtil.getUser()?.avatar != null && !TextUtils.isEmpty("${CacheUtil.getUser()?.avatar}")) {
            // The cached avatar value is appended to ApiService.BASEPATH to form the load address.
            Glide.with(this).load(ApiService.BASEPATH + CacheUtil.getUser()?.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(mDatabind.profileImage)
        }
        initToolBar()
    }

    private fun initToolBar() {
        mDatabind.includeToolbar.toolbar.initBoldClose(
            StringUtils.getString(R.string.edit_message)
        ) {
            // The close button only finishes, so unsaved edits are discarded.
            finish()
        }
    }

    /**
     * 请求相册权限
     */
    private fun requestGalleryPermission() {
        // The explanation popup exists only while the permission is not yet granted; otherwise it
        // stays null and the dismiss calls do nothing.
        var permissionDescriptionDialog: BasePopupView? = null
        if (!XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)) {
            permissionDescriptionDialog = DialogHelper.showPermissionDescription(
                StringUtils.getString(R.string.camera_permission_tips),
                BarUtils.getStatusBarHeight()
            )
        }
        XXPermissions.with(this)
            .permission(Permission.READ_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    permissionDescriptionDialog?.dismiss()
                    toPicture()
                }

                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    // Persisting the denial makes the next changeHeader show the settings tip
                    // instead of asking again; onResume clears it once the permission is granted.
                    CacheUtil.setGalleryPermissionDenied(true)
                    permissionDescriptionDialog?.dismiss()
                    DialogHelper.showTipDialog(
                        StringUtils.getString(R.string.kind_tips),
                        StringUtils.getString(R.string.camera_permission_tips1)
                    ) {
                        // Opens the system permission settings for the permissions that were
                        // denied.
                        XXPermissions.startPermissionActivity(
                            this@EditInformationActivity,
                            permissions
                        )
                    }
                }
            })
    }

    //拍照
    private fun toCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no app that handles image capture, nothing is launched, but the dialog is still
        // dismissed below.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // If the file could not be created, the error is printed and the camera is not
            // started.
            if (photoFile != null) {
                // The camera writes through a content Uri whose authority is packageName plus
                // ".fileprovider", which has to match a declared FileProvider.
                val photoURI: Uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
            }
        }
        addHeaderStyleDialog?.dismiss()
    }

    /**
     * 创建用于存储图片的文件
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Names come out as JPEG_<timestamp>_<random>.jpg, so createTempFile's random part keeps
        // two calls in the same second distinct.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File? = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
        // Every call overwrites the upload path, even before anything has been written into the
        // file.
        PHOTO_IMAGE_FILE_PATH = image!!.absolutePath
        return image
    }

    private fun copyUriToFile(uri: Uri): String {
        return try {
            // A null stream returns "", which leaves nothing to upload.
            val input = contentResolver.openInputStream(uri) ?: return ""
            val file = createImageFile()
            // use closes both streams even if the copy throws; an IOException makes the result "".
            input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
            file.absolutePath
        } catch (e: IOException) {
            ""
        }
    }

    //相册
    fun toPicture() {
        // Opens the image picker for external media; the result comes back with
        // IMAGE_REQUEST_CODE.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, IMAGE_REQUEST_CODE)
        addHeaderStyleDialog?.dismiss()
    }

    inner class ProxyClick {
        /** 更改个人头像 */
        fun changeHeader() {
            // From SDK 33 the picker opens without requesting READ_EXTERNAL_STORAGE. Below that, a
            // remembered denial shows the settings tip and returns before any request is made.
            if (DeviceUtils.getSDKVersionCode() < 33) {
                if (CacheUtil.isGalleryPermissionDenied()) {
                    DialogHelper.showTipDialog(
                        StringUtils.getString(R.string.kind_tips),
                        StringUtils.getString(R.string.camera_permission_tips1)
                    ) {
                        XXPermissions.startPermissionActivity(
                            this@EditInformationActivity,
                            Permission.READ_EXTERNAL_STORAGE
                        )
                    }
                    return
                }
                requestGalleryPermission()
            } else {
                toPicture()
            }
        }

        /** 保存 */
        fun save() {
            // A null or empty nickname stops save with an error toast before any network call.
            if (TextUtils.isEmpty(mViewModel.nickName.get())) {
                CustomToast.show(StringUtils.getString(R.string.nickname_placeholder),icon = CustomToast.IconType.ERROR)
                return
            }
            showLoading(StringUtils.getString(R.string.net_loading))
            // With a path, the upload runs first and its observer calls editUserInfo with the
            // returned URL; otherwise only the nickname is sent.
            if (!TextUtils.isEmpty(PHOTO_IMAGE_FILE_PATH)) {
                mRequestUserVM.uploadProfilePictureFile(this@EditInformationActivity, PHOTO_IMAGE_FILE_PATH)
            } else {
                mRequestUserVM.editUserInfo(nickName = mViewModel.nickName.get())
            }
        }

    }

    @RequiresApi(Build.VERSION_CODES.P)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_CANCELED is processed, including RESULT_OK and custom
        // codes.
        if (resultCode != RESULT_CANCELED) {
            //相册回调
            if (requestCode == IMAGE_REQUEST_CODE) {
                val uri: Uri? = data?.data
                    if (uri != null) {
                        try {
                            // 尝试获取图片文件路径
                            val projection = arrayOf(MediaStore.Images.Media.DATA)
                            // The DATA column is read for a direct file path; a null value or a
                            // missing column falls back to copying the content into an app file. A
                            // null or empty cursor leaves the previous path in place.
                            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                                    if (columnIndex != -1) {
                                        PHOTO_IMAGE_FILE_PATH = cursor.getString(columnIndex) ?: copyUriToFile(uri)
                                    } else {
                                        // 如果无法获取文件路径，尝试其他方式
                                        PHOTO_IMAGE_FILE_PATH = copyUriToFile(uri)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // 解析失败时清空路径
                            PHOTO_IMAGE_FILE_PATH = ""
                            // After an exception the path is cleared, so save sends only the
                            // nickname, while the preview below still loads.
                            LogUtils.e("EditInformationActivity", "Cursor error: ${e.message}")
                        }
                        // The preview loads from the Uri whether or not a file path was found.
                        Glide.with(this).load(uri)
                            .apply(RequestOptions.circleCropTransform())
                            .into(mDatabind.profileImage)
                    }
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                // 拍照回调
                if (Build.VERSION.SDK_INT < 28) {
                    // Below SDK 28 the camera file is decoded with getBitmap; the value named uri
                    // holds a Bitmap. The return skips the ImageDecoder path, which needs API 28.
                    val uri = android.provider.MediaStore.Images.Media.getBitmap(
                        this.contentResolver,
                        Uri.fromFile(File(PHOTO_IMAGE_FILE_PATH))
                    )
                    Glide.with(this).load(uri)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mDatabind.profileImage)
                    return
                }
                val source = ImageDecoder.createSource(
                    this.contentResolver, Uri.fromFile(
                        File(PHOTO_IMAGE_FILE_PATH)
                    )
                )
                // Decodes the file at PHOTO_IMAGE_FILE_PATH, which createImageFile set when the
                // camera was launched.
                val bitmap = ImageDecoder.decodeBitmap(source)
                mDatabind.profileImage.setImageBitmap(bitmap)
                // The raw bitmap is set first and then replaced by Glide's circle-cropped version.
                Glide.with(this).load(bitmap)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mDatabind.profileImage)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // First step of the save chain: on success, response.imgUrl and the nickname go to
        // editUserInfo. On error, loading is dismissed and the message is shown.
        mRequestUserVM.uploadProfilePictureFileData.observe(this) {
            parseState(resultState = it, onSuccess = { response ->
                mRequestUserVM.editUserInfo(response.imgUrl,mViewModel.nickName.get())
            }, onError = { error ->
                dismissLoading()
                CustomToast.show(error.errorMsg,icon = CustomToast.IconType.ERROR)
            })
        }
        // Second step: a successful edit refetches user info, and loading stays shown meanwhile.
        mRequestUserVM.editUserInfoData.observe(this) {
            parseState(resultState = it, onSuccess = { response ->
                mRequestUserVM.getUserInfo()
            }, onError = { error ->
                dismissLoading()
                CustomToast.show(error.errorMsg,icon = CustomToast.IconType.ERROR)
            })
        }

        // Final step: the fresh user is cached and posted to the global view model for its
        // observers. This is the only success path that dismisses the loading dialog.
        mRequestUserVM.userInfoData.observe(this) {
            parseState(resultState = it, onSuccess = { response ->
                dismissLoading()
                CustomToast.show(StringUtils.getString(R.string.successfully_saved))
                CacheUtil.setUser(response)
                mAppGlobalVM.userInfoResponse.postValue(response)
            }, onError = { error ->
                dismissLoading()
                CustomToast.show(error.errorMsg,icon = CustomToast.IconType.ERROR)
            })
        }
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, EditInformationActivity::class.java)
            // Starts this screen through ActivityJumpUtil; no extras are passed.
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the remembered denial when the user comes back with the permission granted, so
        // changeHeader requests normally again.
        if (XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)) {
            CacheUtil.setGalleryPermissionDenied(false)
        }
    }
}
