// Replaces XPopup's BottomPopupView (com.lxj.xpopup, not on Maven Central): a popup along the bottom edge (height capped by getMaxHeight).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * It cannot be swiped down to close, unlike the library's.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }

    @Override
    protected void placeContent(LayoutParams params) { params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; }
}
