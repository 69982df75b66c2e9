/*
 * Declares an empty Factory inside an interface; neither has members.
 */
package com.valrinex.android.files.data.entity;

public interface DownloadModel {

    final class Factory {
    }

}
