package com.brivira.lib_device_connect;

public final class R {
    private R() {
    }
}
