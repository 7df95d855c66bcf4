/*
 * Checks that CTXConduit.sendData writes each call as one outbound buffer holding a 2-byte
 * big-endian data length, the type byte, then the data, and that it returns false rather than
 * throwing when given a null context.
 */
package com.brivorix.nc.net.wire;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

public class CTXConduitTest {
    
    
    @Test
    public void writesLengthTypeAndDataAsOneFrame() {
        EmbeddedChannel channel = new EmbeddedChannel(new ChannelInboundHandlerAdapter());
        ChannelHandlerContext ctx = channel.pipeline().firstContext();
        
        assertTrue(CTXConduit.sendData(ctx, NetContext.BIT_LOGIN, "bob".getBytes()));
        // "bob" is 3 bytes, so the length is 00 03, then the type byte 0x0A, then 62 6F 62.
        assertArrayEquals(new byte[] {0x00, 0x03, 0x0A, 0x62, 0x6F, 0x62}, ByteBufUtil.getBytes((ByteBuf)channel.readOutbound()));
        
        // Here the length is passed in explicitly: 300 is 0x012C, so the header reads 01 2C, then
        // type 0x00, and the frame is 3 + 300 = 303 bytes.
        assertTrue(CTXConduit.sendData(ctx, NetContext.BIT_TEXT, new byte[300], (short)300));
        byte[] frame = ByteBufUtil.getBytes((ByteBuf)channel.readOutbound());
        assertEquals(303, frame.length);
        assertArrayEquals(new byte[] {0x01, 0x2C, 0x00}, Arrays.copyOf(frame, 3));
        
        assertFalse(CTXConduit.sendData(null, NetContext.BIT_LOGIN, "bob".getBytes()));
    }
    
    
}
