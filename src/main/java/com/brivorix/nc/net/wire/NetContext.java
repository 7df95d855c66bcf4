/*
 * Holds one-byte message type codes, grouped as text, login and logout, email and permission
 * queries, and public and symmetric key exchange.
 */
package com.brivorix.nc.net.wire;

public class NetContext {
    public static byte BIT_TEXT = 0x00;
    public static byte BIT_USER_TEXT = 0x01;
    public static byte BIT_LOGIN = 0x0A;
    public static byte BIT_LOGOUT = 0x0B;
    public static byte BIT_GET_EMAIL = 0x14;
    public static byte BIT_GET_PERMS = 0x15;
    public static byte BIT_SET_PERMS = 0x1E;
    
    
    //Encryption
    public static byte BIT_PUB_KEY = 0x28;
    public static byte BIT_SYM_KEY = 0x29;
}
