/*
 * Catalogues the actions a timeline card can offer. Each action has a numeric code, a label, an
 * app deep-link template, a web URL template, the number of %s placeholders in those templates,
 * and a minimum app version. The public link methods choose a template and fill the placeholders
 * with URL-encoded path values. Overloads that take a map also append query parameters, and the
 * ringer variant adds a "ringer" parameter.
 */
package com.telrenor.common.dto.load.card;

import com.dortavik.fleet.common.utility.UrlBuilderUtility;
import com.telrenor.common.constants.VersionConstants;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TimelineAction {
	/**
	 * The fifth argument must equal the number of %s placeholders in both templates. SHARE_TRUCK
	 * has one, and COMPLETE_KYC has none.
	 */
	NONE(0, "None", "", "",0, 1), COMPLETE_KYC(5, "Complete Kyc", "vyom://kycUpdate", "https://fleet.example/kycUpdate",0, 1),
	VIEW_TRUCK(10, "Truck detail", "", "",0, 1), SHARE_TRUCK(20, "Share Truck detail", "vyom://share/truck/%s", "https://fleet.example/share/truck/%s",1, VersionConstants.MIN_APP_VERSION_SUPPORT),
	ADVANCE_DETAIL(30, "Advance", "", "",0, 1), LOAD_DETAIL(35, "Load detail", "vyom://loads/%s", "https://fleet.example/loads/%s",1, VersionConstants.MIN_APP_VERSION_SUPPORT),
	TRIP_DETAIL(40, "Trip status", "vyom://trips/%s", "https://fleet.example/trips/%s",1, VersionConstants.MIN_APP_VERSION_SUPPORT), UPLOAD_POD(50, "Upload POD", "vyom://pod/detail/%s", "https://fleet.example/pod/detail/%s",1, VersionConstants.MIN_APP_VERSION_SUPPORT),
	POD_DETAIL(60, "POD detail", "", "",0, 1), BALANCE_DETAIL(70, "Balance", "", "",0, 1),
	RATE_ORDER(80, "Rate order", "", "",0, 1), VIEW_INVOICE(90, "View invoice", "", "",0, 1),
	REQUEST_LOAD(100, "Request load", "vyom://request-load", "https://fleet.example/request-load",0, VersionConstants.MIN_APP_VERSION_SUPPORT),
    RECOMMENDED(120, "Recommended Load", "vyom://home/recommendedLoads", "https://fleet.example/recommendedLoads",0, 1),
    /**
     * Codes do not follow declaration order: FIND_LOAD is 110 but comes after RECOMMENDED at 120.
     * Look actions up by code, not by ordinal.
     */
    FIND_LOAD(110, "Find load", "vyom://find-load", "https://fleet.example/find-load",0, 100),VRE(140, "Market Rate", "vyom://vyomRateExchange", "https://fleet.example/vre",0, 1),
    VYOM_CAPTAIN(150, "Acme Captain", "vyom://captain", "https://fleet.example/vyomcaptain",0, 1),
	SECURE_PIN(160, "Setup security pin", "vyom://secure-pin", "https://fleet.example/secure-pin",0, VersionConstants.MIN_APP_VERSION_SUPPORT),
	FORGOT_PIN(170, "Forgot secure pin", "vyom://forgot-pin", "https://fleet.example/forgot-pin",0, VersionConstants.MIN_APP_VERSION_SUPPORT),
	ACTIVATE_TRACKING(180, "Activate tracking", "", "",0, 102),
	POD_STATUS(190, "Show POD Status", "", "",0, VersionConstants.MIN_APP_VERSION_SUPPORT),
    COMPLETE_TRUCK_KYC(200, "Complete Kyc", "", "",0, 1);


	private static final Logger log = LoggerFactory.getLogger(TimelineAction.class);

	private Integer code;

	private String description;

	private String deepLink;

	private String url;

	/**
	 * Governs how many path variables are read, not how many are passed in.
	 */
	private int paramCount;

	private int minAppVersion;

	private String getUrl(boolean isDeepLink, Object... pathVariablesToBeReplaced) {
		String finalUrl = isDeepLink ? deepLink : url;
		// With no placeholders, any path variables are ignored and the template is returned as is.
		// NONE returns "".
		if (paramCount == 0) {
			return finalUrl;
		}
		// Passing fewer than paramCount path variables throws ArrayIndexOutOfBoundsException, and
		// a null variable throws NullPointerException from toString. Extra variables are ignored.
		String[] strings = new String[paramCount];
		for (int i = 0; i < paramCount; i++) {
			strings[i] = UrlBuilderUtility.encodeUrl(pathVariablesToBeReplaced[i].toString());
		}
		return String.format(finalUrl, strings);

	}

	private String getUrl(boolean isDeepLink, Map<String, String> params, Object... pathVariablesToBeReplaced) {
		// Path placeholders are filled first, and the query parameters are then applied to the
		// finished path.
		String finalUrl = getUrl(isDeepLink, pathVariablesToBeReplaced);
		return UrlBuilderUtility.buildUrl(finalUrl, params);
	}

    public String getDeepLinkWithRingerFlag(Boolean ringerEnabled, Object... pathVariablesToBeReplaced){
        Map<String, String> ringerParams = new HashMap<>();
        // A null ringerEnabled throws NullPointerException here.
        ringerParams.put("ringer", ringerEnabled.toString());
        return getDeepLink(ringerParams, pathVariablesToBeReplaced);
    }

	public String getDeepLink(Map<String, String> params, Object... pathVariablesToBeReplaced) {
		return getUrl(true, params, pathVariablesToBeReplaced);
	}

	public String getDeepLink(Object... pathVariablesToBeReplaced) {
		return getUrl(true, pathVariablesToBeReplaced);
	}

	public String getUrl(Object... pathVariablesToBeReplaced) {
		return getUrl(false, pathVariablesToBeReplaced);
	}

	public String getUrl(Map<String, String> params, Object... pathVariablesToBeReplaced) {
		return getUrl(false, params, pathVariablesToBeReplaced);
	}

	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The values in use are 1, 100, 102 or the shared minimum from VersionConstants.
	 */
	public int getMinAppVersion() {
		return minAppVersion;
	}

	/**
	 * Enum constructors run once for each constant when the class initializes.
	 */
	private TimelineAction(final Integer code, final String description, final String deepLink, final String url, final int paramCount, final int minAppVersion) {
		this.code = code;
		this.description = description;
		this.deepLink = deepLink;
		this.url = url;
		this.paramCount = paramCount;
		this.minAppVersion = minAppVersion;
	}

}
