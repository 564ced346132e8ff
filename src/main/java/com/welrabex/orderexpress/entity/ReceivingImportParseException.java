/*
 * Checked exception wrapping the cause when imported receiving data cannot be converted.
 */
package com.welrabex.orderexpress.entity;

public class ReceivingImportParseException extends Exception {
    public ReceivingImportParseException(String message, Exception e){
        super(message, e);
    }
}
