// Replaces AndroidPicker's LinkageWheelLayout (com.github.gzuliyujiang.wheelpicker, not on Maven Central): three
// NumberPicker wheels side by side, filled from a LinkageProvider. Turning a wheel refills the wheels after it and
// reports the selection to the OnLinkageSelectedListener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import java.util.Collections;
import java.util.List;

public class LinkageWheelLayout extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final List<?>[] data = new List<?>[]{Collections.emptyList(), Collections.emptyList(), Collections.emptyList()};
    private LinkageProvider provider;
    private Object firstValue, secondValue, thirdValue;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) { this(context, null); }

    public LinkageWheelLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                for (int next = level + 1; next < 3; next++) show(next, load(next), 0);
                if (listener != null) listener.onLinkageSelected(selected(0), selected(1), selected(2));
            });
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        select();
    }

    /** the values to select, found through the provider's find*Index */
    public void setDefaultValue(Object first, Object second, Object third) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        if (provider != null) select();
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) { this.listener = listener; }

    private void select() {
        show(0, provider.provideFirstData(), firstValue == null ? 0 : provider.findFirstIndex(firstValue));
        show(1, load(1), secondValue == null ? 0 : provider.findSecondIndex(index(0), secondValue));
        show(2, load(2), thirdValue == null ? 0 : provider.findThirdIndex(index(0), index(1), thirdValue));
    }

    // the items of a wheel for the choices in the wheels before it
    private List<?> load(int level) {
        if (level == 1) return provider.linkageSecondData(index(0));
        return provider.thirdLevelVisible() ? provider.linkageThirdData(index(0), index(1)) : Collections.emptyList();
    }

    private void show(int level, List<?> items, int index) {
        NumberPicker wheel = wheels[level];
        data[level] = items;
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);  // the old labels may be fewer than the new maximum
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
        boolean visible = !items.isEmpty() && (level != 0 || provider.firstLevelVisible());
        wheel.setVisibility(visible ? VISIBLE : GONE);
    }

    private int index(int level) { return wheels[level].getValue(); }

    private Object selected(int level) { return data[level].isEmpty() ? null : data[level].get(index(level)); }
}
