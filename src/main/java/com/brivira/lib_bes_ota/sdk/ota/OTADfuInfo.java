/*
 * Holds a version string and an integer breakpoint, set once by the constructor and only read
 * afterwards; toString prints each on its own line.
 */
package com.brivira.lib_bes_ota.sdk.ota;

public class OTADfuInfo {
    private String mVer;
    private int mBp;

    public OTADfuInfo(String ver, int bp) {
        mVer = ver;
        mBp = bp;
    }

    public String getVersion() {
        return mVer;
    }

    public int getBreakpoint() {
        return mBp;
    }

    @Override
    public String toString() {
        return "OTADfuInfo{" +
                "\nmVer='" + mVer + '\'' +
                "\nmBp=" + mBp +
                "}";
    }
}
