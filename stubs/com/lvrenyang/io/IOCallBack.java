/*
 * Stand-in for the lvrenyang printer SDK (com.lvrenyang.io.IOCallBack).
 * No registry serves that SDK; this is a plain stand-in for a printer device.
 */
package com.lvrenyang.io;

/** Told when a printer connection opens, fails to open, or closes; called on the thread that opened or closed it. */
public interface IOCallBack {

    void OnOpen();

    void OnOpenFailed();

    void OnClose();
}
