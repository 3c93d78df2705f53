package com.dortavik.fleet.common.utility;

import com.telrenor.common.constants.CommonConstants;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

public final class UrlBuilderUtility {

  /**
   * Encodes one value for a path or a query; a space becomes %20, not "+", so the value reads the
   * same in both.
   */
  public static String encodeUrl(String value) {
    // URLEncoder form-encodes, so "a b" first becomes a+b and then a%20b. A literal + is already
    // %2B by this point, so only spaces change.
    return URLEncoder.encode(value, StandardCharsets.UTF_8)
        .replace("+", CommonConstants.SPACE_URL_ENCODE);
  }

  /**
   * Appends the params as an encoded query; a null or empty map leaves the url as it is.
   */
  public static String buildUrl(String url, Map<String, String> params) {
    if (params == null || params.isEmpty()) {
      return url;
    }
    // Keys and values are encoded apart so that & or = inside them cannot split a pair. A null
    // value throws.
    return url + "?" + params.entrySet().stream()
        .map(param -> encodeUrl(param.getKey()) + "=" + encodeUrl(param.getValue()))
        .collect(Collectors.joining(CommonConstants.AMPERSAND));
  }

  private UrlBuilderUtility() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }
}
