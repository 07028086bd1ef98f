/*
 * Mutable holder for one update check's result, filled by the setters. UpdateChecker builds it
 * from the server's app config or from the persisted forced-update record. Both flags start false,
 * and the name and description stay null until set.
 */
package com.nordetix.apps.update;

public final class UpdateInfoImpl
implements UpdateInfo {
    private int versionCode;
    private boolean forced;
    /**
     * Set by the caller from comparing versions; this class never compares versions itself.
     */
    private boolean newVersion;
    private String versionName;
    private String description;

    public UpdateInfoImpl() {
        this.forced = false;
        this.newVersion = false;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public final String getVersionName() {
        return this.versionName;
    }

    @Override
    public final boolean hasNewVersion() {
        return this.newVersion;
    }

    @Override
    public final boolean isForced() {
        return this.forced;
    }

    @Override
    public final void setDescription(String string) {
        this.description = string;
    }

    @Override
    public final void setForced(boolean bl) {
        this.forced = bl;
    }

    @Override
    public final void setNewVersion(boolean bl) {
        this.newVersion = bl;
    }

    @Override
    public final void setVersionCode(int n) {
        this.versionCode = n;
    }

    @Override
    public final void setVersionName(String string) {
        this.versionName = string;
    }
}
