/*
 * Wires a client to a local server only through the supply.webUrl property: the URL returned by
 * FleetServerStandIn.start() becomes that property in a second, non-web Spring context. The
 * transaction id that initiateTransaction returns is then the key for reading, installing on and
 * querying the transaction, so the server must be up and the transaction started before any other
 * call.
 */
package com.dortavik.fleet.example;

import com.dortavik.fleet.client.service.TruckAccessoryClientService;
import com.dortavik.fleet.client.service.impl.TruckAccessoryClientServiceImpl;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryTransactionDto;
import com.dortavik.fleet.common.dto.accessory.request.TruckAccessoryInstallRequestDto;
import com.dortavik.fleet.common.dto.accessory.request.TruckAccessoryTransactionRequestDto;
import com.dortavik.fleet.standin.FleetServerStandIn;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.common.dto.enums.TruckAccessoryPaymentMode;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionType;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.util.List;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;

/**
 * Starts the fleet server stand-in, builds the client in a Spring context pointed at it, and
 * walks one GPS transaction from its start to the trucks still waiting for a device.
 */
public class TruckAccessoryExample {

  public static void main(String[] args) throws TransportException {
    String webUrl = FleetServerStandIn.start();
    // Only the two listed classes are sources of this context, and WebApplicationType.NONE stops
    // it from starting a web server of its own.
    TruckAccessoryClientService client = new SpringApplicationBuilder(
        TruckAccessoryClientServiceImpl.class, TransportService.class)
        .web(WebApplicationType.NONE)
        .properties("supply.webUrl=" + webUrl, "spring.main.banner-mode=off").run(args)
        .getBean(TruckAccessoryClientService.class);

    TruckAccessoryTransactionDto transaction = TruckAccessoryTransactionDto.builder()
        .supplierUserId(7).supplierContactNumber("9876543210").vendorId(1L)
        .transactionType(TruckAccessoryTransactionType.INSTALLATION)
        .creationSource(RequestSourceEnum.SUPPLY).paymentMode(TruckAccessoryPaymentMode.VOUCHER)
        .truckAccessoryType(TruckAccessoryType.GPS)
        .truckNumbers(List.of("MH12AB1234", "MH12CD5678")).build();
    // 42 is the fosId sent with the request; the transaction id is read from the server's answer.
    Long transactionId = client.initiateTransaction(new TruckAccessoryTransactionRequestDto(
        transaction), 42).getTransaction().getTransactionId();
    System.out.println("Started: " + client.getTransactionById(transactionId).getTransaction());
    // Only truckId is set, so the install date goes out as null.
    System.out.println("Installed: " + client.installAccessory(transactionId, "MH12AB1234",
        TruckAccessoryType.GPS, TruckAccessoryInstallRequestDto.builder().truckId(101).build())
        .getTruckAccessory());
    // With MH12AB1234 fitted, only MH12CD5678 should be listed here.
    System.out.println("Still without GPS: "
        + client.getAvailableTrucks(7, TruckAccessoryType.GPS).getTruckNumbers());
    // The embedded server started by FleetServerStandIn.start() would otherwise keep the JVM
    // running.
    System.exit(0);
  }
}
