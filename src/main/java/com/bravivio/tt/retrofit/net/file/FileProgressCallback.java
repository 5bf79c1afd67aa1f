/*
 * Reports a current amount against a total, plus a flag.
 */
package com.bravivio.tt.retrofit.net.file;

/**
 * @PackgeName: com.bravivio.tt.retrofit.net.file
 */
public interface FileProgressCallback {
    void onProgress(long current, long total, boolean progress);
}
