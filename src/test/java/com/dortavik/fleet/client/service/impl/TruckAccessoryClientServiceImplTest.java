/*
 * Runs each client call against a live server that FleetServerStandIn starts while the Spring
 * context is built; the server keeps everything it is sent, so data piles up across tests. Each
 * test instance draws its own supplier id from a shared counter, and the start and install helpers
 * create transactions and accessories under that id, which keeps one test's data out of another's
 * results. Errors are checked through the code and HTTP status that a TransportException carries.
 */
package com.dortavik.fleet.client.service.impl;

import static com.telrenor.common.dto.enums.TruckAccessoryType.FASTAG;
import static com.telrenor.common.dto.enums.TruckAccessoryType.GPS;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.dortavik.fleet.client.service.TruckAccessoryClientService;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryDto;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryTransactionDto;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryTransactionItemDto;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryVendorDto;
import com.dortavik.fleet.common.dto.accessory.request.TruckAccessoryInstallRequestDto;
import com.dortavik.fleet.common.dto.accessory.request.TruckAccessoryTransactionRequestDto;
import com.dortavik.fleet.standin.FleetServerStandIn;
import com.dortavik.vyom.payment.client.dto.response.paymentlink.DortavikPaymentLinkResponseDto;
import com.telrenor.athena.base.enums.PaymentStatusEnum;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.common.dto.enums.TruckAccessoryState;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionStatus;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionType;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Only the client implementation and TransportService are loaded; the server's address arrives
 * through the supply.webUrl property registered below.
 */
@SpringBootTest(classes = {TruckAccessoryClientServiceImpl.class, TransportService.class})
class TruckAccessoryClientServiceImplTest {

  // JUnit builds a new instance for each test, so every instance takes a fresh supplier id, 101
  // for the first; being static, the count survives across instances.
  private static final AtomicInteger suppliers = new AtomicInteger(100);

  @Autowired
  private TruckAccessoryClientService client;

  private final Integer supplier = suppliers.incrementAndGet();

  // Called before the context resolves its properties, so the server is running and its random
  // port known by the time supply.webUrl is read.
  @DynamicPropertySource
  static void fleetServer(DynamicPropertyRegistry registry) {
    String webUrl = FleetServerStandIn.start();
    registry.add("supply.webUrl", () -> webUrl);
  }

  // Starts an INSTALLATION for this test's supplier with source SUPPLY and fosId 7, and returns
  // the transaction as the server filled it, id and voucher code included.
  private TruckAccessoryTransactionDto start(TruckAccessoryType type, long vendorId,
      String... truckNumbers) throws TransportException {
    return client.initiateTransaction(new TruckAccessoryTransactionRequestDto(
        TruckAccessoryTransactionDto.builder().supplierUserId(supplier).vendorId(vendorId)
            .creationSource(RequestSourceEnum.SUPPLY).truckAccessoryType(type)
            .transactionType(TruckAccessoryTransactionType.INSTALLATION)
            .truckNumbers(List.of(truckNumbers)).build()), 7).getTransaction();
  }

  // Installs on one truck with the transaction's own accessory type and a fixed install date of
  // 5000, so dates can be asserted exactly.
  private TruckAccessoryDto install(TruckAccessoryTransactionDto transaction, String truckNumber,
      int truckId) throws TransportException {
    return client.installAccessory(transaction.getTransactionId(), truckNumber,
        transaction.getTruckAccessoryType(),
        TruckAccessoryInstallRequestDto.builder().truckId(truckId).installDate(5000L).build())
        .getTruckAccessory();
  }

  @Test
  void listsTheVendorsOfTheAskedTypes() throws TransportException {
    // The server lists vendors 1 and 2 for GPS and vendor 3 for FASTAG, so asking for FASTAG alone
    // must leave only that type.
    assertThat(client.getVendorList(List.of(FASTAG), null).getTruckAccessoryVendors())
        .extracting(TruckAccessoryVendorDto::getTruckAccessoryType).containsOnly(FASTAG);
  }

  @Test
  void listsTheSuppliersAccessoriesOfOneVendorAndType() throws TransportException {
    // Each of the other two lines misses the wanted vendor 1 GPS accessory on one filter: A2 has
    // vendor 2 and the second A1 has type FASTAG, so exactly one A1 must come back.
    install(start(GPS, 1, "A1"), "A1", 1);
    install(start(GPS, 2, "A2"), "A2", 2);
    install(start(FASTAG, 3, "A1"), "A1", 1);
    assertThat(client.getTruckAccessoryList(supplier, 1L, RequestSourceEnum.SUPPLY, List.of(GPS),
        null).getTruckAccessories()).extracting(TruckAccessoryDto::getTruckNumber)
        .containsExactly("A1");
  }

  @Test
  void summarisesTheSuppliersAccessoriesByVendor() throws TransportException {
    // B2 is in a transaction but gets no accessory, so it adds no entry; the empty type list means
    // every type, which leaves vendors 1 and 2 as keys.
    install(start(GPS, 1, "B1", "B2"), "B1", 1);
    install(start(GPS, 2, "B3"), "B3", 3);
    Map<Long, List<TruckAccessoryDto>> byVendor = client.getTruckAccessorySummaryByVendor(
        supplier, List.of(), null).getVendorIdVsTruckAccessories();
    assertThat(byVendor).containsOnlyKeys(1L, 2L);
    assertThat(byVendor.get(2L)).extracting(TruckAccessoryDto::getTruckNumber)
        .containsExactly("B3");
  }

  @Test
  void listsTheSuppliersTransactionsWithOneVendor() throws TransportException {
    // The second transaction differs only by vendor, so filtering on vendor 2 must return the
    // first one alone.
    TruckAccessoryTransactionDto withVendor = start(GPS, 2, "C1");
    start(GPS, 1, "C2");
    assertThat(client.getTruckAccessoryTransactionsByVendor(GPS, supplier, 2L,
        RequestSourceEnum.SUPPLY, TruckAccessoryTransactionType.INSTALLATION, null)
        .getTransactions()).extracting(TruckAccessoryTransactionDto::getTransactionId)
        .containsExactly(withVendor.getTransactionId());
  }

  @Test
  void startsAPendingTransactionKeepingItsExtraFieldsAndAddingTheFosId()
      throws TransportException {
    // A mutable HashMap rather than Map.of, since FOS_ID is expected to join CUSTOMER_ID among the
    // started transaction's extra fields.
    Map<String, Object> extraFields = new HashMap<>(Map.of("CUSTOMER_ID", "C-9"));
    TruckAccessoryTransactionDto transaction = TruckAccessoryTransactionDto.builder()
        .supplierUserId(supplier).truckNumbers(List.of("D1", "D2")).build();
    transaction.setExtraFieldsData(extraFields);
    TruckAccessoryTransactionDto started = client.initiateTransaction(
        new TruckAccessoryTransactionRequestDto(transaction), 31).getTransaction();
    assertThat(started.getStatus()).isEqualTo(TruckAccessoryTransactionStatus.PENDING);
    assertThat(started.getExtraFieldsData()).containsOnly(
        Map.entry("CUSTOMER_ID", "C-9"), Map.entry("FOS_ID", 31));
    assertThat(started.getItems()).extracting(TruckAccessoryTransactionItemDto::getTruckNumber)
        .containsExactly("D1", "D2");
    // A later start with no extra fields and fosId 7 must hold FOS_ID alone, so nothing carries
    // over from the first start.
    assertThat(start(GPS, 1, "D3").getExtraFieldsData()).containsOnly(Map.entry("FOS_ID", 7));
  }

  @Test
  void uploadsAConsentFormForTheTransaction() throws TransportException {
    Long id = start(GPS, 1, "E1").getTransactionId();
    // The server builds the URL from the transaction id and the file's original name, the second
    // constructor argument.
    String url = client.uploadConsentForm(id, new MockMultipartFile("consent", "consent.pdf",
        "application/pdf", new byte[] {1, 2, 3})).getData();
    assertThat(url).isEqualTo("/consentform/" + id + "/consent.pdf");
    assertThat(client.getTransactionById(id).getTransaction().getConsentFormUrl()).isEqualTo(url);
  }

  @Test
  void findsATransactionByItsVoucherAndReportsAWrongOne() throws TransportException {
    TruckAccessoryTransactionDto started = start(GPS, 1, "F1");
    assertThat(client.getTransactionForVoucher(started.getVoucherCode(), 7).getTransaction()
        .getTransactionId()).isEqualTo(started.getTransactionId());
    // An unknown voucher is refused with status 400 and VOUCHER_CODE_INVALID, and the status is
    // read here from the TransportException's status field by name.
    assertThatThrownBy(() -> client.getTransactionForVoucher("WRONG", 7))
        .isInstanceOf(TransportException.class).hasMessageContaining("VOUCHER_CODE_INVALID")
        .extracting("status").isEqualTo(400);
  }

  @Test
  void findsATransactionByIdAndReportsAnUnknownOne() throws TransportException {
    TruckAccessoryTransactionDto started = start(FASTAG, 3, "G1", "G2");
    assertThat(client.getTransactionById(started.getTransactionId()).getTransaction()
        .getTruckNumbers()).containsExactly("G1", "G2");
    // Transaction ids count up from 1, so -1 never names a transaction.
    assertThatThrownBy(() -> client.getTransactionById(-1L))
        .hasMessageContaining("ENTITY_NOT_FOUND");
  }

  @Test
  void listsTheTrucksStillWithoutAnAccessoryOfTheType() throws TransportException {
    // Only H1 has GPS, so the GPS query leaves H2, while nothing has FASTAG and that query returns
    // both.
    install(start(GPS, 1, "H1", "H2"), "H1", 1);
    assertThat(client.getAvailableTrucks(supplier, GPS).getTruckNumbers()).containsExactly("H2");
    assertThat(client.getAvailableTrucks(supplier, FASTAG).getTruckNumbers())
        .containsExactly("H1", "H2");
  }

  @Test
  void installsAnAccessoryOnATruckOfTheTransaction() throws TransportException {
    TruckAccessoryTransactionDto started = start(GPS, 2, "I1", "I2");
    TruckAccessoryDto accessory = install(started, "I2", 12);
    assertThat(accessory.getState()).isEqualTo(TruckAccessoryState.INSTALLATION_INITIATED);
    // Vendor 2 is RoutePing, and the accessory copies that name from its transaction.
    assertThat(accessory.getVendorName()).isEqualTo("RoutePing");
    TruckAccessoryTransactionDto read =
        client.getTransactionById(started.getTransactionId()).getTransaction();
    // Only I2 was installed, so it alone has a date; the items keep the trucks' order, with I1
    // still PENDING.
    assertThat(read.getTruckNumberVsInstallDate()).containsOnly(Map.entry("I2", 5000L));
    assertThat(read.getItems()).extracting(TruckAccessoryTransactionItemDto::getState)
        .containsExactly(TruckAccessoryState.PENDING, TruckAccessoryState.INSTALLATION_INITIATED);
  }

  @Test
  void groupsTheAccessoriesOfTheAskedTrucksByTruckAndType() throws TransportException {
    // J1 gets GPS as truck 21 and J2 gets FASTAG as truck 22, so asking for truck 22 alone must
    // leave one truck with one type.
    install(start(GPS, 1, "J1", "J2"), "J1", 21);
    install(start(FASTAG, 3, "J1", "J2"), "J2", 22);
    Map<Integer, Map<TruckAccessoryType, List<TruckAccessoryDto>>> byTruck =
        client.getAccessoriesForSupplierAndTrucks(supplier, List.of(22)).getData();
    assertThat(byTruck).containsOnlyKeys(22);
    assertThat(byTruck.get(22)).containsOnlyKeys(FASTAG);
  }

  @Test
  void updatesTheTransactionStatusFromThePayment() throws TransportException {
    Long id = start(GPS, 1, "K1").getTransactionId();
    // The reference id is the transaction id as text; EXPIRED maps to REJECTED, as
    // TruckAccessoryEnumsTest also checks.
    client.updateTransactionStatus(
        new DortavikPaymentLinkResponseDto(id.toString(), PaymentStatusEnum.EXPIRED));
    assertThat(client.getTransactionById(id).getTransaction().getStatus())
        .isEqualTo(TruckAccessoryTransactionStatus.REJECTED);
  }

  @Test
  void sendsAnOtpForAKnownTransactionOnly() throws TransportException {
    // A sent OTP comes back without validation errors; the code itself is never returned.
    assertThat(client.sendOtp(start(GPS, 1, "L1").getTransactionId(), "L1").getValidationErrors())
        .isNull();
    assertThatThrownBy(() -> client.sendOtp(-1L, "L1")).hasMessageContaining("ENTITY_NOT_FOUND");
  }

  @Test
  void sendsThePaymentVoucher() throws TransportException {
    TruckAccessoryTransactionDto started = start(GPS, 1, "M1");
    // The voucher SMS returns the code it sent, which must be the one set at start.
    assertThat(client.sendPaymentVoucher(supplier, started.getTransactionId()).getData())
        .isEqualTo(started.getVoucherCode());
  }

  @Test
  void sendsThePaymentLink() throws TransportException {
    TruckAccessoryTransactionDto started = start(GPS, 1, "N1");
    // The link is built from the server's own context path, so it points at its local random port.
    assertThat(client.sendPaymentLink(supplier, started.getTransactionId()).getData())
        .isEqualTo(started.getPaymentLink()).startsWith("http://localhost:");
  }
}
