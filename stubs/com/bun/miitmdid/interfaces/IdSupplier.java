/*
 * Stand-in for the MSA OAID SDK's IdSupplier (not served by any registry): what the SDK hands
 * the identifier listener.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
