/*
 * Acts as a client for a remote truck-accessory service, turning each interface call into one HTTP
 * GET or POST and returning the deserialized response. Every method builds a string map of query
 * parameters, appends a path to webUrl plus the version prefix, attaches the admin header and
 * hands the request to transportService. Arguments are converted to text right before the call:
 * numbers with String.valueOf, enums with name(), lists as comma-joined strings. The class keeps
 * no state between calls of its own.
 */
package com.dortavik.fleet.client.service.impl;

import com.dortavik.fleet.client.service.TruckAccessoryClientService;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryDto;
import com.dortavik.fleet.common.dto.accessory.request.TruckAccessoryInstallRequestDto;
import com.dortavik.fleet.common.dto.accessory.request.TruckAccessoryTransactionRequestDto;
import com.dortavik.fleet.common.dto.accessory.response.AvailableTrucksResponseDto;
import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoriesResponseDto;
import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoryResponseDto;
import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoryTransactionResponseDto;
import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoryTransactionsResponseDto;
import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoryVendorSummaryResponseDto;
import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoryVendorsResponseDto;
import com.dortavik.vyom.payment.client.dto.response.paymentlink.DortavikPaymentLinkResponseDto;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.GenericResponseDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.service.impl.SupplyClientBaseServiceImpl;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionType;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Registered as a Spring bean; transportService, webUrl and getAdminHeader are not declared here,
 * so they come from SupplyClientBaseServiceImpl, and the same webUrl is passed both to build the
 * URL and as the last transport argument.
 */
@Service
public class TruckAccessoryClientServiceImpl extends SupplyClientBaseServiceImpl
    implements TruckAccessoryClientService {

  private static final Logger log = LoggerFactory.getLogger(TruckAccessoryClientServiceImpl.class);
  /**
   * Placed between webUrl and every path, so a call to the vendors endpoint goes to webUrl +
   * "/v1/truck/accessory/vendors".
   */
  private static final String VERSION = "/v1";

  @Override
  public TruckAccessoryVendorsResponseDto getVendorList(
      List<TruckAccessoryType> truckAccessoryTypeList, Long lastUpdate) throws TransportException {

    Map<String, String> params = new HashMap<>();
    // String.valueOf on a null Long yields the text "null", so an absent lastUpdate is still sent
    // as a parameter.
    params.put("lastUpdate", String.valueOf(lastUpdate));
    // Spring joins each element's toString with commas, so a list of two types becomes "A,B" in
    // one parameter rather than repeated keys.
    params.put("truckAccessoryTypes",
        StringUtils.collectionToCommaDelimitedString(truckAccessoryTypeList));
    return transportService.executeGet(webUrl + VERSION + "/truck/accessory/vendors", params, getAdminHeader(),
        TruckAccessoryVendorsResponseDto.class, webUrl);
  }

  @Override
  public TruckAccessoriesResponseDto getTruckAccessoryList(
      @NotNull Integer supplierUserId, Long vendorId, RequestSourceEnum creationSourceEnum,
      List<TruckAccessoryType> truckAccessoryTypes, Long lastUpdate)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    // vendorId is not marked @NotNull here, so like lastUpdate it may be sent as "null".
    params.put("vendorId", String.valueOf(vendorId));
    params.put("supplierUserId", String.valueOf(supplierUserId));
    params.put("truckAccessoryTypes",
        StringUtils.collectionToCommaDelimitedString(truckAccessoryTypes));
    // name() is called directly, so a null creationSourceEnum throws NullPointerException before
    // any request is made.
    params.put("creationSourceEnum", creationSourceEnum.name());
    return transportService.executeGet(webUrl + VERSION + "/truck/accessory/summary", params,
        getAdminHeader(), TruckAccessoriesResponseDto.class, webUrl);
  }

  @Override
  public TruckAccessoryVendorSummaryResponseDto getTruckAccessorySummaryByVendor(
      @NotNull Integer supplierUserId, List<TruckAccessoryType> truckAccessoryTypes, Long lastUpdate)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    params.put("supplierUserId", String.valueOf(supplierUserId));
    params.put("truckAccessoryTypes",
        StringUtils.collectionToCommaDelimitedString(truckAccessoryTypes));
    return transportService.executeGet(webUrl + VERSION + "/truck/accessory/summaryByVendor", params,
        getAdminHeader(), TruckAccessoryVendorSummaryResponseDto.class, webUrl);
  }

  @Override
  public TruckAccessoryTransactionsResponseDto getTruckAccessoryTransactionsByVendor(
      @NotNull TruckAccessoryType truckAccessoryType, @NotNull Integer supplierUserId,
      @NotNull Long vendorId, @NotNull RequestSourceEnum creationSource,
      @NotNull TruckAccessoryTransactionType transactionType, Long lastUpdate)
      throws TransportException {
    // Every enum argument here goes through name(); only lastUpdate may be null without throwing,
    // since the others are dereferenced or marked @NotNull.
    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    params.put("vendorId", String.valueOf(vendorId));
    params.put("supplierUserId", String.valueOf(supplierUserId));
    // The key is creationSource here, while getTruckAccessoryList sends creationSourceEnum, so
    // each endpoint expects its own spelling.
    params.put("creationSource", creationSource.name());
    params.put("transactionType", transactionType.name());
    params.put("truckAccessoryType", truckAccessoryType.name());
    return transportService.executeGet(webUrl + VERSION + "/truck/accessory/transactions", params,
        getAdminHeader(), TruckAccessoryTransactionsResponseDto.class, webUrl);
  }

  @Override
  public TruckAccessoryTransactionResponseDto initiateTransaction(
      @Valid TruckAccessoryTransactionRequestDto requestDto, Integer fosId)
      throws TransportException {
    // The map is created when missing so the put below cannot fail; this changes the caller's
    // request object in place, and a FOS_ID already present is replaced.
    if(requestDto.getTransaction().getExtraFieldsData() == null) {
      requestDto.getTransaction().setExtraFieldsData(new HashMap<>());
    }
    // Tag the transaction with the FOS id that initiated it
    requestDto.getTransaction().getExtraFieldsData().put("FOS_ID", fosId);
    return transportService.executePost(webUrl + VERSION + "/truck/accessory/transaction",
        requestDto, getAdminHeader(), TruckAccessoryTransactionResponseDto.class, webUrl);
  }

  @Override
  public GenericResponseDto<String> uploadConsentForm(Long transactionId, MultipartFile consentForm)
      throws TransportException {

    Map<String, String> params = new HashMap<>();
    // The transaction id travels as a query parameter while the file goes in the body.
    params.put("transactionId", String.valueOf(transactionId));

    MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
    // The part name "file" is what the receiving endpoint reads; the MultipartFile is added as is.
    map.add("file", consentForm);

    // The anonymous ParameterizedTypeReference subclass keeps the generic type
    // GenericResponseDto<String> available at runtime, which a plain class literal cannot.
    return transportService.executePost(webUrl + VERSION + "/truck/accessory/consentform",
        params, getAdminHeader(), map, new ParameterizedTypeReference<GenericResponseDto<String>>() {},
        webUrl);
  }

  @Override
  public TruckAccessoryTransactionResponseDto getTransactionForVoucher(@NotNull String voucherCode,
      @NotNull Integer fosId) throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("voucherCode", voucherCode);
    params.put("fosId", String.valueOf(fosId));
    // This executeGet overload takes the response class first, unlike the vendor and summary
    // calls; both forms carry the same URL, parameters and header.
    return transportService.executeGet(TruckAccessoryTransactionResponseDto.class,
        webUrl + VERSION + "/truck/accessory/transaction/voucherCode", params, getAdminHeader(),
        webUrl);
  }

  @Override
  public TruckAccessoryTransactionResponseDto getTransactionById(@NotNull Long id)
      throws TransportException {
    // No query parameters are needed since the id is part of the path, but an empty map is still
    // passed to satisfy the overload.
    Map<String, String> params = new HashMap<>();
    // With id 42 the path ends in "/truck/accessory/transactions/42"; note the plural segment,
    // unlike the voucher lookup under "transaction".
    return transportService.executeGet(TruckAccessoryTransactionResponseDto.class,
        webUrl + VERSION + "/truck/accessory/transactions/" + id, params, getAdminHeader(), webUrl);
  }

  @Override
  public AvailableTrucksResponseDto getAvailableTrucks(@NotNull Integer supplierUserId,
      @NotNull TruckAccessoryType truckAccessoryType) throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("supplierUserId", String.valueOf(supplierUserId));
    params.put("truckAccessoryType", truckAccessoryType.name());
    return transportService.executeGet(AvailableTrucksResponseDto.class,
        webUrl + VERSION + "/truck/accessory/trucks/available", params, getAdminHeader(), webUrl);
  }

  @Override
  public TruckAccessoryResponseDto installAccessory(@NotNull Long transactionId,
      @NotNull String truckNumber, @NotNull TruckAccessoryType truckAccessoryType,
      @Valid @NotNull TruckAccessoryInstallRequestDto requestDto) throws TransportException {
    Map<String, String> params = new HashMap<>();
    // transactionId.toString() throws on null, whereas the other methods use String.valueOf and
    // would send "null".
    params.put("transactionId", transactionId.toString());
    params.put("truckNumber", truckNumber);
    params.put("truckAccessoryType", truckAccessoryType.name());
    // Sends the install details as the JSON body and identifies the transaction, truck and
    // accessory type through query parameters in the same POST.
    return transportService.executePost(webUrl + VERSION + "/truck/accessory/install", requestDto,
        params, getAdminHeader(), TruckAccessoryResponseDto.class, webUrl);
  }

  @Override
  public GenericResponseDto<Map<Integer, Map<TruckAccessoryType, List<TruckAccessoryDto>>>>
      getAccessoriesForSupplierAndTrucks(@NotNull Integer supplierUserId, List<Integer> truckIds)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    // The supplier id is sent under the key userId, not supplierUserId as in the other methods.
    params.put("userId", String.valueOf(supplierUserId));
    // Truck ids [7, 9] are sent as "7,9".
    params.put("truckIds",
        StringUtils.collectionToCommaDelimitedString(truckIds));
    // executeGetGeneric is used instead of executeGet because the nested generic response type
    // cannot be expressed with a class literal.
    return transportService.executeGetGeneric(
        new ParameterizedTypeReference<GenericResponseDto<Map<Integer, Map<TruckAccessoryType, List<TruckAccessoryDto>>>>>() {},
        webUrl + VERSION + "/truck/accessory/supplier", params, getAdminHeader(), webUrl);
  }

  @Override
  public BaseResponseDTO updateTransactionStatus(@Valid @NotNull DortavikPaymentLinkResponseDto dto)
      throws TransportException {
    // Forwards the payment-link response DTO unchanged as the POST body; the call returns only the
    // base status object.
    return transportService.executePost(webUrl + VERSION + "/truck/accessory/transaction/status",
        dto, getAdminHeader(), BaseResponseDTO.class, webUrl);
  }

  @Override
  public BaseResponseDTO sendOtp(@NotNull Long transactionId, @NotNull String truckNumber)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("transactionId", String.valueOf(transactionId));
    params.put("truckNumber", truckNumber);
    // Issued as a GET even though it triggers an OTP message; the transaction and truck number are
    // both query parameters.
    return transportService.executeGet(webUrl + VERSION + "/truck/accessory/sms/otp", params,
        getAdminHeader(), BaseResponseDTO.class, webUrl);
  }

  @Override
  public GenericResponseDto<String> sendPaymentVoucher(@NotNull Integer supplierUserId,
      @NotNull Long transactionId) throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("transactionId", String.valueOf(transactionId));
    params.put("supplierUserId", String.valueOf(supplierUserId));
    // Shares its parameters and response type with sendPaymentLink; only the endpoint path
    // differs.
    return transportService.executeGetGeneric(
        new ParameterizedTypeReference<GenericResponseDto<String>>() {},
        webUrl + VERSION + "/truck/accessory/sms/voucher", params, getAdminHeader(), webUrl);
  }

  @Override
  public GenericResponseDto<String> sendPaymentLink(@NotNull Integer supplierUserId,
      @NotNull Long transactionId) throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("transactionId", String.valueOf(transactionId));
    params.put("supplierUserId", String.valueOf(supplierUserId));
    // Same request as sendPaymentVoucher but sent to the payment-link path, so the two can be
    // changed independently only by their path.
    return transportService.executeGetGeneric(
        new ParameterizedTypeReference<GenericResponseDto<String>>() {},
        webUrl + VERSION + "/truck/accessory/sms/payment-link", params, getAdminHeader(), webUrl);
  }

}
