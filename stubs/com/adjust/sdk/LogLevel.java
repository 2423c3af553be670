// Stand-in for Adjust's LogLevel (com.adjust.sdk): how much the Adjust SDK logs.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
