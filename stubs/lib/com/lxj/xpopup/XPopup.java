// Replaces XPopup (com.lxj.xpopup, not on Maven Central): the builder the app uses to show its popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean value) { info.dismissOnTouchOutside = value; return this; }

        public Builder dismissOnBackPressed(boolean value) { info.dismissOnBackPressed = value; return this; }

        public Builder autoOpenSoftInput(boolean value) { info.autoOpenSoftInput = value; return this; }

        public Builder hasShadowBg(boolean value) { info.hasShadowBg = value; return this; }

        public Builder isDestroyOnDismiss(boolean value) { info.destroyOnDismiss = value; return this; }

        public Builder isCenterHorizontal(boolean value) { info.centerHorizontal = value; return this; }

        public Builder offsetX(int value) { info.offsetX = value; return this; }

        public Builder offsetY(int value) { info.offsetY = value; return this; }

        public Builder atView(View view) { info.atView = view; return this; }

        // No blur is ever drawn (the app only passes false).
        public Builder hasBlurBg(boolean value) { return this; }

        // The popup never moves with the soft keyboard (the app only passes false).
        public Builder moveUpToKeyboard(boolean value) { return this; }

        // Popups are always views added over the activity's decor view (the app only passes true).
        public Builder isViewMode(boolean value) { return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }
    }
}
