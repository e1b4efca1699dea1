/*
 * Contract deciding, as a boolean, whether a value passes against a comparison.
 */
package com.brivira.lib_bes_ota.sdk.scan;

public interface ScanFilter {
    boolean filter(Object value, Object compare);
}
