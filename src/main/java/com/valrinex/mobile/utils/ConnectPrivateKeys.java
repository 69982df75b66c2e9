/*
 * Each write method takes the cached key pair, lays its numbers out as DER INTEGERs inside one DER
 * SEQUENCE, encodes that in Base64 as PEM, and returns a PrivateKey for the file with an empty
 * passphrase. Because the pair is cached, every file of one algorithm written by this process
 * holds the same key.
 */
package com.valrinex.mobile.utils;

import android.util.Base64;

import com.valrinex.mobile.PrivateKey;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;

/**
 * Writes the client private key files named in the session parameters. Each key pair is generated
 * on first use and kept for the life of the process; files are written unencrypted (empty
 * passphrase) in the PEM form OpenSSH reads ("-----BEGIN RSA/DSA PRIVATE KEY-----").
 */
public class ConnectPrivateKeys {
  private static KeyPair dsaKeyPair = null;
  private static KeyPair rsaKeyPair = null;

  public static PrivateKey writeDSAKeyToDisk(File file) throws IOException {
    // The size applies only to the first generation; later calls return the cached pair whatever
    // size they ask for.
    KeyPair keyPair = getKeyPair("DSA", 1024);
    DSAPrivateKey privateKey = (DSAPrivateKey) keyPair.getPrivate();
    DSAParams params = privateKey.getParams();
    // OpenSSL's DSAPrivateKey: SEQUENCE { version 0, p, q, g, y, x }
    byte[] der = derSequence(
        derInteger(BigInteger.ZERO),
        derInteger(params.getP()),
        derInteger(params.getQ()),
        derInteger(params.getG()),
        derInteger(((DSAPublicKey) keyPair.getPublic()).getY()),
        derInteger(privateKey.getX()));
    writePem(file, "DSA PRIVATE KEY", der);
    return new PrivateKey(file, "");
  }

  public static PrivateKey writeRSAKeyToDisk(File file) throws IOException {
    RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) getKeyPair("RSA", 2048).getPrivate();
    // PKCS#1 RSAPrivateKey: SEQUENCE { version 0, n, e, d, p, q, d mod (p-1), d mod (q-1), q^-1 mod p }
    byte[] der = derSequence(
        derInteger(BigInteger.ZERO),
        derInteger(privateKey.getModulus()),
        derInteger(privateKey.getPublicExponent()),
        derInteger(privateKey.getPrivateExponent()),
        derInteger(privateKey.getPrimeP()),
        derInteger(privateKey.getPrimeQ()),
        derInteger(privateKey.getPrimeExponentP()),
        derInteger(privateKey.getPrimeExponentQ()),
        derInteger(privateKey.getCrtCoefficient()));
    writePem(file, "RSA PRIVATE KEY", der);
    return new PrivateKey(file, "");
  }

  /**
   * Synchronized, so concurrent first calls generate only one pair per slot instead of racing to
   * overwrite it.
   */
  private static synchronized KeyPair getKeyPair(String algorithm, int keySize) throws IOException {
    // Only the name "DSA" selects the DSA slot; any other algorithm shares the RSA slot.
    KeyPair keyPair = "DSA".equals(algorithm) ? dsaKeyPair : rsaKeyPair;
    if (keyPair == null) {
      try {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
        generator.initialize(keySize);
        keyPair = generator.generateKeyPair();
      } catch (GeneralSecurityException e) {
        throw new IOException("Cannot generate a " + algorithm + " key", e);
      }
      if ("DSA".equals(algorithm)) {
        dsaKeyPair = keyPair;
      } else {
        rsaKeyPair = keyPair;
      }
    }
    return keyPair;
  }

  private static void writePem(File file, String type, byte[] der) throws IOException {
    String base64 = Base64.encodeToString(der, Base64.NO_WRAP);
    StringBuilder pem = new StringBuilder("-----BEGIN " + type + "-----\n");
    // Base64 is broken into 64-character lines. For example, 1000 characters give 15 full lines
    // and a final line of 40.
    for (int i = 0; i < base64.length(); i += 64) {
      pem.append(base64, i, Math.min(base64.length(), i + 64)).append('\n');
    }
    pem.append("-----END ").append(type).append("-----\n");
    OutputStream out = new FileOutputStream(file);
    try {
      out.write(pem.toString().getBytes(Charset.forName("US-ASCII")));
    } finally {
      out.close();
    }
  }

  private static byte[] derInteger(BigInteger value) {
    // BigInteger.toByteArray gives minimal two's complement. A positive value whose top bit is set
    // gets a leading 0x00, which DER requires for it to stay non-negative.
    return derTlv(0x02, value.toByteArray());
  }

  private static byte[] derSequence(byte[]... items) {
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    for (byte[] item : items) {
      content.write(item, 0, item.length);
    }
    return derTlv(0x30, content.toByteArray());
  }

  /**
   * Writes tag, length, then value. Lengths below 128 take one byte; longer ones take 0x80 plus
   * the count of big-endian length bytes. For example, 300 is written as 0x82 0x01 0x2C.
   */
  private static byte[] derTlv(int tag, byte[] value) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(tag);
    int length = value.length;
    if (length < 0x80) {
      out.write(length);
    } else {
      // At most three length bytes are written, which covers values up to 0xFFFFFF bytes.
      int lengthBytes = length > 0xFFFF ? 3 : (length > 0xFF ? 2 : 1);
      out.write(0x80 | lengthBytes);
      for (int i = lengthBytes - 1; i >= 0; i--) {
        out.write((length >> (8 * i)) & 0xFF);
      }
    }
    out.write(value, 0, value.length);
    return out.toByteArray();
  }
}
