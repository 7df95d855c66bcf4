package com.brivorix.nc.utility;

public class Utility {
    
    
    //Returns a new array: the header bytes followed by the data bytes
    public static byte[] addByteHeader(byte[] header, byte[] data) {
        // Either array may be empty. For example, a 3-byte header and 2 bytes of data give 5
        // bytes.
        byte[] total_bytes = new byte[header.length + data.length];
        System.arraycopy(header, 0, total_bytes, 0, header.length);
        System.arraycopy(data, 0, total_bytes, header.length, data.length);
        return total_bytes;
    }
    
    
}
