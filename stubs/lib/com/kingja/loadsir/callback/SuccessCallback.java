// Replaces LoadSir's SuccessCallback (com.kingja.loadsir, not on Maven Central): the state where the target view itself is shown.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() { return 0; }
}
