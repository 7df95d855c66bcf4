/*
 * Checks that Pull returns the part after "net:port" or "net:host" from the working config or from
 * a list passed in, and that once the working config is cleared, Pull without a list throws
 * IllegalStateException.
 */
package com.brivorix.nc.utility.tools;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ConfigTest {
    
    
    @Test
    public void pullsTheThirdPartOfTheFirstMatch() {
        ArrayList<String> config = new ArrayList<String>(Arrays.asList("net:host:localhost", "net:port:5555"));
        Config.SetWorkingConfig(config);
        
        assertEquals("5555", Config.Pull("net:port"));
        assertEquals("localhost", Config.Pull("net:host", config));
        
        Config.ClearWorkingConfig();
        assertThrows(IllegalStateException.class, () -> Config.Pull("net:port"));
    }
    
    
}
