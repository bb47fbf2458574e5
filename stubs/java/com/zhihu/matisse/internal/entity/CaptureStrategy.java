/* Stand-in for Matisse (com.zhihu.matisse, the fork with forResult(ActivityResultLauncher, String)), which can't be had here: own code written from the app's calls. */
package com.zhihu.matisse.internal.entity;

/**
 * Where a photo taken from the picker is stored: public or app-private storage, the
 * FileProvider authority, and the sub-directory.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
