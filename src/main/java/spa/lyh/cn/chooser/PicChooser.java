/*
 * Fluent wrapper around a PictureSelector selection model. openGallery creates the model, so it
 * must run before isGif, setSelectionMode, setMaxSelectNum or forResult. When an OpenGalleryEngine
 * is set, forResult stores the listener and launches the engine. The engine then reads
 * getSelectorConfig and answers through onPicked, which builds LocalMedia items, drops the shared
 * selector configuration and calls the listener.
 */
package spa.lyh.cn.chooser;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.chooser.engine.OpenGalleryEngine;

/**
 * PictureSelector 的包装：配置照旧交给 PictureSelector，
 * 设置了 OpenGalleryEngine 时改由该引擎打开相册，选中的路径再生成 LocalMedia 回调
 */
public class PicChooser {
    private final Activity activity;
    private ImageEngine imageEngine;
    private PictureSelectionModel model;
    private OpenGalleryEngine openGalleryEngine;
    private OnResultCallbackListener<LocalMedia> listener;

    private PicChooser(Activity activity) {
        this.activity = activity;
    }

    public static PicChooser with(Activity activity) {
        return new PicChooser(activity);
    }

    public PicChooser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        // The engine may be set before or after openGallery: it is kept for the next model and
        // also passed to a model that already exists.
        if (model != null) model.setImageEngine(engine);
        return this;
    }

    public PicChooser openGallery(int chooseMode) {
        // Each call builds a new model, so settings made on an earlier model are lost.
        model = PictureSelector.create(activity).openGallery(chooseMode).setImageEngine(imageEngine);
        return this;
    }

    public PicChooser isGif(boolean isGif) {
        model.isGif(isGif);
        return this;
    }

    public PicChooser setSelectionMode(int selectionMode) {
        model.setSelectionMode(selectionMode);
        return this;
    }

    public PicChooser setMaxSelectNum(int maxSelectNum) {
        model.setMaxSelectNum(maxSelectNum);
        return this;
    }

    public PicChooser setOpenGalleryEngine(OpenGalleryEngine engine) {
        openGalleryEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (openGalleryEngine == null) {
            // Without an engine the model does everything, and model is null unless openGallery
            // ran first.
            model.forResult(listener);
            return;
        }
        // The listener is kept because the engine answers later through onPicked on this same
        // object.
        this.listener = listener;
        openGalleryEngine.launch(activity, this);
    }

    // 当前选择配置（选择类型、最大数量等），供相册引擎读取
    public SelectorConfig getSelectorConfig() {
        // Read from the process-wide SelectorProviders instance, not from a field of this wrapper.
        return SelectorProviders.getInstance().getSelectorConfig();
    }

    // 相册引擎选完后回传路径（content:// 或文件路径），为空视为取消
    public void onPicked(List<String> paths) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                result.add(MediaDataBuild.buildLocalMedia(activity, path));
            }
        }
        // The shared configuration is dropped for both outcomes, before the listener is called.
        SelectorProviders.getInstance().destroy();
        // A null or empty path list gives onCancel, for example a user who backs out of the
        // gallery. listener is set only by forResult when an engine is used, so onPicked must
        // follow such a call.
        if (result.isEmpty()) {
            listener.onCancel();
        } else {
            listener.onResult(result);
        }
    }
}
