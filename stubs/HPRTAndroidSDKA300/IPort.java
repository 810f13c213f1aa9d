/*
 * Stand-in for the HPRT printer SDK (HPRTAndroidSDKA300.IPort).
 * No registry serves that SDK; this is a plain stand-in for a printer device.
 */
package HPRTAndroidSDKA300;

/** An open connection to a printer. */
public interface IPort {

    boolean IsOpen();

    /** Sends one printer command; returns the bytes sent, or -1 when the port is closed. */
    int WriteData(String command);

    boolean ClosePort();
}
