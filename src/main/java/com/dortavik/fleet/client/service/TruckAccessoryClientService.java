/*
 * Declares the client side of truck accessory work: paged lookups of vendors, accessories and
 * transactions that take a lastUpdate mark, and the steps of one transaction. initiateTransaction
 * returns the transactionId that the consent, voucher, install, OTP and payment calls then take,
 * up to the payment status update. Each call can throw TransportException, and the tests read a
 * refused request as one carrying the server's error code and HTTP status.
 */
package com.dortavik.fleet.client.service;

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
import com.telrenor.common.dto.enums.TruckAccessoryTransactionType;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface TruckAccessoryClientService {

  TruckAccessoryVendorsResponseDto getVendorList(List<TruckAccessoryType> truckAccessoryTypeList,
      Long lastUpdate) throws TransportException;

  /**
   * vendorId, creationSourceEnum and the type list all narrow the supplier's accessories; the
   * tests expect only accessories that match every one of them.
   */
  TruckAccessoriesResponseDto getTruckAccessoryList(Integer supplierUserId, Long vendorId,
      RequestSourceEnum creationSourceEnum, List<TruckAccessoryType> truckAccessoryTypes,
      Long lastUpdate) throws TransportException;

  /**
   * The result maps vendor id to that vendor's accessories for the supplier; the tests pass an
   * empty type list and get every type.
   */
  TruckAccessoryVendorSummaryResponseDto getTruckAccessorySummaryByVendor(Integer supplierUserId,
      List<TruckAccessoryType> truckAccessoryTypes, Long lastUpdate) throws TransportException;

  TruckAccessoryTransactionsResponseDto getTruckAccessoryTransactionsByVendor(
      TruckAccessoryType truckAccessoryType, Integer supplierUserId, Long vendorId,
      RequestSourceEnum creationSource, TruckAccessoryTransactionType transactionType,
      Long lastUpdate) throws TransportException;

  TruckAccessoryTransactionResponseDto initiateTransaction(
      TruckAccessoryTransactionRequestDto requestDto, Integer fosId) throws TransportException;

  /**
   * The returned data is the URL that the transaction then reports as its consent form URL, as the
   * tests check through getTransactionById.
   */
  GenericResponseDto<String> uploadConsentForm(Long transactionId, MultipartFile consentForm)
      throws TransportException;

  /**
   * In the tests a code that no transaction holds is refused with VOUCHER_CODE_INVALID and status
   * 400.
   */
  TruckAccessoryTransactionResponseDto getTransactionForVoucher(String voucherCode, Integer fosId)
      throws TransportException;

  TruckAccessoryTransactionResponseDto getTransactionById(Long id) throws TransportException;

  AvailableTrucksResponseDto getAvailableTrucks(Integer supplierUserId,
      TruckAccessoryType truckAccessoryType) throws TransportException;

  /**
   * The request's truckId is the key that the tests later look up through
   * getAccessoriesForSupplierAndTrucks.
   */
  TruckAccessoryResponseDto installAccessory(Long transactionId, String truckNumber,
      TruckAccessoryType truckAccessoryType, TruckAccessoryInstallRequestDto requestDto)
      throws TransportException;

  GenericResponseDto<Map<Integer, Map<TruckAccessoryType, List<TruckAccessoryDto>>>>
      getAccessoriesForSupplierAndTrucks(Integer supplierUserId, List<Integer> truckIds)
      throws TransportException;

  /**
   * The dto's referenceId carries the transaction id as text; in the tests an expired payment
   * leaves the transaction REJECTED.
   */
  BaseResponseDTO updateTransactionStatus(DortavikPaymentLinkResponseDto dto)
      throws TransportException;

  BaseResponseDTO sendOtp(Long transactionId, String truckNumber) throws TransportException;

  GenericResponseDto<String> sendPaymentVoucher(Integer supplierUserId, Long transactionId)
      throws TransportException;

  GenericResponseDto<String> sendPaymentLink(Integer supplierUserId, Long transactionId)
      throws TransportException;
}
