/*
 * Connection states kept by SocketClient; ConnectError and Disconnected both count as not
 * connected.
 */
package com.bravivio.imsdk.network;

public enum SocketConnectStatus{

    SocketConnected,
    SocketConnecting,
    SocketConnectError,
    SocketDisconnected

}
