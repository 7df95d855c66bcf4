/*
 * Wraps JCA ciphers for AES and RSA. The AES calls take raw key bytes and work in one pass. The
 * RSA calls split data with ChunkData: EncryptData encrypts 64-byte slices and joins the outputs,
 * and the decrypt methods cut the input into modulus-sized blocks and decrypt each one. Cipher
 * failures are printed and give null, or a partial string from DecryptBytes.
 */
package com.brivorix.nc.security.cryptography;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    public static final String ASM_ALGORITHM = "RSA"; //Asymmetric, for public/private keys
    public static final String SYM_ALGORITHM = "AES"; //Symmetric
    @Deprecated
    public static final String PROVIDER = "SUN";
    
    
    /**
     * Returns a new 128-bit (16-byte) AES key, or null if the platform has no AES.
     */
    public static SecretKey GenAES() {
        try {
            KeyGenerator gen = KeyGenerator.getInstance(SYM_ALGORITHM);
            gen.init(128);
            return gen.generateKey();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    
    /**
     * The key array must have a valid AES length (16, 24 or 32 bytes), such as the encoded form of
     * a GenAES key; otherwise init throws and null is returned.
     */
    public static byte[] EncryptAES(byte[] plainText, byte[] key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, SYM_ALGORITHM);
            Cipher cipher = Cipher.getInstance(SYM_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.doFinal(plainText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    
    /**
     * Needs the same key bytes that were used to encrypt; any failure at init or doFinal is
     * printed and gives null.
     */
    public static byte[] DecryptAES(byte[] cipherText, byte[] key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, SYM_ALGORITHM);
            Cipher cipher = Cipher.getInstance(SYM_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return cipher.doFinal(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
        return null;
    }
    
    
    //Splits data into chunks of chunk_length; the last chunk is zero-padded
    public static ArrayList<byte[]> ChunkData(byte[] data, int chunk_length) {
        // Each chunk starts as a zeroed array, so any bytes past the data's end stay zero. For
        // example, 150 bytes at length 64 give three chunks, and the last holds 22 data bytes and
        // 42 zeros. chunk_length must be positive when data is non-empty, and empty data yields an
        // empty list.
        ArrayList<byte[]> data_chunks = new ArrayList<byte[]>();
        int mstr_index = 0;
        
        while (mstr_index < data.length) {
            byte[] new_data = new byte[chunk_length];
            for (int i = 0; i < new_data.length; i++) {
                new_data[i] = data[mstr_index];
                mstr_index++;
                
                if (mstr_index == data.length)
                    break;
            }
            data_chunks.add(new_data);
        }
        
        return data_chunks;
    }
    
    
    @SuppressWarnings("all")
    public static byte[] EncryptData(Key key, byte[] data) {
        
        try {
            ArrayList<byte[]> chunks = ChunkData(data, 64);
            Cipher ciph = Cipher.getInstance(ASM_ALGORITHM);
            ciph.init(Cipher.ENCRYPT_MODE, key);
            
            ArrayList<Byte> final_bytes = new ArrayList<Byte>();
            
            
            
            for (int i = 0; i < chunks.size(); i++) {
                // For 150 bytes the slice lengths are 64, 64 and 22, and each encrypted block is
                // as long as the key's modulus.
                byte[] encrypted_chunk = ciph.doFinal(chunks.get(i), 0, Math.min(64, data.length - i * 64)); //Leaves out the last chunk's zero padding
                
                for (int j = 0; j < encrypted_chunk.length; j++) {
                    final_bytes.add(encrypted_chunk[j]);
                }
            }
            
            byte[] final_encrypts_prim = new byte[final_bytes.size()];
            
            for (int i = 0; i < final_encrypts_prim.length; i++) {
                final_encrypts_prim[i] = final_bytes.get(i);
            }
            
            return final_encrypts_prim;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    
    public static byte[] DecryptBytesRaw(Key key, byte[] encrypted_data) {
        ArrayList<Byte> final_bytes = new ArrayList<Byte>();
        
        // Stays null unless every block decrypts, because it is assigned only after the loop.
        byte[] result = null;
        
        try {
            Cipher d_ciph = Cipher.getInstance(ASM_ALGORITHM);
            d_ciph.init(Cipher.DECRYPT_MODE, key);
            
            ArrayList<byte[]> chunks = ChunkData(encrypted_data, d_ciph.getOutputSize(0)); //An encrypted chunk is as long as the key's modulus
            
            for (int i = 0; i < chunks.size(); i++) {
                // Each block decrypts back to the slice that was encrypted, so joining the blocks
                // rebuilds the input to EncryptData.
                byte[] decrypted_chunk = d_ciph.doFinal(chunks.get(i));
                for (int j = 0; j < decrypted_chunk.length; j++) {
                    final_bytes.add(decrypted_chunk[j]);
                }
            }
            
            result = new byte[final_bytes.size()];
            for (int i = 0; i < final_bytes.size(); i++) {
                result[i] = final_bytes.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }
    
    
    public static String DecryptBytes(Key key, byte[] encrypted_data) {
        // On an exception, the text from the blocks decoded so far is returned.
        String result = "";
        
        try {
            Cipher d_ciph = Cipher.getInstance(ASM_ALGORITHM);
            d_ciph.init(Cipher.DECRYPT_MODE, key);
            
            ArrayList<byte[]> chunks = ChunkData(encrypted_data, d_ciph.getOutputSize(0)); //An encrypted chunk is as long as the key's modulus
            
            for (int i = 0; i < chunks.size(); i++) {
                // Each block is turned into text on its own with the platform default charset,
                // then appended.
                result += new String(d_ciph.doFinal(chunks.get(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }
    
    
    public static String EncodedToString(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
    
    
    /**
     * Throws IllegalArgumentException for input that is not valid Base64.
     */
    public static byte[] DecodedToBytes(String str) {
        return Base64.getDecoder().decode(str);
    }
    
    
    /**
     * Joins the signed decimal values with no separator, so {1, -2, 30} gives "1-230", which
     * cannot be split back unambiguously.
     */
    public static String BytesAsString(byte[] bytes) {
        String result = "";

        for (int i = 0; i < bytes.length; i++) {
            result += bytes[i];
        }

        return result;
    }
    
}
