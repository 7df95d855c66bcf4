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
        assertFalse(Arrays.equals(text, Crypto.DecryptAES(cipher_text, Crypto.GenAES().getEncoded())));
    }
    
    
    @Test
    public void rsaEncryptsInChunksAndDecryptsZeroPadded() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance(Crypto.ASM_ALGORITHM);
        gen.initialize(1024);
        KeyPair pair = gen.generateKeyPair();
        String text = "a text that is longer than one chunk of sixty-four bytes, so it takes two chunks.";
        
        byte[] encrypted = Crypto.EncryptData(pair.getPublic(), text.getBytes());
        assertEquals(256, encrypted.length);
        
        byte[] padded = Arrays.copyOf(text.getBytes(), 128);
        assertArrayEquals(padded, Crypto.DecryptBytesRaw(pair.getPrivate(), encrypted));
        assertEquals(new String(padded), Crypto.DecryptBytes(pair.getPrivate(), encrypted));
    }
    
    
    @Test
    public void textForms() {
        byte[] bytes = {1, -2, 3};
        
        assertArrayEquals(bytes, Crypto.DecodedToBytes(Crypto.EncodedToString(bytes)));
        assertEquals("1-23", Crypto.BytesAsString(bytes));
    }
    
    
}
