/*
 * Holds the two version strings that MainModel.getVersionEdition fetches for the platform value
 * ANDROID. They stay Strings, so any version comparison is left to the caller.
 */
package com.torlarex.market.net.bean;

public class VersionEditionBean {

    String minimumVersion;
    String minorVersion;

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }
}
