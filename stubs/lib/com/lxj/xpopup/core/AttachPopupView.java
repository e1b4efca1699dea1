// Replaces XPopup's AttachPopupView (com.lxj.xpopup, not on Maven Central): a popup placed under the builder's atView
// (moved by offsetX/offsetY, kept on screen, and put above the view when there is no room below).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) { super(context); }

    @Override
    protected void placeContent(LayoutParams params) { params.gravity = Gravity.TOP | Gravity.START; }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getChildAt(0);
        View anchor = popupInfo.atView;
        if (content == null || anchor == null) return;
        int[] layer = new int[2], at = new int[2];
        getLocationInWindow(layer);
        anchor.getLocationInWindow(at);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int x = at[0] - layer[0] + popupInfo.offsetX;
        int y = at[1] - layer[1] + anchor.getHeight() + popupInfo.offsetY;
        if (y + h > getHeight()) y = at[1] - layer[1] - h - popupInfo.offsetY;
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, y);
        content.layout(x, y, x + w, y + h);
    }
}
