/*
 * Inherits all startup and web view hosting from Capacitor's BridgeActivity, overriding nothing.
 */
package br.com.ralriren.presencaoffline;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
