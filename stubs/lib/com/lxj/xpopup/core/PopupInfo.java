// Replaces XPopup's popup options (com.lxj.xpopup, not on Maven Central): what XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoOpenSoftInput = false;
    public boolean hasShadowBg = true;
    public boolean destroyOnDismiss = false;
    public boolean centerHorizontal = false;
    public int offsetX;
    public int offsetY;
    public View atView;
}
