// Stand-in for Fast Android Networking's com.androidnetworking.common.Priority (library not served here).
package com.androidnetworking.common;

public enum Priority {
    HIGH,
    IMMEDIATE
}
