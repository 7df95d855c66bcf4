/*
 * Redirects System.out into a buffer, logs one line with the flag and one without, restores the
 * stream, then checks that each message was printed followed by the line separator.
 */
package com.brivorix.nc.utility.logging;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LoggerTest {
    
    
    @Test
    public void printsEachLine() {
        PrintStream old_out = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Logger.Log("plain");
            Logger.Log("important", true);
        } finally {
            // Restoring in finally keeps later output on the real console even if Log throws.
            System.setOut(old_out);
        }
        
        assertEquals("plain" + System.lineSeparator() + "important" + System.lineSeparator(), out.toString());
    }
    
    
}
