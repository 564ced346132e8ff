package com.welrabex.orderexpress.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingServiceRequestRequest;
import com.welrabex.orderexpress.provider.EncryptedContract.AuditItem;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.service.CimAuditDownloadService;
import com.welrabex.orderexpress.service.CimAuditUploadService;
import com.welrabex.orderexpress.service.ReceivingDownloadService;
import com.welrabex.orderexpress.service.ReceivingServiceRequestUploadService;
import com.welrabex.orderexpress.service.ReceivingUploadService;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

/** Receiving download and upload, the service request and the CIM audit list, against the backend stand-in. */
public class ReceivingAndCimServicesTest extends BackendTestSupport {

    @Before
    public void logInFirst() throws Exception {
        logInCimUser();
    }

    private void downloadShipments() {
        ReceivingDownloadService.startReceivingDownloadService(context, Arrays.asList(SHIP_TO), 0);
        assertEquals(ReceivingDownloadService.RECEIVING_DOWNLOAD_SERVICE_SUCCESS, handle(startedService(),
                ReceivingDownloadService.RECEIVING_DOWNLOAD_RESULT)
                .getStringExtra(ReceivingDownloadService.RECEIVING_DOWNLOAD_SERVICE_STATUS));
    }

    private String receivedOfLine(String containerLine) {
        return column(ReceivingContract.ItemEntry.ITEM_URI, "receivedQTY", "containerLineID = ?", containerLine).get(0);
    }

    @Test
    public void downloadedShipmentsReplaceTheReceivingTable() {
        downloadShipments();
        // shipments 501 and 502 of 1234-56789: five container lines
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3", "4", "5")),
                new HashSet<>(column(ReceivingContract.ItemEntry.ITEM_URI, "containerLineID", null)));
        assertEquals("1", receivedOfLine("4"));
    }

    @Test
    public void uploadedScansAreAddedToTheReceivedQuantitiesOnBothSides() {
        downloadShipments();
        ContentValues scanned = new ContentValues();
        scanned.put("scannedCNT", 3);
        context.getContentResolver().update(ReceivingContract.BASE_URI, scanned, "containerLineID = ?", new String[]{"1"});

        LoginManager session = LoginManager.getInstance();
        ReceivingUploadService.uploadReceivingShipments(context, session.getJWToken(), session.getUsername());
        assertEquals(ReceivingUploadService.RECEIVING_UPLOAD_SERVICE_SUCCESS, handle(startedService(),
                ReceivingUploadService.RECEIVING_UPLOAD_SERVICE_ACTION)
                .getStringExtra(ReceivingUploadService.RECEIVING_UPLOAD_SERVICE_RESULT));
        assertEquals("3", receivedOfLine("1"));
        assertEquals("0", column(ReceivingContract.ItemEntry.ITEM_URI, "scannedCNT", "containerLineID = ?", "1").get(0));

        // a new download brings the server's count, which now includes the upload
        downloadShipments();
        assertEquals("3", receivedOfLine("1"));
    }

    @Test
    public void serviceRequestIsAccepted() {
        ReceivingServiceRequestRequest request = new ReceivingServiceRequestRequest();
        request.setAccountName(SHIP_TO);
        request.setReason("1");
        request.setInvoiceNumber("INV-880101");
        request.setContainerNumber("7");
        request.setContainerLineNumber("2");
        request.setProduct("1103522");
        request.setQuantity(1);
        request.setCustomerContactName("Dana Reyes");
        request.setCustomerContactPhone("5550100");
        request.setCustomerContactEmail(CIM_USER);
        request.setUserId(CIM_USER);

        ReceivingServiceRequestUploadService.startReceivingServiceRequestUploadService(context, request);
        assertEquals(ReceivingServiceRequestUploadService.RECEIVING_DOWNLOAD_SERVICE_SUCCESS, handle(startedService(),
                ReceivingServiceRequestUploadService.RECEIVING_SERVICE_REQUEST_RESULT)
                .getIntExtra(ReceivingServiceRequestUploadService.RECEIVING_DOWNLOAD_SERVICE_STATUS, -1));
    }

    private void downloadCimAudits() {
        CimAuditDownloadService.downloadCimAuditsForAccount(context, "1234", "56789");
        assertEquals(CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_STATUS_SUCCESS, handle(startedService(),
                CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_ACTION).getIntExtra(CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_STATUS, 0));
    }

    @Test
    public void cimAuditListIsStoredForTheAccount() {
        retrieveAccounts();
        downloadCimAudits();
        assertEquals(new HashSet<>(Arrays.asList("0426050", "2210041", "2210058", "7734106", "3309110")),
                new HashSet<>(column(AuditItem.ONLINE_AUDIT_ITEM_URI, "cin", null)));
    }

    @Test
    public void completedCimGroupsAreUploadedAndStamped() {
        retrieveAccounts();
        downloadCimAudits();
        // group 2 holds one item: counting it completes the group
        ContentValues count = new ContentValues();
        count.put("itemCount", 5);
        count.put("hasBeenCounted", 1);
        context.getContentResolver().update(AuditItem.ONLINE_AUDIT_ITEM_URI, count, "cin = ?", new String[]{"7734106"});

        CimAuditUploadService.uploadCimAuditsForAccount(context, "1234", "56789");
        assertEquals(CimAuditUploadService.CIM_AUDIT_UPLOAD_STATUS_SUCCESS, handle(startedService(),
                CimAuditUploadService.CIM_AUDIT_UPLOAD_ACTION).getIntExtra(CimAuditUploadService.CIM_AUDIT_UPLOAD_STATUS, 0));
        assertNotNull(column(AuditItem.ONLINE_AUDIT_ITEM_URI, "uploadDate", "cin = ?", "7734106").get(0));
        assertNull(column(AuditItem.ONLINE_AUDIT_ITEM_URI, "uploadDate", "cin = ?", "0426050").get(0));
    }
}
