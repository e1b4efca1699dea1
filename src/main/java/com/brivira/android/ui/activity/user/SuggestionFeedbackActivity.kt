/*
 * Runs a feedback screen where the user types suggestion text, with a live character counter, and
 * attaches up to three media items shown in a three-column grid. The picker, a preview screen and
 * a delete callback all edit the grid adapter's data and keep the "n/3" label in
 * viewModel.pictureNumLimit matched to its size. On submit the text is checked and so are video
 * lengths. With no attachments the feedback is posted directly; otherwise each successful result
 * on uploadProfilePictureFileData appends a URL to mImages and bumps mUploadPictureCount until the
 * count reaches the grid size, and only then is suggestionFeedback called. createObserver must be
 * wired before submitting, or upload results are never turned into the final request.
 */
package com.brivira.android.ui.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.ext.setHelpInfo
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.item.HorizontalItemDecoration
import com.brivira.android.app.widget.pictureselector.AndroidGalleryEngine
import com.brivira.android.app.widget.pictureselector.GlideEngine
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.databinding.ActivitySuggestionFeedbackBinding
import com.brivira.android.ui.adapter.GridImageAdapter
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.SuggestionFeedbackVM
import com.brivira.lib_base.ext.parseState

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import spa.lyh.cn.chooser.PicChooser

/**
 * description:建议反馈页面
 */
class SuggestionFeedbackActivity : BaseDBActivity<SuggestionFeedbackVM, ActivitySuggestionFeedbackBinding>() {

    /**
     * Assigned in initPictureList and used only by previewPictures; being lateinit, a preview
     * opened before initPictureList runs would throw.
     */
    private lateinit var imageEngine: ImageEngine
    lateinit var mGridImageAdapter: GridImageAdapter
    /**
     * Counts successful upload results for the current submit; reset to 0 in submitClick and
     * compared with the adapter's data size to decide when every attachment is done.
     */
    var mUploadPictureCount = 0

    /**
     * Created in initPictureList, filled by initWhiteStyle and passed to the preview screen.
     */
    private lateinit var selectorStyle: PictureSelectorStyle
    internal val mRequestUserVM: RequestUserVM by viewModels()
    /**
     * Backing list handed to GridImageAdapter when it is constructed.
     */
    private var mData: MutableList<LocalMedia> = mutableListOf()
    /**
     * Collects uploaded image URLs, each followed by a comma; the trailing comma is removed before
     * sending, so "u1,u2," becomes "u1,u2".
     */
    val mImages = StringBuilder()
    val TAG = "PictureSelectorTag"

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, SuggestionFeedbackActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's data-binding expressions read these variables, so they are set before the
        // toolbar and list are built.
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        initToolBar()
        initPictureList()

        // 添加 TextWatcher 监听输入变化
        mDatabind.etFeedbackContent.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as 0; for example 42 typed characters shows "42/300". The
                // 300 is only displayed here and is not enforced by this listener.
                val currentCount = s?.length ?: 0
                mDatabind.tvCurrentCount.text = "$currentCount/300"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mDatabind.tvHelpInfo.setHelpInfo(R.string.tip_suggestion_feedback)
    }

    private fun initToolBar() {
        mDatabind.includeToolbar.toolbar.initBoldClose(StringUtils.getString(R.string.feedback_title)) {
            finish()
        }
    }

    /**
     * 初始化图片列表
     */
    private fun initPictureList() {
        selectorStyle = PictureSelectorStyle()
        // Three columns, matching selectMax and the picker's maximum of three.
        val manager = GridLayoutManager(this, 3)
        mDatabind.rvPictureList.layoutManager = manager
        mDatabind.rvPictureList.addItemDecoration(
            HorizontalItemDecoration(8)
        )
        // Turns off change animations so updated items are not cross-faded; the cast assumes the
        // animator is a SimpleItemAnimator and would throw for any other type.
        val itemAnimator: RecyclerView.ItemAnimator? = mDatabind.rvPictureList.itemAnimator
        if (itemAnimator != null) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
        mGridImageAdapter = GridImageAdapter(this, mData)
        mGridImageAdapter.selectMax = 3
        mDatabind.rvPictureList.adapter = mGridImageAdapter
        // Must run after selectorStyle is assigned, because initWhiteStyle writes into that
        // object.
        initWhiteStyle()
        imageEngine = GlideEngine.createGlideEngine()
        mGridImageAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                previewPictures(position)
            }

            override fun openPicture() {
                // On SDK 33 and above the picker opens with no permission step; below that, a
                // cached denial flag decides between a tip dialog and a fresh request.
                if (DeviceUtils.getSDKVersionCode() >= 33) {
                    openPhoto()
                } else {
                    if (CacheUtil.isGalleryPermissionDenied()) {
                        // When access was denied earlier, the dialog's confirm action opens the
                        // permission page for READ_MEDIA_IMAGES instead of asking again.
                        DialogHelper.showTipDialog(
                            StringUtils.getString(R.string.kind_tips),
                            StringUtils.getString(R.string.camera_permission_tips1)
                        ) {
                            XXPermissions.startPermissionActivity(this@SuggestionFeedbackActivity, Permission.READ_MEDIA_IMAGES)
                        }
                    } else {
                        requestGalleryPermission()
                    }
                }
            }

            // Rebuilds the whole grid and recomputes the label from the current size; for example,
            // two items left gives "2/3".
            override fun deletePicture() {
                mGridImageAdapter.notifyDataSetChanged()
                mViewModel.pictureNumLimit.set("${mGridImageAdapter.data.size}/3")
            }
        })
    }

    /**
     * 请求相册权限
     */
    private fun requestGalleryPermission() {
        // 先展示一个权限解释的dialog
        val permissionDialog = AtomicReference<com.lxj.xpopup.core.BasePopupView?>()
        if (!XXPermissions.isGranted(this@SuggestionFeedbackActivity, Permission.READ_EXTERNAL_STORAGE)) {
            permissionDialog.set(DialogHelper.showPermissionDescription(
                StringUtils.getString(R.string.camera_permission_tips),
                BarUtils.getStatusBarHeight()
            ))
        }
        // 再去请求权限
        XXPermissions.with(this@SuggestionFeedbackActivity)
            // 申请存储权限
            .permission(Permission.READ_EXTERNAL_STORAGE)
            .request(SuggestionFeedbackActivityRequestGalleryPermissionClosure(permissionDialog, this))
    }

    /**
     * Opens the preview on the tapped position over the adapter's own data list, zooming out of
     * the grid, so a delete inside the preview acts on that same list.
     */
    private fun previewPictures(position: Int) {
        PictureSelector.create(this@SuggestionFeedbackActivity)
            .openPreview()
            .setImageEngine(imageEngine)
            .setSelectorUIStyle(selectorStyle)
            .setLanguage(0)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true, mDatabind.rvPictureList)
            .setExternalPreviewEventListener(MyExternalPreviewEventListener())
            .startActivityPreview(position, true, mGridImageAdapter.data)
    }

    inner class MyExternalPreviewEventListener : OnExternalPreviewEventListener {
        /**
         * Removes the item from the adapter, animates only that row and refreshes the "n/3" label
         * so the counter matches the remaining items.
         */
        override fun onPreviewDelete(position: Int) {
            mGridImageAdapter.remove(position)
            mGridImageAdapter.notifyItemRemoved(position)
            mViewModel.pictureNumLimit.set("${mGridImageAdapter.data.size}/3")
        }

        /**
         * Always returns false and does nothing with the media.
         */
        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
            return false
        }
    }

    /**
     * Builds title-bar, bottom-bar and main styles with white backgrounds and attaches all three
     * to selectorStyle, which the preview then uses.
     */
    private fun initWhiteStyle() {
        val mainStyle = SelectMainStyle()

        // 标题栏
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.setTitleBackgroundColor(ColorUtils.getColor(R.color.white))
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down)
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back)
        titleBarStyle.setTitleTextColor(ColorUtils.getColor(R.color.black))
        titleBarStyle.setTitleCancelTextColor(ColorUtils.getColor(R.color.ps_color_53575e))
        titleBarStyle.setDisplayTitleBarLine(true)

        // 底部NavBar
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"))
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ColorUtils.getColor(R.color.ps_color_53575e))
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ColorUtils.getColor(R.color.ps_color_9b))
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ColorUtils.getColor(R.color.ps_color_fa632d))
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomEditorTextColor(ColorUtils.getColor(R.color.ps_color_53575e))
        bottomNavBarStyle.setBottomOriginalTextColor(ColorUtils.getColor(R.color.ps_color_53575e))

        // 主样式
        selectorStyle.selectMainStyle.setDarkStatusBarBlack(false)
        mainStyle.setDarkStatusBarBlack(true)
        mainStyle.setSelectNormalTextColor(ColorUtils.getColor(R.color.ps_color_9b))
        mainStyle.setSelectTextColor(ColorUtils.getColor(R.color.ps_color_fa632d))
        mainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector)
        mainStyle.setSelectBackground(R.drawable.ps_checkbox_selector)
        mainStyle.setSelectText(R.string.ps_done_front_num)
        mainStyle.setMainListBackgroundColor(ColorUtils.getColor(R.color.white))

        selectorStyle.setTitleBarStyle(titleBarStyle)
        selectorStyle.setBottomBarStyle(bottomNavBarStyle)
        selectorStyle.selectMainStyle = mainStyle
    }



    /**
     * 解析选择结果
     *
     * @param result
     */
    fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        // Only media reporting a zero width or height are measured again from their path, using
        // the image or video reader chosen by mime type; media that are neither keep their zero
        // size.
        for (media in result) {
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    val imageExtraInfo = MediaUtils.getImageSize(
                        this, media.path
                    )
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    val videoExtraInfo = MediaUtils.getVideoSize(
                        this, media.path
                    )
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }

            // These lines only log each item's paths, flags, size and duration.
            Log.i(TAG, "文件名: " + media.fileName)
            Log.i(TAG, "是否压缩:" + media.isCompressed)
            Log.i(TAG, "压缩:" + media.compressPath)
            Log.i(TAG, "初始路径:" + media.path)
            Log.i(TAG, "绝对路径:" + media.realPath)
            Log.i(TAG, "是否裁剪:" + media.isCut)
            Log.i(TAG, "裁剪路径:" + media.cutPath)
            Log.i(TAG, "是否开启原图:" + media.isOriginal)
            Log.i(TAG, "原图路径:" + media.originalPath)
            Log.i(TAG, "沙盒路径:" + media.sandboxPath)
            Log.i(TAG, "水印路径:" + media.watermarkPath)
            Log.i(TAG, "视频缩略图:" + media.videoThumbnailPath)
            Log.i(TAG, "原始宽高: " + media.width + "x" + media.height)
            Log.i(TAG, "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
            Log.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
            Log.i(TAG, "文件时长: " + media.duration)
        }
        // runOnUiThread runs the closure right away when already on the main thread and otherwise
        // posts it there, so the list update happens on the UI thread whatever thread the picker
        // called back on.
        runOnUiThread(SuggestionFeedbackActivityAnalyticalSelectResultsClosure(result, this))
    }

    override fun createObserver() {
        super.createObserver()
        // Each success adds one URL and one to the count; with two attachments, "u1," gives count
        // 1 and "u1,u2," gives count 2, which equals the size, so "u1,u2" is sent. A failure hides
        // the loader and shows the error, leaving the count as it was until the next submit resets
        // it.
        mRequestUserVM.uploadProfilePictureFileData.observe(this) {
            parseState(it, { data ->
                mImages.append("${data.imgUrl},")
                mUploadPictureCount++
                if (mUploadPictureCount == mGridImageAdapter.data.size) {
                    // 去掉最后的逗号
                    if (mImages.isNotEmpty() && mImages.last() == ',') {
                        mImages.deleteCharAt(mImages.length - 1)
                    }
                    // The target size is read from the adapter when each result arrives, so the
                    // grid's size during the upload decides when this call fires.
                    mRequestUserVM.suggestionFeedback(mViewModel.suggestContent.get(), mImages.toString())
                }
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg, type = CustomToast.IconType.ERROR)
            })
        }

        // The final request hides the loader either way; success shows a confirmation and clears
        // the form, failure shows the server's error message.
        mRequestUserVM.suggestionFeedback.observe(this) {
            parseState(it, { data ->
                dismissLoading()
                CustomToast.show(getString(R.string.feedback_submitted))
                clearContent() // 清空内容
            }, { exception ->
                dismissLoading()
                CustomToast.show(exception.errorMsg, type = CustomToast.IconType.ERROR)
            })

        }
    }

    /**
     * Clears the cached denial flag once storage access is granted, for example after returning
     * from the settings page; this method never sets the flag to true.
     */
    override fun onResume() {
        super.onResume()
        // 判断是否设置了相册权限
        if (XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)) {
            CacheUtil.setGalleryPermissionDenied(false)
        }
    }

    inner class ProxyClick() {
        /**
         * 提交反馈
         */
        fun submitClick() {
            // Empty or null text stops the submit before any loader or upload starts.
            if (TextUtils.isEmpty(mViewModel.suggestContent.get())) {
                CustomToast.show(StringUtils.getString(R.string.feedback_content_placeholder), type = CustomToast.IconType.ERROR)
                return
            }
            val data = mGridImageAdapter.data
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                val localMedia = iterator.next()
                // 提交的时候检查一下是否有视频，有的话，则需要同步增加超时时间
                if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                    setloadingTimeout(50)
                }
                // Anything longer than 60,000 ms ends the submit with an error, so a 75,000 ms
                // clip is rejected; items checked earlier may already have raised the timeout.
                if (localMedia.duration > 60 * 1000) {
                    CustomToast.showError(StringUtils.getString(R.string.tip_video_duration_limit))
                    return
                }
            }

            showLoading(StringUtils.getString(R.string.net_loading))
            // Counter and URL buffer are reset before launching so results from an earlier attempt
            // are not mixed in; without attachments the feedback goes out at once with an empty
            // image string.
            if (mGridImageAdapter.data.size > 0) {
                mUploadPictureCount = 0
                mImages.clear()
                // The launched block runs on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch(block = SuggestionFeedbackActivityProxyClickSubmitClickClosure2(this@SuggestionFeedbackActivity))
            } else {
                mRequestUserVM.suggestionFeedback(mViewModel.suggestContent.get(), "")
            }
        }
    }

    /**
     * 清空编辑的内容
     */
    private fun clearContent() {
        // Empties the text, URL buffer and grid list; mUploadPictureCount is reset by the next
        // submit instead.
        mViewModel.suggestContent.set("")
        mImages.clear()
        mGridImageAdapter.data.clear()
        mGridImageAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the gallery for all media types, GIFs allowed, up to three items, and passes the
     * result to analyticalSelectResults after casting it to a list of non-null items; cancelling
     * does nothing.
     */
    fun openPhoto() {
        PicChooser.with(this@SuggestionFeedbackActivity)
            .setImageEngine(GlideEngine.createGlideEngine())
            .openGallery(SelectMimeType.ofAll())
            .isGif(true)
            .setSelectionMode(2)
            .setMaxSelectNum(3)
            // 设置相册引擎
            .setOpenGalleryEngine(AndroidGalleryEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                        analyticalSelectResults(result as ArrayList<LocalMedia>)
                }

                override fun onCancel() {}
            })
    }

}
