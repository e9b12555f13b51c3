/*
 * Holds a customer's contact details as public string fields and serializes them through custom
 * readObject and writeObject methods that handle each field with writeUTF and readUTF in a fixed
 * order. The constructor sets every field to the empty string. writeObject writes the
 * non-transient fields and readObject reads them back in the same order, so the two lists must
 * always be changed together. toString builds a labeled, multi-line text of most fields for
 * debugging output.
 */
package com.hp.ov.lic.pim;

import com.hp.ov.lic.debug.DebugManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *
 * <Code>Customer</Code> represents the customer information
 * Provides a variety of details about the Customer including
 * Companyname,address,emailID, etc.
 *
 *
 */
public class Customer implements Serializable {
    /**
     * Transient and never written by writeObject, so it is empty after construction but not
     * carried across serialization.
     */
    public transient String strPdfID;
    public transient String strSessionID;
    /**
     * This field and the ones after it, up to strSupportID, make up the serialized form, written
     * and read in declaration order.
     */
    public String strHPOrderNum;
    public String strSalutation;
    public String strFirstName;
    public String strLastName;
    public String strMI;
    public String strTitle;
    public String strHQAddress;
    public String strHQAddress1;
    public String strHQCity;
    public String strHQCountryCode;
    public String strHQStateCode;
    public String strHQPostalCode;
    public String strHQPhone;
    public String strHQFax;
    public String strAddress;
    public String strAddress1;
    public String strCity;
    public String strStateCode;
    public String strPostalCode;
    public String strCountryCode;
    public String strPhone;
    public String strFax;
    public String strExtn;
    public String strEmail;
    public String strPassword;
    public String strCompanyName;
    public String strLanguage;
    public String strSupportID;

    /**
     * Public Constructor, initializes all fields to empty strings
     */
    public Customer() {
        DebugManager.debug("SAI", "Entered default constructor in Customer object");
        // Every field starts as the empty string rather than null because writeUTF throws
        // NullPointerException on null, so a new Customer can be serialized at once; any public
        // field later set to null makes writeObject fail.
        this.strPdfID = "";
        this.strSessionID = "";
        this.strHPOrderNum = "";
        this.strSalutation = "";
        this.strFirstName = "";
        this.strLastName = "";
        this.strMI = "";
        this.strTitle = "";
        this.strHQAddress = "";
        this.strHQAddress1 = "";
        this.strHQCity = "";
        this.strHQCountryCode = "";
        this.strHQStateCode = "";
        this.strHQPostalCode = "";
        this.strHQPhone = "";
        this.strHQFax = "";
        this.strAddress = "";
        this.strAddress1 = "";
        this.strCity = "";
        this.strStateCode = "";
        this.strPostalCode = "";
        this.strCountryCode = "";
        this.strPhone = "";
        this.strFax = "";
        this.strExtn = "";
        this.strEmail = "";
        this.strPassword = "";
        this.strCompanyName = "";
        this.strLanguage = "";
        this.strSupportID = "";
        DebugManager.debug("SAI", "Exiting default constructor in Customer object");

    }


    /**
     * Reads the object from the inputStream
     */
    private void readObject(ObjectInputStream theStream) throws IOException, ClassNotFoundException {
        // The read order must match writeObject exactly, since readUTF restores fields by
        // position. strPdfID and strSessionID are not in the stream. Deserialization
        // skips this class's constructor, so these two come back null rather than "".
        DebugManager.debug("SAI", "Entered Customer.readObject()");
        this.strHPOrderNum = theStream.readUTF();
        this.strSalutation = theStream.readUTF();
        this.strFirstName = theStream.readUTF();
        this.strLastName = theStream.readUTF();
        this.strMI = theStream.readUTF();
        this.strTitle = theStream.readUTF();
        this.strHQAddress = theStream.readUTF();
        this.strHQAddress1 = theStream.readUTF();
        this.strHQCity = theStream.readUTF();
        this.strHQCountryCode = theStream.readUTF();
        this.strHQStateCode = theStream.readUTF();
        this.strHQPostalCode = theStream.readUTF();
        this.strHQPhone = theStream.readUTF();
        this.strHQFax = theStream.readUTF();
        this.strAddress = theStream.readUTF();
        this.strAddress1 = theStream.readUTF();
        this.strCity = theStream.readUTF();
        this.strStateCode = theStream.readUTF();
        this.strPostalCode = theStream.readUTF();
        this.strCountryCode = theStream.readUTF();
        this.strPhone = theStream.readUTF();
        this.strFax = theStream.readUTF();
        this.strExtn = theStream.readUTF();
        this.strEmail = theStream.readUTF();
        this.strPassword = theStream.readUTF();
        this.strCompanyName = theStream.readUTF();
        this.strLanguage = theStream.readUTF();
        // strSupportID is the last value in the stream; a field added to writeObject needs a
        // matching readUTF at the same position here, or every later field would be read into the
        // wrong place.
        this.strSupportID = theStream.readUTF();
        DebugManager.debug("SAI", "Exited Customer.readObject()");
    }


    /**
     * Writes the object to the outputStream
     */
    private void writeObject(ObjectOutputStream theStream) throws IOException {
        // No defaultWriteObject call is made, so the stream holds only these 28 strings in this
        // order, and the transient strPdfID and strSessionID are left out. writeUTF limits each
        // string to 65535 bytes of modified UTF-8 and throws UTFDataFormatException when a field
        // is longer.
        DebugManager.debug("SAI", "Entered Customer.writeObject()");
        theStream.writeUTF(this.strHPOrderNum);
        theStream.writeUTF(this.strSalutation);
        theStream.writeUTF(this.strFirstName);
        theStream.writeUTF(this.strLastName);
        theStream.writeUTF(this.strMI);
        theStream.writeUTF(this.strTitle);
        theStream.writeUTF(this.strHQAddress);
        theStream.writeUTF(this.strHQAddress1);
        theStream.writeUTF(this.strHQCity);
        theStream.writeUTF(this.strHQCountryCode);
        theStream.writeUTF(this.strHQStateCode);
        theStream.writeUTF(this.strHQPostalCode);
        theStream.writeUTF(this.strHQPhone);
        theStream.writeUTF(this.strHQFax);
        theStream.writeUTF(this.strAddress);
        theStream.writeUTF(this.strAddress1);
        theStream.writeUTF(this.strCity);
        theStream.writeUTF(this.strStateCode);
        theStream.writeUTF(this.strPostalCode);
        theStream.writeUTF(this.strCountryCode);
        theStream.writeUTF(this.strPhone);
        theStream.writeUTF(this.strFax);
        theStream.writeUTF(this.strExtn);
        theStream.writeUTF(this.strEmail);
        theStream.writeUTF(this.strPassword);
        theStream.writeUTF(this.strCompanyName);
        theStream.writeUTF(this.strLanguage);
        theStream.writeUTF(this.strSupportID);
        DebugManager.debug("SAI", "Exited Customer.writeObject()");
    }

    public String toString() {
        DebugManager.debug("SAI", "Entered Customer.toString()");
        // strHPOrderNum, strPassword, strSupportID and the two transient fields are not included.
        // strCity is labeled CityCode, and country is listed before state although the fields are
        // declared the other way round.
        String strCustomerInfo = "Salutation : " + this.strSalutation + "\nFirstName : " + this.strFirstName + "\nLastName : " + this.strLastName + "\nMI : " + this.strMI + "\nTitle : " + this.strTitle + "\nHQAddress :" + this.strHQAddress + "\nHQAddress1 :" + this.strHQAddress1 + "\nHQCity : " + this.strHQCity + "\nHQCountryCode : " + this.strHQCountryCode + "\nHQStateCode : " + this.strHQStateCode + "\nHQPostalCode : " + this.strHQPostalCode + "\nHQPhone : " + this.strHQPhone + "\nHQFax : " + this.strHQFax + "\nAddress : " + this.strAddress + "\nAddress1 : " + this.strAddress1 + "\nCityCode : " + this.strCity + "\nCountryCode : " + this.strCountryCode + "\nStateCode : " + this.strStateCode + "\nPostalCode : " + this.strPostalCode + "\nPhone : " + this.strPhone + "\nExtn : " + this.strExtn + "\nFax : " + this.strFax + "\nEmail : " + this.strEmail + "\nCompanyName : " + this.strCompanyName + "\nLanguage : " + this.strLanguage + "\n";

        return strCustomerInfo;
    }
}
