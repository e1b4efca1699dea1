package com.garnerel.ota_update;

public final class R {
    private R() {
    }
}
