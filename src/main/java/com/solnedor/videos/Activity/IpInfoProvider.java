package com.solnedor.videos.Activity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The phone's own IPv4 address, which the ad and install reports carry; empty when it has none.
 */
public class IpInfoProvider {

    public String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address found, skipping IPv6; interface
                    // order decides which one that is.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }
        // Also reached after a SocketException, so an error looks the same as having no address.
        return "";
    }
}
