/*
 * Callback interface through which a VdrData value is handed to a listener.
 */
package vdr;

import vdrdata.VdrData;

public interface VdrDataListener {
    void onVdrDataReceived(VdrData data);
}
