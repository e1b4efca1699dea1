/*
 * Extends the picture library's CompressFileEngine with goCompress, a hook given a Context and a
 * PicChooser.
 */
package spa.lyh.cn.chooser.engine;

import android.content.Context;

import com.luck.picture.lib.engine.CompressFileEngine;

import spa.lyh.cn.chooser.PicChooser;

public interface ChooserCompressFileEngine extends CompressFileEngine {
    
    void goCompress(Context context, PicChooser chooser);
    
    
}
