package com.welrabex.orderexpress.common;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HashHelper {

    /**
     * Computes a sha-256 digest for a string, via a byte array.
     *
     * @param text Text being put through sha-256.
     * @return (String) The hex string representation of the digest.
     * @throws java.security.NoSuchAlgorithmException if this Android device does not contain the requisite hashing algorithm, SHA-256.
     * @throws java.io.UnsupportedEncodingException if text could not be converted to UTF-8.
     */
    public static String computeSHA256Hash(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // Null and empty input hash the same, as the digest of the empty string.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        MessageDigest mdAlgorithm = MessageDigest.getInstance("SHA-256");
        mdAlgorithm.reset();
        byte[] digest = mdAlgorithm.digest(text.getBytes("UTF-8"));

        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Adding 0x100 forces three hex digits, and dropping the first keeps two, so each byte
            // gives exactly two characters with a leading zero. For example, 0x0A becomes "10a",
            // which gives "0a". The result is always 64 lowercase characters.
            hexString.append(Integer.toString((digest[i] & 0xFF) + 0x100, 16).substring(1));
        }
        return hexString.toString();
    }

    /**
     * Collects MessageDigest algorithm names from every installed security provider; it may
     * contain duplicates.
     */
    public static List<String> getHashAlgorithmList() {
        List<String> algorithms = new ArrayList<String>();
        Provider[] providers = Security.getProviders();
        Set<Provider.Service> functions;
        if (providers == null) {
            return algorithms;
        } else {
            for (Provider provider : providers) {
                functions = provider.getServices();
                if (functions != null) {
                    for (Provider.Service function : functions) {
                        if ("MessageDigest".equals(function.getType())) {
                            algorithms.add(function.getAlgorithm());
                        }
                    }
                }
            }
        }
        return algorithms;
    }

    /**
     * @return true if the SHA-256 message digest algorithm is supported.
     */
    public static boolean isSHA256Supported () {
        return HashHelper.getHashAlgorithmList().contains("SHA-256");
    }
}
