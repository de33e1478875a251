/*
 * Decrypts bytes with a secret key held in a platform key store. The constructor opens the store
 * of the type named by Utils.StoreKE. decrypt looks up a key by alias and runs the transformation
 * from Utils.StoreAE with GCM parameters. Both strings are read once, when the class initialises,
 * and the charset for the result comes from Utils.StoreUF.
 */
package com.fenrilio;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

class DakCru {

    private static final String cipherTransformation = Utils.StoreAE();
    private static final String keyStoreType = Utils.StoreKE();
    private KeyStore keyStore;

    /**
     * Throws the store's exception if that key store type is unavailable, so an instance never
     * exists without a loaded store.
     */
    DakCru() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        loadKeyStore();
    }

    /**
     * getEntry returns null for an unknown alias, which causes a NullPointerException. The cast
     * fails if the entry is not a secret key. Either way, decrypt throws before any cipher work is
     * done.
     */
    private SecretKey loadSecretKey(String alias) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
        KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
        return secretKeyEntry.getSecretKey();
    }

    private void loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        keyStore = KeyStore.getInstance(keyStoreType);
        // load(null) initialises the store without reading any input stream.
        keyStore.load(null);
    }

    /**
     * The array named plainText is the input to DECRYPT_MODE, so it must hold the encrypted bytes.
     * With a GCM transformation, a wrong key, a wrong IV or altered bytes makes doFinal throw a
     * BadPaddingException.
     */
    String decrypt(String alias, byte[] plainText, byte[] iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(cipherTransformation);
        // 128 is the authentication tag length in bits, which is the last 16 bytes of the input.
        GCMParameterSpec params = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, loadSecretKey(alias), params);
        return new String(cipher.doFinal(plainText), Utils.StoreUF());
    }

}
