/*
 * Receives the install attribution result, its channel and raw parameter JSON, as one InstallData.
 */
package com.ixnetor.open.install;

public interface OpenInstallCallback {
    void onResult(InstallData installData);
}
