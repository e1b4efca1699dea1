/*
 * Wraps Object.wait with a timeout and notifyAll, so callers must hold the monitor's lock.
 */
package com.brivira.lib_device_connect;

public class Waiter {
    public void waitForTimeout(Object monitor, long timeout) throws InterruptedException {
        monitor.wait(timeout);
    }

    public void notifyAll(Object monitor) {
        monitor.notifyAll();
    }
}
