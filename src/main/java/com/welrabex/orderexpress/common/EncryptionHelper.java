/*
 * Encrypts and decrypts strings with an AES/CBC/PKCS7 key kept in the Android Keystore under one
 * fixed alias, only on API 23 and above. createKey makes a key that can only be used within 45
 * seconds of the user authenticating. tryEncrypt and decryptString return an empty string on older
 * devices or on any caught failure. Each encryption saves its fresh IV in shared preferences, and
 * decryptString reads it back, so the stored IV always belongs to the latest tryEncrypt.
 * deleteKeyStoreKey removes the alias, after which createKey is needed before encrypting again.
 */
package com.welrabex.orderexpress.common;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;

import com.welrabex.orderexpress.main.SharedPreferencesManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidParameterSpecException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class EncryptionHelper {
    private static final String KEY_NAME = "com.welrabex.orderexpress.fingerprint";
    /**
     * The key can be used for this many seconds after the user last authenticated. After that,
     * cipher init fails with UserNotAuthenticatedException.
     */
    private static final int AUTHENTICATION_DURATION_SECONDS = 45;
    SharedPreferencesManager preferencesManager = SharedPreferencesManager.sharedInstance();

    public String tryEncrypt(String message) {
        String encryptedText = "";
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_NAME, null);

                Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES  + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                // No IV is passed, so the cipher generates a new random one. It must be read and
                // stored before the text is written, because decryptString depends on it.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);

                AlgorithmParameters params = cipher.getParameters();
                byte[] iv = params.getParameterSpec(IvParameterSpec.class).getIV();
                storeInitV(iv);

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                cipherOutputStream.write(message.getBytes("UTF-8"));
                // close() flushes the final padded block; without it, the output would be missing
                // that block.
                cipherOutputStream.close();

                byte[] result = outputStream.toByteArray();
                // Base64.DEFAULT adds line breaks, and decoding with DEFAULT in decryptString
                // accepts them.
                encryptedText = Base64.encodeToString(result, Base64.DEFAULT);


                // handle encryption failure
            } catch (UserNotAuthenticatedException e) {
                // Authentication failures return an empty string without being logged, unlike the
                // other errors below.
                encryptedText = "";
            } catch (InvalidKeyException e) {
                encryptedText = "";
            } catch (KeyStoreException | InvalidParameterSpecException | CertificateException
                    | UnrecoverableKeyException | IOException
                    | NoSuchPaddingException | NoSuchAlgorithmException e) {
                CrashlyticsWrapper.logException(e);
                encryptedText = "";
            }
        }
        return encryptedText;
    }

    public String decryptString(String cipherText) {
        String decryptedText = "";
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_NAME, null);
                Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);

                // Uses the IV saved by the most recent tryEncrypt. Text encrypted before a later
                // call would be decrypted with the wrong IV.
                IvParameterSpec ivParams = new IvParameterSpec(getInitV());
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);
                CipherInputStream cipherInputStream = new CipherInputStream(
                        new ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), cipher);
                ArrayList<Byte> retBuf = new ArrayList<>();
                int nextByte;
                // Reads one byte at a time until end of stream. CipherInputStream strips the PKCS7
                // padding, so only the message bytes are collected.
                while ((nextByte = cipherInputStream.read()) != -1) {
                    retBuf.add((byte) nextByte);
                }
                byte[] bytes = new byte[retBuf.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = retBuf.get(i).byteValue();
                }
                decryptedText = new String(bytes, 0, bytes.length, "UTF-8");
            } catch (Exception e) {
                CrashlyticsWrapper.logException(e);
                decryptedText = "";
            }
        }
        return decryptedText;
    }

    public void deleteKeyStoreKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(KEY_NAME);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            CrashlyticsWrapper.logException(e);
        }
    }

    public SecretKey createKey() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // Creates an AES key for both encryption and decryption, restricted to CBC with
                // PKCS7 padding. Each use requires the user to have authenticated within the last
                // AUTHENTICATION_DURATION_SECONDS.
                keyGenerator.init(new

                        KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setUserAuthenticationValidityDurationSeconds(AUTHENTICATION_DURATION_SECONDS)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                return keyGenerator.generateKey();
            } catch (
                    NoSuchAlgorithmException
                            | NoSuchProviderException
                            | InvalidAlgorithmParameterException
                            | KeyStoreException
                            | CertificateException
                            | IOException
                    e) {
                CrashlyticsWrapper.logException(e);
            }
        }
        // Reached on API levels below 23 or after a caught failure.
        return null;
    }

    public byte[] getInitV() {
        return Base64.decode(preferencesManager.getIV(), Base64.DEFAULT);
    }

    public void storeInitV(byte[] data) {
        preferencesManager.setIV(Base64.encodeToString(data, Base64.DEFAULT));
    }


}
