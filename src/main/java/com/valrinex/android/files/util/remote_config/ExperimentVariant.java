/*
 * Experiment arms a remote config value can select; NONE covers unset or unrecognised values.
 */
package com.valrinex.android.files.util.remote_config;

public enum ExperimentVariant {
    NONE,
    VARIANT_A,
    VARIANT_B
}
