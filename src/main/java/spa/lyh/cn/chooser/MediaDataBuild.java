/*
 * Wraps a file path in a LocalMedia entry for the media selector library. It copies the selector's
 * current choose mode, sets or clears the sandbox path, and rotates the image when the selector
 * config asks for camera rotation.
 */
package spa.lyh.cn.chooser;

import android.app.Activity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.BitmapUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

public
class MediaDataBuild {

    public static LocalMedia buildLocalMedia(Activity act, String path) {
        final SelectorConfig selectorConfig = SelectorProviders.getInstance().getSelectorConfig();
        final LocalMedia localMedia = LocalMedia.generateLocalMedia(act, path);
        localMedia.setChooseModel(selectorConfig.chooseMode);
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(path)) {
            // Android 10适配，如果为内部文件则作为沙盒路径
            localMedia.setSandboxPath(path);
        } else {
            // Content URIs and paths on releases before Android 10 get no sandbox path.
            localMedia.setSandboxPath(null);
        }
        if (selectorConfig.isCameraRotateImage && PictureMimeType.isHasImage(localMedia.getMimeType())) {
            // Rotation runs after generateLocalMedia has already read the path, and only for image
            // MIME types.
            BitmapUtils.rotateImage(act, path);
        }
        return localMedia;
    }


}
