// Replaces LoadSir's Transport (com.kingja.loadsir, not on Maven Central): lets a caller change the views of one state page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
