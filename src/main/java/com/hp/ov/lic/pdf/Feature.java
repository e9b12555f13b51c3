package com.hp.ov.lic.pdf;

/**
 * A feature of the product, as defined in the PDF by an entry
 * FT:featureID:majorVersion with the value
 * desc~isExplicit~isReportFeature~performSimpleAgg~isCanRun~defCapacity.
 * 
 */
public class Feature {

	private int intFeatureID;

	private String strVersion;

	private String strDesc;

	private boolean blnIsExplicit;

	private boolean blnIsReportFeature;

	private boolean blnPerformSimpleAgg;

	private boolean blnIsCanRun;

	private int intDefCapacity;

	/**
	 * @return Feature ID
	 */
	public int getFeatureID() {
		return intFeatureID;
	}

	/**
	 * @param intFeatureID Feature ID
	 */
	public void setFeatureID(int intFeatureID) {
		this.intFeatureID = intFeatureID;
	}

	/**
	 * @return Version, as asked for
	 */
	public String getVersion() {
		return strVersion;
	}

	/**
	 * @param strVersion Version
	 */
	public void setVersion(String strVersion) {
		this.strVersion = strVersion;
	}

	/**
	 * @return Description
	 */
	public String getDesc() {
		return strDesc;
	}

	/**
	 * @param strDesc Description
	 */
	public void setDesc(String strDesc) {
		this.strDesc = strDesc;
	}

	/**
	 * @return Whether the feature is explicit
	 */
	public boolean getIsExplicit() {
		return blnIsExplicit;
	}

	/**
	 * @param blnIsExplicit Whether the feature is explicit
	 */
	public void setIsExplicit(boolean blnIsExplicit) {
		this.blnIsExplicit = blnIsExplicit;
	}

	/**
	 * @return Whether the feature is a report feature
	 */
	public boolean getIsReportFeature() {
		return blnIsReportFeature;
	}

	/**
	 * @param blnIsReportFeature Whether the feature is a report feature
	 */
	public void setIsReportFeature(boolean blnIsReportFeature) {
		this.blnIsReportFeature = blnIsReportFeature;
	}

	/**
	 * @return Whether simple aggregation is performed
	 */
	public boolean getPerformSimpleAgg() {
		return blnPerformSimpleAgg;
	}

	/**
	 * @param blnPerformSimpleAgg Whether simple aggregation is performed
	 */
	public void setPerformSimpleAgg(boolean blnPerformSimpleAgg) {
		this.blnPerformSimpleAgg = blnPerformSimpleAgg;
	}

	/**
	 * @return Whether the feature can run
	 */
	public boolean getIsCanRun() {
		return blnIsCanRun;
	}

	/**
	 * @param blnIsCanRun Whether the feature can run
	 */
	public void setIsCanRun(boolean blnIsCanRun) {
		this.blnIsCanRun = blnIsCanRun;
	}

	/**
	 * @return Default capacity
	 */
	public int getDefCapacity() {
		return intDefCapacity;
	}

	/**
	 * @param intDefCapacity Default capacity
	 */
	public void setDefCapacity(int intDefCapacity) {
		this.intDefCapacity = intDefCapacity;
	}

}
