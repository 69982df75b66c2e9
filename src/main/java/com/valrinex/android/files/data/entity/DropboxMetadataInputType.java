/*
 * Lists the input kinds a metadata field can have. Each constant carries a JSON name for Gson and
 * an integer code, and valueOf(int) turns a code back into its constant through a lookup table
 * filled once at class load.
 */
package com.valrinex.android.files.data.entity;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

public enum DropboxMetadataInputType {

    @SerializedName("single-text")
    SINGLE_TEXT(1),

    @SerializedName("textbox")
    TEXTBOX(2),

    @SerializedName("single-dropdown")
    SINGLE_DROPDOWN(3),

    @SerializedName("multiple-checkbox")
    MULTIPLE_CHECKBOX(4),

    @SerializedName("date")
    DATE_TIME(5);

    /**
     * Filled in the static block rather than in the constructor, because the constants are
     * constructed before this field is assigned.
     */
    private static SparseArray<DropboxMetadataInputType> map = new SparseArray<>();

    static {
        // Runs after every constant exists. valueOf(3) then returns SINGLE_DROPDOWN, and an
        // unknown code such as 9 returns null.
        for (DropboxMetadataInputType type : DropboxMetadataInputType.values()) {
            map.put(type.value, type);
        }
    }

    /**
     * Overloads the built-in valueOf(String), which looks constants up by Java name instead of by
     * code.
     */
    public static DropboxMetadataInputType valueOf(int value) {
        return map.get(value);
    }


    public final int value;


    DropboxMetadataInputType(int value) {
        this.value = value;
    }

}
