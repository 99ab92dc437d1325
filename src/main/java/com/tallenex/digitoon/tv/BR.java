/*
 * Holds integer binding ids; only _all, fixed at zero, is declared.
 */
package com.tallenex.digitoon.tv;

public class BR {
    public static final int _all = 0;
}
