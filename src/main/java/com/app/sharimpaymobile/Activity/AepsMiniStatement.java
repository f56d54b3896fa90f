/*
 * Fills the AEPS receipt's addDetails hook with one line per mini-statement entry, giving date,
 * type, amount and narration separated by two spaces, below the common receipt lines.
 */
package com.app.sharimpaymobile.Activity;

import com.app.sharimpaymobile.Dto.Response.AepsResponse;

/** The mini statement: the receipt followed by the account's last entries. */
public class AepsMiniStatement extends Aeps_balance_receipt {

    @Override
    void addDetails(StringBuilder receipt) {
        // reply is set by the base onCreate before it calls addDetails.
        for (AepsResponse.MiniStatement entry : reply.getMiniStatement()) {
            receipt.append(entry.getDate()).append("  ").append(entry.getTxnType()).append("  ")
                    .append(entry.getAmount()).append("  ").append(entry.getNarration()).append('\n');
        }
    }
}
