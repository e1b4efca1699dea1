/*
 * Single-method callback: launch receives a Context and a PicChooser, with no library supertype.
 */
package spa.lyh.cn.chooser.engine;

import android.content.Context;

import spa.lyh.cn.chooser.PicChooser;

public interface OpenGalleryEngine {
    
    void launch(Context context, PicChooser chooser);
}
