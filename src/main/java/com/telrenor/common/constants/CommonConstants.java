/*
 * Holds shared constant values: separators and symbols, defaults, validation patterns, feed and
 * search limits, user-facing messages, and a chain of time-unit conversions where each larger unit
 * is built from smaller ones. The class is final and its private constructor throws, so its values
 * are reached only through the static fields.
 */
package com.telrenor.common.constants;

import com.telrenor.athena.base.enums.RequestSourceEnum;

public final class CommonConstants {

  public static final String DEFAULT_LANGUAGE = "en";
  public static final String DEFAULT_ERROR = "Incorrect values provided";
  public static final String UNDERSCORE = "_";
  public static final int ADVANCE_ROUNDING_NUMBER = 50;
  public static final int MIN_EKYC_VERSION = 49;
  public static final Integer MIN_EKYC_WITH_ADDRESS_VERSION = 74;
  public static final Integer MIN_RECOMMENDATION_REVAMP_VERSION = 77;
  public static final String DEFAULT_CONFIG_SEPARATOR = ",";
  public static final String COMMA = ",";
  public static final String DOT = ".";
  public static final String NEW_LINE = "\n";
  public static final String EMPTY_STRING = "";
  public static final String COLON = ":";
  public static final String SEMICOLON = ";";
  public static final String CONCAT_CHARACTER = "-";
  public static final String RUPEE_SYMBOL = "₹";
  public static final String CREDIT_PREFIX = "₹";
  public static final String DEBIT_PREFIX = "- ₹";
  public static final String STAR_SYMBOL = "★";
  public static final String SUBTRACT_SYMBOL = "-";
  public static final String ADDITION_SYMBOL = "+";
  public static final String REDIS_CONCAT_CHARACTER = "#";
  public static final String STMT_DELIMITER = " | ";
  public static final String PERCENT = "%";
  public static final String FORWARD_SLASH = "/";
  public static final String SPACE = " ";
  public static final String COMMA_WITH_SPACE = ", ";
  public static final String IP_KEY = "getIp";
  public static final String EMAILS = "getEmails";
  public static final String LOCATION = "getLocation";
  public static final String LOCATION_VIA_IP = "getLocationViaIp";
  public static final String WIFI_MAC_ADDRESS = "getWiFiMacAddress";
  public static final String SSID = "getSSID";
  public static final String DEVICE_ID = "getDeviceID";
  public static final String IMEI_NUMBER = "getIMEI";
  /**
   * Ten digits whose first is 1 to 9: 9876543210 matches, 0123456789 does not. Only the end is
   * anchored, so the result depends on whether the caller matches the whole string or searches
   * within it.
   */
  public static final String PHONE_NUMBER_REGEX = "[1-9]{1}[0-9]{9}$";
  /**
   * Two upper-case letters, one or two digits, up to three letters, then four digits. For example
   * MH12AB1234 and DL1C1234 match, while lower-case input does not.
   */
  public static final String TRUCK_NUMBER_REGEX = "^[A-Z]{2}[0-9]{1,2}[A-Z]{0,3}[0-9]{4}$";
  /**
   * This and NON_EXISTENT_USER_ID share the value -1, so a -1 on its own does not show which
   * meaning applies.
   */
  public static final Integer DEFAULT_FIELD_USER_ID = -1;
  public static final Integer NON_EXISTENT_USER_ID = -1;
  public static final String FILE_SAVE_FOLDER = "/tmp/";

  public static final Integer DEFAULT_DOCUMENT_PAGE_NUMBER = 1;
  public static final String DEFAULT_CONTENT_TYPE = "application/json";
  public static final String DEFAULT_ACCEPT_TYPE = "application/json";
  public static final Integer TRUCK_FEED_LIMIT = 10;
  public static final String TRUCK_SEARCH_INDEX_TYPE = "truck-details";

  public static final Integer TRIPS_FEED_LIMIT = 10;
  public static final String TRIPS_SEARCH_INDEX_TYPE = "closed-trips-details";
  public static final Integer WALLET_STATEMENT_SEARCH_FEED_LIMIT = 10;
  /**
   * Uses the enum constant's name lowered to lower case, so this resolves to "supply".
   */
  public static final String SUPPLY_CLIENT_ID = RequestSourceEnum.SUPPLY.name().toLowerCase();
  /**
   * Milliseconds per second, used as the multiplier when minutes are converted to milliseconds
   * below.
   */
  public static final int ONE_MILLI = 1000;
  public static final int INVALID_TRUCK_ID = -1;
  public static final int APP_VERSION_OF_USER_CREATED_BY_BACKEND = -1;
  public static final int SECONDS_IN_A_MINUTE = 60;
  public static final int MINUTES_IN_AN_HOUR = 60;
  public static final int HOURS_IN_A_DAY = 24;
  public static final int DAYS_IN_A_WEEK = 7;
  /**
   * 60 times 24 gives 1440.
   */
  public static final int MINUTES_IN_A_DAY = MINUTES_IN_AN_HOUR * HOURS_IN_A_DAY;
  public static final int SECONDS_IN_AN_HOUR = SECONDS_IN_A_MINUTE * MINUTES_IN_AN_HOUR;
  /**
   * 60 times 1440 gives 86400.
   */
  public static final int SECONDS_IN_A_DAY = SECONDS_IN_A_MINUTE * MINUTES_IN_A_DAY;
  /**
   * The product 86400 times 7, which is 604800, is formed in int arithmetic and then widened to
   * long.
   */
  public static final long SECONDS_IN_A_WEEK = SECONDS_IN_A_DAY * DAYS_IN_A_WEEK;
  /**
   * 60 times 1000 gives 60000, computed as int and then widened to long.
   */
  public static final long MILLI_SECONDS_IN_A_MINUTE = SECONDS_IN_A_MINUTE * ONE_MILLI;
  /**
   * From here on the left operand is long, so 60000 times 60 gives 3600000, then 86400000 for a
   * day and 604800000 for a week, all computed in long arithmetic.
   */
  public static final long MILLI_SECONDS_IN_AN_HOUR = MILLI_SECONDS_IN_A_MINUTE *
      MINUTES_IN_AN_HOUR;
  public static final long MILLI_SECONDS_IN_A_DAY = MILLI_SECONDS_IN_AN_HOUR * HOURS_IN_A_DAY;
  public static final long MILLI_SECONDS_IN_A_WEEK = MILLI_SECONDS_IN_A_DAY * DAYS_IN_A_WEEK;
  /**
   * 19800000 milliseconds is 5 hours 30 minutes, the fixed offset of Indian time from UTC.
   */
  public static final long DELTA_MILLI_SECONDS_IN_IST = 19800000;
  public static final int MIN_NAME_SIMILARITY = 80;

  public static final Integer TRUCK_SUGGESTION_RADIUS_IN_METERS = 100000;
  public static final Integer TRUCK_SUGGESTION_LIMIT = 3;
  public static final Long TRUCK_SUGGESTION_LAST_LOCATION_TIME_LIMIT = 14400000L;
  public static final Long MAX_DOC_COUNT_FOR_ANY_API = 9999L;
  public static final Long MAX_DOC_COUNT_FOR_SEARCH = 100L;
  public static final String ADVANCE = "ADVANCE";
  public static final String BALANCE = "BALANCE";
  public static final String PHONE_EXTENSION = "91";
  public static final String INDIAN_TIME_ZONE = "Asia/Kolkata";
  public static final String OPEN_SQUARE_BRACKET = "[";
  public static final String CLOSE_SQUARE_BRACKET = "]";
  public static final String EMAIL_PARAM_KEY_IDENTIFIER = "var!";
  public static final int ACCOUNT_NUMBER_DISPLAY_DIGITS_LENGTH = 4;

  public static final String SUSPICIOUS_LOGIN_USER_TOKEN_PREFIX = "SL";
  public static final String IGNORE = "Ignore";

  /**
   * Percent-encoding of a single space character.
   */
  public static final String SPACE_URL_ENCODE = "%20";
  public static final String OTP_PREFIX = "RM-";
  public static final String AMPERSAND = "&";
  /**
   * HTML entity form of the ampersand above.
   */
  public static final String AMPERSAND_HTML_ENCODE = "&amp;";
  public static final String HYPHEN = "-";

  public static final String EMPTY_FILE = "The file can not be empty";
  public static final int MAX_DRIVERS_TO_BE_NOTIFIED = 100;
  public static final String VERIFIED_STATUS_INFO =
      "You can raise an issue within 3 days of verification";
  public static final String POD_UPLOADED_STATUS_INFO =
      "POD has been uploaded successfully. Please wait for the verification";
  public static final int DEFAULT_ENTITY_ROW_ID = 1;
  public static final int EXPIRY_LIMIT_LOCATION_TRACKING_DAYS = 7;
  public static final int FIRST_UNLOADING_DETAILS_NOTIFICATION_HOURS = 24;
  public static final int SECOND_UNLOADING_DETAILS_NOTIFICATION_HOURS = 48;

  /**
   * Throwing here, and not only hiding the constructor, means even a reflective call cannot create
   * an instance.
   */
  private CommonConstants() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }
}
