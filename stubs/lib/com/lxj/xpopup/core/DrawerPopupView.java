// Replaces XPopup's DrawerPopupView (com.lxj.xpopup, not on Maven Central): a full-height panel along the left edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) { super(context); }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.START;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
