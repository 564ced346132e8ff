package com.welrabex.orderexpress.scan;

import android.view.KeyEvent;

import com.welrabex.orderexpress.activity.ScanAware;

/**
 * Collects key presses from a keyboard-style scanner into one code, sent when a newline arrives.
 */
public class ScanDelegate 
{
    ScanAware scanListener = null;
    StringBuilder scanItem = new StringBuilder();
    char spaceCharacter = (char) 0;
    
    public ScanDelegate(ScanAware scanListener)
    {
        this.scanListener = scanListener;
    }

    public void processDispatchKeyEvent(KeyEvent keyEvent)
    {
        if(keyEvent.getAction() == KeyEvent.ACTION_DOWN)
        {
            // Keys with no Unicode character return char 0 and are skipped below.
            char pressedKey = (char) keyEvent.getUnicodeChar();

            if (pressedKey == '\n') 
            {
                ScanResult result = ScanResult.createScanResult(scanItem.toString(), null);
                scanListener.onScanReceived(result);
                // The buffer is cleared after each scan so the next code starts empty.
                scanItem.setLength(0);
            } 
            else if (pressedKey == spaceCharacter) 
            {
                //simply ignore, keys without a label are not part of the code
            }
            else
            {
                scanItem.append(pressedKey);
            }
        }
    }
}
