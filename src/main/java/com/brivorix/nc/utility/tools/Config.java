/*
 * Reads values from lists of colon-separated strings and keeps one list as a static working set.
 * SetWorkingCfg must run before the one-argument Pull, which throws while the set is null.
 */
package com.brivorix.nc.utility.tools;

import java.util.ArrayList;

public class Config {
    
    private static ArrayList<String> working_set = null;
    
    
    public static String Pull(String herikey) {
        if (working_set == null)
            throw new IllegalStateException("Config Working Set is UNDEFINED");
        
        return Pull(herikey, working_set);
    }
    
    
    
    /**
     * Uses the first entry that starts with herikey and returns its third colon field, so "db"
     * against "db:host:local" gives "local". With no match, herikey itself is split, and fewer
     * than three fields throws.
     */
    public static String Pull(String herikey, ArrayList<String> configs) {
        for (int i = 0; i < configs.size(); i++) {
            String full_herikey = configs.get(i);
            if (full_herikey.startsWith(herikey)) {
                herikey = full_herikey;
                break;
            }
        }
        
        String[] parts = herikey.split(":");
        String result = parts[2];
        return result;
    }
    
    
    public static void SetWorkingCfg(ArrayList<String> config) {
        working_set = config;
    }
    
    
    public static void ClearWorkingCfg() {
        working_set = null;
    }
    
    
    public static void SetWorkingConfig(ArrayList<String> config) {
        SetWorkingCfg(config);
    }
    
    
    public static void ClearWorkingConfig() {
        ClearWorkingCfg();
    }
    
    
    
}
