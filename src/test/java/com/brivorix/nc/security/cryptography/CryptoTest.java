/*
 * Tests AES round trips with one key, chunked RSA encryption and decryption with a key pair, and
 * the conversions between bytes and text forms.
 */
package com.brivorix.nc.security.cryptography;

import static org.junit.Assert.*;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import org.junit.Test;

public class CryptoTest {
    
    
    @Test
    public void aesRoundTripNeedsTheSameKey() {
        byte[] text = "attack at dawn".getBytes();
        byte[] key = Crypto.GenAES().getEncoded();
        byte[] cipher_text = Crypto.EncryptAES(text, key);
        
        assertArrayEquals(text, Crypto.DecryptAES(cipher_text, key));
        // A freshly generated key does not give back the text; the test only asserts that the
        // result differs.
        assertFalse(Arrays.equals(text, Crypto.DecryptAES(cipher_text, Crypto.GenAES().getEncoded())));
    }
    
    
    @Test
    public void rsaEncryptsInChunksAndDecryptsTheText() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance(Crypto.ASM_ALGORITHM);
        gen.initialize(1024);
        KeyPair pair = gen.generateKeyPair();
        // The text is 81 bytes, more than one 64-byte chunk, so it is encrypted as two chunks.
        String text = "a text that is longer than one chunk of sixty-four bytes, so it takes two chunks.";
        
        byte[] encrypted = Crypto.EncryptData(pair.getPublic(), text.getBytes());
        // Each chunk encrypted with a 1024-bit RSA key is 128 bytes, so two chunks give 256.
        assertEquals(256, encrypted.length);
        
        // DecryptBytesRaw returns the bytes and DecryptBytes returns them as a String.
        assertArrayEquals(text.getBytes(), Crypto.DecryptBytesRaw(pair.getPrivate(), encrypted));
        assertEquals(text, Crypto.DecryptBytes(pair.getPrivate(), encrypted));
        
        //A 2048-bit key, the JDK's default, encrypts each chunk to 256 bytes
        gen.initialize(2048);
        pair = gen.generateKeyPair();
        assertEquals(text, Crypto.DecryptBytes(pair.getPrivate(), Crypto.EncryptData(pair.getPublic(), text.getBytes())));
    }
    
    
    @Test
    public void textForms() {
        byte[] bytes = {1, -2, 3};
        
        assertArrayEquals(bytes, Crypto.DecodedToBytes(Crypto.EncodedToString(bytes)));
        // The signed decimal value of each byte is joined with no separator: 1, -2 and 3 give
        // "1-23".
        assertEquals("1-23", Crypto.BytesAsString(bytes));
    }
    
    
}
