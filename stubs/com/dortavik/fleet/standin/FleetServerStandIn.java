// Stand-in for the fleet server that owns /v1/truck/accessory/*: a plain Spring Boot app that keeps
// in memory what its calls build, with three vendors to choose from. A transaction stays PENDING
// until its status is updated, and SMS messages go to the log.
package com.dortavik.fleet.standin;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryDto;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryTransactionDto;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryTransactionItemDto;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryVendorDto;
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
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.common.dto.enums.TruckAccessoryState;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionStatus;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionType;
import com.telrenor.common.dto.enums.TruckAccessoryType;
import com.telrenor.common.supply.enums.ValidationErrorCodeEnum;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@SpringBootApplication
@RestController
@RequestMapping("/v1/truck/accessory")
public class FleetServerStandIn {

  private static final Logger log = LoggerFactory.getLogger(FleetServerStandIn.class);

  private static final List<TruckAccessoryVendorDto> VENDORS = List.of(
      new TruckAccessoryVendorDto(1L, "TrackWell", TruckAccessoryType.GPS),
      new TruckAccessoryVendorDto(2L, "RoutePing", TruckAccessoryType.GPS),
      new TruckAccessoryVendorDto(3L, "TollEase", TruckAccessoryType.FASTAG));

  private final AtomicLong lastTransactionId = new AtomicLong();
  private final Map<Long, TruckAccessoryTransactionDto> transactions =
      new ConcurrentSkipListMap<>();
  private final List<TruckAccessoryDto> accessories = new CopyOnWriteArrayList<>();

  public static void main(String[] args) {
    SpringApplication.run(FleetServerStandIn.class, args);
  }

  /**
   * Starts the stand-in on a free local port and returns its base URL.
   */
  public static String start() {
    return "http://localhost:" + new SpringApplicationBuilder(FleetServerStandIn.class)
        .properties("server.port=0", "spring.main.banner-mode=off").run()
        .getEnvironment().getProperty("local.server.port");
  }

  @GetMapping("/vendors")
  public TruckAccessoryVendorsResponseDto vendors(@RequestParam String lastUpdate,
      @RequestParam List<TruckAccessoryType> truckAccessoryTypes) {
    return new TruckAccessoryVendorsResponseDto().init(VENDORS.stream()
        .filter(vendor -> anyOf(truckAccessoryTypes, vendor.getTruckAccessoryType())).toList(),
        toLong(lastUpdate));
  }

  @GetMapping("/summary")
  public TruckAccessoriesResponseDto summary(@RequestParam String lastUpdate,
      @RequestParam String vendorId, @RequestParam Integer supplierUserId,
      @RequestParam List<TruckAccessoryType> truckAccessoryTypes,
      @RequestParam RequestSourceEnum creationSourceEnum) {
    Long vendor = toLong(vendorId);
    return new TruckAccessoriesResponseDto().init(accessoriesOf(supplierUserId, truckAccessoryTypes)
        .filter(accessory -> accessory.getCreationSource() == creationSourceEnum
            && (vendor == null || vendor.equals(accessory.getVendorId()))).toList(),
        toLong(lastUpdate));
  }

  @GetMapping("/summaryByVendor")
  public TruckAccessoryVendorSummaryResponseDto summaryByVendor(@RequestParam String lastUpdate,
      @RequestParam Integer supplierUserId,
      @RequestParam List<TruckAccessoryType> truckAccessoryTypes) {
    return new TruckAccessoryVendorSummaryResponseDto().init(
        accessoriesOf(supplierUserId, truckAccessoryTypes)
            .collect(Collectors.groupingBy(TruckAccessoryDto::getVendorId)), toLong(lastUpdate));
  }

  @GetMapping("/transactions")
  public TruckAccessoryTransactionsResponseDto transactions(@RequestParam String lastUpdate,
      @RequestParam Long vendorId, @RequestParam Integer supplierUserId,
      @RequestParam RequestSourceEnum creationSource,
      @RequestParam TruckAccessoryTransactionType transactionType,
      @RequestParam TruckAccessoryType truckAccessoryType) {
    return new TruckAccessoryTransactionsResponseDto().init(transactions.values().stream()
        .filter(transaction -> supplierUserId.equals(transaction.getSupplierUserId())
            && vendorId.equals(transaction.getVendorId())
            && transaction.getCreationSource() == creationSource
            && transaction.getTransactionType() == transactionType
            && transaction.getTruckAccessoryType() == truckAccessoryType).toList(),
        toLong(lastUpdate));
  }

  @PostMapping("/transaction")
  public TruckAccessoryTransactionResponseDto initiateTransaction(
      @RequestBody TruckAccessoryTransactionRequestDto request) {
    TruckAccessoryTransactionDto transaction = request.getTransaction();
    long now = System.currentTimeMillis();
    transaction.setTransactionId(lastTransactionId.incrementAndGet());
    transaction.setStatus(TruckAccessoryTransactionStatus.PENDING);
    transaction.setCreatedDate(now);
    transaction.setTransactionDate(now);
    transaction.setVoucherCode(UUID.randomUUID().toString().substring(0, 8).toUpperCase());
    transaction.setPaymentLink(ServletUriComponentsBuilder.fromCurrentContextPath()
        .path("/pay/" + transaction.getVoucherCode()).toUriString());
    VENDORS.stream().filter(vendor -> vendor.getId().equals(transaction.getVendorId()))
        .forEach(vendor -> transaction.setVendorName(vendor.getName()));
    transaction.setNumDevices(transaction.getTruckNumbers().size());
    transaction.setTruckNumberVsInstallDate(new ConcurrentHashMap<>());
    transaction.setItems(transaction.getTruckNumbers().stream()
        .map(truckNumber -> TruckAccessoryTransactionItemDto.builder().truckNumber(truckNumber)
            .state(TruckAccessoryState.PENDING).build()).toList());
    transactions.put(transaction.getTransactionId(), transaction);
    return new TruckAccessoryTransactionResponseDto(transaction);
  }

  @PostMapping("/consentform")
  public GenericResponseDto<String> uploadConsentForm(@RequestParam Long transactionId,
      @RequestParam MultipartFile file) {
    TruckAccessoryTransactionDto transaction = transaction(transactionId);
    transaction.setConsentFormUrl(
        "/consentform/" + transactionId + "/" + file.getOriginalFilename());
    log.info("Consent form of {} bytes kept at {}", file.getSize(),
        transaction.getConsentFormUrl());
    return new GenericResponseDto<>(transaction.getConsentFormUrl());
  }

  @GetMapping("/transaction/voucherCode")
  public TruckAccessoryTransactionResponseDto transactionForVoucher(
      @RequestParam String voucherCode, @RequestParam Integer fosId) {
    return new TruckAccessoryTransactionResponseDto(transactions.values().stream()
        .filter(transaction -> voucherCode.equals(transaction.getVoucherCode())).findFirst()
        .orElseThrow(ValidationErrorCodeEnum.VOUCHER_CODE_INVALID::getValidationException));
  }

  @GetMapping("/transactions/{id}")
  public TruckAccessoryTransactionResponseDto transactionById(@PathVariable Long id) {
    return new TruckAccessoryTransactionResponseDto(transaction(id));
  }

  @GetMapping("/trucks/available")
  public AvailableTrucksResponseDto availableTrucks(@RequestParam Integer supplierUserId,
      @RequestParam TruckAccessoryType truckAccessoryType) {
    Set<String> fitted = accessoriesOf(supplierUserId, List.of(truckAccessoryType))
        .map(TruckAccessoryDto::getTruckNumber).collect(Collectors.toSet());
    return new AvailableTrucksResponseDto(transactions.values().stream()
        .filter(transaction -> supplierUserId.equals(transaction.getSupplierUserId()))
        .flatMap(transaction -> transaction.getTruckNumbers().stream())
        .filter(truckNumber -> !fitted.contains(truckNumber)).distinct().toList());
  }

  @PostMapping("/install")
  public TruckAccessoryResponseDto installAccessory(@RequestParam Long transactionId,
      @RequestParam String truckNumber, @RequestParam TruckAccessoryType truckAccessoryType,
      @RequestBody TruckAccessoryInstallRequestDto request) {
    TruckAccessoryTransactionDto transaction = transaction(transactionId);
    Long installDate =
        Objects.requireNonNullElseGet(request.getInstallDate(), System::currentTimeMillis);
    TruckAccessoryDto accessory = TruckAccessoryDto.builder().truckId(request.getTruckId())
        .truckNumber(truckNumber).supplierUserId(transaction.getSupplierUserId())
        .creationSource(transaction.getCreationSource()).vendorId(transaction.getVendorId())
        .vendorName(transaction.getVendorName()).type(truckAccessoryType).installDate(installDate)
        .transactionType(transaction.getTransactionType()).transactionId(transactionId)
        .state(TruckAccessoryState.INSTALLATION_INITIATED).build();
    accessory.setExtraFieldsData(request.getExtraFieldsData());
    accessories.add(accessory);
    transaction.getTruckNumberVsInstallDate().put(truckNumber, installDate);
    transaction.getItems().stream().filter(item -> truckNumber.equals(item.getTruckNumber()))
        .forEach(item -> {
          item.setState(accessory.getState());
          item.setInstallDate(installDate);
        });
    return new TruckAccessoryResponseDto(accessory);
  }

  @GetMapping("/supplier")
  public GenericResponseDto<Map<Integer, Map<TruckAccessoryType, List<TruckAccessoryDto>>>>
      accessoriesForSupplierAndTrucks(@RequestParam Integer userId,
      @RequestParam List<Integer> truckIds) {
    return new GenericResponseDto<>(accessoriesOf(userId, List.of())
        .filter(accessory -> anyOf(truckIds, accessory.getTruckId()))
        .collect(Collectors.groupingBy(TruckAccessoryDto::getTruckId,
            Collectors.groupingBy(TruckAccessoryDto::getType))));
  }

  @PostMapping("/transaction/status")
  public BaseResponseDTO updateTransactionStatus(
      @RequestBody DortavikPaymentLinkResponseDto payment) {
    transaction(Long.valueOf(payment.getReferenceId())).setStatus(
        TruckAccessoryTransactionStatus.fromPaymentStatusEnum(payment.getStatus()));
    return new BaseResponseDTO();
  }

  @GetMapping("/sms/otp")
  public BaseResponseDTO sendOtp(@RequestParam Long transactionId,
      @RequestParam String truckNumber) {
    sms(transaction(transactionId), "Your OTP for the accessory on " + truckNumber + " is %s",
        String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
    return new BaseResponseDTO();
  }

  @GetMapping("/sms/voucher")
  public GenericResponseDto<String> sendPaymentVoucher(@RequestParam Integer supplierUserId,
      @RequestParam Long transactionId) {
    TruckAccessoryTransactionDto transaction = transaction(transactionId);
    return new GenericResponseDto<>(
        sms(transaction, "Your payment voucher is %s", transaction.getVoucherCode()));
  }

  @GetMapping("/sms/payment-link")
  public GenericResponseDto<String> sendPaymentLink(@RequestParam Integer supplierUserId,
      @RequestParam Long transactionId) {
    TruckAccessoryTransactionDto transaction = transaction(transactionId);
    return new GenericResponseDto<>(
        sms(transaction, "Pay for your accessory at %s", transaction.getPaymentLink()));
  }

  @ExceptionHandler(ValidationException.class)
  @ResponseStatus(HttpStatus.BAD_REQUEST)
  public BaseResponseDTO refuse(ValidationException e) {
    return new BaseResponseDTO(List.of(e.getValidationError()));
  }

  private TruckAccessoryTransactionDto transaction(Long id) {
    return Optional.ofNullable(transactions.get(id))
        .orElseThrow(ValidationErrorCodeEnum.ENTITY_NOT_FOUND::getValidationException);
  }

  private Stream<TruckAccessoryDto> accessoriesOf(Integer supplierUserId,
      List<TruckAccessoryType> types) {
    return accessories.stream().filter(accessory ->
        supplierUserId.equals(accessory.getSupplierUserId()) && anyOf(types, accessory.getType()));
  }

  private static <T> boolean anyOf(List<T> wanted, T value) {
    return wanted.isEmpty() || wanted.contains(value);
  }

  private static String sms(TruckAccessoryTransactionDto transaction, String text, String value) {
    log.info("SMS to {}: {}", transaction.getSupplierContactNumber(), text.formatted(value));
    return value;
  }

  private static Long toLong(String value) {
    return "null".equals(value) ? null : Long.valueOf(value);
  }
}
