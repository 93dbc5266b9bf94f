/*
 * Holds the app's own push-message permission name and a filesystem-mount permission name as
 * static string constants.
 */
package com.torlarex.market;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.torlarex.market.permission.JPUSH_MESSAGE";
    public static final String MOUNT_UNMOUNT_FILESYSTEMS = "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
  }
}
