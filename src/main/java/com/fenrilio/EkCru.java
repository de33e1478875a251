/*
 * Opens the key store of the type named by Utils.StoreKE when constructed and keeps it in
 * keyStore. The static block calls Utils.StoreAE first and discards its result, so any effect of
 * that call happens at class initialisation. An unknown store type makes getInstance throw
 * KeyStoreException from the constructor.
 */
package com.fenrilio;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

class EkCru {

    private static final String keyStoreType;
    private KeyStore keyStore;

    static {
        Utils.StoreAE();
        keyStoreType = Utils.StoreKE();
    }

    EkCru() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        loadKeyStore();
    }

    private void loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(null);
    }

}
