package com.hp.ov.lic.pim;

import com.hp.ov.lic.debug.DebugManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
*<Code>Machine</Code> represents a machine object
* This object holds information regarding the machine on which
* the registration is done, including the selected platform.
*
*/

public class Machine {
    public String strHostName;
    public String strOSName;
    public String strOSVersion;
    public String strProxyHost;
    public String strProxyPort;
    public Vector ipVector;
    /**
     * Not filled by the constructor; it stays null until set, and toString then prints "null".
     */
    public String strSelectedIp;
    private String strSelectedPlatform;

    /**
    * Public Constructor, collects the local host name, address and OS details
    */
    public Machine() {
        DebugManager.debug("SAI", "Entered default constructor in Machine object");
        this.ipVector = new Vector();
        // If the local host cannot be resolved, strHostName stays null and ipVector stays empty.
        // The OS properties are read either way.
        try {

            this.strHostName = InetAddress.getLocalHost().getHostName();
            this.ipVector.addElement(InetAddress.getLocalHost().getHostAddress());


        } catch (UnknownHostException ue) {
            DebugManager.debug("SAI", "Host not found " + ue.getMessage());

        }
        
        this.strOSName = System.getProperty("os.name");
        this.strOSVersion = System.getProperty("os.version");
        DebugManager.debug("SAI", "Exited default constructor in Machine object");

    }

    /**
    * Returns a String Object containing all details of Machineobject
    * @return String
    */
    public String toString() {
        DebugManager.debug("SAI", "Entered toString() in Machine object");
        String strMachineInfo = "IPAddress: " + this.strSelectedIp + "\nHostName  :" + strHostName + "\nOSName :" + this.strOSName + "\nOSversion : " + this.strOSVersion + "\nProxyHost : " + this.strProxyHost + "\nProxyPort : " + this.strProxyPort + "\n";
        return strMachineInfo;
    }

    /**
    * Sets the selected platform
    */
    public void setSelectedPlatform(String sPlatform) {
        this.strSelectedPlatform = sPlatform;
    }

    /**
    * Gets the selected platform
    * @return String - the selected platform
    */
    public String getSelectedPlatform() {
        return this.strSelectedPlatform;
    }
}
