/*
 * Parses one license password record, a string of 18 '~'-separated fields, into typed fields and
 * decides whether that password may be used on this machine. initPwd must be called first. It
 * fills the fields in a fixed order and checks expiry, the IP range, the future start date and the
 * password type along the way. It returns false at the first failure, leaving the fields read so
 * far set. The private helpers turn second counts into MM/DD/YYYY strings, compare the IP range
 * with the local host address and test the future start date. The getters return the stored
 * values, with the two date getters converting on each call.
 */
package com.hp.ov.lic.files;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.util.DateHelper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.StringTokenizer;

/**
*
*
*      Password object contains the information of a single password.
*
 */
public class Password
{
      /**
        * Productid for which this password is applicable
        */
        private int intProductID = -1;
        /**
        *
        * Number of licences(LTU) for this password
        */
        private int intNumOfLicenses = -1;
        /**
        * Expiration date of the password
        */
        private long lngExpirationDate = -1L;
        /*
        * Iprange on which this password is to be applied
        */
        private String strIpRange = "";
        /*
        * Creation time of the password
        */
        private long lngCreationTime = -1L;
        /*
        * Product version
        */
        private String strProductVersion = "";
        /*
        * Capacity
        */
        private int intCapacity = -1;
        /**
        * Future start date of the password
        */
        private long lngFutureStartDate = -1L;
        /*
        * Clustering info
        */
        private String strClusteringInfo = "";
        /*
        * Mac Address of this machine
        */
        private String  strMacAddress = "";
        /*
        * Host id
        */
        private String strHostID = "";
        /*
        * Disk ID
        */
        private String strDiskID = "";
        /**
        * Bundle Info; non-empty only for a bundled license.
        */
        private String strProductBundleInfo = "";

        /**
         * Instant-on duration from field 14; -1 until initPwd reaches that field, and 9999 when
         * the field is blank.
         */
        private int intInstantOnDuration = -1;

        /**
         * Start-date flag from field 15; it is set to 0 when that field is blank.
         */
        private byte bytStartDateIOFlag = -1;
        /**
        * Catalog number
        */
        private String strCatalogNumber = "";

        /**
         * Password type from field 17; only type 0 may carry a zero expiration date.
         */
        private byte bytPasswordType = -1;
        /**
        *
        * Password annotation
        */
        private String strPasswordAnnotation = "";
        /**
        *
        * LicenseFile object
        */
        private LicenseFile theLicenseFile;


        /**
		*
		*
		* Initializes all the variables that belong to Password class.
		*  In addition to initializing, this also checks wthether the supplied iprange matches with that of
		*  local machine.
		*
		* @param strPwdString  The String of all the following fields
		* @return boolean True if Password object is initialized properly,false otherwise.
		* @throws PDFFormatException ,PDFKeyNotFoundException
		*
		*/

		public boolean initPwd(String strPwdString, boolean flag, boolean firstLICtemcall, LicenseFile licenseFile)
		                          throws PDFFormatException,PDFKeyNotFoundException
		{
			// Only NumberFormatException is caught here, including one thrown inside validateIP,
			// so a non-numeric field anywhere makes initPwd return false; fields assigned before
			// the failure keep their values.
			try
			{
				DebugManager.debug("AC", "Password.initPwd(): The String is "+strPwdString);

				// StringTokenizer drops empty tokens between adjacent '~' characters, so a blank
				// field must hold at least one space to be counted; trim then reduces it to the
				// empty string tested below.
				StringTokenizer st=new StringTokenizer(strPwdString,"~", false);

				// The record must have exactly 18 fields, read in fixed order as STEP 1 to STEP
				// 18; a record with any other count is rejected before the license file or any
				// field is stored.
				if(st.countTokens()!=18)
				{
					DebugManager.debug("AC", "Password.initPwd()Insufficient fields");
					return false;
				}

				theLicenseFile = licenseFile;
				boolean ipStrictCompliance = false;
				/**
				* Check the list returned by getNodeType(); an entry of 1 enables IP locking.
				*/
				if(firstLICtemcall)
				{
					// licenseFile must be non-null on this path because getNodeType is called on
					// it; a null array from getNodeType is handled by the loop guard and counts as
					// no match.
					int arrayNodeType[] = theLicenseFile.getNodeType();
					for(int j = 0; arrayNodeType != null && j < arrayNodeType.length; j++)
					{
						if (arrayNodeType[j] == 1)
						     ipStrictCompliance = true;
				    }

					// With no entry equal to 1, including an empty or null array, the record is
					// rejected, so whenever firstLICtemcall is true, ipStrictCompliance is also
					// true at the IP check below.
					if(!ipStrictCompliance)
					{
						DebugManager.debug("AC", "Password.initPwd():No entries in getNodeType");
						return false;
					}
				}

				String strProductID=st.nextToken().trim();//STEP 1
				if(strProductID.trim().length()==0)
				{
					DebugManager.debug("AC", "Password.initPwd():The productid/featureid is empty");
					return false;
				}
				// A non-numeric product id throws NumberFormatException, which the catch at the
				// end turns into a false result.
				this.intProductID = Integer.parseInt(strProductID);

				String strNumOfLicenses=st.nextToken().trim();//STEP 2
				if(strNumOfLicenses.trim().length()==0)
				{
					DebugManager.debug("AC", "Password.initPwd():The Number of Licenses(LTU) is empty");
					return false;
				}
			    this.intNumOfLicenses=Integer.parseInt(strNumOfLicenses);
				// The license count must be at least 1; zero or negative values reject the record.
				if(this.intNumOfLicenses<1)
				{
					DebugManager.debug("AC", "Password.initPwd():The LTU value is less than 1");
					return false;
				}
				// A blank expiration date is stored as 0, which is accepted only for password type
				// 0, as checked after field 17.
				String strExpirationDate = st.nextToken().trim();//STEP 3 The exp. date field
				if(strExpirationDate.length() == 0)
				{
					this.lngExpirationDate = 0;
				}
				else
				{
					this.lngExpirationDate = Long.parseLong(strExpirationDate);//STEP 3 The expiration date
					// The stored value counts seconds; it is turned into an MM/DD/YYYY string
					// because DateHelper.compareDate is given a date string.
					String strEXPDate=convertLongToStringDate(this.lngExpirationDate);
					DateHelper dtHelp = new DateHelper();
					DebugManager.debug("AC", " The long value for the exp. date from Password is :"+this.lngExpirationDate);
					boolean isValid = dtHelp.compareDate(strEXPDate);
					DebugManager.debug("AC", " The password is :"+isValid);
                                        // When flag is true, a false result from compareDate is
                                        // only logged; the same flag also relaxes the future start
                                        // date and instant-on checks below.
                                        if(!flag)
					{
						if(!isValid)
						{
							DebugManager.debug("AC", " The password has expired.");

							return false;
						}
					}

				}


				/**
				*
				* check whether ip spcified in the password matches with that of local machine
				*/
				this.strIpRange =st.nextToken().trim(); /*STEP 4 IP RANGE*/
				if(this.strIpRange.length()==0)
				{
					DebugManager.debug("AC", "Password.initPwd():The iprange is empty");
					return false;
				}
				// The IP range must be non-blank in every case, but it is compared with the local
				// host only when firstLICtemcall is true.
				if (firstLICtemcall && ipStrictCompliance)
				{
					if(!validateIP(this.strIpRange))
					{
						DebugManager.debug("AC", "Password.initPwd()Invalid machine");
						return false;
					}
				}

				String strCreationTime = st.nextToken().trim();/*STEP 5 Creation time*/
				if(strCreationTime.length() == 0)
				{
					DebugManager.debug("AC", "Password.initPwd():The creation time is empty");
					return false;
				}
				this.lngCreationTime   = Long.parseLong(strCreationTime); /*STEP 5 */

				this.strProductVersion =st.nextToken().trim();//STEP 6
				String strCap = st.nextToken().trim();//STEP 7 capacity
				// A blank capacity field is stored as 0 instead of being parsed.
				if(strCap.trim().length()==0)
					this.intCapacity=0;
				else
					this.intCapacity=Integer.parseInt(strCap);
				String strFutureStartDate = st.nextToken().trim();//STEP 8 future start date
				if(strFutureStartDate.length() == 0)
				{
					this.lngFutureStartDate = 0;
				}
				else
				{
					this.lngFutureStartDate = Long.parseLong(strFutureStartDate);//STEP 8 The future start date
					String strFSDate=convertLongToStringDate(this.lngFutureStartDate);
					// validateFutureStartDate returns true when the start date is today or when
					// compareDate returns false for it; any other result rejects the record unless
					// flag is true.
					if(!validateFutureStartDate(strFSDate))
					{
						if(!flag)
					    	 return false;
					}
				}


				this.strClusteringInfo =st.nextToken().trim();//STEP 9

				this.strMacAddress =st.nextToken().trim(); /*STEP 10 MAC ADDRESS*/

				this.strHostID =st.nextToken().trim(); /*STEP 11 HOST ID*/

				this.strDiskID =st.nextToken().trim(); /*STEP 12 DISK ID*/

				this.strProductBundleInfo=st.nextToken().trim();//STEP 13

				String strInstantOn = st.nextToken().trim();//STEP 14
				// A blank instant-on field becomes 9999, so the zero-duration expiry check below
				// does not apply to it.
				if(strInstantOn.trim().length() == 0)
				{
					this.intInstantOnDuration = 9999;
				}
				else
				{
					this.intInstantOnDuration = Integer.parseInt(strInstantOn);
				}

				// With an instant-on duration of 0 and flag false, the expiration date is tested
				// again with compareDate; a zero expiration date from a blank field 3 is converted
				// and tested as well.
				if (!flag && this.intInstantOnDuration == 0)
				{
					DateHelper dtHelp = new DateHelper();
					if (!dtHelp.compareDate(convertLongToStringDate(this.lngExpirationDate)))
					{
						DebugManager.debug("AC", "Password.initPwd()Expired password");
						return false;
					}
				}

				String strStartDateIOFlag = st.nextToken().trim();//STEP 15
				if(strStartDateIOFlag.length() == 0)
				{
					this.bytStartDateIOFlag = 0;
				}
				else
				{
					this.bytStartDateIOFlag = Byte.parseByte(strStartDateIOFlag);//STEP 15
				}

				this.strCatalogNumber =st.nextToken().trim();//STEP 16
				String strPasswordType=st.nextToken().trim();//STEP 17
				if(strPasswordType.length()==0)
				{
					DebugManager.debug("AC", "Password.initPwd():The password type is empty");
					return false;
				}
				bytPasswordType = Byte.parseByte(strPasswordType);//STEP 17


				// A zero expiration date, coming from a blank field 3, is allowed only for
				// password type 0; any other type is rejected here.
				if((this.lngExpirationDate==0) && (bytPasswordType!=0))
				{
					DebugManager.debug("AC", "Password.initPwd():The expiration date is empty");
					return false;
				}
				this.strPasswordAnnotation =st.nextToken().trim();//STEP 18
				DebugManager.debug("AC", "Password.initPwd(): The Password object is created successfully.");
				// initPwd returns true only here, after all 18 fields have been read and every
				// check above has passed.
				return true;
			}
			catch(NumberFormatException nfe)
			{
				DebugManager.debug("AC", "Password.initPwd():"+nfe.toString());
				return false;
			}


		}

        /**
            *
            * Compares local machine's IP address with that of IP address of Password object.
            */
            private boolean validateIP(String strIP)
            {
                         DebugManager.debug("AC", "Entered Password.validateIP()");

		                 // retVal stays false when the local host cannot be resolved; it becomes
		                 // true only after all four parts match.
		                 boolean retVal = false;
						 try
                         {
                              InetAddress addr = InetAddress.getLocalHost();
                              // The local address is split on '.' like the range, and parts are
                              // matched by position: the first range part against the first local
                              // octet, the second against the second, and so on.
                              String strIpLocal=addr.getHostAddress();
                              StringTokenizer stIP=new StringTokenizer(strIP,".");
                              StringTokenizer stLocalIP=new StringTokenizer(strIpLocal,".");
							 // Only the range string is counted; the loop then takes one local
							 // octet for each of its four parts.
							 if(stIP.countTokens()!=4)
                             {
                                 DebugManager.debug("AC", "Password.validateIP()Invalid format of IP");
                                 return false;
                             }
                            while(stIP.hasMoreTokens())
                            {
                                   int localIP=Integer.parseInt(stLocalIP.nextToken().trim());
                                   String sIP=stIP.nextToken().trim();
                                   // A part such as 1-20 is an inclusive range: local octet 15
                                   // passes, 25 fails. A range part that does not split into
                                   // exactly two numbers rejects the whole IP.
                                   if(sIP.indexOf("-")!=-1)
                                   {
                                       StringTokenizer stRange=new StringTokenizer(sIP,"-");
                                       if(stRange.countTokens()!=2)
                                       {
                                          DebugManager.debug("AC", "Password.validateIP()Invalid range specified within IP");
                                          return false;
                                       }
                                       int firstRange=Integer.parseInt(stRange.nextToken().trim());
                                       int lastRange=Integer.parseInt(stRange.nextToken().trim());
                                       if(localIP>lastRange || localIP <firstRange)
                                          return false;
                                   }
                                   else if(sIP.indexOf("*")!=-1)
                                   {
                                       // wildcard matches any value
                                   }
                                   else
                                   {
                                       // Without '-' or '*' the part must equal the local octet as
                                       // an integer, so a part written as 010 matches octet 10.
                                       if(localIP!=Integer.parseInt(sIP))
                                      return false;
                                   }
                            }
                              retVal = true;
                          }
                         catch(UnknownHostException uhe)
                         {
                                 DebugManager.debug("AC", uhe.getMessage());
			 }

			DebugManager.debug("AC", "END of Password.validateIP()");
                        return retVal;
            }

            private boolean validateFutureStartDate(String strFSTD)
            {

                    DebugManager.debug("AC", "Entered Password.validateFutureStartDate()");
                    // DateHelper is built from the MM/DD/YYYY string, and its day, month and year
                    // are joined as M/D/Y without zero padding, the same way today's date is
                    // joined below, so the two strings can be compared directly.
                    DateHelper inputDate = new DateHelper(strFSTD,false);
                    Integer inputDay = new Integer(inputDate.getDay());
                    Integer inputMonth = new Integer(inputDate.getMonth());
                    Integer inputYear = new Integer(inputDate.getYear());
                    String inputFormattedDate = inputMonth + "/" + inputDay + "/" + inputYear;
                    DebugManager.debug("AC", "Input's Date is :"+inputFormattedDate);

                    DateHelper today = new DateHelper();
                    Integer intDay = new Integer(today.getDay());
                    Integer intMonth = new Integer(today.getMonth());
                    Integer intYear = new Integer(today.getYear());
                    String formattedDate = intMonth + "/" + intDay + "/" + intYear;
                    DebugManager.debug("AC", "Today's Date is :"+formattedDate);
                    boolean flag = false;
                    // The two strings match only when day, month and year all agree, so a start
                    // date of today is accepted without calling compareDate.
                    if (inputFormattedDate.equalsIgnoreCase(formattedDate))
                    {
                        flag  = true;
                    }

                    DateHelper dtHelp = new DateHelper();
                    if (flag == false)
                    {
                        // For any other date the result of compareDate is inverted: false from
                        // compareDate makes the start date acceptable, true leaves it rejected.
                        boolean x = dtHelp.compareDate(strFSTD);
                        DebugManager.debug("AC", "The return value from dtHelper.compareDate is :"+x+" for the future start date "+strFSTD);
                        if (x == false)
                        {
                            flag = true;
                        }
                    }

                    DebugManager.debug("AC", "END of Password.validateFutureStartDate()");
                    return flag;
            }


            /**
            *
            * Converts the long seconds value to Java's Date format.
            * @param lngDate seconds since January 1 1970
            * @return String Date in MM/DD/YYYY format.
            */
            private String convertLongToStringDate(long lngDate)
            {
                   DebugManager.debug("AC", "Entered Password.convertLongToStringDate()");
		   // This one value is returned as the word Forever instead of being converted as a date;
		   // callers that pass the result to compareDate receive that word.
		   if (lngDate == 900703)
		   {
			return new String("Forever");
		   }
                   // Date takes milliseconds, so the seconds value is multiplied by 1000, with the
                   // multiplication done in long.
                   Date tmpDate=new Date(lngDate*1000);
                   DateHelper objDateHelper=new DateHelper();
                   objDateHelper.setTime(tmpDate);

                   String strDate="";
                   Integer day = new Integer(objDateHelper.getDay());
                   Integer month=new Integer(objDateHelper.getMonth());
                   Integer year=new Integer(objDateHelper.getYear());

                   // Month and day are padded to two digits, so month 3 and day 7 give 03/07/
                   // followed by the year; the year is appended unpadded.
                   if(month.intValue()<10)
                         strDate+="0"+month+"/";
                   else
                        strDate+=month+"/";

                   if(day.intValue()<10)
                         strDate+="0"+day+"/";
                   else
                       strDate+=day+"/";

                   strDate+=year.intValue();
				   DebugManager.debug("AC", "EXIT Password.convertLongToStringDate()");
                   return strDate;
            }
            /**
            *Says whether this password object represents a bundlePassword.
            * @return boolean True if the password is a bundle password,otherwise false.
            */
            public boolean isBundlePwd()
            {
                boolean isBundlePwd=false;
                // Any non-blank bundle field from STEP 13 marks a bundle password; a field of only
                // whitespace counts as blank.
                if(this.strProductBundleInfo.trim().length()!=0)
                   isBundlePwd=true;
                return isBundlePwd;
            }


            /**
            * Gets the ProductID for which this password is applicable
            * @return product id in the form of int
            */
            public int getProductID()
            {
                // -1 until initPwd parses field 1.
                return this.intProductID;
            }
            /**
            *  Gets the number of license values for the product
            * @return number of licese values in the form of int
            */
            public int getNumOfLicenses()
            {
                return this.intNumOfLicenses;
            }

            public String getExpirationDate()
            {
                 // Converted on every call; a zero expiration date is converted like any other
                 // second count, and the special value in convertLongToStringDate yields Forever.
                 return convertLongToStringDate(this.lngExpirationDate);
            }
            public String getIpRange()
            {
                return this.strIpRange;
            }
            public long getCreationTime()
            {
                    return this.lngCreationTime;
            }
            public String getProductVersion()
            {
                  return this.strProductVersion;
            }
            public int getCapacity()
            {
                     return this.intCapacity;
            }

            public String getFutureStartDate()
            {
                // Zero means field 8 was blank, so an empty string is returned instead of a
                // converted date.
                if(this.lngFutureStartDate == 0)
                {
                    return "";
                }
                else
                {
                    return convertLongToStringDate(this.lngFutureStartDate);
                }
           }
            public String getClusteringInfo()
            {
                return this.strClusteringInfo;
            }

            public String getMACAddress()
            {
                return this.strMacAddress;
            }

            public String getHostID()
            {
                return this.strHostID;
            }

            public String getDiskID()
            {
                return this.strDiskID;
            }

            public String getProductBundleInfo()
            {
                return this.strProductBundleInfo;
            }

            public int getInstantOnDuration()
            {
                // 9999 when field 14 was blank, -1 if initPwd never reached it.
                return intInstantOnDuration;
            }

            public byte getStartDateIOFlag()
            {
                return bytStartDateIOFlag;
            }

            public String getCatalogNumber()
            {
                return this.strCatalogNumber;
            }

            public byte getPasswordType()
            {
                return this.bytPasswordType;
            }
            public String getPasswordAnnotation()
            {
                return this.strPasswordAnnotation;
            }
}
