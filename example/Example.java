//Example: a client sends each argument as an AES-encrypted BIT_USER_TEXT frame to a server on this machine, then BIT_LOGOUT

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.ArrayList;
import java.util.Arrays;

import com.brivorix.nc.net.wire.CTXConduit;
import com.brivorix.nc.net.wire.NetContext;
import com.brivorix.nc.security.cryptography.Crypto;
import com.brivorix.nc.utility.logging.Logger;
import com.brivorix.nc.utility.tools.Config;

import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

public class Example {
    
    
    public static void main(String[] args) throws Exception {
        // Port 0 makes the OS pick a free port on bind, so the client connects to
        // server.localAddress() rather than the configured port.
        Config.SetWorkingConfig(new ArrayList<String>(Arrays.asList("net:host:127.0.0.1", "net:port:0")));
        String host = Config.Pull("net:host");
        int port = Integer.parseInt(Config.Pull("net:port"));
        // One in-process key is shared, so the server decrypts with the same key the client
        // encrypts with.
        byte[] key = Crypto.GenAES().getEncoded();
        // The server and client channels share this group, which is shut down in finally.
        NioEventLoopGroup group = new NioEventLoopGroup();
        
        try {
            Channel server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class).childHandler(new ChannelInboundHandlerAdapter() {
                // TCP may split or merge frames across reads, so bytes are gathered here until a
                // whole frame is present.
                private ByteBuf received = Unpooled.buffer();
                
                @Override
                public void channelRead(ChannelHandlerContext ctx, Object msg) {
                    ByteBuf in = (ByteBuf)msg;
                    received.writeBytes(in);
                    // Its bytes are now copied into received, so the reference-counted buffer is
                    // released.
                    in.release();
                    
                    //A frame is a 2-byte length, the type byte, then the data
                    while (received.readableBytes() >= 3 && received.readableBytes() >= 3 + received.getUnsignedShort(received.readerIndex())) {
                        // The loop only runs once the 3 header bytes and all the data have
                        // arrived: a length of 5 needs 8 readable bytes, otherwise the partial
                        // frame waits for the next read.
                        byte[] data = new byte[received.readUnsignedShort()];
                        byte data_type = received.readByte();
                        received.readBytes(data);
                        
                        if (data_type == NetContext.BIT_LOGOUT) {
                            Logger.Log("server: logout");
                            ctx.close();
                            // Closing the parent server channel completes its closeFuture, which
                            // main waits on, so the program ends.
                            ctx.channel().parent().close();
                            return;
                        }
                        Logger.Log("server: type " + data_type + ", text \"" + new String(Crypto.DecryptAES(data, key), UTF_8) + "\"");
                    }
                }
            }).bind(host, port).sync().channel();
            
            new Bootstrap().group(group).channel(NioSocketChannel.class).handler(new ChannelInboundHandlerAdapter() {
                @Override
                public void channelActive(ChannelHandlerContext ctx) {
                    // Each argument is encrypted on its own and sent as a separate frame.
                    for (String arg : args)
                        CTXConduit.sendData(ctx, NetContext.BIT_USER_TEXT, Crypto.EncryptAES(arg.getBytes(UTF_8), key));
                    // The logout frame carries no data, so its frame is just the 3 header bytes.
                    CTXConduit.sendData(ctx, NetContext.BIT_LOGOUT, new byte[0]);
                }
            }).connect(server.localAddress()).sync();
            
            // Blocks until the server channel closes after the logout frame.
            server.closeFuture().sync();
        } finally {
            group.shutdownGracefully();
        }
    }
    
    
}
