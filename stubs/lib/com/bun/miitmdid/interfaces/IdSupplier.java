// Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid.interfaces), not served by any registry: the device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
