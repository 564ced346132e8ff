package com.scandit.recognition;

/**
 * Stand-in for the Scandit SDK, which no registry serves: per-symbology settings, keeping the
 * checksums it is given.
 */
public class SymbologySettings {
    public static final int CHECKSUM_MOD_10 = 0x1;

    private int checksums;

    public void setChecksums(int checksums) {
        this.checksums = checksums;
    }
}
