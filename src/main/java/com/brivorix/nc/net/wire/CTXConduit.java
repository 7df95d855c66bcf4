/*
 * Frames a payload as a three-byte header (length high byte, length low byte, type byte) followed
 * by the data, then writes and flushes it on the context's channel. Returns false for a null
 * context, otherwise whether the write future reports success.
 */
package com.brivorix.nc.net.wire;

import com.brivorix.nc.utility.Utility;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;

public class CTXConduit {
    
    
    public static boolean sendData(ChannelHandlerContext ctx, byte data_type, byte[] data) {
        // Lengths above 32767 wrap when cast to short.
        return sendData(ctx, data_type, data, (short)data.length);
    }
    
    
    public static boolean sendData(ChannelHandlerContext ctx, byte data_type, byte[] data, short len) {
        if (ctx != null) {
            // A length of 300 gives 0x01 then 0x2C.
            byte l1 = (byte)(len >> 8);
            byte l2 = (byte)(len);
            byte[] header_bytes = {l1,l2,data_type};
            
            byte[] total_bytes = Utility.addByteHeader(header_bytes, data);
            
            ChannelFuture cf = ctx.channel().writeAndFlush(Unpooled.wrappedBuffer(total_bytes));
            if (!cf.isSuccess() && cf.cause() != null)
                System.out.println("CFC: "+cf.cause());
            return cf.isSuccess();
        } else {
            return false;
        }
    }
    
    
}
