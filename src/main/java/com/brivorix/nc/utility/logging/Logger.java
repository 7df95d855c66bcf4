package com.brivorix.nc.utility.logging;

public class Logger {
    
    
    
    public static void Log(String str) {
        System.out.println(str);
    }
    
    
    public static void Log(String str, boolean important) {
        //The important flag is currently ignored
        
        Log(str);
    }
    
    
}
