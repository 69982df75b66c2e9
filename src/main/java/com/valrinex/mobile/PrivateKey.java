package com.valrinex.mobile;

import java.io.File;

/**
 * Class that stores private key data for PKI authentication.
 */
public class PrivateKey {
    /**
     * Both fields are stored exactly as given, with no null or existence check on the file.
     */
    private final File file;
    private final String passphrase;

    /**
     * {@link PrivateKey} constructor
     *
     * @param file The {@link File} that contains the key
     * @param passphrase The passphrase for an encrypted SSH key
     */
    public PrivateKey(File file, String passphrase) {
        this.file = file;
        this.passphrase = passphrase;
    }

    public File getFile() {
        return file;
    }

    public String getPassphrase() {
        return passphrase;
    }
}
