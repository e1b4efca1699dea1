/*
 * Wraps a native library that the constructor loads. Its three native methods, for init, per-call
 * processing of float arrays and shutdown, run only once it is loaded.
 */
package com.brivira.lib_bes_ota.d3dsdk;

public class D3DSdk {
    public D3DSdk() throws Exception {
        System.loadLibrary("d3d_sdk");
    }

    public native void d3dInit(int viewPortWidth, int viewPortHeight, int contextId, int
            debugFlags);

    public native void d3dShutdown();

    public native float[] d3dProcess(int sid, float userStartRot, float userEndRot, float loop,
                                     float src[], float dest[]);
}
