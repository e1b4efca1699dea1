// Replaces XPopup's PositionPopupView (com.lxj.xpopup, not on Maven Central): a popup at (offsetX, offsetY) from the top left
// (or centred across when isCenterHorizontal), which the user can swipe away in getDragOrientation's direction.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.lxj.xpopup.enums.DragOrientation;

public class PositionPopupView extends BasePopupView {
    private float downX, downY;

    public PositionPopupView(Context context) { super(context); }

    protected DragOrientation getDragOrientation() { return DragOrientation.DragToLeft; }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.TOP | (popupInfo.centerHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.topMargin = popupInfo.offsetY;
        if (!popupInfo.centerHorizontal) params.leftMargin = popupInfo.offsetX;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate() {
        super.onCreate();
        getChildAt(0).setOnTouchListener(this::drag);
    }

    // follows the finger along the drag direction; released past a third of the popup's size, it closes
    private boolean drag(View view, MotionEvent event) {
        DragOrientation orientation = getDragOrientation();
        boolean horizontal = orientation == DragOrientation.DragToLeft || orientation == DragOrientation.DragToRight;
        int sign = orientation == DragOrientation.DragToLeft || orientation == DragOrientation.DragToUp ? -1 : 1;
        float moved = horizontal ? event.getRawX() - downX : event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float along = Math.max(0, moved * sign) * sign;
                if (horizontal) view.setTranslationX(along); else view.setTranslationY(along);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setTranslationX(0);
                view.setTranslationY(0);
                if (moved * sign > (horizontal ? view.getWidth() : view.getHeight()) / 3f) dismiss();
                return true;
        }
        return false;
    }
}
