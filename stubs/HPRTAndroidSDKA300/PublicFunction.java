/*
 * Stand-in for the HPRT printer SDK (HPRTAndroidSDKA300.PublicFunction).
 * No registry serves that SDK; this is a plain stand-in for a printer device.
 */
package HPRTAndroidSDKA300;

import android.content.Context;
import android.content.SharedPreferences;

/** Printer settings kept in the SharedPreferences file "HPRT_SDK". */
public class PublicFunction {

    private final SharedPreferences prefs;

    public PublicFunction(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("HPRT_SDK", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public String ReadSharedPreferencesData(String key) {
        return prefs.getString(key, "");
    }
}
