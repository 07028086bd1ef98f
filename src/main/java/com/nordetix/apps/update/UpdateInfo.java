/*
 * Carries the result of an update check: whether a newer version exists, whether it is forced, and
 * its code, name and text.
 */
package com.nordetix.apps.update;

public interface UpdateInfo {
    String getDescription();

    int getVersionCode();

    String getVersionName();

    boolean hasNewVersion();

    boolean isForced();

    void setDescription(String description);

    void setForced(boolean forced);

    void setNewVersion(boolean newVersion);

    void setVersionCode(int versionCode);

    void setVersionName(String versionName);
}
