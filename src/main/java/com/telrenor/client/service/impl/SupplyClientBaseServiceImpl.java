package com.telrenor.client.service.impl;

import com.telrenor.athena.base.service.TransportService;
import com.telrenor.common.constants.CommonConstants;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;

/**
 * Joins a supply client to its server: the transport, the server's base URL from the
 * supply.webUrl property, and the headers sent with every call.
 */
public abstract class SupplyClientBaseServiceImpl {

  @Autowired
  protected TransportService transportService;

  /**
   * Startup fails if supply.webUrl is unset, because the placeholder has no default.
   */
  @Value("${supply.webUrl}")
  protected String webUrl;

  /**
   * Map.of gives an immutable map, so a caller adding headers must copy it first.
   */
  protected Map<String, String> getAdminHeader() {
    return Map.of("client-id", CommonConstants.SUPPLY_CLIENT_ID,
        HttpHeaders.ACCEPT, CommonConstants.DEFAULT_ACCEPT_TYPE);
  }
}
