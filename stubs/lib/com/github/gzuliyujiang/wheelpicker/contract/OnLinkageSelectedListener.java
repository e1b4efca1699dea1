// Replaces AndroidPicker's OnLinkageSelectedListener (com.github.gzuliyujiang.wheelpicker, not on Maven Central): the values now
// selected in the three lists (null for a list that is hidden or empty).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
